package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image upload of the stand-in backend: a multipart POST stores each file part in a temp folder
 * and answers the URL of the first; GET /files/NAME serves it back. Table: files (name, path,
 * contentType, size, userId, field).
 */
final class FileApi {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern CONTENT_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private FileApi() {
    }

    static void register(StandInServer s) throws IOException {
        Store store = s.store;
        Path dir = Files.createTempDirectory("standin-files");
        dir.toFile().deleteOnExit();

        s.route("POST", "/prod-api/app/images/uploading", req -> {
            JsonObject user = req.user();
            String type = req.header("Content-Type");
            Matcher b = BOUNDARY.matcher(type == null ? "" : type);
            if (!b.find()) throw Reply.refuse(500, "请以 multipart/form-data 上传");
            byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            String url = null;
            int at = indexOf(req.raw, delim, 0);
            while (at >= 0) {
                int headStart = at + delim.length + 2;
                int next = indexOf(req.raw, delim, headStart);
                if (next < 0 || headStart > req.raw.length) break;
                int headEnd = indexOf(req.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(req.raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(req.raw, headEnd + 4, next - 2);
                Matcher f = FILENAME.matcher(head);
                Matcher ct = CONTENT_TYPE.matcher(head);
                String partType = ct.find() ? ct.group(1).trim() : null;
                // A file part: it has a file name, or a content type other than plain text.
                boolean named = f.find();
                if (named || partType != null && !partType.startsWith("text/")) {
                    String original = named ? f.group(1) : "." + partType.replaceAll(".*/", "").replace("jpeg", "jpg");
                    int dot = original.lastIndexOf('.');
                    String name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? original.substring(dot).toLowerCase() : "");
                    Path file = dir.resolve(name);
                    Files.write(file, content);
                    file.toFile().deleteOnExit();
                    Matcher field = NAME.matcher(head);
                    JsonObject row = new JsonObject();
                    row.addProperty("name", name);
                    row.addProperty("path", file.toString());
                    row.addProperty("contentType", partType != null ? partType : guess(name));
                    row.addProperty("size", content.length);
                    row.addProperty("field", field.find() ? field.group(1) : null);
                    row.addProperty("userId", user == null ? null : Rows.userId(user));
                    store.insert("files", row);
                    if (url == null) {
                        String host = req.header("Host");
                        url = (host == null ? req.server.baseUrl() : "http://" + host + "/") + "files/" + name;
                    }
                }
                at = next;
            }
            if (url == null) throw Reply.refuse(500, "没有收到图片");
            Map<String, Object> m = Reply.ok(200, url);
            m.put("msg", "上传成功");
            return m;
        });

        s.route("GET", "/files/*", req -> {
            List<JsonObject> rows = store.where("files", r -> req.tail.equals(Rows.str(r, "name")));
            if (rows.isEmpty()) throw Reply.refuse(404, "no such file");
            req.exchange.getResponseHeaders().set("Content-Type", Rows.str(rows.get(0), "contentType"));
            return Files.readAllBytes(Path.of(Rows.str(rows.get(0), "path")));
        });
    }

    private static String guess(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
