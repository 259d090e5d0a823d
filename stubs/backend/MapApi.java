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
    private static final Pattern REGION = Pattern.compile("region\\(([^,)]+)(?:,\\d+)?(?:,([-\\d.]+),([-\\d.]+))?");

    private MapApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        s.route("GET", "/ws/place/v1/suggestion", req -> {
            String keyword = req.q("keyword");
            if (Rows.empty(keyword)) return status(310, "请求参数信息有误：keyword");
            String region = req.q("region");
            List<JsonObject> rows = store.where("places", p -> matches(p, keyword) && inCity(p, region));
            return page(req, rows, null);
        });

        s.route("GET", "/ws/place/v1/search", req -> {
            String keyword = req.q("keyword");
            String boundary = req.q("boundary");
            if (Rows.empty(keyword) || Rows.empty(boundary)) return status(310, "请求参数信息有误：keyword/boundary");
            Matcher n = NEARBY.matcher(boundary);
            Matcher r = REGION.matcher(boundary);
            double lat, lng, radius;
            String city;
            if (n.find()) {
                lat = Double.parseDouble(n.group(1));
                lng = Double.parseDouble(n.group(2));
                radius = Double.parseDouble(n.group(3));
                city = null;
            } else if (r.find()) {
                city = r.group(1);
                radius = Double.MAX_VALUE;
                double[] centre = r.group(2) != null ? new double[]{Double.parseDouble(r.group(2)), Double.parseDouble(r.group(3))} : centre(store, city);
                lat = centre[0];
                lng = centre[1];
            } else {
                return status(310, "请求参数信息有误：boundary");
            }
            List<JsonObject> rows = store.where("places", p -> matches(p, keyword) && inCity(p, city)
                    && Rows.metres(lat, lng, Rows.dbl(p, "lat"), Rows.dbl(p, "lng")) <= radius);
            return page(req, rows, new double[]{lat, lng});
        });

        // Tencent's district list: result = [provinces, cities, districts], cidx = children's span.
        s.route("GET", "/ws/district/v1/list", req -> {
            List<JsonObject> level = RegionApi.children(store, 0);
            JsonArray result = new JsonArray();
            while (!level.isEmpty()) {
                JsonArray out = new JsonArray();
                List<JsonObject> next = new ArrayList<>();
                for (JsonObject d : level) {
                    List<JsonObject> kids = RegionApi.children(store, d.get("id").getAsLong());
                    JsonObject o = new JsonObject();
                    String full = Rows.str(d, "name");
                    o.addProperty("id", Rows.str(d, "id"));
                    o.addProperty("name", full.length() > 2 ? full.replaceAll("[省市区县]$", "") : full);
                    o.addProperty("fullname", full);
                    o.add("location", location(d));
                    if (!kids.isEmpty()) {
                        JsonArray cidx = new JsonArray();
                        cidx.add(next.size());
                        cidx.add(next.size() + kids.size() - 1);
                        o.add("cidx", cidx);
                    }
                    next.addAll(kids);
                    out.add(o);
                }
                result.add(out);
                level = next;
            }
            Map<String, Object> m = status(0, "query ok");
            m.put("data_version", "stand-in");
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
        return c.contains(city) || city.contains(c) || Rows.str(p, "province").contains(city);
    }

    private static double[] centre(Store store, String city) {
        for (JsonObject r : store.where("regions", r -> r.has("lat") && (Rows.str(r, "name").contains(city) || city.contains(Rows.str(r, "name"))))) {
            return new double[]{Rows.dbl(r, "lat"), Rows.dbl(r, "lng")};
        }
        return new double[]{Rows.HOME_LAT, Rows.HOME_LNG};
    }

    private static Map<String, Object> page(StandInServer.Req req, List<JsonObject> rows, double[] from) {
        if (from != null) rows.sort(Comparator.comparingDouble(p -> Rows.metres(from[0], from[1], Rows.dbl(p, "lat"), Rows.dbl(p, "lng"))));
        int size = req.q("page_size") == null ? 10 : Math.max(1, Math.min(20, Integer.parseInt(req.q("page_size"))));
        int index = req.q("page_index") == null ? 1 : Math.max(1, Integer.parseInt(req.q("page_index")));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject p : Store.page(rows, index, size)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.str(p, "id"));
            o.addProperty("title", Rows.str(p, "title"));
            o.addProperty("address", Rows.str(p, "address"));
            o.addProperty("tel", Rows.str(p, "tel"));
            o.addProperty("category", Rows.str(p, "category"));
            o.addProperty("type", 0);
            o.add("location", location(p));
            if (from != null) o.addProperty("_distance", Math.round(Rows.metres(from[0], from[1], Rows.dbl(p, "lat"), Rows.dbl(p, "lng"))));
            o.addProperty("adcode", Rows.str(p, "adcode"));
            o.addProperty("province", Rows.str(p, "province"));
            o.addProperty("city", Rows.str(p, "city"));
            o.addProperty("district", Rows.str(p, "district"));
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

    private static JsonObject location(JsonObject p) {
        JsonObject l = new JsonObject();
        l.addProperty("lat", Rows.dbl(p, "lat"));
        l.addProperty("lng", Rows.dbl(p, "lng"));
        return l;
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }
}
