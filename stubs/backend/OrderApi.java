package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Goods and driver orders of the stand-in backend: the goods list with its filters, taking an
 * order, order detail, follow and browse lists, service price, deposit and sum, pay info, pickup
 * and delivery proof (a delivery earns points), the shipper's evaluation, hot deals and today's
 * rate. Tables: goods (seed: the shippers' goods, times from loadingDay / loadingHour /
 * postedMinutesAgo; orderStatus "1" = open, else taken by driverId), browses, collections,
 * payCodes, payments, evaluations (seed), integrals (see MallApi).
 */
final class OrderApi {
    private static final Pattern LENGTH = Pattern.compile("(\\d+(?:\\.\\d+)?)(?:米(\\d*))?");

    private OrderApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        synchronized (store) {
            for (JsonObject g : store.table("goods")) {
                g.addProperty("loadingTime", Rows.day(Rows.num(g, "loadingDay", 0)) + String.format(" %02d:00:00", Rows.num(g, "loadingHour", 9)));
                g.addProperty("orderTime", Rows.time(-Rows.num(g, "postedMinutesAgo", 0) * 60000L));
            }
        }

        s.route("POST", "/prod-api/driver/list", req -> {
            JsonObject body = req.json();
            String status = Rows.str(body, "orderStatus");
            boolean open = "1".equals(status);
            JsonObject user = open ? null : req.requireUser();
            List<String> starts = Rows.split(Rows.str(body, "startArea"));
            List<String> ends = Rows.split(Rows.str(body, "endArea"));
            List<String> lengths = Rows.split(Rows.str(body, "carLength"));
            List<String> types = Rows.split(Rows.str(body, "carType"));
            String model = Rows.str(body, "carModel");
            String startTime = Rows.str(body, "startTime");
            // Open goods, or this driver's orders of that status (-1: all of them).
            List<JsonObject> rows = store.where("goods", g -> (open ? "1".equals(Rows.str(g, "orderStatus"))
                    : Rows.num(g, "driverId", -1) == Rows.userId(user) && ("-1".equals(status) || status.equals(Rows.str(g, "orderStatus"))))
                    && (Rows.empty(model) || model.equals(Rows.str(g, "carModel")))
                    && (lengths.isEmpty() || lengths.contains(Rows.str(g, "carLength")))
                    && (types.isEmpty() || types.contains(Rows.str(g, "carType")))
                    && inArea(g.getAsJsonObject("start"), starts) && inArea(g.getAsJsonObject("end"), ends)
                    && onDay(Rows.str(g, "loadingTime"), startTime));
            String orderType = Rows.str(body, "orderType");
            if ("1".equals(orderType)) {
                rows.sort(Comparator.comparingDouble(g -> Rows.metres(Rows.HOME_LAT, Rows.HOME_LNG,
                        Rows.dbl(g.getAsJsonObject("start"), "lat"), Rows.dbl(g.getAsJsonObject("start"), "lng"))));
            } else if ("2".equals(orderType)) {
                rows.sort(Comparator.comparing(g -> Rows.str(g, "loadingTime")));
            } else {
                rows.sort(Comparator.comparing((JsonObject g) -> Rows.str(g, "orderTime")).reversed());
            }
            return Reply.ok(0, result(rows, Rows.str(body, "page"), Rows.str(body, "limit")));
        });

