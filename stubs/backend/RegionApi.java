package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Region dictionary of the stand-in backend (province / city / district, the city pickers' three
 * levels). Table: regions (id = adcode, pid, name; lat, lng on the cities); pid 0 is the top
 * level (CityPopup puts its own "全国" entry before it).
 */
final class RegionApi {
    private RegionApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        // The whole DictionaryResult {code, msg, rows, total}, not wrapped in data.
        s.route("POST", "/prod-api/system/dictionary/list", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : children(store, Rows.num(req.json(), "pid", 0))) {
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "pid", "name"}) d.add(k, r.get(k));
                d.add("addressName", r.get("name"));
                out.add(d);
            }
            return Reply.rows(out, out.size());
        });
    }

    static List<JsonObject> children(Store store, long pid) {
        List<JsonObject> rows = store.where("regions", r -> Rows.num(r, "pid", 0) == pid);
        rows.sort(Comparator.comparingLong(r -> r.get("id").getAsLong()));
        return rows;
    }
}
