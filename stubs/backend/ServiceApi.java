package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Driver services of the stand-in backend: emergency contacts, the customer-service FAQ (bean
 * ApiCustomerResult), feedback with pictures (bean SuggestionBean), the invite link (bean
 * ProgressOfActivity), training courses with bookings (bean DriverClass) and the blacklist lookup
 * (bean BackList). Tables: contacts (userId, ecName, ecPhone, relation, createTime), faqs (seed:
 * type, issue, answer), suggestions (userId, problemType, remark, image: picture URLs joined by
 * ",", createTime), courses (seed: address, time from dayOffset + hour), courseUsers (courseId,
 * userId), blacklist (seed: role, username, cardNo, cellphonenumber, carnumber, reason).
 */
final class ServiceApi {
    private static final String[] BLACKLIST_FIELDS = {"username", "cardNo", "cellphonenumber", "carnumber", "reason"};

    private ServiceApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        synchronized (store) {
            for (JsonObject c : store.table("courses")) c.addProperty("time", Rows.day(Rows.num(c, "dayOffset", 0)) + " " + Rows.str(c, "hour"));
        }

        s.route("POST", "/prod-api/system/contact/addApp", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String name = Rows.str(body, "ecName");
            String phone = Rows.str(body, "ecPhone");
            if (Rows.empty(name)) throw Reply.refuse(500, "请输入联系人姓名");
            if (!Rows.isPhone(phone)) throw Reply.refuse(500, "请输入正确的手机号");
            if (phone.trim().equals(Rows.str(user, "phonenumber"))) throw Reply.refuse(500, "紧急联系人不能是本人");
            synchronized (store) {
                for (JsonObject c : store.of("contacts", user)) if (phone.trim().equals(Rows.str(c, "ecPhone"))) throw Reply.refuse(500, "该联系人已添加");
                JsonObject c = Rows.newRow(user);
                c.addProperty("ecName", name.trim());
                c.addProperty("ecPhone", phone.trim());
                c.addProperty("relation", Rows.str(body, "relation"));
                return Reply.ok(0, store.insert("contacts", c).get("id").getAsLong());
            }
        });

        // The whole ApiCustomerResult {code, msg, total, rows}: one page of the FAQ of that type.
        s.route("GET", "/prod-api/system/analysis/appList", req -> {
            String type = req.q("type");
            List<JsonObject> rows = store.where("faqs", r -> type.equals(Rows.str(r, "type")));
            return Reply.rows(Rows.page(rows, req.q("pageNum"), req.q("pageSize"), 10), rows.size());
        });

        // {problemType, remark, image: a list of picture URLs}.
        s.route("POST", "/prod-api/system/suggestion/insertPReportSuggestion", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String type = Rows.str(body, "problemType");
            String remark = Rows.str(body, "remark");
            if (Rows.empty(type)) throw Reply.refuse(500, "请选择问题类型");
            if (Rows.empty(remark)) throw Reply.refuse(500, "请填写问题描述");
            List<String> images = Rows.strings(body, "image");
            if (images.size() > 5) throw Reply.refuse(500, "最多上传5张图片");
            JsonObject r = Rows.newRow(user);
            r.addProperty("problemType", type.trim());
            r.addProperty("remark", remark.trim());
            r.addProperty("image", images.isEmpty() ? null : String.join(",", images));
            return Reply.ok(0, store.insert("suggestions", r).get("id").getAsLong());
        });

        s.route("POST", "/prod-api/system/suggestion/getPReportSuggestionByUserId", req -> {
            List<JsonObject> rows = store.of("suggestions", req.requireUser());
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
            return Reply.ok(0, rows);
        });

        // The link a driver shares to invite others, naming the driver.
        s.route("POST", "/prod-api/app/user/getProgressOfActivity", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("inviteApkUrl", req.base() + "invite?userId=" + Rows.userId(req.requireUser()));
            return Reply.ok(0, m);
        });

        s.route("POST", "/prod-api/system/course/getPTrainingCourse", req -> {
            JsonObject user = req.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject c : store.where("courses", c -> true)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.get("id").getAsLong());
                m.put("address", Rows.str(c, "address"));
                m.put("time", Rows.str(c, "time"));
                m.put("yuyue", booking(store, c, user) != null);
                out.add(m);
            }
            out.sort(Comparator.comparing(m -> (String) m.get("time")));
            return Reply.ok(0, out);
        });

        s.route("GET", "/prod-api/system/course/users/add", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject c = course(store, req.q("courseId"));
                if (Rows.str(c, "time").compareTo(Rows.now()) < 0) throw Reply.refuse(500, "该培训已开始，不能预约");
                if (booking(store, c, user) != null) throw Reply.refuse(500, "您已预约该培训");
                JsonObject b = Rows.newRow(user);
                b.addProperty("courseId", c.get("id").getAsLong());
                store.insert("courseUsers", b);
                return Reply.ok(200, null);
            }
        });

        s.route("GET", "/prod-api/system/course/users/cancel", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject b = booking(store, course(store, req.q("courseId")), user);
                if (b == null) throw Reply.refuse(500, "您未预约该培训");
                store.remove("courseUsers", b.get("id").getAsLong());
                return Reply.ok(200, null);
            }
        });

        // Entries of that role whose name, ID number, phone or plate holds the key (all with no key).
        s.route("GET", "/prod-api/user/backListShowNew", req -> {
            req.requireUser();
            String role = req.q("role");
            String key = req.q("key") == null ? "" : req.q("key").trim().toUpperCase();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject r : store.where("blacklist", r -> role.equals(Rows.str(r, "role")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : BLACKLIST_FIELDS) m.put(k, Rows.str(r, k));
                String searched = (m.get("username") + " " + m.get("cardNo") + " " + m.get("cellphonenumber") + " " + m.get("carnumber")).toUpperCase();
                if (searched.contains(key)) out.add(m);
            }
            return Reply.ok(0, out);
        });
    }

    private static JsonObject course(Store store, String id) {
        JsonObject c = store.byId("courses", id);
        if (c == null) throw Reply.refuse(500, "培训课程不存在");
        return c;
    }

    private static JsonObject booking(Store store, JsonObject course, JsonObject user) {
        long cid = course.get("id").getAsLong();
        for (JsonObject b : store.of("courseUsers", user)) if (Rows.num(b, "courseId", 0) == cid) return b;
        return null;
    }
}
