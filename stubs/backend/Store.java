package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The stand-in backend's state: named tables of JSON rows, each row with a numeric "id", first
 * filled from seed.json beside this class. Handlers lock on the store while they
 * change it.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    /** token -> user id */
    private final Map<String, Long> tokens = new HashMap<>();
    private final Set<String> done = new HashSet<>();

    public Store() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) insert(e.getKey(), row.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The rows of a table (created empty); change it only while holding the store's lock. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row, giving it the next id unless it has one. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long id;
        if (row.has("id") && !row.get("id").isJsonNull()) {
            id = row.get("id").getAsLong();
        } else {
            id = ids.getOrDefault(table, 0L) + 1;
            row.addProperty("id", id);
        }
        ids.put(table, Math.max(ids.getOrDefault(table, 0L), id));
        table(table).add(row);
        return row;
    }

    public synchronized JsonObject byId(String table, long id) {
        for (JsonObject r : table(table)) if (r.get("id").getAsLong() == id) return r;
        return null;
    }

    /** The row whose id the text names, or null (also for no number). */
    public synchronized JsonObject byId(String table, String id) {
        return id != null && id.trim().matches("\\d{1,18}") ? byId(table, Long.parseLong(id.trim())) : null;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** The rows of a table whose "userId" is this user's. */
    public synchronized List<JsonObject> of(String table, JsonObject user) {
        long uid = Rows.userId(user);
        return where(table, r -> Rows.num(r, "userId", 0) == uid);
    }

    public synchronized boolean remove(String table, long id) {
        return table(table).removeIf(r -> r.get("id").getAsLong() == id);
    }

    /** True only the first time it is asked with this key. */
    public synchronized boolean once(String key) {
        return done.add(key);
    }

    public synchronized String login(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    public synchronized JsonObject userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /** A page of rows (page from 1). */
    public static <T> List<T> page(List<T> rows, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }
}
