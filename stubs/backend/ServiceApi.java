package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Driver services of the stand-in backend: emergency contacts, the customer-service FAQ (bean
 * ApiCustomerResult), feedback with pictures (bean SuggestionBean), the invite link (bean
 * ProgressOfActivity), training courses with bookings (bean DriverClass), the blacklist lookup
 * (bean BackList) and location reports. Tables: contacts (userId, ecName, ecPhone, relation,
 * createTime), faqs (seed: type, issue, answer), suggestions (userId, problemType, remark, image:
 * picture URLs joined by ",", createTime), courses (seed: address, time from dayOffset + hour),
 * courseUsers (courseId, userId), blacklist (seed: role, username, cardNo, cellphonenumber,
 * carnumber, reason), coordinates (userId, the body's fields, createTime).
 */
final class ServiceApi {
    private ServiceApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        WalletApi.seed(store);
        synchronized (store) {
            for (JsonObject c : store.table("courses")) {
                if (!c.has("time")) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DAY_OF_MONTH, (int) Rows.num(c, "dayOffset", 0));
                    c.addProperty("time", Rows.format(cal.getTime(), "yyyy-MM-dd") + " " + Rows.str(c, "hour"));
                }
            }
        }

        s.route("POST", "/prod-api/system/contact/addApp", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String name = Rows.str(body, "ecName");
            String phone = Rows.str(body, "ecPhone");
            if (Rows.empty(name)) throw Reply.refuse(500, "请输入联系人姓名");
            if (phone == null || !phone.trim().matches("1\\d{10}")) throw Reply.refuse(500, "请输入正确的手机号");
            if (phone.trim().equals(Rows.str(user, "phonenumber"))) throw Reply.refuse(500, "紧急联系人不能是本人");
            synchronized (store) {
                long uid = Rows.userId(user);
                if (!store.where("contacts", r -> Rows.num(r, "userId", 0) == uid && phone.trim().equals(Rows.str(r, "ecPhone"))).isEmpty()) {
                    throw Reply.refuse(500, "该联系人已添加");
                }
                JsonObject c = new JsonObject();
                c.addProperty("userId", uid);
                c.addProperty("ecName", name.trim());
                c.addProperty("ecPhone", phone.trim());
                c.addProperty("relation", Rows.empty(Rows.str(body, "relation")) ? "其他" : Rows.str(body, "relation"));
                c.addProperty("createTime", Rows.empty(Rows.str(body, "createTime")) ? Rows.now() : Rows.str(body, "createTime"));
                store.insert("contacts", c);
                return Reply.ok(0, c.get("id").getAsLong());
            }
        });

        // The whole ApiCustomerResult {code, msg, total, rows}: one page of the FAQ of that type.
        s.route("GET", "/prod-api/system/analysis/appList", req -> {
            String type = req.q("type");
            List<JsonObject> rows = store.where("faqs", r -> Rows.empty(type) || type.equals(Rows.str(r, "type")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("msg", "查询成功");
            m.put("total", rows.size());
            m.put("rows", Store.page(rows, MallApi.intParam(req.q("pageNum"), 1), MallApi.intParam(req.q("pageSize"), 10)));
            return m;
        });

        // {problemType, remark, image: URLs joined by "," or a list (also "images" / "imgUrl")}.
        s.route("POST", "/prod-api/system/suggestion/insertPReportSuggestion", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String type = Rows.str(body, "problemType");
            String remark = Rows.str(body, "remark");
            if (Rows.empty(type)) throw Reply.refuse(500, "请选择问题类型");
            if (Rows.empty(remark)) throw Reply.refuse(500, "请填写问题描述");
            List<String> images = images(body, "image", "images", "imgUrl");
            if (images.size() > 5) throw Reply.refuse(500, "最多上传5张图片");
            JsonObject r = new JsonObject();
            r.addProperty("userId", Rows.userId(user));
            r.addProperty("problemType", type.trim());
            r.addProperty("remark", remark.trim());
            r.addProperty("image", images.isEmpty() ? null : String.join(",", images));
            r.addProperty("createTime", Rows.now());
            store.insert("suggestions", r);
            return Reply.ok(0, r.get("id").getAsLong());
        });

        s.route("POST", "/prod-api/system/suggestion/getPReportSuggestionByUserId", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> rows = store.where("suggestions", r -> Rows.num(r, "userId", 0) == Rows.userId(user));
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
            return Reply.ok(0, rows);
        });

        // The link a driver shares: this server's invite page for the user.
        s.route("POST", "/prod-api/app/user/getProgressOfActivity", req -> {
            JsonObject user = req.requireUser();
            String host = req.header("Host");
            String base = host == null ? req.server.baseUrl() : "http://" + host + "/";
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("inviteApkUrl", base + "invite?userId=" + Rows.userId(user));
            return Reply.ok(0, m);
        });

        s.route("GET", "/invite", req -> {
            String id = req.q("userId");
            JsonObject u = id != null && id.matches("\\d+") ? store.byId("users", Long.parseLong(id)) : null;
            String who = u == null ? "司机朋友" : String.valueOf(Rows.str(u, "nickName")).replace("<", "&lt;");
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>邀请有礼</title></head><body><h2>" + who + " 邀请您加入车送司机端</h2>"
                    + "<p>邀请码：" + (u == null ? "" : id) + "</p></body></html>";
        });

        s.route("POST", "/prod-api/system/course/getPTrainingCourse", req -> {
            JsonObject user = req.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (store) {
                for (JsonObject c : store.table("courses")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    long cid = c.get("id").getAsLong();
                    m.put("id", cid);
                    m.put("title", Rows.str(c, "title"));
                    m.put("address", Rows.str(c, "address"));
                    m.put("time", Rows.str(c, "time"));
                    m.put("yuyue", booking(store, cid, Rows.userId(user)) != null);
                    m.put("bookedCount", store.where("courseUsers", r -> Rows.num(r, "courseId", 0) == cid).size());
                    out.add(m);
                }
            }
            out.sort(Comparator.comparing(m -> (String) m.get("time")));
            return Reply.ok(0, out);
        });

        s.route("GET", "/prod-api/system/course/users/add", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = course(store, req.q("courseId"));
                long cid = c.get("id").getAsLong();
                if (Rows.str(c, "time").compareTo(Rows.now()) < 0) throw Reply.refuse(500, "该培训已开始，不能预约");
                if (booking(store, cid, Rows.userId(user)) != null) throw Reply.refuse(500, "您已预约该培训");
                JsonObject b = new JsonObject();
                b.addProperty("courseId", cid);
                b.addProperty("userId", Rows.userId(user));
                b.addProperty("createTime", Rows.now());
                store.insert("courseUsers", b);
                return Reply.ok(200, null);
            }
        });

        s.route("GET", "/prod-api/system/course/users/cancel", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = course(store, req.q("courseId"));
                JsonObject b = booking(store, c.get("id").getAsLong(), Rows.userId(user));
                if (b == null) throw Reply.refuse(500, "您未预约该培训");
                store.remove("courseUsers", b.get("id").getAsLong());
                return Reply.ok(200, null);
            }
        });

        // Entries of that role whose name, ID number, phone or plate holds the key (all with no key).
        s.route("GET", "/prod-api/user/backListShowNew", req -> {
            req.requireUser();
            String role = req.q("role");
            String key = req.q("key") == null ? "" : req.q("key").trim();
            List<JsonObject> rows = store.where("blacklist", r -> (Rows.empty(role) || role.equals(Rows.str(r, "role")))
                    && (key.isEmpty() || has(r, "username", key) || has(r, "cardNo", key) || has(r, "cellphonenumber", key) || has(r, "carnumber", key)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject r : rows) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"username", "cardNo", "cellphonenumber", "carnumber", "reason"}) m.put(k, Rows.str(r, k));
                out.add(m);
            }
            return Reply.ok(0, out);
        });

        s.route("POST", "/prod-api/system/coordinate/addApp", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            if (body.size() == 0) throw Reply.refuse(500, "缺少位置信息");
            JsonObject c = body.deepCopy();
            c.remove("id");
            c.addProperty("userId", Rows.userId(user));
            c.addProperty("createTime", Rows.now());
            store.insert("coordinates", c);
            return Reply.ok(0, c.get("id").getAsLong());
        });
    }

    /** Picture URLs from the first of those keys present: a list, or text joined by ",". */
    static List<String> images(JsonObject body, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonArray()) {
                for (JsonElement i : e.getAsJsonArray()) if (!i.isJsonNull() && !i.getAsString().trim().isEmpty()) out.add(i.getAsString().trim());
            } else {
                for (String i : e.getAsString().split(",")) if (!i.trim().isEmpty()) out.add(i.trim());
            }
            if (!out.isEmpty()) break;
        }
        return out;
    }

    private static boolean has(JsonObject r, String key, String part) {
        String v = Rows.str(r, key);
        return v != null && v.toUpperCase().contains(part.toUpperCase());
    }

    private static JsonObject course(Store store, String id) {
        JsonObject c = id != null && id.trim().matches("\\d+") ? store.byId("courses", Long.parseLong(id.trim())) : null;
        if (c == null) throw Reply.refuse(500, "培训课程不存在");
        return c;
    }

    private static JsonObject booking(Store store, long courseId, long userId) {
        List<JsonObject> l = store.where("courseUsers", r -> Rows.num(r, "courseId", 0) == courseId && Rows.num(r, "userId", 0) == userId);
        return l.isEmpty() ? null : l.get(0);
    }
}
