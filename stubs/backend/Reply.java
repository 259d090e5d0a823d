package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the envelope the app parses, {code, msg, data}. */
public final class Reply {
    private Reply() {
    }

    /** Success with the code the app's caller of this endpoint checks for (200 or 0). */
    public static Map<String, Object> ok(int code, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", "操作成功");
        m.put("data", data);
        return m;
    }

    /** The list shape some endpoints answer instead, {code: 200, msg, rows, total}, not wrapped in data. */
    public static Map<String, Object> rows(List<?> rows, int total) {
        Map<String, Object> m = ok(200, null);
        m.remove("data");
        m.put("rows", rows);
        m.put("total", total);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    /** Ends a handler with a failure envelope. */
    public static Failure refuse(int code, String msg) {
        return new Failure(fail(code, msg));
    }

    public static class Failure extends RuntimeException {
        final Object body;

        Failure(Object body) {
            super(String.valueOf(body), null, false, false);
            this.body = body;
        }
    }
}
