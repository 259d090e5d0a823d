package backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Lines (a driver's usual routes) of the stand-in backend. Table: lines (userId, startAddress,
 * endAddress, carLength, carType, carModel), as bean/Planning.java reads them.
 */
final class LineApi {
    /** The line list shows "我的线路(n/10)". */
    static final int MAX_LINES = 10;

    private LineApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        s.route("GET", "/prod-api/system/planning/getUserInfo", req -> {
            long uid = Rows.userId(req.requireUser());
            return Reply.ok(0, store.where("lines", r -> Rows.num(r, "userId", 0) == uid));
        });

        s.route("POST", "/prod-api/system/planning/addApp", req -> {
            long uid = Rows.userId(req.requireUser());
            JsonObject body = req.json();
            for (String k : new String[]{"startAddress", "endAddress", "carLength", "carType", "carModel"}) {
                if (Rows.empty(Rows.str(body, k))) throw Reply.refuse(500, "请填写起始地、目的地和车辆信息");
            }
            synchronized (store) {
                List<JsonObject> mine = store.where("lines", r -> Rows.num(r, "userId", 0) == uid);
                if (mine.size() >= MAX_LINES) throw Reply.refuse(500, "最多添加" + MAX_LINES + "条线路");
                JsonObject line = new JsonObject();
                line.addProperty("userId", uid);
                for (String k : new String[]{"startAddress", "endAddress", "carLength", "carType", "carModel"}) {
                    line.addProperty(k, Rows.str(body, k));
                }
                line.addProperty("createTime", Rows.now());
                return Reply.ok(0, store.insert("lines", line).get("id").getAsLong());
            }
        });

        s.route("GET", "/prod-api/system/planning/removeById", req -> {
            long uid = Rows.userId(req.requireUser());
            long id = Rows.empty(req.q("id")) ? -1 : Long.parseLong(req.q("id"));
            synchronized (store) {
                JsonObject line = store.byId("lines", id);
                if (line == null || Rows.num(line, "userId", 0) != uid) throw Reply.refuse(500, "线路不存在");
                store.remove("lines", id);
            }
            return Reply.ok(0, null);
        });
    }
}
