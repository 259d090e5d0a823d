package backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

/**
 * Account area of the stand-in backend: SMS codes, phone and WeChat login, log out, the login
 * user's info, real-name certification, the day's notice and the policy pages the login screen
 * opens. Tables: users (a WeChat user keeps its code in wechatCode), smsCodes (phone, code, time),
 * notices (dayOffset from today, content).
 */
public final class AccountApi {
    /** An SMS code is good for this long. */
    static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        s.route("GET", "/prod-api/loginsendsms", req -> {
            String phone = req.q("phone");
            if (!Rows.isPhone(phone)) throw Reply.refuse(500, "手机号格式不正确");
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
            return Reply.ok(200, null);
        });

        // A new phone becomes a new driver.
        s.route("POST", "/prod-api/login", req -> {
            JsonObject body = req.json();
            String phone = Rows.str(body, "username");
            String code = Rows.str(body, "code");
            synchronized (store) {
                List<JsonObject> sent = store.where("smsCodes", r -> Rows.str(r, "phone").equals(phone));
                if (sent.isEmpty() || code == null || !code.trim().equals(Rows.str(sent.get(0), "code"))
                        || System.currentTimeMillis() - Rows.num(sent.get(0), "time", 0) > CODE_MILLIS) {
                    throw Reply.refuse(500, "验证码输入有误");
                }
                store.remove("smsCodes", sent.get(0).get("id").getAsLong());
                List<JsonObject> users = store.where("users", r -> phone.equals(Rows.str(r, "phonenumber")));
                JsonObject user = users.isEmpty() ? newUser(store, phone, "司机" + phone.substring(phone.length() - 4)) : users.get(0);
                Map<String, Object> m = Reply.ok(200, null);
                m.put("token", store.login(user));
                return m;
            }
        });

        // A WeChat code stands for one WeChat account: the first time, a new user.
        s.route("GET", "/prod-api/common/weChatLogin", req -> {
            String code = req.q("code");
            if (Rows.empty(code)) throw Reply.refuse(500, "微信授权码无效");
            synchronized (store) {
                List<JsonObject> users = store.where("users", r -> code.equals(Rows.str(r, "wechatCode")));
                JsonObject user = users.isEmpty() ? newUser(store, null, "微信用户" + code.substring(Math.max(0, code.length() - 4))) : users.get(0);
                user.addProperty("wechatCode", code);
                JsonObject data = new JsonObject();
                data.addProperty("access_token", store.login(user));
                data.addProperty("userId", Rows.userId(user));
                return Reply.ok(200, data);
            }
        });

        s.route("GET", "/prod-api/logOut", req -> {
            JsonObject user = req.requireUser();
            store.logout(req.token());
            return Reply.ok(0, Rows.userId(user));
        });

        s.route("GET", "/prod-api/app/user/getLoginInfo", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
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
            String date = req.q("date");
            StringBuilder sb = new StringBuilder();
            for (JsonObject n : store.where("notices", r -> Rows.day(Rows.num(r, "dayOffset", 0)).equals(date))) {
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
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                    + "</h2><p>本页是本地替身服务给出的《" + title + "》页面。</p></body></html>";
        });
    }

    /** The last SMS code sent to a phone and not yet used, or null (for tests). */
    public static String lastCode(StandInServer server, String phone) {
        List<JsonObject> rows = server.store.where("smsCodes", r -> phone.equals(Rows.str(r, "phone")));
        return rows.isEmpty() ? null : Rows.str(rows.get(rows.size() - 1), "code");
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
