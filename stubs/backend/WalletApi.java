package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet area of the stand-in backend: the pay password (set, change, reset, check with a try
 * limit), the Alipay account a withdrawal goes to, withdrawing the balance and the monthly bills.
 * The balance is the user's {@code userbalance} (yuan). Tables: bills (userId, amount in yuan,
 * negative for money out, remark, createTime), aliPayCerts (userId, name, idNo, account),
 * payTries (userId, fails, lockUntil). Also loads seed2.json, the seed rows of the wallet,
 * address, mall, service and complaint areas.
 */
final class WalletApi {
    /** Wrong pay passwords in a row before the lock, and how long the lock lasts. */
    static final int PAY_TRIES = 5;
    static final long LOCK_MILLIS = 3 * 60 * 60 * 1000L;
    /** The texts AuthPopWindow and PasswordSettingActivity compare. */
    static final String AUTH_WRONG = "用户安全密码输入错误，请重新输入";
    static final String AUTH_LOCKED = "用户安全密码输入错误已经累计5次，请3小时后重新操作";
    static final String OLD_WRONG = "用户原密码输入错误，请重新输入";
    static final String OLD_LOCKED = "用户原密码输入错误已经累计5次，请3小时后再来重新设置";

    private WalletApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        seed(store);

        s.route("GET", "/prod-api/app/user/authUserPassword", req -> {
            JsonObject user = req.requireUser();
            checkPayPassword(store, user, req.q("payPassword"), AUTH_WRONG, AUTH_LOCKED);
            return Reply.ok(200, "验证通过");
        });

