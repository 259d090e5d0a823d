package backend;

import com.google.gson.JsonObject;

/**
 * Lines (a driver's usual routes) of the stand-in backend. Table: lines (userId, startAddress,
 * endAddress, carLength, carType, carModel), as bean/Planning.java reads them.
 */
final class LineApi {
    /** The line list shows "我的线路(n/10)". */
    static final int MAX_LINES = 10;
    private static final String[] FIELDS = {"startAddress", "endAddress", "carLength", "carType", "carModel"};

    private LineApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        s.route("GET", "/prod-api/system/planning/getUserInfo", req -> Reply.ok(0, store.of("lines", req.requireUser())));

        s.route("POST", "/prod-api/system/planning/addApp", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            JsonObject line = Rows.newRow(user);
            for (String k : FIELDS) {
                if (Rows.empty(Rows.str(body, k))) throw Reply.refuse(500, "请填写起始地、目的地和车辆信息");
                line.addProperty(k, Rows.str(body, k));
            }
            synchronized (store) {
                if (store.of("lines", user).size() >= MAX_LINES) throw Reply.refuse(500, "最多添加" + MAX_LINES + "条线路");
                return Reply.ok(0, store.insert("lines", line).get("id").getAsLong());
            }
        });

        s.route("GET", "/prod-api/system/planning/removeById", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                store.remove("lines", Rows.own(store, "lines", user, req.q("id"), "线路不存在").get("id").getAsLong());
            }
            return Reply.ok(0, null);
        });
    }
}
