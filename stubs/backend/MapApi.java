package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Map web service of the stand-in backend, in the Tencent WebService shape
 * ({status, message, count, data}): place suggestion, place search (nearby or in a city, sorted by
 * distance) and the district list. Tables: places (title, address, tel, category, tags, lat, lng,
 * province, city, district, adcode), regions (see RegionApi).
 */
final class MapApi {
    private static final Pattern NEARBY = Pattern.compile("nearby\\(([-\\d.]+),([-\\d.]+),(\\d+)");
    private static final Pattern REGION = Pattern.compile("region\\(([^,)]+)");

    private MapApi() {
    }

    /**
     * None of these routes reads a key parameter, whereas Tencent's WebService refuses any request
     * that lacks a valid key.
     */
    static void register(StandInServer s) {
        Store store = s.store;

        s.route("GET", "/ws/place/v1/suggestion", req -> {
            String keyword = req.q("keyword");
            if (Rows.empty(keyword)) return status(310, "请求参数信息有误：keyword");
            String region = req.q("region");
            return page(req, store.where("places", p -> matches(p, keyword) && inCity(p, region)), null);
        });

        // boundary=nearby(LAT,LNG,RADIUS_M), or region(CITY,..) measured from the city's centre.
        s.route("GET", "/ws/place/v1/search", req -> {
            String keyword = req.q("keyword");
            String boundary = req.q("boundary");
            if (Rows.empty(keyword) || Rows.empty(boundary)) return status(310, "请求参数信息有误：keyword/boundary");
            Matcher n = NEARBY.matcher(boundary);
            Matcher r = REGION.matcher(boundary);
            double[] from;
            double radius = Double.MAX_VALUE;
            String city = null;
            if (n.find()) {
                from = new double[]{Double.parseDouble(n.group(1)), Double.parseDouble(n.group(2))};
                radius = Double.parseDouble(n.group(3));
            } else if (r.find()) {
                city = r.group(1);
                from = centre(store, city);
            } else {
                return status(310, "请求参数信息有误：boundary");
            }
            String c = city;
            double max = radius;
            return page(req, store.where("places", p -> matches(p, keyword) && inCity(p, c) && distance(from, p) <= max), from);
        });

        // Tencent's district list: result = [provinces, cities, districts], each {id, fullname}.
        s.route("GET", "/ws/district/v1/list", req -> {
            List<JsonObject> level = RegionApi.children(store, 0);
            JsonArray result = new JsonArray();
            while (!level.isEmpty()) {
                JsonArray out = new JsonArray();
                List<JsonObject> next = new ArrayList<>();
                for (JsonObject d : level) {
                    // Each entry gets only id and fullname, while Tencent's district list also
                    // returns name, pinyin, location and the child index range cidx.
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Rows.str(d, "id"));
                    o.addProperty("fullname", Rows.str(d, "name"));
                    out.add(o);
                    next.addAll(RegionApi.children(store, d.get("id").getAsLong()));
                }
                result.add(out);
                level = next;
            }
            Map<String, Object> m = status(0, "query ok");
            m.put("result", result);
            return m;
        });
    }

    /** Every word of the keyword appears in the title, category, tags or address. */
    private static boolean matches(JsonObject p, String keyword) {
        String text = (Rows.str(p, "title") + " " + Rows.str(p, "category") + " " + Rows.str(p, "tags") + " " + Rows.str(p, "address")).toLowerCase(Locale.ROOT);
        for (String w : keyword.trim().toLowerCase(Locale.ROOT).split("\\s+")) if (!text.contains(w)) return false;
        return true;
    }

    private static boolean inCity(JsonObject p, String city) {
        if (Rows.empty(city) || "全国".equals(city)) return true;
        String c = Rows.str(p, "city");
        return c.contains(city) || city.contains(c);
    }

    private static double[] centre(Store store, String city) {
        for (JsonObject r : store.where("regions", r -> r.has("lat") && (Rows.str(r, "name").contains(city) || city.contains(Rows.str(r, "name"))))) {
            return new double[]{Rows.dbl(r, "lat"), Rows.dbl(r, "lng")};
        }
        return new double[]{Rows.HOME_LAT, Rows.HOME_LNG};
    }

    private static double distance(double[] from, JsonObject p) {
        return Rows.metres(from[0], from[1], Rows.dbl(p, "lat"), Rows.dbl(p, "lng"));
    }

    private static Map<String, Object> page(StandInServer.Req req, List<JsonObject> rows, double[] from) {
        if (from != null) rows.sort(Comparator.comparingDouble(p -> distance(from, p)));
        int size = Math.max(1, Math.min(20, (int) Rows.toLong(req.q("page_size"), 10)));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject p : Store.page(rows, (int) Rows.toLong(req.q("page_index"), 1), size)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "address", "tel", "category"}) o.addProperty(k, Rows.str(p, k));
            JsonObject l = new JsonObject();
            l.addProperty("lat", Rows.dbl(p, "lat"));
            l.addProperty("lng", Rows.dbl(p, "lng"));
            o.add("location", l);
            if (from != null) o.addProperty("_distance", Math.round(distance(from, p)));
            JsonObject ad = new JsonObject();
            for (String k : new String[]{"province", "city", "district", "adcode"}) ad.addProperty(k, Rows.str(p, k));
            o.add("ad_info", ad);
            data.add(o);
        }
        Map<String, Object> m = status(0, "query ok");
        m.put("count", rows.size());
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }
}
