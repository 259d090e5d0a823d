package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Region dictionary of the stand-in backend (province / city / district, the city pickers' three
 * levels). Table: regions (id = adcode, pid, name, lat, lng; addressName = name); pid 0 is the top
 * level (CityPopup puts its own "全国" entry before it).
 */
final class RegionApi {
    private RegionApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        // The whole DictionaryResult {code, msg, rows, total}, not wrapped in data.
        s.route("POST", "/prod-api/system/dictionary/list", req -> {
            long pid = Rows.num(req.json(), "pid", 0);
            List<JsonObject> rows = children(store, pid);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) {
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "pid", "name"}) d.add(k, r.get(k));
                d.addProperty("addressName", r.has("addressName") ? Rows.str(r, "addressName") : Rows.str(r, "name"));
                out.add(d);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("msg", "查询成功");
            m.put("rows", out);
            m.put("total", out.size());
            return m;
        });
    }

    static List<JsonObject> children(Store store, long pid) {
        List<JsonObject> rows = store.where("regions", r -> Rows.num(r, "pid", 0) == pid);
        rows.sort(Comparator.comparingLong(r -> r.get("id").getAsLong()));
        return rows;
    }
}
