package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: complaints against the driver and the driver's appeals, and the evaluations
 * of the driver's orders, in the shape bean AppealListBean / adapter AppealAdapter read ({@code rows} with
 * orderSendAddr, orderReceiverAddr, complaintTypeDesc, orderTime, appealStatus and
 * businessDataObject; plus id and complaintId for the screens' actions).
 * A complaint may be appealed within {@link #APPEAL_DAYS} days of being made; appealStatus 0
 * 已提交, 1 处理中, 2 通过, 3 拒绝, -1 已撤销. Tables: complaints (driverPhone, complainant,
 * orderId, addresses, complaintTypeDesc, complaintDesc, orderTime, createTime, expireTime, status
 * 0 待处理 / 1 处理中 / -1 已撤销, urgeCount, replenish[]; seed rows with driverPhone "*" are
 * copied to a driver who has none, their times set from orderDaysAgo / daysAgo), appeals
 * (complaintId, userId, reason, images, appealStatus, createTime), replenishes.
 */
final class ComplaintApi {
    static final int APPEAL_DAYS = 7;

    private ComplaintApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        WalletApi.seed(store);

        // Complaints the driver may still appeal.
        s.route("POST", "/prod-api/system/ComplaintRecord/userQueryList", req -> {
            JsonObject user = req.requireUser();
            return Reply.ok(200, page(req, complaintRows(store, user, false)));
        });

        // Complaints whose appeal time ran out unappealed.
        s.route("POST", "/prod-api/system/ComplaintRecord/userQueryExpireList", req -> {
            JsonObject user = req.requireUser();
            return Reply.ok(200, page(req, complaintRows(store, user, true)));
        });

        s.route("GET", "/prod-api/system/ComplaintRecord/userQueryCount", req -> {
            JsonObject user = req.requireUser();
            Map<String, Object> m = new LinkedHashMap<>();
            int open = complaintRows(store, user, false).size();
            int expired = complaintRows(store, user, true).size();
            m.put("complaintCount", open);
            m.put("expireCount", expired);
            m.put("appealCount", appealRows(store, user).size());
            m.put("total", open + expired);
            return Reply.ok(200, m);
        });

        s.route("POST", "/prod-api/system/appealRecord/userQueryList", req -> {
            JsonObject user = req.requireUser();
            return Reply.ok(200, page(req, appealRows(store, user)));
        });

        // With a body {complaintId (or id), reason (or appealReason / remark / content), images}:
        // appeals that complaint. With none (the headers-only call): the driver's appeals.
        s.route("POST", "/prod-api/system/appealRecord/userAppeal", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            if (body.size() == 0) return Reply.ok(0, page(req, appealRows(store, user)));
            String reason = first(body, "reason", "appealReason", "remark", "content");
            if (Rows.empty(reason)) throw Reply.refuse(500, "请填写申诉理由");
            synchronized (store) {
                JsonObject c = own(store, user, first(body, "complaintId", "id"));
                if (expired(c)) throw Reply.refuse(500, "已超过申诉期限");
                if (activeAppeal(store, c) != null) throw Reply.refuse(500, "该投诉已申诉，请勿重复提交");
                JsonObject a = new JsonObject();
                a.addProperty("complaintId", c.get("id").getAsLong());
                a.addProperty("userId", Rows.userId(user));
                a.addProperty("reason", reason.trim());
                a.addProperty("images", String.join(",", ServiceApi.images(body, "images", "image", "imgUrl")));
                a.addProperty("appealStatus", 0);
                a.addProperty("createTime", Rows.now());
                store.insert("appeals", a);
                return Reply.ok(200, a.get("id").getAsLong());
            }
        });

        // Withdraws an appeal: it shows 已撤销 and the complaint may be appealed again in time.
        s.route("GET", "/prod-api/system/appealRecord/cancel", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject a = ownAppeal(store, user, req.q("id"));
                int st = (int) Rows.num(a, "appealStatus", 0);
                if (st == -1) throw Reply.refuse(500, "申诉已撤销");
                if (st == 2 || st == 3) throw Reply.refuse(500, "申诉已处理，不能撤销");
                a.addProperty("appealStatus", -1);
                a.addProperty("cancelTime", Rows.now());
                return Reply.ok(200, null);
            }
        });

        s.route("GET", "/prod-api/system/ComplaintRecord/getAppInfo/*", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                return Reply.ok(200, detail(store, own(store, user, req.tail.replace("/", ""))));
            }
        });

        // The app asks ".../getAppInfo//{id}": the prefix route takes the doubled slash too.
        s.route("GET", "/prod-api/system/appealRecord/getAppInfo/*", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject a = ownAppeal(store, user, req.tail.replace("/", ""));
                JsonObject c = store.byId("complaints", Rows.num(a, "complaintId", 0));
                Map<String, Object> m = appealRow(a, c);
                m.put("reason", Rows.str(a, "reason"));
                m.put("images", Rows.str(a, "images"));
                m.put("createTime", Rows.str(a, "createTime"));
                m.put("complaint", detail(store, c));
                return Reply.ok(200, m);
            }
        });

        s.route("GET", "/prod-api/system/ComplaintRecord/cancel", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = own(store, user, req.q("id"));
                if ((int) Rows.num(c, "status", 0) == -1) throw Reply.refuse(500, "投诉已撤销");
                c.addProperty("status", -1);
                JsonObject a = activeAppeal(store, c);
                if (a != null && (int) Rows.num(a, "appealStatus", 0) <= 1) a.addProperty("appealStatus", -1);
                return Reply.ok(200, true);
            }
        });

        // Asks the platform to hurry: the complaint (and a submitted appeal of it) goes to 处理中.
        s.route("GET", "/prod-api/system/ComplaintRecord/urge", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = own(store, user, req.q("id"));
                if ((int) Rows.num(c, "status", 0) == -1) throw Reply.refuse(500, "投诉已撤销");
                c.addProperty("urgeCount", Rows.num(c, "urgeCount", 0) + 1);
                c.addProperty("lastUrgeTime", Rows.now());
                c.addProperty("status", 1);
                JsonObject a = activeAppeal(store, c);
                if (a != null && (int) Rows.num(a, "appealStatus", 0) == 0) a.addProperty("appealStatus", 1);
                return Reply.ok(200, "已催促平台尽快处理（第" + Rows.num(c, "urgeCount", 0) + "次）");
            }
        });

        // {id (or complaintId), remark (or content), images}: a supplement to the complaint's file.
        s.route("POST", "/prod-api/system/ComplaintRecord/replenish", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String remark = first(body, "remark", "content", "reason");
            List<String> images = ServiceApi.images(body, "images", "image", "imgUrl");
            if (Rows.empty(remark) && images.isEmpty()) throw Reply.refuse(500, "请填写补充内容或上传图片");
            synchronized (store) {
                JsonObject c = own(store, user, first(body, "id", "complaintId"));
                if ((int) Rows.num(c, "status", 0) == -1) throw Reply.refuse(500, "投诉已撤销");
                JsonObject r = new JsonObject();
                r.addProperty("complaintId", c.get("id").getAsLong());
                r.addProperty("remark", remark == null ? "" : remark.trim());
                r.addProperty("images", String.join(",", images));
                r.addProperty("createTime", Rows.now());
                store.insert("replenishes", r);
                if (!c.has("replenish") || !c.get("replenish").isJsonArray()) c.add("replenish", new JsonArray());
                c.getAsJsonArray("replenish").add(r);
                return Reply.ok(200, r.get("id").getAsLong());
            }
        });

        // The evaluations shippers gave this driver's orders, as AppealListBean rows.
        s.route("GET", "/prod-api/order/eval/evalOrderList", req -> {
            JsonObject user = req.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (store) {
                for (JsonObject e : store.table("evaluations")) {
                    JsonObject g = OrderApi.find(store, Rows.str(e, "orderId"));
                    if (g == null || Rows.num(g, "driverId", -1) != Rows.userId(user)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", e.get("id").getAsLong());
                    m.put("orderId", Rows.str(g, "orderId"));
                    m.put("orderSendAddr", place(g.get("start")));
                    m.put("orderReceiverAddr", place(g.get("end")));
                    m.put("complaintTypeDesc", Rows.str(e, "evalDesc"));
                    m.put("orderTime", day(Rows.str(g, "orderTime")));
                    m.put("appealStatus", 0);
                    m.put("evalType", e.get("evalType"));
                    m.put("labels", e.get("labels"));
                    m.put("createTime", Rows.str(e, "createTime"));
                    rows.add(m);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createTime"))).reversed());
            return Reply.ok(200, page(req, rows));
        });
    }

    /** The driver's live complaints, appealable (expired false) or out of time unappealed (true). */
    private static List<Map<String, Object>> complaintRows(Store store, JsonObject user, boolean expired) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject c : complaints(store, user)) {
                if ((int) Rows.num(c, "status", 0) == -1 || activeAppeal(store, c) != null || expired(c) != expired) continue;
                out.add(complaintRow(store, c));
            }
        }
        return out;
    }

    /** The driver's appeals, latest first, withdrawn ones included. */
    private static List<Map<String, Object>> appealRows(Store store, JsonObject user) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            complaints(store, user);
            List<JsonObject> appeals = store.where("appeals", a -> Rows.num(a, "userId", 0) == Rows.userId(user));
            appeals.sort(Comparator.comparing((JsonObject a) -> a.get("id").getAsLong()).reversed());
            for (JsonObject a : appeals) {
                Map<String, Object> m = appealRow(a, store.byId("complaints", Rows.num(a, "complaintId", 0)));
                m.put("createTime", Rows.str(a, "createTime"));
                out.add(m);
            }
        }
        return out;
    }

    /** The complaints against this driver (by phone), the seed's "*" ones copied in when none. */
    private static List<JsonObject> complaints(Store store, JsonObject user) {
        String phone = driverKey(user);
        synchronized (store) {
            List<JsonObject> mine = store.where("complaints", c -> phone.equals(Rows.str(c, "driverPhone")));
            if (mine.isEmpty() && AddressApi.forUserOnce(store, "complaints", user)) {
                long now = System.currentTimeMillis();
                for (JsonObject t : store.where("complaints", c -> "*".equals(Rows.str(c, "driverPhone")))) {
                    JsonObject c = t.deepCopy();
                    c.remove("id");
                    c.addProperty("driverPhone", phone);
                    long made = now - Rows.num(t, "daysAgo", 0) * 86400000L;
                    c.addProperty("orderTime", Rows.format(new Date(now - Rows.num(t, "orderDaysAgo", 0) * 86400000L), "yyyy-MM-dd HH:mm:ss"));
                    c.addProperty("createTime", Rows.format(new Date(made), "yyyy-MM-dd HH:mm:ss"));
                    c.addProperty("expireTime", Rows.format(new Date(made + APPEAL_DAYS * 86400000L), "yyyy-MM-dd HH:mm:ss"));
                    c.addProperty("status", 0);
                    c.addProperty("urgeCount", 0);
                    c.add("replenish", new JsonArray());
                    store.insert("complaints", c);
                    mine.add(c);
                }
            }
            mine.sort(Comparator.comparing((JsonObject c) -> Rows.str(c, "createTime")).reversed());
            return mine;
        }
    }

    private static Map<String, Object> complaintRow(Store store, JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id").getAsLong());
        m.put("complaintId", c.get("id").getAsLong());
        m.put("orderId", Rows.str(c, "orderId"));
        m.put("orderSendAddr", Rows.str(c, "orderSendAddr"));
        m.put("orderReceiverAddr", Rows.str(c, "orderReceiverAddr"));
        m.put("complaintTypeDesc", Rows.str(c, "complaintTypeDesc"));
        m.put("orderTime", day(Rows.str(c, "orderTime")));
        JsonObject last = lastAppeal(store, c);
        m.put("appealStatus", last == null ? 0 : (int) Rows.num(last, "appealStatus", 0));
        m.put("status", (int) Rows.num(c, "status", 0));
        m.put("expireTime", Rows.str(c, "expireTime"));
        m.put("businessDataObject", business(c));
        return m;
    }

    private static Map<String, Object> appealRow(JsonObject a, JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.get("id").getAsLong());
        m.put("complaintId", Rows.num(a, "complaintId", 0));
        m.put("orderId", Rows.str(c, "orderId"));
        m.put("orderSendAddr", Rows.str(c, "orderSendAddr"));
        m.put("orderReceiverAddr", Rows.str(c, "orderReceiverAddr"));
        m.put("complaintTypeDesc", Rows.str(c, "complaintTypeDesc"));
        m.put("orderTime", day(Rows.str(c, "orderTime")));
        m.put("appealStatus", (int) Rows.num(a, "appealStatus", 0));
        m.put("businessDataObject", business(c));
        return m;
    }

    /** The complaint with its supplements, urges and appeals: the detail screen's TousuInfo. */
    private static Map<String, Object> detail(Store store, JsonObject c) {
        Map<String, Object> m = complaintRow(store, c);
        m.put("complainant", Rows.str(c, "complainant"));
        m.put("complaintDesc", Rows.str(c, "complaintDesc"));
        m.put("createTime", Rows.str(c, "createTime"));
        m.put("urgeCount", Rows.num(c, "urgeCount", 0));
        m.put("expired", expired(c));
        m.put("replenish", c.get("replenish"));
        long cid = c.get("id").getAsLong();
        m.put("appeals", store.where("appeals", a -> Rows.num(a, "complaintId", 0) == cid));
        return m;
    }

    /** The order fields again, orderTime in epoch milliseconds, as AppealAdapter's mode 2 reads them. */
    private static Map<String, Object> business(JsonObject c) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("orderSendAddr", Rows.str(c, "orderSendAddr"));
        b.put("orderReceiverAddr", Rows.str(c, "orderReceiverAddr"));
        b.put("complaintTypeDesc", Rows.str(c, "complaintTypeDesc"));
        b.put("orderTime", String.valueOf(millis(Rows.str(c, "orderTime"))));
        return b;
    }

    /** {rows, total, pages} for the body's pageNum / pageSize (all rows when it names none). */
    private static Map<String, Object> page(StandInServer.Req req, List<Map<String, Object>> rows) {
        JsonObject body = req.json();
        int size = MallApi.intParam(first(body, "pageSize", "limit"), 0);
        int num = MallApi.intParam(first(body, "pageNum", "page"), 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", size > 0 ? Store.page(rows, num, size) : rows);
        m.put("total", rows.size());
        m.put("pages", size > 0 ? (rows.size() + size - 1) / size : 1);
        return m;
    }

    private static JsonObject own(Store store, JsonObject user, String id) {
        JsonObject c = id != null && id.trim().matches("\\d+") ? store.byId("complaints", Long.parseLong(id.trim())) : null;
        if (c == null || !driverKey(user).equals(Rows.str(c, "driverPhone"))) throw Reply.refuse(500, "投诉记录不存在");
        return c;
    }

    private static JsonObject ownAppeal(Store store, JsonObject user, String id) {
        JsonObject a = id != null && id.trim().matches("\\d+") ? store.byId("appeals", Long.parseLong(id.trim())) : null;
        if (a == null || Rows.num(a, "userId", 0) != Rows.userId(user)) throw Reply.refuse(500, "申诉记录不存在");
        return a;
    }

    /** The complaint's appeal that is not withdrawn, or null. */
    private static JsonObject activeAppeal(Store store, JsonObject c) {
        long cid = c.get("id").getAsLong();
        List<JsonObject> l = store.where("appeals", a -> Rows.num(a, "complaintId", 0) == cid && Rows.num(a, "appealStatus", 0) != -1);
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject lastAppeal(Store store, JsonObject c) {
        long cid = c.get("id").getAsLong();
        List<JsonObject> l = store.where("appeals", a -> Rows.num(a, "complaintId", 0) == cid);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private static boolean expired(JsonObject c) {
        return Rows.str(c, "expireTime").compareTo(Rows.now()) < 0;
    }

    /** Complaints are kept by driver phone; a driver without one (WeChat login) by user id. */
    private static String driverKey(JsonObject user) {
        String phone = Rows.str(user, "phonenumber");
        return Rows.empty(phone) ? "user:" + Rows.userId(user) : phone;
    }

    private static String first(JsonObject body, String... keys) {
        for (String k : keys) if (!Rows.empty(Rows.str(body, k))) return Rows.str(body, k);
        return null;
    }

    private static String place(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject p = e.getAsJsonObject();
        return String.valueOf(Rows.str(p, "city")) + (Rows.empty(Rows.str(p, "district")) ? "" : Rows.str(p, "district"))
                + (Rows.empty(Rows.str(p, "address")) ? "" : " " + Rows.str(p, "address"));
    }

    private static String day(String time) {
        return time == null || time.length() < 10 ? time : time.substring(0, 10);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