        // First set {payPassword}; change {payPassword, currentPayPassword}; reset after the SMS
        // check {payPassword, isForgetRest:"1"}. Answers 1 (the change screen toasts on "1.0").
        s.route("POST", "/prod-api/app/user/appSetPayPassword", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String pw = Rows.str(body, "payPassword");
            if (pw == null || !pw.matches("\\d{6}")) throw Reply.refuse(500, "支付密码须为6位数字");
            if (pw.chars().distinct().count() == 1) throw Reply.refuse(500, "不可以输入连续的数字！");
            String current = Rows.str(body, "currentPayPassword");
            synchronized (store) {
                if ("1".equals(Rows.str(body, "isForgetRest"))) {
                    JsonObject t = tries(store, user);
                    t.addProperty("fails", 0);
                    t.addProperty("lockUntil", 0);
                } else if (!Rows.empty(current)) {
                    checkPayPassword(store, user, current, OLD_WRONG, OLD_LOCKED);
                } else if (!Rows.empty(Rows.str(user, "payPassword"))) {
                    throw Reply.refuse(500, "已设置支付密码，请通过修改密码更改");
                }
                user.addProperty("payPassword", hash(user, pw));
            }
            return Reply.ok(200, 1);
        });

        // Binds (or replaces) the Alipay account withdrawals go to: {name, idNo, alipayNo}.
        s.route("POST", "/prod-api/app/user/apliPayUserCert", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String name = first(body, "name", "realName", "userName");
            String idNo = first(body, "idNo", "idCard", "certNo");
            String account = first(body, "alipayNo", "account", "aliPayAccount");
            if (Rows.empty(name) || Rows.empty(idNo) || Rows.empty(account)) throw Reply.refuse(500, "请认真输入全部信息");
            if (!idNo.trim().matches("\\d{17}[\\dXx]")) throw Reply.refuse(500, "身份证号格式不正确");
            if (!account.trim().matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reply.refuse(500, "支付宝账号格式不正确");
            synchronized (store) {
                long uid = Rows.userId(user);
                store.table("aliPayCerts").removeIf(r -> Rows.num(r, "userId", 0) == uid);
                JsonObject c = new JsonObject();
                c.addProperty("userId", uid);
                c.addProperty("name", name.trim());
                c.addProperty("idNo", idNo.trim().toUpperCase());
                c.addProperty("account", account.trim());
                c.addProperty("createTime", Rows.now());
                store.insert("aliPayCerts", c);
                user.addProperty("aliPayAccount", mask(account.trim()));
            }
            return Reply.ok(200, mask(account.trim()));
        });

        s.route("GET", "/prod-api/app/user/unBindApliUserCert", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                if (cert(store, user) == null) throw Reply.refuse(500, "尚未绑定支付宝账户");
                checkPayPassword(store, user, req.q("payPassword"), AUTH_WRONG, AUTH_LOCKED);
                long uid = Rows.userId(user);
                store.table("aliPayCerts").removeIf(r -> Rows.num(r, "userId", 0) == uid);
                user.remove("aliPayAccount");
            }
            return Reply.ok(200, "解绑成功");
        });

        // The sign-info string the Alipay SDK's auth call takes; the SDK is a plain stand-in.
        s.route("GET", "/prod-api/common/getAliPayAuthSingInfo", req -> {
            JsonObject user = req.requireUser();
            String scope = Rows.empty(req.q("scope")) ? "kuaijie" : req.q("scope");
            String target = Rows.userId(user) + "_" + System.currentTimeMillis();
            String plain = "apiname=com.alipay.account.auth&app_id=standin&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=standin&product_id=APP_FAST_LOGIN"
                    + "&scope=" + scope + "&target_id=" + target;
            return Reply.ok(200, plain + "&sign_type=RSA2&sign=" + hex(sha(plain)));
        });

        // {amount: fen} (or {money: yuan}), optional payPassword: to the bound Alipay account.
        s.route("POST", "/prod-api/app/user/balance/cashOut", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            BigDecimal amount;
            try {
                String fen = Rows.str(body, "amount");
                amount = !Rows.empty(fen) ? new BigDecimal(fen.trim()).movePointLeft(2) : new BigDecimal(Rows.str(body, "money").trim());
            } catch (RuntimeException e) {
                throw Reply.refuse(500, "请输入提现金额");
            }
            amount = amount.setScale(2, RoundingMode.DOWN);
            if (amount.signum() <= 0) throw Reply.refuse(500, "提现金额须大于0");
            synchronized (store) {
                JsonObject cert = cert(store, user);
                if (cert == null) throw Reply.refuse(500, "请先绑定支付宝账户");
                if (body.has("payPassword")) checkPayPassword(store, user, Rows.str(body, "payPassword"), AUTH_WRONG, AUTH_LOCKED);
                BigDecimal balance = balance(user);
                if (amount.compareTo(balance) > 0) throw Reply.refuse(500, "提现金额不能大于可提现余额" + balance.toPlainString() + "元");
                BigDecimal left = balance.subtract(amount);
                user.addProperty("userbalance", left);
                String account = mask(Rows.str(cert, "account"));
                bill(store, Rows.userId(user), amount.negate(), "提现到支付宝(" + account + ")");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("amount", amount);
                m.put("balance", left);
                m.put("account", account);
                return Reply.ok(200, m);
            }
        });

        // {startTime, endTime} ("yyyy-MM-dd", both days included): this user's bills, latest first.
        s.route("POST", "/prod-api/app/bill/queryBills", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String start = Rows.str(body, "startTime");
            String end = Rows.str(body, "endTime");
            List<JsonObject> bills = store.where("bills", r -> Rows.num(r, "userId", 0) == Rows.userId(user)
                    && inRange(Rows.str(r, "createTime"), start, end));
            bills.sort(Comparator.comparing((JsonObject r) -> Rows.str(r, "createTime"))
                    .thenComparing(r -> r.get("id").getAsLong()).reversed());
            BigDecimal earn = BigDecimal.ZERO, pay = BigDecimal.ZERO;
            for (JsonObject b : bills) {
                BigDecimal a = new BigDecimal(Rows.str(b, "amount"));
                if (a.signum() > 0) earn = earn.add(a);
                else pay = pay.add(a.negate());
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bills", bills);
            m.put("earnSum", earn);
            m.put("paySum", pay);
            return Reply.ok(200, m);
        });
    }

    /** Records money in (positive) or out (negative) of a user's wallet. */
    static JsonObject bill(Store store, long userId, BigDecimal amount, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", userId);
        b.addProperty("amount", amount);
        b.addProperty("remark", remark);
        b.addProperty("createTime", Rows.now());
        return store.insert("bills", b);
    }

    static BigDecimal balance(JsonObject user) {
        String b = Rows.str(user, "userbalance");
        return Rows.empty(b) ? BigDecimal.ZERO : new BigDecimal(b.trim());
    }

    /**
     * Checks a pay password, counting wrong ones: the fifth in a row locks it for three hours.
     * Refuses with {@code wrong} or {@code locked}, the texts the calling screen compares.
     */
    static void checkPayPassword(Store store, JsonObject user, String pw, String wrong, String locked) {
        synchronized (store) {
            String stored = Rows.str(user, "payPassword");
            if (Rows.empty(stored)) throw Reply.refuse(500, "请先设置支付密码");
            JsonObject t = tries(store, user);
            long now = System.currentTimeMillis();
            if (Rows.num(t, "lockUntil", 0) > now) throw Reply.refuse(500, locked);
            if (pw != null && hash(user, pw.trim()).equals(stored)) {
                t.addProperty("fails", 0);
                return;
            }
            long fails = Rows.num(t, "fails", 0) + 1;
            if (fails >= PAY_TRIES) {
                t.addProperty("fails", 0);
                t.addProperty("lockUntil", now + LOCK_MILLIS);
                throw Reply.refuse(500, locked);
            }
            t.addProperty("fails", fails);
            throw Reply.refuse(500, wrong);
        }
    }

    /**
     * Loads seed2.json into the store once; each area of this file's set calls it from its
     * register method, so the order of registration does not matter.
     */
    static void seed(Store store) {
        synchronized (store) {
            if (!store.table("seed2").isEmpty()) return;
            store.insert("seed2", new JsonObject());
            try (InputStream in = StandInServer.class.getResourceAsStream("seed2.json")) {
                if (in == null) return;
                JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) store.insert(e.getKey(), row.getAsJsonObject());
                }
            } catch (Exception e) {
                throw new IllegalStateException("seed2.json", e);
            }
        }
    }

    private static JsonObject tries(Store store, JsonObject user) {
        List<JsonObject> l = store.where("payTries", r -> Rows.num(r, "userId", 0) == Rows.userId(user));
        if (!l.isEmpty()) return l.get(0);
        JsonObject t = new JsonObject();
        t.addProperty("userId", Rows.userId(user));
        t.addProperty("fails", 0);
        t.addProperty("lockUntil", 0);
        return store.insert("payTries", t);
    }

    private static JsonObject cert(Store store, JsonObject user) {
        List<JsonObject> l = store.where("aliPayCerts", r -> Rows.num(r, "userId", 0) == Rows.userId(user));
        return l.isEmpty() ? null : l.get(0);
    }

    /** True when the time's day (or month, for "yyyy-MM" bounds) lies within both bounds given. */
    private static boolean inRange(String time, String start, String end) {
        if (time == null) return false;
        if (!Rows.empty(start) && time.substring(0, Math.min(time.length(), start.length())).compareTo(start) < 0) return false;
        return Rows.empty(end) || time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0;
    }

    private static String first(JsonObject body, String... keys) {
        for (String k : keys) if (!Rows.empty(Rows.str(body, k))) return Rows.str(body, k);
        return null;
    }

    /** "13812345678" -> "138****5678", "ab@c.com" -> "a***@c.com". */
    static String mask(String account) {
        int at = account.indexOf('@');
        if (at > 0) return account.charAt(0) + "***" + account.substring(at);
        return account.length() < 8 ? account : account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }

    /** The pay password as kept: a digest, so getLoginInfo shows that one is set but not which. */
    private static String hash(JsonObject user, String pw) {
        return hex(sha("pay|" + Rows.userId(user) + "|" + pw));
    }

    static byte[] sha(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
