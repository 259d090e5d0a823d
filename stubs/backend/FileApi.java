package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image upload of the stand-in backend: a multipart POST stores each file part in a temp folder
 * and answers the URL of the first; GET /files/NAME serves it back. Table: files (name, path,
 * contentType).
 */
final class FileApi {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern CONTENT_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private FileApi() {
    }

    static void register(StandInServer s) throws IOException {
        Store store = s.store;
        Path dir = Files.createTempDirectory("standin-files");
        dir.toFile().deleteOnExit();

        s.route("POST", "/prod-api/app/images/uploading", req -> {
            String type = req.header("Content-Type");
            Matcher b = BOUNDARY.matcher(type == null ? "" : type);
            if (!b.find()) throw Reply.refuse(500, "请以 multipart/form-data 上传");
            byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            String url = null;
            // Each part: delimiter, CRLF, headers, CRLF CRLF, content, CRLF, next delimiter.
            for (int at = indexOf(req.raw, delim, 0), next; at >= 0; at = next) {
                int headStart = at + delim.length + 2;
                next = indexOf(req.raw, delim, headStart);
                int headEnd = indexOf(req.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(req.raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                Matcher f = FILENAME.matcher(head);
                if (!f.find()) continue;
                Matcher ct = CONTENT_TYPE.matcher(head);
                int dot = f.group(1).lastIndexOf('.');
                String name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? f.group(1).substring(dot).toLowerCase() : "");
                Path file = dir.resolve(name);
                Files.write(file, Arrays.copyOfRange(req.raw, headEnd + 4, next - 2));
                file.toFile().deleteOnExit();
                JsonObject row = new JsonObject();
                row.addProperty("name", name);
                row.addProperty("path", file.toString());
                row.addProperty("contentType", ct.find() ? ct.group(1).trim() : "application/octet-stream");
                store.insert("files", row);
                if (url == null) url = req.base() + "files/" + name;
            }
            if (url == null) throw Reply.refuse(500, "没有收到图片");
            return Reply.ok(200, url);
        });

        s.route("GET", "/files/*", req -> {
            List<JsonObject> rows = store.where("files", r -> req.tail.equals(Rows.str(r, "name")));
            if (rows.isEmpty()) throw Reply.refuse(404, "no such file");
            req.exchange.getResponseHeaders().set("Content-Type", Rows.str(rows.get(0), "contentType"));
            return Files.readAllBytes(Path.of(Rows.str(rows.get(0), "path")));
        });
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
