package com.tencent.map.tools.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Part of the stand-ins for Tencent search and AMap search (no counterpart in either SDK): sends a
 * GET to the map web service named by the string setting map_base_url with OkHttp, off the main
 * thread, and hands the Tencent-style JSON reply ({"status":0,"message":..,...}) back on the main
 * thread. A non-2xx answer, unreadable JSON or a status other than 0 is a failure.
 */
public final class MapWebService {

    public interface Reply {
        void onReply(JsonObject body);

        void onError(int code, String message, Throwable throwable);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private MapWebService() {
    }

    public static void get(Context ctx, String path, Map<String, String> query, final Reply reply) {
        String base = ctx.getString(ctx.getResources().getIdentifier("map_base_url", "string", ctx.getPackageName()));
        HttpUrl.Builder url = HttpUrl.get(base).resolve(path).newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        reply.onError(-1, e.toString(), e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String error = null;
                Throwable cause = null;
                JsonObject body = null;
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        error = "HTTP " + code;
                    } else {
                        body = JsonParser.parseString(text).getAsJsonObject();
                        code = body.get("status").getAsInt();
                        if (code != 0) {
                            error = body.has("message") ? body.get("message").getAsString() : "status " + code;
                        }
                    }
                } catch (Exception e) {
                    code = -1;
                    error = e.toString();
                    cause = e;
                } finally {
                    response.close();
                }
                final int failCode = code;
                final String failMessage = error;
                final Throwable failCause = cause;
                final JsonObject ok = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failMessage != null) {
                            reply.onError(failCode, failMessage, failCause);
                        } else {
                            reply.onReply(ok);
                        }
                    }
                });
            }
        });
    }
}
