package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points mall and goods mall of the stand-in backend: the product lists (bean Goods /
 * GoodsResult), a product, redeeming points for a gift or ordering a product for cash (pay info
 * recorded unpaid, as billing answers), my redemptions and goods orders (bean MyDh) and the points
 * history (bean IntegralBean). Tables: products (seed; mallType "1" cash / "2" points,
 * productType, price: yuan or points), redemptions (userId, productId, mallType, count, price,
 * integral, state, orderNo, address...), integrals (userId, integral: below 0 when spent,
 * integralType 1 earned (see OrderApi) / 3 spent, remark, createTime).
 */
final class MallApi {
    private MallApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        s.route("GET", "/prod-api/mall/list", req -> {
            req.requireUser();
            String mallType = req.q("mallType");
            String productType = req.q("productType");
            List<JsonObject> rows = store.where("products", p -> Rows.str(p, "mallType").equals(mallType)
                    && (Rows.empty(productType) || productType.equals(Rows.str(p, "productType"))));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Rows.page(rows, req.q("page"), req.q("limit"), 20)) list.add(product(req, p));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("total", rows.size());
            return Reply.ok(0, m);
        });

        s.route("GET", "/prod-api/system/products/*", req -> {
            JsonObject p = store.byId("products", req.tail);
            if (p == null) throw Reply.refuse(500, "商品不存在");
            return Reply.ok(200, product(req, p));
        });

        // price arrives in fen (points x 100 for a gift), for count items together. A gift is paid
        // in points at once; a product leaves an unpaid order and answers its pay info.
        s.route("POST", "/prod-api/mall/redeem", req -> {
            JsonObject user = req.requireUser();
            String mallType = req.q("mallType");
            JsonObject p = store.byId("products", req.q("id"));
            if (p == null || !Rows.str(p, "mallType").equals(mallType)) throw Reply.refuse(500, "商品不存在");
            String address = req.q("address");
            String phone = req.q("phone");
            if (Rows.empty(address)) throw Reply.refuse(500, "请选择收货地址");
            if (!Rows.isPhone(phone)) throw Reply.refuse(500, "收货人手机号有误");
            long count = Rows.toLong(req.q("count"), 1);
            if (count < 1) throw Reply.refuse(500, "数量有误");
            String size = req.q("size");
            String material = req.q("material");
            if (!choice(p, "sizeList", size)) throw Reply.refuse(500, "请选择尺寸");
            if (!choice(p, "materialList", material)) throw Reply.refuse(500, "请选择材质");
            BigDecimal total = new BigDecimal(Rows.str(p, "price")).multiply(BigDecimal.valueOf(count));
            String sent = req.q("price");
            if (!Rows.empty(sent) && Rows.toLong(sent, -1) != OrderApi.fen(total)) throw Reply.refuse(500, "商品价格有误，请刷新后重试");
            synchronized (store) {
                JsonObject r = Rows.newRow(user);
                r.addProperty("productId", p.get("id").getAsLong());
                r.addProperty("productName", Rows.str(p, "productName"));
                r.addProperty("imgPath", Rows.str(p, "imgPath"));
                r.addProperty("mallType", mallType);
                r.addProperty("address", address.trim());
                r.addProperty("phone", phone.trim());
                r.addProperty("size", size);
                r.addProperty("material", material);
                r.addProperty("count", count);
                if ("2".equals(mallType)) {
                    long points = total.setScale(0, RoundingMode.UP).longValue();
                    long have = (long) Rows.dbl(user, "integral");
                    if (points > have) throw Reply.refuse(500, "积分不足，兑换需要" + points + "积分，当前" + have + "积分");
                    user.addProperty("integral", have - points);
                    JsonObject d = Rows.newRow(user);
                    d.addProperty("integral", -points);
                    d.addProperty("integralType", 3);
                    d.addProperty("remark", "兑换" + Rows.str(p, "productName") + (count > 1 ? "×" + count : ""));
                    store.insert("integrals", d);
                    r.addProperty("price", Rows.str(p, "price"));
                    r.addProperty("integral", String.valueOf(points));
                    r.addProperty("state", "1");
                    store.insert("redemptions", r);
                    return Reply.ok(0, null);
                }
                r.addProperty("price", total.stripTrailingZeros().toPlainString());
                r.addProperty("state", "0");
                store.insert("redemptions", r);
                String orderNo = "MALL" + Rows.userId(user) + "-" + r.get("id").getAsLong();
                r.addProperty("orderNo", orderNo);
                return Reply.ok(0, OrderApi.payInfo(store, user, req.q("appId"), "mall", orderNo, OrderApi.fen(total)));
            }
        });

        // This user's gift redemptions; state "1" 待发货, "2" 配送中, "3" 确认收货; empty or "0" = all.
        s.route("GET", "/prod-api/mall/myRedeem", req -> {
            String state = req.q("state");
            return Reply.ok(0, orders(req, store, "2", "0".equals(state) ? null : state));
        });

        // This user's goods orders; state "0" 待付款, "1" 待发货 ...; empty = all.
        s.route("GET", "/prod-api/mall/orderList", req -> {
            List<Map<String, Object>> all = orders(req, store, req.q("mallType"), req.q("state"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", Rows.page(all, req.q("page"), req.q("limit"), 20));
            m.put("total", all.size());
            return Reply.ok(0, m);
        });

        s.route("GET", "/prod-api/order/eval/integralDetail", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> rows = store.of("integrals", user);
            rows.sort(Comparator.comparing((JsonObject r) -> Rows.str(r, "createTime"))
                    .thenComparing(r -> r.get("id").getAsLong()).reversed());
            // All points the user ever had: those left plus those spent.
            double total = Rows.dbl(user, "integral");
            for (JsonObject r : rows) if (Rows.num(r, "integralType", 0) == 3) total -= Rows.num(r, "integral", 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalIntegral", total);
            m.put("validIntegral", Rows.dbl(user, "integral"));
            m.put("details", rows);
            return Reply.ok(0, m);
        });
    }

    /** A user's redemptions / orders of a mall type as bean MyDh reads them, latest first. */
    private static List<Map<String, Object>> orders(StandInServer.Req req, Store store, String mallType, String state) {
        List<JsonObject> rows = store.of("redemptions", req.requireUser());
        rows.removeIf(r -> !mallType.equals(Rows.str(r, "mallType")) || !Rows.empty(state) && !state.equals(Rows.str(r, "state")));
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject r : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "productName", "address", "createTime", "mallType", "integral", "state"}) m.put(k, Rows.str(r, k));
            m.put("imgPath", url(req, Rows.str(r, "imgPath")));
            m.put("price", "1".equals(mallType) ? "￥" + Rows.str(r, "price") : Rows.str(r, "price"));
            out.add(m);
        }
        return out;
    }

    /** A product as bean Goods reads it, its picture path made absolute on the asked host. */
    private static JsonObject product(StandInServer.Req req, JsonObject p) {
        JsonObject g = p.deepCopy();
        g.addProperty("imgPath", url(req, Rows.str(p, "imgPath")));
        return g;
    }

    private static String url(StandInServer.Req req, String path) {
        return Rows.empty(path) || path.startsWith("http") ? path : req.base() + path;
    }

    /** True when the product offers no such choice, or the value is one it offers. */
    private static boolean choice(JsonObject p, String listKey, String value) {
        List<String> offered = Rows.strings(p, listKey);
        return offered.isEmpty() || offered.contains(value);
    }
}
