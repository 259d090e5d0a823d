package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Small helpers the stand-in backend's handlers share: reading row values, dates, distances. */
final class Rows {
    /** The position the app's location stand-in answers (settings standin_latitude/longitude). */
    static final double HOME_LAT = 30.572269;
    static final double HOME_LNG = 104.066541;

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
        String s = str(o, key);
        if (empty(s)) return def;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return empty(s) ? 0 : Double.parseDouble(s.trim());
    }

    /** A request value from the query, else from the JSON body. */
    static String param(StandInServer.Req req, JsonObject body, String key) {
        String v = req.q(key);
        return v != null ? v : str(body, key);
    }

    /** Splits a filter such as "成都市,绵阳市" or "成都市/绵阳市" into its parts. */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (empty(s)) return out;
        for (String p : s.split("[,/，、]")) if (!empty(p)) out.add(p.trim());
        return out;
    }

    static long userId(JsonObject user) {
        return user.get("id").getAsLong();
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }
}
