package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet area of the stand-in backend: the pay password (set, change, reset, check with a try
 * limit), the Alipay account a withdrawal goes to, withdrawing the balance and the monthly bills.
 * The balance is the user's {@code userbalance} (yuan). Tables: bills (userId, amount in yuan,
 * negative for money out, remark, createTime), aliPayCerts (userId, name, idNo, account),
 * payTries (userId, fails, lockUntil).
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

        s.route("POST", "/prod-api/app/user/authUserPassword", req -> {
            checkPayPassword(store, req.requireUser(), req.q("payPassword"), AUTH_WRONG, AUTH_LOCKED);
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
            String name = Rows.str(body, "name");
            String idNo = Rows.str(body, "idNo");
            String account = Rows.str(body, "alipayNo");
            if (Rows.empty(name) || Rows.empty(idNo) || Rows.empty(account)) throw Reply.refuse(500, "请认真输入全部信息");
            if (!idNo.trim().matches("\\d{17}[\\dXx]")) throw Reply.refuse(500, "身份证号格式不正确");
            if (!Rows.isPhone(account) && !account.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reply.refuse(500, "支付宝账号格式不正确");
            synchronized (store) {
                store.table("aliPayCerts").removeAll(store.of("aliPayCerts", user));
                JsonObject c = Rows.newRow(user);
                c.addProperty("name", name.trim());
                c.addProperty("idNo", idNo.trim().toUpperCase());
                c.addProperty("account", account.trim());
                store.insert("aliPayCerts", c);
                user.addProperty("aliPayAccount", mask(account.trim()));
            }
            return Reply.ok(200, mask(account.trim()));
        });

        s.route("POST", "/prod-api/app/user/unBindApliUserCert", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                if (cert(store, user) == null) throw Reply.refuse(500, "尚未绑定支付宝账户");
                checkPayPassword(store, user, req.q("payPassword"), AUTH_WRONG, AUTH_LOCKED);
                store.table("aliPayCerts").removeAll(store.of("aliPayCerts", user));
                user.remove("aliPayAccount");
            }
            return Reply.ok(200, "解绑成功");
        });

        // {amount: fen, payPassword}: to the bound Alipay account. Answers the balance left.
        s.route("POST", "/prod-api/app/user/balance/cashOut", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            BigDecimal amount = BigDecimal.valueOf(Rows.toLong(Rows.str(body, "amount"), 0)).movePointLeft(2);
            if (amount.signum() <= 0) throw Reply.refuse(500, "提现金额须大于0");
            synchronized (store) {
                JsonObject cert = cert(store, user);
                if (cert == null) throw Reply.refuse(500, "请先绑定支付宝账户");
                checkPayPassword(store, user, Rows.str(body, "payPassword"), AUTH_WRONG, AUTH_LOCKED);
                BigDecimal balance = new BigDecimal(Rows.str(user, "userbalance"));
                if (amount.compareTo(balance) > 0) throw Reply.refuse(500, "提现金额不能大于可提现余额" + balance.toPlainString() + "元");
                BigDecimal left = balance.subtract(amount);
                user.addProperty("userbalance", left);
                JsonObject b = Rows.newRow(user);
                b.addProperty("amount", amount.negate());
                b.addProperty("remark", "提现到支付宝(" + mask(Rows.str(cert, "account")) + ")");
                store.insert("bills", b);
                return Reply.ok(200, left);
            }
        });

        // {startTime, endTime} ("yyyy-MM-dd ..." or "yyyy-MM", both included): this user's bills, latest first.
        s.route("POST", "/prod-api/app/bill/queryBills", req -> {
            JsonObject body = req.json();
            String start = Rows.str(body, "startTime");
            String end = Rows.str(body, "endTime");
            List<JsonObject> bills = store.of("bills", req.requireUser());
            bills.removeIf(r -> !inRange(Rows.str(r, "createTime"), start, end));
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

    /**
     * Checks a pay password, counting wrong ones: the fifth in a row locks it for three hours.
     * Refuses with {@code wrong} or {@code locked}, the texts the calling screen compares.
     */
    private static void checkPayPassword(Store store, JsonObject user, String pw, String wrong, String locked) {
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
            t.addProperty("fails", fails % PAY_TRIES);
            if (fails < PAY_TRIES) throw Reply.refuse(500, wrong);
            t.addProperty("lockUntil", now + LOCK_MILLIS);
            throw Reply.refuse(500, locked);
        }
    }

    private static JsonObject tries(Store store, JsonObject user) {
        List<JsonObject> l = store.of("payTries", user);
        if (!l.isEmpty()) return l.get(0);
        return store.insert("payTries", Rows.newRow(user));
    }

    private static JsonObject cert(Store store, JsonObject user) {
        List<JsonObject> l = store.of("aliPayCerts", user);
        return l.isEmpty() ? null : l.get(0);
    }

    /** True when the time's day (or month, for "yyyy-MM" bounds) lies within both bounds given. */
    private static boolean inRange(String time, String start, String end) {
        if (!Rows.empty(start) && time.substring(0, Math.min(time.length(), start.length())).compareTo(start) < 0) return false;
        return Rows.empty(end) || time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0;
    }

    /** "13812345678" -> "138****5678", "ab@c.com" -> "a***@c.com". */
    private static String mask(String account) {
        int at = account.indexOf('@');
        if (at > 0) return account.charAt(0) + "***" + account.substring(at);
        return account.length() < 8 ? account : account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }

    /** The pay password as kept: a digest, so getLoginInfo shows that one is set but not which. */
    private static String hash(JsonObject user, String pw) {
        return Rows.digest("pay|" + Rows.userId(user) + "|" + pw);
    }
}
