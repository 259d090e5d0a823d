package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Address area of the stand-in backend: the receiving / mall delivery addresses
 * ({@code system/consignee/*}, bean MyInvoiceAddressBean; istrue "1" marks the one default) and
 * the invoice headers that api.Api points at ({@code system/invoiceHeader/*}, answered in the
 * callback.entity.MyAddressEntity shape). Tables: consignees (userId, contacts, contactsnumber,
 * area, address, istrue), invoiceHeaders (userId, contact, phone, province, city, area,
 * addDetail; seed rows with userId "*" are copied to each user on the first look, "*" in contact
 * or phone standing for the user's own name and phone).
 */
final class AddressApi {
    private static final String[] FIELDS = {"contacts", "contactsnumber", "area", "address", "istrue"};

    private AddressApi() {
    }

    static void register(StandInServer s) {
        Store store = s.store;

        s.route("POST", "/prod-api/system/consignee/appAdd", req -> {
            JsonObject user = req.requireUser();
            JsonObject row = form(req.json());
            synchronized (store) {
                row.addProperty("userId", Rows.userId(user));
                row.addProperty("createTime", Rows.now());
                store.insert("consignees", row);
                onlyDefault(store, user, row);
                return Reply.ok(0, row.get("id").getAsLong());
            }
        });

        s.route("POST", "/prod-api/system/consignee/appEdit", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            JsonObject form = form(body);
            synchronized (store) {
                JsonObject row = Rows.own(store, "consignees", user, Rows.str(body, "id"), "地址不存在");
                for (String k : FIELDS) row.add(k, form.get(k));
                onlyDefault(store, user, row);
                return Reply.ok(0, row.get("id").getAsLong());
            }
        });

        s.route("GET", "/prod-api/system/consignee/appRemove", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                store.remove("consignees", Rows.own(store, "consignees", user, req.q("id"), "地址不存在").get("id").getAsLong());
                return Reply.ok(0, null);
            }
        });

        // The body's {id} is the user id the app holds; the token names the user. Default first.
        s.route("POST", "/prod-api/system/consignee/getPReportSuggestionByUserId", req -> {
            List<JsonObject> rows = store.of("consignees", req.requireUser());
            rows.sort(Comparator.comparing((JsonObject r) -> !"1".equals(Rows.str(r, "istrue")))
                    .thenComparing(r -> r.get("id").getAsLong()));
            return Reply.ok(0, rows);
        });

        s.route("GET", "/prod-api/system/invoiceHeader/list", req -> Reply.ok(200, headers(store, req.requireUser())));

        // The app appends "/" and the id to the path.
        s.route("POST", "/prod-api/system/invoiceHeader/remove/*", req -> {
            JsonObject user = req.requireUser();
            synchronized (store) {
                headers(store, user);
                store.remove("invoiceHeaders", Rows.own(store, "invoiceHeaders", user, req.tail, "抬头不存在").get("id").getAsLong());
            }
            return Reply.ok(200, null);
        });
    }

    /** The fields of an address form, checked. */
    private static JsonObject form(JsonObject body) {
        JsonObject row = new JsonObject();
        for (String k : FIELDS) {
            String v = Rows.str(body, k);
            row.addProperty(k, v == null ? null : v.trim());
        }
        if (Rows.empty(Rows.str(row, "contacts"))) throw Reply.refuse(500, "请填写收货人");
        if (!Rows.isPhone(Rows.str(row, "contactsnumber"))) throw Reply.refuse(500, "请输入正确的手机号");
        if (Rows.empty(Rows.str(row, "area")) || Rows.empty(Rows.str(row, "address"))) throw Reply.refuse(500, "请填写收货地址");
        row.addProperty("istrue", "1".equals(Rows.str(row, "istrue")) ? "1" : "0");
        return row;
    }

    /** When the saved row is the default, istrue goes to "0" on the user's others. */
    private static void onlyDefault(Store store, JsonObject user, JsonObject row) {
        if (!"1".equals(Rows.str(row, "istrue"))) return;
        for (JsonObject r : store.of("consignees", user)) if (r != row) r.addProperty("istrue", "0");
    }

    /** This user's invoice headers, the seed's "*" rows copied to the user on the first look. */
    private static List<JsonObject> headers(Store store, JsonObject user) {
        synchronized (store) {
            if (store.once("invoiceHeaders " + Rows.userId(user))) {
                for (JsonObject t : store.where("invoiceHeaders", r -> "*".equals(Rows.str(r, "userId")))) {
                    JsonObject c = t.deepCopy();
                    c.remove("id");
                    c.addProperty("userId", Rows.userId(user));
                    if ("*".equals(Rows.str(c, "contact"))) c.addProperty("contact", Rows.str(user, "nickName"));
                    if ("*".equals(Rows.str(c, "phone"))) c.addProperty("phone", Rows.str(user, "phonenumber"));
                    store.insert("invoiceHeaders", c);
                }
            }
            return store.of("invoiceHeaders", user);
        }
    }
}