        s.route("POST", "/prod-api/driver/takeOrders", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject g = order(store, req.q("orderId"));
                if (!"1".equals(Rows.str(g, "orderStatus"))) throw Reply.refuse(500, "该货源已被接单");
                g.addProperty("orderStatus", "10");
                g.addProperty("driverId", Rows.userId(user));
                g.addProperty("takeTime", Rows.now());
                return Reply.ok(0, Rows.str(g, "orderId"));
            }
        });

        // The detail; a logged-in driver's look goes to the top of the browse list.
        s.route("GET", "/prod-api/driver/info/*", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject g = order(store, req.tail);
                if (user != null) {
                    JsonObject old = mark(store, "browses", user, g);
                    if (old != null) store.remove("browses", old.get("id").getAsLong());
                    store.insert("browses", newMark(user, g));
                }
                return Reply.ok(0, info(g));
            }
        });

        s.route("POST", "/prod-api/driver/collectionOrder", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject g = order(store, req.q("orderId"));
                if (mark(store, "collections", user, g) == null) store.insert("collections", newMark(user, g));
                return Reply.ok(0, null);
            }
        });

        s.route("POST", "/prod-api/driver/cancelCollectionOrder", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = mark(store, "collections", user, order(store, req.q("orderId")));
                if (c != null) store.remove("collections", c.get("id").getAsLong());
                return Reply.ok(0, null);
            }
        });

        s.route("GET", "/prod-api/driver/getBrowseList", req -> marked(req, store, "browses"));
        s.route("GET", "/prod-api/driver/collectionList", req -> marked(req, store, "collections"));

        s.route("POST", "/prod-api/app/rules/app/getHYServicePrice", req -> {
            String dist = req.q("dist");
            if (Rows.empty(dist)) throw Reply.refuse(500, "缺少里程");
            return Reply.ok(200, servicePrice(new BigDecimal(dist.trim()), req.q("rulesType")));
        });

        // Amounts arrive in fen (one of the two); the order keeps yuan as the app shows them.
        s.route("POST", "/prod-api/order/updateOrderDepositAndSumFee/*", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject g = ownOrder(store, user, req.tail);
                BigDecimal deposit = yuan(req.q("deposit"), Rows.str(g, "deposit"));
                BigDecimal sum = yuan(req.q("sumFee"), Rows.str(g, "orderSum"));
                if (deposit.signum() < 0 || sum.signum() < 0) throw Reply.refuse(500, "金额不能为负");
                if (deposit.compareTo(sum) > 0) throw Reply.refuse(500, "订金不能大于运费");
                g.addProperty("deposit", deposit.toPlainString());
                g.addProperty("orderSum", sum.toPlainString());
                return Reply.ok(200, null);
            }
        });

        // A one-use code the cashier hands to getPayInfo.
        s.route("POST", "/prod-api/order/getPayUniCode", req -> {
            JsonObject user = req.requireUser();
            String code = Rows.digest("uni|" + Rows.userId(user) + "|" + System.nanoTime()).substring(0, 24);
            JsonObject row = Rows.newRow(user);
            row.addProperty("code", code);
            store.insert("payCodes", row);
            return Reply.ok(200, code);
        });

        // {uniCode, balanceAmount (fen), orderId (checked against its deposit + service fee), appid, orderType}.
        s.route("POST", "/prod-api/order/getPayInfo", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String uni = Rows.str(body, "uniCode");
            long fen = Rows.toLong(Rows.str(body, "balanceAmount"), 0);
            if (fen <= 0) throw Reply.refuse(500, "支付金额有误");
            synchronized (store) {
                List<JsonObject> codes = store.where("payCodes", r -> r.get("code").getAsString().equals(uni) && Rows.num(r, "userId", 0) == Rows.userId(user));
                if (codes.isEmpty()) throw Reply.refuse(500, "支付关联码无效");
                String orderId = Rows.str(body, "orderId");
                if (!Rows.empty(orderId)) {
                    JsonObject g = ownOrder(store, user, orderId);
                    if (!"10".equals(Rows.str(g, "orderStatus"))) throw Reply.refuse(500, "该订单无需支付");
                    if (fen(due(g)) != fen) throw Reply.refuse(500, "支付金额与订单不符");
                }
                store.remove("payCodes", codes.get(0).get("id").getAsLong());
                return Reply.ok(200, payInfo(store, user, Rows.str(body, "appid"), Rows.str(body, "orderType"), orderId, fen));
            }
        });

        // Pickup (imgType 0) moves a 9 to 3, delivery (1) a 3 to 4 and credits the points.
        s.route("POST", "/prod-api/driver/operationGoods", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            boolean pickup = "0".equals(Rows.str(body, "imgType"));
            if (Rows.strings(body, "imgUrl").isEmpty()) throw Reply.refuse(500, "请上传图片");
            synchronized (store) {
                JsonObject g = ownOrder(store, user, Rows.str(body, "orderId"));
                if (!(pickup ? "9" : "3").equals(Rows.str(g, "orderStatus"))) throw Reply.refuse(500, "订单当前状态不能" + (pickup ? "取货" : "送达"));
                g.addProperty("orderStatus", pickup ? "3" : "4");
                g.add(pickup ? "pickupImgs" : "deliveryImgs", body.get("imgUrl"));
                g.addProperty(pickup ? "pickupTime" : "deliveryTime", Rows.now());
                if (!pickup) credit(store, user, g);
                return Reply.ok(0, null);
            }
        });

        s.route("GET", "/prod-api/order/eval/detail", req -> {
            String orderId = Rows.str(order(store, req.q("orderId")), "orderId");
            List<JsonObject> l = store.where("evaluations", r -> orderId.equals(Rows.str(r, "orderId")));
            if (l.isEmpty()) throw Reply.refuse(500, "该订单暂无评价");
            return Reply.ok(200, l.get(0));
        });

        // The busiest routes among the open goods.
        s.route("GET", "/prod-api/driver/hotDeal", req -> {
            Map<String, List<JsonObject>> routes = new TreeMap<>();
            for (JsonObject g : store.where("goods", g -> "1".equals(Rows.str(g, "orderStatus")))) {
                routes.computeIfAbsent(city(g, "start") + "-" + city(g, "end"), k -> new ArrayList<>()).add(g);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (List<JsonObject> l : routes.values()) {
                Map<String, Object> m = rate(l);
                m.put("startArea", city(l.get(0), "start"));
                m.put("endArea", city(l.get(0), "end"));
                out.add(m);
            }
            out.sort((a, b) -> Integer.compare((int) b.get("count"), (int) a.get("count")));
            return Reply.ok(0, out.subList(0, Math.min(5, out.size())));
        });

        // Price figures of the goods of that car length between those areas.
        s.route("GET", "/prod-api/driver/todayRate", req -> {
            List<String> lengths = Rows.split(req.q("carLength"));
            List<String> starts = Rows.split(req.q("startArea"));
            List<String> ends = Rows.split(req.q("endArea"));
            return Reply.ok(0, rate(store.where("goods", g -> (lengths.isEmpty() || lengths.contains(Rows.str(g, "carLength")))
                    && inArea(g.getAsJsonObject("start"), starts) && inArea(g.getAsJsonObject("end"), ends))));
        });
    }

    /** Pay parameters for an amount in fen, recorded as an unpaid payment (billing answers unpaid). */
    static Map<String, Object> payInfo(Store store, JsonObject user, String appid, String orderType, String orderId, long fen) {
        // The WeChat Pay app-payment fields are built locally here; with WeChat Pay the prepayid
        // comes from the unified-order call to WeChat's server, but here it is made from the
        // current time and a digest.
        long ts = System.currentTimeMillis() / 1000;
        String digest = Rows.digest(orderType + "|" + orderId + "|" + fen + "|" + Rows.userId(user) + "|" + System.nanoTime());
        Map<String, Object> p = new TreeMap<>();
        p.put("appid", appid == null ? "" : appid);
        // partnerid is a fixed value here, whereas WeChat Pay expects the merchant number that
        // receives the payment.
        p.put("partnerid", "1900000001");
        p.put("prepayid", "wx" + Rows.format(new Date(ts * 1000), "yyyyMMddHHmmss") + digest.substring(0, 18));
        p.put("noncestr", digest.substring(18, 50));
        p.put("timestamp", String.valueOf(ts));
        p.put("package", "Sign=WXPay");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        // The sign is a digest of the sorted key=value string with no merchant API key in it,
        // unlike WeChat Pay's v2 signing, which appends &key= and the merchant key before hashing.
        p.put("sign", Rows.digest(plain.toString()).substring(0, 32).toUpperCase());
        JsonObject pay = Rows.newRow(user);
        pay.addProperty("orderType", orderType);
        pay.addProperty("orderId", orderId);
        pay.addProperty("amount", fen);
        pay.addProperty("prepayid", (String) p.get("prepayid"));
        // The row is stored unpaid and nothing in this file ever marks it paid, whereas WeChat Pay
        // notifies the merchant once the user has paid.
        pay.addProperty("state", "unpaid");
        store.insert("payments", pay);
        return p;
    }

    /** Yuan to whole fen. */
    static long fen(BigDecimal yuan) {
        return yuan.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /** Service fee in yuan: 0.1 yuan a km plus 0.02 per metre of car length, at least 10. */
    static BigDecimal servicePrice(BigDecimal distKm, String carLength) {
        BigDecimal perKm = new BigDecimal("0.1").add(new BigDecimal("0.02").multiply(BigDecimal.valueOf(lengthMetres(carLength))));
        return distKm.multiply(perKm).max(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP);
    }

    /** "4米2" -> 4.2, "13米" -> 13, "6.8" -> 6.8; the vans by their usual lengths. */
    static double lengthMetres(String s) {
        if (Rows.empty(s)) return 0;
        if (s.contains("小面包")) return 2.7;
        if (s.contains("中面包")) return 3.3;
        Matcher m = LENGTH.matcher(s);
        if (!m.find()) return 0;
        return Double.parseDouble(m.group(1) + (m.group(2) == null || m.group(2).isEmpty() ? "" : "." + m.group(2)));
    }

    /** What the driver pays to take the order: deposit + service fee. */
    private static BigDecimal due(JsonObject g) {
        return new BigDecimal(Rows.str(g, "deposit")).add(servicePrice(distKm(g), Rows.str(g, "carLength")));
    }

    /** The order as bean/OrderInfo.java reads it. */
    private static JsonObject info(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.get("id").getAsLong());
        for (String k : new String[]{"orderId", "orderTime", "loadingTime", "orderSum", "deposit", "orderStatus", "depositRefund"}) o.addProperty(k, Rows.str(g, k));
        JsonObject car = new JsonObject();
        car.addProperty("carLength", Rows.str(g, "carLength"));
        car.addProperty("carType", Rows.str(g, "carType"));
        car.addProperty("carModel", Rows.num(g, "carModel", 1));
        o.addProperty("carInfo", car.toString());
        JsonObject goods = new JsonObject();
        goods.addProperty("name", Rows.str(g, "goodsName"));
        goods.addProperty("weight", Rows.str(g, "weight"));
        goods.addProperty("volume", Rows.str(g, "volume"));
        o.addProperty("goodsInfo", goods.toString());
        o.addProperty("dist", distKm(g).toPlainString());
        // What the driver pays for the order, as the order list labels it.
        o.addProperty("httpServiceFre", due(g).stripTrailingZeros().toPlainString());
        JsonArray addresses = new JsonArray();
        addresses.add(address("1", g.getAsJsonObject("start")));
        addresses.add(address("2", g.getAsJsonObject("end")));
        o.add("addressList", addresses);
        o.addProperty("orderUserName", Rows.str(g, "shipper"));
        o.addProperty("orderUserPhone", Rows.str(g, "shipperPhone"));
        o.addProperty("userRemark", Rows.str(g, "remark"));
        return o;
    }

    static BigDecimal distKm(JsonObject g) {
        JsonObject a = g.getAsJsonObject("start"), b = g.getAsJsonObject("end");
        double m = Rows.metres(Rows.dbl(a, "lat"), Rows.dbl(a, "lng"), Rows.dbl(b, "lat"), Rows.dbl(b, "lng"));
        return BigDecimal.valueOf(m / 1000).setScale(1, RoundingMode.HALF_UP);
    }

    /** The goods row with that orderId (or numeric id), else a refusal. */
    static JsonObject order(Store store, String orderId) {
        JsonObject g = find(store, orderId);
        if (g == null) throw Reply.refuse(500, "订单不存在");
        return g;
    }

    static JsonObject find(Store store, String orderId) {
        if (Rows.empty(orderId)) return null;
        List<JsonObject> l = store.where("goods", g -> orderId.trim().equals(Rows.str(g, "orderId")));
        return l.isEmpty() ? store.byId("goods", orderId) : l.get(0);
    }

    private static JsonObject ownOrder(Store store, JsonObject user, String orderId) {
        JsonObject g = order(store, orderId);
        if (Rows.num(g, "driverId", -1) != Rows.userId(user)) throw Reply.refuse(500, "不是您的订单");
        return g;
    }

    /** A delivered order earns one point per 10 yuan of its freight, at least one. */
    private static void credit(Store store, JsonObject user, JsonObject g) {
        long points = Math.max(1, new BigDecimal(Rows.str(g, "orderSum")).divide(BigDecimal.TEN, 0, RoundingMode.DOWN).longValue());
        JsonObject d = Rows.newRow(user);
        d.addProperty("orderId", Rows.str(g, "orderId"));
        d.addProperty("integral", points);
        d.addProperty("integralType", 1);
        d.addProperty("remark", "运输完成");
        d.addProperty("sendCityName", city(g, "start"));
        d.addProperty("receiveCityName", city(g, "end"));
        store.insert("integrals", d);
        user.addProperty("integral", (long) Rows.dbl(user, "integral") + points);
    }

    /** A page of goods as OrderResult / BrowseListResult: {list, total}. */
    private static Map<String, Object> result(List<JsonObject> rows, String page, String limit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : Rows.page(rows, page, limit, 20)) list.add(info(g));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("total", rows.size());
        return m;
    }

    /** This user's browse or follow list, latest first. */
    private static Object marked(StandInServer.Req req, Store store, String table) {
        List<JsonObject> marks = store.of(table, req.requireUser());
        marks.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject r : marks) goods.add(find(store, Rows.str(r, "orderId")));
        return Reply.ok(0, result(goods, req.q("page"), req.q("limit")));
    }

    /** This user's browse or follow mark of the order, or null. */
    private static JsonObject mark(Store store, String table, JsonObject user, JsonObject g) {
        String orderId = Rows.str(g, "orderId");
        for (JsonObject r : store.of(table, user)) if (orderId.equals(Rows.str(r, "orderId"))) return r;
        return null;
    }

    private static JsonObject newMark(JsonObject user, JsonObject g) {
        JsonObject m = Rows.newRow(user);
        m.addProperty("orderId", Rows.str(g, "orderId"));
        return m;
    }

    private static JsonObject address(String type, JsonObject p) {
        JsonObject a = new JsonObject();
        a.addProperty("addressType", type);
        a.addProperty("area", Rows.str(p, "city") + Rows.str(p, "district"));
        a.addProperty("address", Rows.str(p, "address"));
        a.addProperty("lat", Rows.str(p, "lat"));
        a.addProperty("lon", Rows.str(p, "lng"));
        return a;
    }

    /** True when no area is asked, "全国" is asked, or the place lies in one of the named areas. */
    private static boolean inArea(JsonObject p, List<String> areas) {
        if (areas.isEmpty() || areas.contains("全国")) return true;
        String full = Rows.str(p, "province") + Rows.str(p, "city") + Rows.str(p, "district");
        for (String a : areas) if (full.contains(a)) return true;
        return false;
    }

    /** startTime 1 = loading today, 2 = tomorrow, 3 = after tomorrow; anything else = any day. */
    private static boolean onDay(String loadingTime, String startTime) {
        String day = loadingTime.substring(0, 10);
        if ("1".equals(startTime)) return day.equals(Rows.day(0));
        if ("2".equals(startTime)) return day.equals(Rows.day(1));
        return !"3".equals(startTime) || day.compareTo(Rows.day(1)) > 0;
    }

    static String city(JsonObject g, String side) {
        return Rows.str(g.getAsJsonObject(side), "city");
    }

    /** How many goods, and their lowest, highest and average freight. */
    private static Map<String, Object> rate(List<JsonObject> goods) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", goods.size());
        if (goods.isEmpty()) return m;
        BigDecimal min = null, max = null, sum = BigDecimal.ZERO;
        for (JsonObject g : goods) {
            BigDecimal p = new BigDecimal(Rows.str(g, "orderSum"));
            min = min == null || p.compareTo(min) < 0 ? p : min;
            max = max == null || p.compareTo(max) > 0 ? p : max;
            sum = sum.add(p);
        }
        m.put("minPrice", min);
        m.put("maxPrice", max);
        m.put("avgPrice", sum.divide(BigDecimal.valueOf(goods.size()), 2, RoundingMode.HALF_UP));
        return m;
    }

    /** An amount in fen as yuan, or the kept yuan value when none is sent. */
    private static BigDecimal yuan(String fen, String kept) {
        try {
            return Rows.empty(fen) ? new BigDecimal(kept) : new BigDecimal(fen.trim()).movePointLeft(2).stripTrailingZeros();
        } catch (NumberFormatException e) {
            throw Reply.refuse(500, "金额格式有误");
        }
    }
}
