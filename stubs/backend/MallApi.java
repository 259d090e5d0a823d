package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points mall and goods mall of the stand-in backend: the product lists (bean Goods /
 * GoodsResult), a product, redeeming points for a gift or ordering a product for cash (pay info
 * recorded unpaid, as billing answers), my redemptions and goods orders (bean MyDh) and the points
 * history (bean IntegralBean). A delivered order (goods row of this driver, orderStatus "4") earns
 * one point per 10 yuan of its freight, at least one, credited to the user's {@code integral} the
 * next time one of these endpoints or the login info is asked ({@link #creditDeliveries}).
 * Tables: products (seed; mallType "1" cash / "2" points, productType, price: yuan or points),
 * redemptions (userId, productId, mallType, count, price, integral, state, orderNo, address...),
 * integrals (userId, integral, integralType 1 earned / 3 spent, remark, orderId, cities, createTime).
 */
final class MallApi {
    private MallApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        WalletApi.seed(store);

        s.route("GET", "/prod-api/mall/list", req -> {
            req.requireUser();
            String mallType = req.q("mallType");
            String productType = req.q("productType");
            List<JsonObject> rows = store.where("products", p -> (Rows.empty(mallType) || mallType.equals(Rows.str(p, "mallType")))
                    && (Rows.empty(productType) || productType.equals(Rows.str(p, "productType"))));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Store.page(rows, intParam(req.q("page"), 1), intParam(req.q("limit"), 20))) list.add(product(req, p));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("total", rows.size());
            return Reply.ok(0, m);
        });

        s.route("GET", "/prod-api/system/products/*", req -> {
            String id = req.tail.replace("/", "");
            JsonObject p = id.matches("\\d+") ? store.byId("products", Long.parseLong(id)) : null;
            if (p == null) throw Reply.refuse(500, "商品不存在");
            return Reply.ok(200, product(req, p));
        });

        // price arrives in fen (points x 100 for a gift), for count items together.
        s.route("POST", "/prod-api/mall/redeem", req -> {
            JsonObject user = req.requireUser();
            String mallType = Rows.empty(req.q("mallType")) ? "2" : req.q("mallType");
            String id = req.q("id");
            JsonObject p = id != null && id.matches("\\d+") ? store.byId("products", Long.parseLong(id)) : null;
            if (p == null || !mallType.equals(Rows.str(p, "mallType"))) throw Reply.refuse(500, "商品不存在");
            String address = req.q("address");
            String phone = req.q("phone");
            if (Rows.empty(address)) throw Reply.refuse(500, "请选择收货地址");
            if (phone == null || !phone.trim().matches("1\\d{10}")) throw Reply.refuse(500, "收货人手机号有误");
            int count = intParam(req.q("count"), 1);
            if (count < 1) throw Reply.refuse(500, "数量有误");
            String size = req.q("size");
            String material = req.q("material");
            if (!choice(p, "sizeList", size)) throw Reply.refuse(500, "请选择尺寸");
            if (!choice(p, "materialList", material)) throw Reply.refuse(500, "请选择材质");
            BigDecimal total = new BigDecimal(Rows.str(p, "price")).multiply(BigDecimal.valueOf(count));
            String sent = req.q("price");
            if (!Rows.empty(sent)) {
                try {
                    if (new BigDecimal(sent.trim()).compareTo(total.movePointRight(2)) != 0) throw Reply.refuse(500, "商品价格有误，请刷新后重试");
                } catch (NumberFormatException e) {
                    throw Reply.refuse(500, "商品价格有误，请刷新后重试");
                }
            }
            synchronized (store) {
                creditDeliveries(store, user);
                JsonObject r = new JsonObject();
                r.addProperty("userId", Rows.userId(user));
                r.addProperty("productId", p.get("id").getAsLong());
                r.addProperty("productName", Rows.str(p, "productName"));
                r.addProperty("imgPath", Rows.str(p, "imgPath"));
                r.addProperty("mallType", mallType);
                r.addProperty("address", address.trim());
                r.addProperty("phone", phone.trim());
                r.addProperty("size", size);
                r.addProperty("material", material);
                r.addProperty("count", count);
                r.addProperty("createTime", Rows.now());
                if ("2".equals(mallType)) {
                    long points = total.setScale(0, RoundingMode.UP).longValue();
                    long have = (long) Rows.dbl(user, "integral");
                    if (points > have) throw Reply.refuse(500, "积分不足，兑换需要" + points + "积分，当前" + have + "积分");
                    user.addProperty("integral", have - points);
                    JsonObject d = new JsonObject();
                    d.addProperty("userId", Rows.userId(user));
                    d.addProperty("integral", points);
                    d.addProperty("integralType", 3);
                    d.addProperty("remark", "兑换" + Rows.str(p, "productName") + (count > 1 ? "×" + count : ""));
                    d.addProperty("createTime", Rows.now());
                    store.insert("integrals", d);
                    r.addProperty("price", Rows.str(p, "price"));
                    r.addProperty("integral", String.valueOf(points));
                    r.addProperty("state", "1");
                    store.insert("redemptions", r);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", r.get("id").getAsLong());
                    m.put("integral", have - points);
                    return Reply.ok(0, m);
                }
                String orderNo = "MALL" + Rows.format(new Date(), "yyyyMMddHHmmss") + Rows.userId(user) + (store.table("redemptions").size() + 1);
                r.addProperty("price", total.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                r.addProperty("orderNo", orderNo);
                r.addProperty("state", "0");
                store.insert("redemptions", r);
                long fen = total.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
                return Reply.ok(0, OrderApi.payInfo(store, user, req.q("appId"), "mall", orderNo, fen));
            }
        });

        // This user's gift redemptions; state "1" 待发货, "2" 配送中, "3" 确认收货; empty or "0" = all.
        s.route("GET", "/prod-api/mall/myRedeem", req -> {
            JsonObject user = req.requireUser();
            String state = "0".equals(req.q("state")) ? null : req.q("state");
            return Reply.ok(0, orders(req, store, user, "2", state));
        });

        // This user's orders of that mall type (default 1); state "0" 待付款, "1" 待发货 ...; empty = all.
        s.route("GET", "/prod-api/mall/orderList", req -> {
            JsonObject user = req.requireUser();
            String mallType = Rows.empty(req.q("mallType")) ? "1" : req.q("mallType");
            List<Map<String, Object>> all = orders(req, store, user, mallType, req.q("state"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", Store.page(all, intParam(req.q("page"), 1), intParam(req.q("limit"), 20)));
            m.put("total", all.size());
            return Reply.ok(0, m);
        });

        s.route("GET", "/prod-api/order/eval/integralDetail", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                creditDeliveries(store, user);
                List<JsonObject> rows = store.where("integrals", r -> Rows.num(r, "userId", 0) == Rows.userId(user));
                rows.sort(Comparator.comparing((JsonObject r) -> Rows.str(r, "createTime"))
                        .thenComparing(r -> r.get("id").getAsLong()).reversed());
                // All points the user ever had: those left plus those spent.
                double total = Rows.dbl(user, "integral");
                for (JsonObject r : rows) if (Rows.num(r, "integralType", 0) == 3) total += Rows.num(r, "integral", 0);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("totalIntegral", total);
                m.put("validIntegral", Rows.dbl(user, "integral"));
                m.put("details", rows);
                return Reply.ok(0, m);
            }
        });
    }

    /** Credits the points of this driver's delivered orders not yet credited. */
    static void creditDeliveries(Store store, JsonObject user) {
        synchronized (store) {
            long uid = Rows.userId(user);
            for (JsonObject g : store.where("goods", g -> Rows.num(g, "driverId", -1) == uid && "4".equals(Rows.str(g, "orderStatus")))) {
                String orderId = Rows.str(g, "orderId");
                if (!store.where("integrals", r -> Rows.num(r, "userId", 0) == uid && orderId.equals(Rows.str(r, "orderId"))).isEmpty()) continue;
                String sum = Rows.str(g, "orderSum");
                long points = Math.max(1, Rows.empty(sum) ? 0 : new BigDecimal(sum.trim()).divide(BigDecimal.TEN, 0, RoundingMode.DOWN).longValue());
                JsonObject d = new JsonObject();
                d.addProperty("userId", uid);
                d.addProperty("orderId", orderId);
                d.addProperty("integral", points);
                d.addProperty("integralType", 1);
                d.addProperty("remark", "运输完成");
                d.addProperty("sendCityName", city(g, "start"));
                d.addProperty("receiveCityName", city(g, "end"));
                d.addProperty("createTime", Rows.empty(Rows.str(g, "deliveryTime")) ? Rows.now() : Rows.str(g, "deliveryTime"));
                store.insert("integrals", d);
                user.addProperty("integral", (long) Rows.dbl(user, "integral") + points);
            }
        }
    }

    /** A user's redemptions / orders of a mall type as bean MyDh reads them, latest first. */
    private static List<Map<String, Object>> orders(StandInServer.Req req, Store store, JsonObject user, String mallType, String state) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            List<JsonObject> rows = store.where("redemptions", r -> Rows.num(r, "userId", 0) == Rows.userId(user) && mallType.equals(Rows.str(r, "mallType")));
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
            for (JsonObject r : rows) {
                // A goods order leaves 待付款 once its payment is recorded paid.
                String no = Rows.str(r, "orderNo");
                if ("0".equals(Rows.str(r, "state")) && no != null && !store.where("payments", p -> no.equals(Rows.str(p, "orderId"))
                        && "paid".equals(Rows.str(p, "state"))).isEmpty()) r.addProperty("state", "1");
                if (!Rows.empty(state) && !state.equals(Rows.str(r, "state"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "orderNo", "productId", "productName", "address", "phone", "createTime", "mallType",
                        "size", "material", "count", "integral", "state"}) m.put(k, Rows.str(r, k));
                m.put("imgPath", url(req, Rows.str(r, "imgPath")));
                m.put("price", "1".equals(mallType) ? "￥" + Rows.str(r, "price") : Rows.str(r, "price"));
                out.add(m);
            }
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
        if (Rows.empty(path) || path.startsWith("http")) return path;
        String host = req.header("Host");
        return (host == null ? req.server.baseUrl() : "http://" + host + "/") + path;
    }

    /** True when the product offers no such choice, or the value is one it offers. */
    private static boolean choice(JsonObject p, String listKey, String value) {
        JsonElement l = p.get(listKey);
        if (l == null || !l.isJsonArray() || l.getAsJsonArray().size() == 0) return true;
        for (JsonElement e : l.getAsJsonArray()) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String city(JsonObject g, String end) {
        JsonElement e = g.get(end);
        return e != null && e.isJsonObject() ? Rows.str(e.getAsJsonObject(), "city") : null;
    }

    static int intParam(String v, int def) {
        try {
            return Rows.empty(v) ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
