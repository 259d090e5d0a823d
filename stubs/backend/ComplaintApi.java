package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: complaints against the driver and the driver's appeals, and the evaluations
 * of the driver's orders, as bean AppealListBean ({@code rows} with id, orderSendAddr,
 * orderReceiverAddr, complaintTypeDesc, orderTime, appealStatus), AppealCountBean and TousuInfo
 * read them. A complaint may be appealed within {@link #APPEAL_DAYS} days of being made;
 * appealStatus 0 已提交, 1 处理中, 2 通过, 3 拒绝, -1 已撤销. Tables: complaints (driverPhone,
 * complainant, orderId, addresses, complaintTypeDesc, complaintDesc, orderTime, createTime,
 * expireTime, status 0 待处理 / 1 处理中 / -1 已撤销, urgeCount; seed rows with driverPhone "*" are
 * copied to each driver on the first look, their times set from orderDaysAgo / daysAgo), appeals
 * (complaintId, userId, reason, appealStatus, createTime), replenishes (complaintId, remark,
 * images joined by ",", createTime).
 */
final class ComplaintApi {
    static final int APPEAL_DAYS = 7;

    private ComplaintApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        // Complaints the driver may still appeal.
        s.route("POST", "/prod-api/system/ComplaintRecord/userQueryList",
                req -> Reply.ok(200, rows(complaintRows(store, req.requireUser(), false))));

        // Complaints whose appeal time ran out unappealed.
        s.route("POST", "/prod-api/system/ComplaintRecord/userQueryExpireList",
                req -> Reply.ok(200, rows(complaintRows(store, req.requireUser(), true))));

        s.route("GET", "/prod-api/system/ComplaintRecord/userQueryCount", req -> {
            JsonObject user = req.requireUser();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("complaintCount", complaintRows(store, user, false).size());
            m.put("expireCount", complaintRows(store, user, true).size());
            m.put("appealCount", appealRows(store, user).size());
            return Reply.ok(200, m);
        });

        s.route("POST", "/prod-api/system/appealRecord/userQueryList", req -> Reply.ok(200, rows(appealRows(store, req.requireUser()))));

        // {complaintId, reason}: appeals that complaint.
        s.route("POST", "/prod-api/system/appealRecord/userAppeal", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String reason = Rows.str(body, "reason");
            if (Rows.empty(reason)) throw Reply.refuse(500, "请填写申诉理由");
            synchronized (store) {
                JsonObject c = own(store, user, Rows.str(body, "complaintId"));
                if (expired(c)) throw Reply.refuse(500, "已超过申诉期限");
                if (activeAppeal(store, c) != null) throw Reply.refuse(500, "该投诉已申诉，请勿重复提交");
                JsonObject a = Rows.newRow(user);
                a.addProperty("complaintId", c.get("id").getAsLong());
                a.addProperty("reason", reason.trim());
                a.addProperty("appealStatus", 0);
                return Reply.ok(200, store.insert("appeals", a).get("id").getAsLong());
            }
        });

        // Withdraws an appeal: it shows 已撤销 and the complaint may be appealed again in time.
        s.route("GET", "/prod-api/system/appealRecord/cancel", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject a = Rows.own(store, "appeals", user, req.q("id"), "申诉记录不存在");
                int st = (int) Rows.num(a, "appealStatus", 0);
                if (st == -1) throw Reply.refuse(500, "申诉已撤销");
                if (st == 2 || st == 3) throw Reply.refuse(500, "申诉已处理，不能撤销");
                a.addProperty("appealStatus", -1);
                return Reply.ok(200, null);
            }
        });

        s.route("GET", "/prod-api/system/ComplaintRecord/getAppInfo/*",
                req -> Reply.ok(200, detail(store, own(store, req.requireUser(), req.tail))));

        // The app asks ".../getAppInfo//{id}": the prefix route takes the doubled slash too.
        s.route("GET", "/prod-api/system/appealRecord/getAppInfo/*", req -> {
            JsonObject a = Rows.own(store, "appeals", req.requireUser(), req.tail.replace("/", ""), "申诉记录不存在");
            JsonObject c = store.byId("complaints", Rows.num(a, "complaintId", 0));
            Map<String, Object> m = appealRow(a, c);
            m.put("reason", Rows.str(a, "reason"));
            m.put("complaint", detail(store, c));
            return Reply.ok(200, m);
        });

        // Cancels the complaint, and its appeal still open.
        s.route("GET", "/prod-api/system/ComplaintRecord/cancel", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = live(store, user, req.q("id"));
                c.addProperty("status", -1);
                JsonObject a = activeAppeal(store, c);
                if (a != null && Rows.num(a, "appealStatus", 0) <= 1) a.addProperty("appealStatus", -1);
                return Reply.ok(200, true);
            }
        });

        // Asks the platform to hurry: the complaint (and a submitted appeal of it) goes to 处理中.
        s.route("GET", "/prod-api/system/ComplaintRecord/urge", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = live(store, user, req.q("id"));
                c.addProperty("urgeCount", Rows.num(c, "urgeCount", 0) + 1);
                c.addProperty("status", 1);
                JsonObject a = activeAppeal(store, c);
                if (a != null && Rows.num(a, "appealStatus", 0) == 0) a.addProperty("appealStatus", 1);
                return Reply.ok(200, "已催促平台尽快处理（第" + Rows.num(c, "urgeCount", 0) + "次）");
            }
        });

        // {id, remark, images: a list of picture URLs}: a supplement to the complaint's file.
        s.route("POST", "/prod-api/system/ComplaintRecord/replenish", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String remark = Rows.str(body, "remark");
            List<String> images = Rows.strings(body, "images");
            if (Rows.empty(remark) && images.isEmpty()) throw Reply.refuse(500, "请填写补充内容或上传图片");
            synchronized (store) {
                JsonObject c = live(store, user, Rows.str(body, "id"));
                JsonObject r = new JsonObject();
                r.addProperty("complaintId", c.get("id").getAsLong());
                r.addProperty("remark", remark == null ? "" : remark.trim());
                r.addProperty("images", String.join(",", images));
                r.addProperty("createTime", Rows.now());
                return Reply.ok(200, store.insert("replenishes", r).get("id").getAsLong());
            }
        });

        // The evaluations shippers gave this driver's orders, as AppealListBean rows, latest first.
        s.route("GET", "/prod-api/order/eval/evalOrderList", req -> {
            long uid = Rows.userId(req.requireUser());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject e : store.where("evaluations", e -> true)) {
                JsonObject g = OrderApi.find(store, Rows.str(e, "orderId"));
                if (g == null || Rows.num(g, "driverId", -1) != uid) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", e.get("id").getAsLong());
                m.put("orderSendAddr", place(g.getAsJsonObject("start")));
                m.put("orderReceiverAddr", place(g.getAsJsonObject("end")));
                m.put("complaintTypeDesc", Rows.str(e, "evalDesc"));
                m.put("orderTime", Rows.str(g, "orderTime").substring(0, 10));
                m.put("appealStatus", 0);
                rows.add(m);
            }
            Collections.reverse(rows);
            return Reply.ok(200, rows(rows));
        });
    }

    private static Map<String, Object> rows(List<Map<String, Object>> rows) {
        return Collections.singletonMap("rows", rows);
    }

    /** The driver's live complaints with no appeal open, appealable (expired false) or out of time (true). */
    private static List<Map<String, Object>> complaintRows(Store store, JsonObject user, boolean expired) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject c : complaints(store, user)) {
                if (Rows.num(c, "status", 0) == -1 || activeAppeal(store, c) != null || expired(c) != expired) continue;
                out.add(complaintRow(c));
            }
        }
        return out;
    }

    /** The driver's appeals, latest first, withdrawn ones included. */
    private static List<Map<String, Object>> appealRows(Store store, JsonObject user) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            List<JsonObject> appeals = store.of("appeals", user);
            appeals.sort(Comparator.comparing((JsonObject a) -> a.get("id").getAsLong()).reversed());
            for (JsonObject a : appeals) out.add(appealRow(a, store.byId("complaints", Rows.num(a, "complaintId", 0))));
        }
        return out;
    }

    /** The complaints against this driver (by phone), latest first, the seed's "*" ones copied in on the first look. */
    private static List<JsonObject> complaints(Store store, JsonObject user) {
        String phone = driverKey(user);
        synchronized (store) {
            if (store.once("complaints " + phone)) {
                for (JsonObject t : store.where("complaints", c -> "*".equals(Rows.str(c, "driverPhone")))) {
                    JsonObject c = t.deepCopy();
                    c.remove("id");
                    c.addProperty("driverPhone", phone);
                    long made = -Rows.num(t, "daysAgo", 0) * Rows.DAY;
                    c.addProperty("orderTime", Rows.time(-Rows.num(t, "orderDaysAgo", 0) * Rows.DAY));
                    c.addProperty("createTime", Rows.time(made));
                    c.addProperty("expireTime", Rows.time(made + APPEAL_DAYS * Rows.DAY));
                    c.addProperty("status", 0);
                    store.insert("complaints", c);
                }
            }
            List<JsonObject> mine = store.where("complaints", c -> phone.equals(Rows.str(c, "driverPhone")));
            mine.sort(Comparator.comparing((JsonObject c) -> Rows.str(c, "createTime")).reversed());
            return mine;
        }
    }

    private static Map<String, Object> complaintRow(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id").getAsLong());
        for (String k : new String[]{"orderId", "orderSendAddr", "orderReceiverAddr", "complaintTypeDesc"}) m.put(k, Rows.str(c, k));
        m.put("orderTime", Rows.str(c, "orderTime").substring(0, 10));
        // Listed complaints have no appeal open.
        m.put("appealStatus", 0);
        return m;
    }

    private static Map<String, Object> appealRow(JsonObject a, JsonObject c) {
        Map<String, Object> m = complaintRow(c);
        m.put("id", a.get("id").getAsLong());
        m.put("appealStatus", Rows.num(a, "appealStatus", 0));
        return m;
    }

    /** The complaint with its supplements: the detail screen's TousuInfo. */
    private static Map<String, Object> detail(Store store, JsonObject c) {
        Map<String, Object> m = complaintRow(c);
        for (String k : new String[]{"complainant", "complaintDesc"}) m.put(k, Rows.str(c, k));
        m.put("status", Rows.num(c, "status", 0));
        m.put("urgeCount", Rows.num(c, "urgeCount", 0));
        long cid = c.get("id").getAsLong();
        m.put("replenish", store.where("replenishes", r -> Rows.num(r, "complaintId", 0) == cid));
        return m;
    }

    private static JsonObject own(Store store, JsonObject user, String id) {
        JsonObject c = store.byId("complaints", id);
        if (c == null || !driverKey(user).equals(Rows.str(c, "driverPhone"))) throw Reply.refuse(500, "投诉记录不存在");
        return c;
    }

    /** The driver's complaint, refused when it is cancelled. */
    private static JsonObject live(Store store, JsonObject user, String id) {
        JsonObject c = own(store, user, id);
        if (Rows.num(c, "status", 0) == -1) throw Reply.refuse(500, "投诉已撤销");
        return c;
    }

    /** The complaint's appeal that is not withdrawn, or null. */
    private static JsonObject activeAppeal(Store store, JsonObject c) {
        long cid = c.get("id").getAsLong();
        List<JsonObject> l = store.where("appeals", a -> Rows.num(a, "complaintId", 0) == cid && Rows.num(a, "appealStatus", 0) != -1);
        return l.isEmpty() ? null : l.get(0);
    }

    private static boolean expired(JsonObject c) {
        return Rows.str(c, "expireTime").compareTo(Rows.now()) < 0;
    }

    /** Complaints are kept by driver phone; a driver without one (WeChat login) by user id. */
    private static String driverKey(JsonObject user) {
        String phone = Rows.str(user, "phonenumber");
        return Rows.empty(phone) ? "user:" + Rows.userId(user) : phone;
    }

    private static String place(JsonObject p) {
        return Rows.str(p, "city") + Rows.str(p, "district") + " " + Rows.str(p, "address");
    }
}
