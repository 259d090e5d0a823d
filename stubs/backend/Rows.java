package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Small helpers the stand-in backend's handlers share: reading row and request values, paging,
 * owned rows, phone numbers, times, distances and digests.
 */
final class Rows {
    /** The position the app's location stand-in answers (settings standin_latitude/longitude). */
    static final double HOME_LAT = 30.572269;
    static final double HOME_LNG = 104.066541;
    static final long DAY = 86400000L;

    private Rows() {
    }

    /** A value as text, or null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static long num(JsonObject o, String key, long def) {
        return toLong(str(o, key), def);
    }

    static long toLong(String s, long def) {
        try {
            return empty(s) ? def : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return empty(s) ? 0 : Double.parseDouble(s.trim());
    }

    /** The texts of a JSON array (a list of picture URLs), empty ones left out. */
    static List<String> strings(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) if (!i.isJsonNull() && !i.getAsString().trim().isEmpty()) out.add(i.getAsString().trim());
        }
        return out;
    }

    /** Splits a filter such as "成都市,绵阳市" or "成都市/绵阳市" into its parts. */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (empty(s)) return out;
        for (String p : s.split("[,/，、]")) if (!empty(p)) out.add(p.trim());
        return out;
    }

    /** A page of rows by the request's page number (from 1) and size texts. */
    static <T> List<T> page(List<T> rows, String page, String limit, int defaultLimit) {
        return Store.page(rows, (int) toLong(page, 1), (int) toLong(limit, defaultLimit));
    }

    static long userId(JsonObject user) {
        return user.get("id").getAsLong();
    }

    /** A new row of this user's, stamped with the time. */
    static JsonObject newRow(JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId(user));
        r.addProperty("createTime", now());
        return r;
    }

    /** The row of that table with that id and this user's "userId", else a refusal with the text. */
    static JsonObject own(Store store, String table, JsonObject user, String id, String missing) {
        JsonObject row = store.byId(table, id);
        if (row == null || num(row, "userId", 0) != userId(user)) throw Reply.refuse(500, missing);
        return row;
    }

    static boolean isPhone(String s) {
        return s != null && s.trim().matches("1\\d{10}");
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    /** The time that many milliseconds from now (negative: ago), as the app shows times. */
    static String time(long fromNow) {
        return format(new Date(System.currentTimeMillis() + fromNow), "yyyy-MM-dd HH:mm:ss");
    }

    static String now() {
        return time(0);
    }

    /** The date that many days from today, "yyyy-MM-dd". */
    static String day(long days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** SHA-256 of the text, in hex. */
    static String digest(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
