package backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Account area of the stand-in backend: SMS codes, phone and WeChat login, log out, the login
 * user's info, real-name certification, the day's notice and the policy pages.
 * Tables: users, smsCodes (phone, code, time), wechat (code, phone or userId), notices (date or
 * dayOffset, content).
 */
public final class AccountApi {
    /** An SMS code is good for this long. */
    static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        synchronized (store) {
            for (JsonObject n : store.table("notices")) {
                if (!n.has("date")) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, (int) Rows.num(n, "dayOffset", 0));
                    n.addProperty("date", Rows.format(c.getTime(), "yyyy-MM-dd"));
                }
            }
        }

        s.route("GET", "/prod-api/loginsendsms", req -> {
            String phone = req.q("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw Reply.refuse(500, "手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (store) {
                store.table("smsCodes").removeIf(r -> phone.equals(Rows.str(r, "phone")));
                JsonObject row = new JsonObject();
                row.addProperty("phone", phone);
                row.addProperty("code", code);
                row.addProperty("time", System.currentTimeMillis());
                store.insert("smsCodes", row);
            }
            System.out.println("SMS code for " + phone + ": " + code);
            Map<String, Object> m = Reply.ok(200, null);
            m.put("msg", "验证码已发送");
            return m;
        });

        s.route("POST", "/prod-api/login", req -> {
            JsonObject body = req.json();
            String phone = Rows.str(body, "username");
            String code = Rows.str(body, "code");
            synchronized (store) {
                List<JsonObject> sent = store.where("smsCodes", r -> phone != null && phone.equals(Rows.str(r, "phone")));
                if (sent.isEmpty() || code == null || !code.trim().equals(Rows.str(sent.get(0), "code"))
                        || System.currentTimeMillis() - Rows.num(sent.get(0), "time", 0) > CODE_MILLIS) {
                    throw Reply.refuse(500, "验证码输入有误");
                }
                store.remove("smsCodes", sent.get(0).get("id").getAsLong());
                JsonObject user = userByPhone(store, phone);
                if (user == null) user = newUser(store, phone, "司机" + phone.substring(phone.length() - 4));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", 200);
                m.put("msg", "登录成功");
                m.put("token", store.login(user));
                return m;
            }
        });

        s.route("GET", "/prod-api/common/weChatLogin", req -> {
            String code = req.q("code");
            if (Rows.empty(code)) throw Reply.refuse(500, "微信授权码无效");
            synchronized (store) {
                List<JsonObject> bound = store.where("wechat", r -> code.equals(Rows.str(r, "code")));
                JsonObject user = null;
                if (!bound.isEmpty()) {
                    JsonObject b = bound.get(0);
                    user = b.has("userId") ? store.byId("users", Rows.num(b, "userId", 0)) : userByPhone(store, Rows.str(b, "phone"));
                }
                if (user == null) {
                    user = newUser(store, null, "微信用户" + code.substring(Math.max(0, code.length() - 4)));
                    JsonObject b = new JsonObject();
                    b.addProperty("code", code);
                    b.addProperty("userId", Rows.userId(user));
                    store.insert("wechat", b);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("access_token", store.login(user));
                data.put("userId", Rows.userId(user));
                return Reply.ok(200, data);
            }
        });

        s.route("GET", "/prod-api/logOut", req -> {
            JsonObject user = req.requireUser();
            String t = req.header("Authorization").trim();
            store.logout(t.startsWith("Bearer ") ? t.substring(7) : t);
            return Reply.ok(0, Rows.userId(user));
        });

        s.route("GET", "/prod-api/app/user/getLoginInfo", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                MallApi.creditDeliveries(store, user);
                JsonObject info = user.deepCopy();
                info.addProperty("userId", Rows.userId(user));
                info.remove("certification");
                return Reply.ok(200, info);
            }
        });

        s.route("POST", "/prod-api/app/user/driver/certified", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            if (body.size() == 0) throw Reply.refuse(500, "请填写认证信息");
            synchronized (store) {
                body.addProperty("submitTime", Rows.now());
                user.add("certification", body);
                // 3 = 审核中: the banners show any value other than 0, 1 and 2 as pending review.
                user.addProperty("isautonym", 3);
            }
            return Reply.ok(200, null);
        });

        // One String: the notices of that date, joined (an empty text when there are none).
        s.route("GET", "/prod-api/app/notice/showAppNotice", req -> {
            String date = req.q("date") == null ? Rows.format(new Date(), "yyyy-MM-dd") : req.q("date");
            StringBuilder sb = new StringBuilder();
            for (JsonObject n : store.where("notices", r -> date.equals(Rows.str(r, "date")))) {
                if (sb.length() > 0) sb.append("　");
                sb.append(Rows.str(n, "content"));
            }
            return Reply.ok(0, sb.toString());
        });

        // The policy pages the login screen opens: /prod-api/<name>.html, titled by the name.
        s.route("GET", "/prod-api/*", req -> {
            String name = URLDecoder.decode(req.tail, StandardCharsets.UTF_8);
            if (!name.endsWith(".html") || name.contains("/")) throw Reply.refuse(404, "no such endpoint: GET " + req.path);
            String title = name.substring(0, name.length() - 5).replace("<", "&lt;");
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body><h2>" + title + "</h2>"
                    + "<p>本页是本地替身服务给出的《" + title + "》页面。</p></body></html>";
        });
    }

    /** The last SMS code sent to a phone and not yet used, or null (for tests). */
    public static String lastCode(StandInServer server, String phone) {
        List<JsonObject> rows = server.store.where("smsCodes", r -> phone.equals(Rows.str(r, "phone")));
        return rows.isEmpty() ? null : Rows.str(rows.get(rows.size() - 1), "code");
    }

    static JsonObject userByPhone(Store store, String phone) {
        if (phone == null) return null;
        List<JsonObject> users = store.where("users", r -> phone.equals(Rows.str(r, "phonenumber")));
        return users.isEmpty() ? null : users.get(0);
    }

    private static JsonObject newUser(Store store, String phone, String nickName) {
        JsonObject u = new JsonObject();
        u.addProperty("userName", phone == null ? nickName : phone);
        u.addProperty("nickName", nickName);
        u.addProperty("phonenumber", phone);
        u.addProperty("isautonym", 0);
        u.addProperty("integral", 0);
        u.addProperty("userbalance", 0);
        u.add("payPassword", null);
        return store.insert("users", u);
    }
}
