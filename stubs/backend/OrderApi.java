package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Goods and driver orders of the stand-in backend: the goods list with its filters, taking an
 * order, order detail, follow and browse lists, service price, deposit and sum, pay info, pickup
 * and delivery proof, the shipper's evaluation, hot deals and today's rate.
 * Tables: goods (seed: the shippers' goods; orderStatus "1" = open, else taken by driverId),
 * browses, collections, payCodes, payments, evaluations (seed).
 */
final class OrderApi {
    private OrderApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        synchronized (store) {
            for (JsonObject g : store.table("goods")) {
                Calendar c = Calendar.getInstance();
                if (!g.has("loadingTime")) {
                    c.add(Calendar.DAY_OF_MONTH, (int) Rows.num(g, "loadingDay", 0));
                    c.set(Calendar.HOUR_OF_DAY, (int) Rows.num(g, "loadingHour", 9));
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    g.addProperty("loadingTime", Rows.format(c.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                if (!g.has("orderTime")) {
                    long t = System.currentTimeMillis() - Rows.num(g, "postedMinutesAgo", 0) * 60000L;
                    g.addProperty("orderTime", Rows.format(new Date(t), "yyyy-MM-dd HH:mm:ss"));
                }
            }
            for (JsonObject e : store.table("evaluations")) {
                if (!e.has("createTime")) {
                    long t = System.currentTimeMillis() - Rows.num(e, "daysAgo", 0) * 86400000L;
                    e.addProperty("createTime", Rows.format(new Date(t), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        }

        s.route("POST", "/prod-api/driver/list", req -> {
            JsonObject body = req.json();
            String status = Rows.str(body, "orderStatus");
            JsonObject user = "1".equals(status) || Rows.empty(status) ? req.user() : req.requireUser();
            List<String> starts = Rows.split(Rows.str(body, "startArea"));
            List<String> ends = Rows.split(Rows.str(body, "endArea"));
            List<String> lengths = Rows.split(Rows.str(body, "carLength"));
            List<String> types = Rows.split(Rows.str(body, "carType"));
            String model = Rows.str(body, "carModel");
            String startTime = Rows.str(body, "startTime");
            String open = "1";
            List<JsonObject> rows;
            synchronized (store) {
                rows = store.where("goods", g -> {
                    if (open.equals(status) || Rows.empty(status)) {
                        if (!open.equals(Rows.str(g, "orderStatus"))) return false;
                    } else {
                        if (Rows.num(g, "driverId", -1) != Rows.userId(user)) return false;
                        if (!"-1".equals(status) && !status.equals(Rows.str(g, "orderStatus"))) return false;
                    }
                    return (Rows.empty(model) || model.equals(Rows.str(g, "carModel")))
                            && (lengths.isEmpty() || lengths.contains(Rows.str(g, "carLength")))
                            && (types.isEmpty() || types.contains(Rows.str(g, "carType")))
                            && inArea(g.getAsJsonObject("start"), starts) && inArea(g.getAsJsonObject("end"), ends)
                            && onDay(Rows.str(g, "loadingTime"), startTime);
                });
            }
            String orderType = Rows.str(body, "orderType");
            if ("1".equals(orderType)) {
                rows.sort(Comparator.comparingDouble(OrderApi::fromHome));
            } else if ("2".equals(orderType)) {
                rows.sort(Comparator.comparing(g -> Rows.str(g, "loadingTime")));
            } else {
                rows.sort(Comparator.comparing((JsonObject g) -> Rows.str(g, "orderTime")).reversed());
            }
            List<JsonObject> page = Store.page(rows, (int) Rows.num(body, "page", 1), (int) Rows.num(body, "limit", 20));
            return Reply.ok(0, result(store, page, user, rows.size()));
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

        s.route("GET", "/prod-api/driver/info/*", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject g = order(store, req.tail);
                if (user != null) {
                    long uid = Rows.userId(user);
                    String orderId = Rows.str(g, "orderId");
                    store.table("browses").removeIf(r -> Rows.num(r, "userId", 0) == uid && orderId.equals(Rows.str(r, "orderId")));
                    JsonObject b = new JsonObject();
                    b.addProperty("userId", uid);
                    b.addProperty("orderId", orderId);
                    b.addProperty("time", Rows.now());
                    store.insert("browses", b);
                }
                return Reply.ok(0, info(store, g, user));
            }
        });

        s.route("POST", "/prod-api/driver/collectionOrder", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject g = order(store, req.q("orderId"));
                JsonObject c = collection(store, user, Rows.str(g, "orderId"));
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("userId", Rows.userId(user));
                    c.addProperty("orderId", Rows.str(g, "orderId"));
                    c.addProperty("time", Rows.now());
                    store.insert("collections", c);
                }
                return Reply.ok(0, null);
            }
        });

        s.route("POST", "/prod-api/driver/cancelCollectionOrder", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = collection(store, user, Rows.str(order(store, req.q("orderId")), "orderId"));
                if (c != null) store.remove("collections", c.get("id").getAsLong());
                return Reply.ok(0, null);
            }
        });

        s.route("GET", "/prod-api/driver/getBrowseList", req -> listOf(req, store, "browses"));
        s.route("GET", "/prod-api/driver/collectionList", req -> listOf(req, store, "collections"));

        s.route("POST", "/prod-api/app/rules/app/getHYServicePrice", req -> {
            String dist = req.q("dist");
            if (Rows.empty(dist)) throw Reply.refuse(500, "缺少里程");
            return Reply.ok(200, servicePrice(new BigDecimal(dist.trim()), req.q("rulesType")));
        });

        // Amounts arrive in fen; the order keeps yuan as the app shows them.
        s.route("POST", "/prod-api/order/updateOrderDepositAndSumFee/*", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject g = ownOrder(store, user, req.tail);
                String deposit = req.q("deposit");
                String sum = req.q("sumFee");
                if (Rows.empty(deposit) && Rows.empty(sum)) throw Reply.refuse(500, "请填写金额");
                BigDecimal newDeposit = Rows.empty(deposit) ? new BigDecimal(Rows.str(g, "deposit")) : yuan(deposit);
                BigDecimal newSum = Rows.empty(sum) ? new BigDecimal(Rows.str(g, "orderSum")) : yuan(sum);
                if (newDeposit.signum() < 0 || newSum.signum() < 0) throw Reply.refuse(500, "金额不能为负");
                if (newDeposit.compareTo(newSum) > 0) throw Reply.refuse(500, "订金不能大于运费");
                g.addProperty("deposit", newDeposit.toPlainString());
                g.addProperty("orderSum", newSum.toPlainString());
                return Reply.ok(200, null);
            }
        });

        s.route("POST", "/prod-api/order/getPayUniCode", req -> {
            JsonObject user = req.requireUser();
            String code = hex(sha("uni|" + Rows.userId(user) + "|" + System.nanoTime())).substring(0, 24);
            JsonObject row = new JsonObject();
            row.addProperty("code", code);
            row.addProperty("userId", Rows.userId(user));
            row.addProperty("used", false);
            store.insert("payCodes", row);
            return Reply.ok(200, code);
        });

        s.route("POST", "/prod-api/order/getPayInfo", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String uni = Rows.str(body, "uniCode");
            String amount = Rows.str(body, "balanceAmount");
            if (Rows.empty(amount) || !amount.matches("\\d+") || Long.parseLong(amount) <= 0) throw Reply.refuse(500, "支付金额有误");
            long fen = Long.parseLong(amount);
            synchronized (store) {
                List<JsonObject> codes = store.where("payCodes", r -> Rows.num(r, "userId", 0) == Rows.userId(user)
                        && uni != null && uni.equals(Rows.str(r, "code")) && !r.get("used").getAsBoolean());
                if (codes.isEmpty()) throw Reply.refuse(500, "支付关联码无效");
                String orderId = Rows.str(body, "orderId");
                if (!Rows.empty(orderId)) {
                    JsonObject g = ownOrder(store, user, orderId);
                    if (!"10".equals(Rows.str(g, "orderStatus"))) throw Reply.refuse(500, "该订单无需支付");
                    BigDecimal due = new BigDecimal(Rows.str(g, "deposit")).add(servicePrice(distKm(g), Rows.str(g, "carLength")));
                    if (due.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue() != fen) throw Reply.refuse(500, "支付金额与订单不符");
                }
                codes.get(0).addProperty("used", true);
                return Reply.ok(200, payInfo(store, user, Rows.str(body, "appid"), Rows.str(body, "orderType"), orderId, fen));
            }
        });

        s.route("POST", "/prod-api/driver/operationGoods", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String type = Rows.str(body, "imgType");
            JsonElement imgs = body.get("imgUrl");
            if (imgs == null || !imgs.isJsonArray() || imgs.getAsJsonArray().size() == 0) throw Reply.refuse(500, "请上传图片");
            synchronized (store) {
                JsonObject g = ownOrder(store, user, Rows.str(body, "orderId"));
                String status = Rows.str(g, "orderStatus");
                if ("0".equals(type) && "9".equals(status)) {
                    g.addProperty("orderStatus", "3");
                    g.add("pickupImgs", imgs);
                    g.addProperty("pickupTime", Rows.now());
                } else if ("1".equals(type) && "3".equals(status)) {
                    g.addProperty("orderStatus", "4");
                    g.add("deliveryImgs", imgs);
                    g.addProperty("deliveryTime", Rows.now());
                } else {
                    throw Reply.refuse(500, "订单当前状态不能" + ("0".equals(type) ? "取货" : "送达"));
                }
                return Reply.ok(0, null);
            }
        });

        s.route("GET", "/prod-api/order/eval/detail", req -> {
            String orderId = req.q("orderId");
            String id = req.q("id");
            synchronized (store) {
                JsonObject e = null;
                if (!Rows.empty(id)) {
                    e = store.byId("evaluations", Long.parseLong(id));
                } else if (!Rows.empty(orderId)) {
                    String oid = Rows.str(order(store, orderId), "orderId");
                    List<JsonObject> l = store.where("evaluations", r -> oid.equals(Rows.str(r, "orderId")));
                    e = l.isEmpty() ? null : l.get(0);
                } else {
                    // No order named: the latest evaluation of this driver's orders.
                    long uid = Rows.userId(req.requireUser());
                    List<JsonObject> l = store.where("evaluations", r -> {
                        JsonObject g = find(store, Rows.str(r, "orderId"));
                        return g != null && Rows.num(g, "driverId", -1) == uid;
                    });
                    l.sort(Comparator.comparing((JsonObject r) -> Rows.str(r, "createTime")).reversed());
                    e = l.isEmpty() ? null : l.get(0);
                }
                if (e == null) throw Reply.refuse(500, "该订单暂无评价");
                return Reply.ok(200, e);
            }
        });

        // The busiest routes among the open goods.
        s.route("GET", "/prod-api/driver/hotDeal", req -> {
            Map<String, List<JsonObject>> routes = new TreeMap<>();
            for (JsonObject g : store.where("goods", g -> "1".equals(Rows.str(g, "orderStatus")))) {
                String key = city(g, "start") + "-" + city(g, "end");
                routes.computeIfAbsent(key, k -> new ArrayList<>()).add(g);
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
            List<JsonObject> l = store.where("goods", g -> (lengths.isEmpty() || lengths.contains(Rows.str(g, "carLength")))
                    && inArea(g.getAsJsonObject("start"), starts) && inArea(g.getAsJsonObject("end"), ends));
            Map<String, Object> m = rate(l);
            m.put("carLength", req.q("carLength"));
            m.put("startArea", req.q("startArea"));
            m.put("endArea", req.q("endArea"));
            return Reply.ok(0, m);
        });
    }

    /** Pay parameters for an amount in fen, recorded as an unpaid payment (billing answers unpaid). */
    static Map<String, Object> payInfo(Store store, JsonObject user, String appid, String orderType, String orderId, long fen) {
        long ts = System.currentTimeMillis() / 1000;
        String digest = hex(sha(orderType + "|" + orderId + "|" + fen + "|" + Rows.userId(user) + "|" + System.nanoTime()));
        Map<String, Object> p = new TreeMap<>();
        p.put("appid", appid == null ? "" : appid);
        p.put("partnerid", "1900000001");
        p.put("prepayid", "wx" + Rows.format(new Date(ts * 1000), "yyyyMMddHHmmss") + digest.substring(0, 18));
        p.put("noncestr", digest.substring(18, 50));
        p.put("timestamp", String.valueOf(ts));
        p.put("package", "Sign=WXPay");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        p.put("sign", hex(sha(plain.toString())).substring(0, 32).toUpperCase());
        JsonObject pay = new JsonObject();
        pay.addProperty("userId", Rows.userId(user));
        pay.addProperty("orderType", orderType);
        pay.addProperty("orderId", orderId);
        pay.addProperty("amount", fen);
        pay.addProperty("prepayid", (String) p.get("prepayid"));
        pay.addProperty("state", "unpaid");
        pay.addProperty("createTime", Rows.now());
        store.insert("payments", pay);
        return p;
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
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+(?:\\.\\d+)?)(?:米(\\d*))?").matcher(s);
        if (!m.find()) return 0;
        return Double.parseDouble(m.group(1) + (m.group(2) == null || m.group(2).isEmpty() ? "" : "." + m.group(2)));
    }

    /** The order as bean/OrderInfo.java reads it. */
    static JsonObject info(Store store, JsonObject g, JsonObject user) {
        JsonObject o = new JsonObject();
        BigDecimal dist = distKm(g);
        BigDecimal service = servicePrice(dist, Rows.str(g, "carLength"));
        o.addProperty("id", g.get("id").getAsLong());
        o.addProperty("orderId", Rows.str(g, "orderId"));
        o.addProperty("orderTime", Rows.str(g, "orderTime"));
        o.addProperty("loadingTime", Rows.str(g, "loadingTime"));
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
        o.addProperty("dist", dist.toPlainString());
        o.addProperty("orderSum", Rows.str(g, "orderSum"));
        o.addProperty("deposit", Rows.str(g, "deposit"));
        o.addProperty("serviceSum", service.toPlainString());
        // What the driver pays for the order (deposit + service fee), as the order list labels it.
        o.addProperty("httpServiceFre", new BigDecimal(Rows.str(g, "deposit")).add(service).stripTrailingZeros().toPlainString());
        o.addProperty("realSum", new BigDecimal(Rows.str(g, "deposit")).add(service).toPlainString());
        JsonArray addresses = new JsonArray();
        addresses.add(address("1", g.getAsJsonObject("start")));
        addresses.add(address("2", g.getAsJsonObject("end")));
        o.add("addressList", addresses);
        o.addProperty("orderUserName", Rows.str(g, "shipper"));
        o.addProperty("orderUserPhone", Rows.str(g, "shipperPhone"));
        o.addProperty("orderStatus", Rows.str(g, "orderStatus"));
        o.addProperty("priceModel", Rows.str(g, "priceModel"));
        o.addProperty("depositRefund", Rows.str(g, "depositRefund"));
        String orderId = Rows.str(g, "orderId");
        boolean paid = !store.where("payments", p -> orderId.equals(Rows.str(p, "orderId")) && "paid".equals(Rows.str(p, "state"))).isEmpty();
        o.addProperty("payStatus", paid ? "1" : "0");
        o.addProperty("userRemark", Rows.str(g, "remark"));
        JsonObject c = user == null ? null : collection(store, user, orderId);
        o.addProperty("collectionId", c == null ? null : Rows.str(c, "id"));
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
        String key = orderId.trim();
        List<JsonObject> l = store.where("goods", g -> key.equals(Rows.str(g, "orderId")));
        if (l.isEmpty() && key.matches("\\d+")) {
            JsonObject g = store.byId("goods", Long.parseLong(key));
            return g;
        }
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject ownOrder(Store store, JsonObject user, String orderId) {
        JsonObject g = order(store, orderId);
        if (Rows.num(g, "driverId", -1) != Rows.userId(user)) throw Reply.refuse(500, "不是您的订单");
        return g;
    }

    private static Map<String, Object> result(Store store, List<JsonObject> rows, JsonObject user, int total) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject g : rows) list.add(info(store, g, user));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("total", total);
        return m;
    }

    /** This user's browse or follow list, latest first, as BrowseListResult. */
    private static Object listOf(StandInServer.Req req, Store store, String table) {
        JsonObject user = req.requireUser();
        List<JsonObject> marks = store.where(table, r -> Rows.num(r, "userId", 0) == Rows.userId(user));
        marks.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
        List<JsonObject> goods = new ArrayList<>();
        synchronized (store) {
            for (JsonObject r : marks) {
                JsonObject g = find(store, Rows.str(r, "orderId"));
                if (g != null) goods.add(g);
            }
        }
        int page = req.q("page") == null ? 1 : Integer.parseInt(req.q("page"));
        int limit = req.q("limit") == null ? 20 : Integer.parseInt(req.q("limit"));
        return Reply.ok(0, result(store, Store.page(goods, page, limit), user, goods.size()));
    }

    private static JsonObject collection(Store store, JsonObject user, String orderId) {
        List<JsonObject> l = store.where("collections", r -> Rows.num(r, "userId", 0) == Rows.userId(user) && orderId.equals(Rows.str(r, "orderId")));
        return l.isEmpty() ? null : l.get(0);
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
    static boolean inArea(JsonObject p, List<String> areas) {
        if (areas.isEmpty() || areas.contains("全国")) return true;
        String full = Rows.str(p, "province") + Rows.str(p, "city") + Rows.str(p, "district");
        for (String a : areas) if (full.contains(a)) return true;
        return false;
    }

    /** startTime 1 = loading today, 2 = tomorrow, 3 = after tomorrow; anything else = any day. */
    private static boolean onDay(String loadingTime, String startTime) {
        if (!"1".equals(startTime) && !"2".equals(startTime) && !"3".equals(startTime)) return true;
        Calendar c = Calendar.getInstance();
        String today = Rows.format(c.getTime(), "yyyy-MM-dd");
        c.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = Rows.format(c.getTime(), "yyyy-MM-dd");
        String day = loadingTime.substring(0, 10);
        if ("1".equals(startTime)) return day.equals(today);
        if ("2".equals(startTime)) return day.equals(tomorrow);
        return day.compareTo(tomorrow) > 0;
    }

    private static double fromHome(JsonObject g) {
        JsonObject p = g.getAsJsonObject("start");
        return Rows.metres(Rows.HOME_LAT, Rows.HOME_LNG, Rows.dbl(p, "lat"), Rows.dbl(p, "lng"));
    }

    private static String city(JsonObject g, String end) {
        return Rows.str(g.getAsJsonObject(end), "city");
    }

    private static Map<String, Object> rate(List<JsonObject> goods) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", goods.size());
        if (goods.isEmpty()) return m;
        BigDecimal min = null, max = null, sum = BigDecimal.ZERO, km = BigDecimal.ZERO;
        for (JsonObject g : goods) {
            BigDecimal p = new BigDecimal(Rows.str(g, "orderSum"));
            min = min == null || p.compareTo(min) < 0 ? p : min;
            max = max == null || p.compareTo(max) > 0 ? p : max;
            sum = sum.add(p);
            km = km.add(distKm(g));
        }
        m.put("minPrice", min);
        m.put("maxPrice", max);
        m.put("avgPrice", sum.divide(BigDecimal.valueOf(goods.size()), 2, RoundingMode.HALF_UP));
        m.put("pricePerKm", km.signum() == 0 ? null : sum.divide(km, 2, RoundingMode.HALF_UP));
        return m;
    }

    private static BigDecimal yuan(String fen) {
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).stripTrailingZeros();
        } catch (NumberFormatException e) {
            throw Reply.refuse(500, "金额格式有误");
        }
    }

    private static byte[] sha(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
