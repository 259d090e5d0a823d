package com.tencent.map.tools.net.http;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Part of the stand-ins for Tencent search and AMap search (no counterpart in either SDK): sends a
 * GET to the map web service named by the string setting map_base_url through the okhttputils
 * stand-in, and hands the Tencent-style JSON reply ({"status":0,"message":..,...}) to the Reply's
 * onResponse on the main thread. A failed request, a non-2xx answer, unreadable JSON or a status
 * other than 0 goes to onError.
 */
public final class MapWebService {

    /** Reads the reply; a status other than 0 fails with the reply's message. */
    public abstract static class Reply extends Callback<JsonObject> {
        @Override
        public JsonObject parseNetworkResponse(Response response, int id) throws Exception {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (body.get("status").getAsInt() != 0) throw new IOException(text(body, "message"));
            return body;
        }
    }

    private MapWebService() {
    }

    public static void get(Context ctx, String path, Map<String, String> query, Reply reply) {
        String base = ctx.getString(ctx.getResources().getIdentifier("map_base_url", "string", ctx.getPackageName()));
        HttpUrl.Builder url = HttpUrl.get(base).resolve(path).newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        OkHttpUtils.get().url(url.build().toString()).build().execute(reply);
    }

    /** The text of a reply row's field, or null when it is missing or null. */
    public static String text(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
