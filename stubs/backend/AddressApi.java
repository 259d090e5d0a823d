package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Address area of the stand-in backend: the receiving / mall delivery addresses
 * ({@code system/consignee/*}, bean MyInvoiceAddressBean; istrue "1" marks the one default) and
 * the invoice headers that api.Api points at ({@code system/invoiceHeader/*}, answered in the
 * callback.entity.MyAddressEntity shape). Tables: consignees (userId, contacts, contactsnumber,
 * area, address, istrue), invoiceHeaders (userId, contact, phone, province, city, area,
 * addDetail; seed rows with userId "*" are copied to each user on the first look, "*" in contact
 * or phone standing for the user's own name and phone), seededFor (table, userId).
 */
final class AddressApi {
    private AddressApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        WalletApi.seed(store);

        s.route("POST", "/prod-api/system/consignee/appAdd", req -> {
            JsonObject user = req.requireUser();
            JsonObject row = form(req.json());
            synchronized (store) {
                row.addProperty("userId", Rows.userId(user));
                row.addProperty("createTime", Rows.now());
                store.insert("consignees", row);
                if ("1".equals(Rows.str(row, "istrue"))) onlyDefault(store, row);
                return Reply.ok(0, row.get("id").getAsLong());
            }
        });

        s.route("POST", "/prod-api/system/consignee/appEdit", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            JsonObject form = form(body);
            synchronized (store) {
                JsonObject row = own(store, user, Rows.str(body, "id"));
                for (String k : new String[]{"contacts", "contactsnumber", "area", "address", "istrue"}) row.add(k, form.get(k));
                if ("1".equals(Rows.str(row, "istrue"))) onlyDefault(store, row);
                return Reply.ok(0, row.get("id").getAsLong());
            }
        });

        s.route("GET", "/prod-api/system/consignee/appRemove", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                JsonObject row = own(store, user, req.q("id"));
                store.remove("consignees", row.get("id").getAsLong());
                return Reply.ok(0, null);
            }
        });

        // The body's {id} is the user id the app holds; the token names the user. Default first.
        s.route("POST", "/prod-api/system/consignee/getPReportSuggestionByUserId", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> rows = store.where("consignees", r -> Rows.num(r, "userId", 0) == Rows.userId(user));
            rows.sort(Comparator.comparing((JsonObject r) -> !"1".equals(Rows.str(r, "istrue")))
                    .thenComparing(r -> r.get("id").getAsLong()));
            return Reply.ok(0, rows);
        });

        s.route("GET", "/prod-api/system/invoiceHeader/list", req -> {
            JsonObject user = req.requireUser();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("msg", "操作成功");
            m.put("data", headers(store, user));
            return m;
        });

        // The app appends "/" and the id to the path and also sends {id} as the body.
        s.route("POST", "/prod-api/system/invoiceHeader/remove/*", req -> {
            JsonObject user = req.requireUser();
            String id = req.tail.replace("/", "");
            if (Rows.empty(id)) id = Rows.str(req.json(), "id");
            long uid = Rows.userId(user);
            synchronized (store) {
                headers(store, user);
                JsonObject row = id != null && id.matches("\\d+") ? store.byId("invoiceHeaders", Long.parseLong(id)) : null;
                if (row == null || !String.valueOf(uid).equals(Rows.str(row, "userId"))) throw Reply.refuse(500, "抬头不存在");
                store.remove("invoiceHeaders", row.get("id").getAsLong());
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("msg", "删除成功");
            return m;
        });
    }

    /** The fields of an address form, checked. */
    private static JsonObject form(JsonObject body) {
        String contacts = Rows.str(body, "contacts");
        String phone = Rows.str(body, "contactsnumber");
        String area = Rows.str(body, "area");
        String address = Rows.str(body, "address");
        if (Rows.empty(contacts)) throw Reply.refuse(500, "请填写收货人");
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw Reply.refuse(500, "请输入正确的手机号");
        if (Rows.empty(area) || Rows.empty(address)) throw Reply.refuse(500, "请填写收货地址");
        JsonObject row = new JsonObject();
        row.addProperty("contacts", contacts.trim());
        row.addProperty("contactsnumber", phone.trim());
        row.addProperty("area", area.trim());
        row.addProperty("address", address.trim());
        row.addProperty("istrue", "1".equals(Rows.str(body, "istrue")) ? "1" : "0");
        return row;
    }

    private static JsonObject own(Store store, JsonObject user, String id) {
        JsonObject row = id != null && id.trim().matches("\\d+") ? store.byId("consignees", Long.parseLong(id.trim())) : null;
        if (row == null || Rows.num(row, "userId", 0) != Rows.userId(user)) throw Reply.refuse(500, "地址不存在");
        return row;
    }

    /** The saved row is the user's one default: istrue goes to "0" on the user's others. */
    private static void onlyDefault(Store store, JsonObject row) {
        long uid = Rows.num(row, "userId", 0);
        for (JsonObject r : store.where("consignees", r -> Rows.num(r, "userId", 0) == uid && r != row)) r.addProperty("istrue", "0");
    }

    /** This user's invoice headers, the seed's "*" rows copied to the user on the first look. */
    private static List<JsonObject> headers(Store store, JsonObject user) {
        String uid = String.valueOf(Rows.userId(user));
        synchronized (store) {
            if (forUserOnce(store, "invoiceHeaders", user)) {
                for (JsonObject t : store.where("invoiceHeaders", r -> "*".equals(Rows.str(r, "userId")))) {
                    JsonObject c = t.deepCopy();
                    c.remove("id");
                    c.addProperty("userId", uid);
                    if ("*".equals(Rows.str(c, "contact"))) c.addProperty("contact", Rows.str(user, "nickName"));
                    if ("*".equals(Rows.str(c, "phone"))) c.addProperty("phone", Rows.str(user, "phonenumber"));
                    store.insert("invoiceHeaders", c);
                }
            }
            return new ArrayList<>(store.where("invoiceHeaders", r -> uid.equals(Rows.str(r, "userId"))));
        }
    }

    /** True the first time it is asked for this table and user (the seed's "*" rows are due then). */
    static boolean forUserOnce(Store store, String table, JsonObject user) {
        synchronized (store) {
            long uid = Rows.userId(user);
            if (!store.where("seededFor", r -> table.equals(Rows.str(r, "table")) && Rows.num(r, "userId", 0) == uid).isEmpty()) return false;
            JsonObject m = new JsonObject();
            m.addProperty("table", table);
            m.addProperty("userId", uid);
            store.insert("seededFor", m);
            return true;
        }
    }
}
