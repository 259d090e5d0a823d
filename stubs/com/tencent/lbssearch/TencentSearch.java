package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.map.tools.net.http.MapWebService;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Tencent search's TencentSearch (the served one ships inside the android.support
 * map SDK and asks apis.map.qq.com): search() asks the map web service named by the setting
 * map_base_url (GET ws/place/v1/search) and answers on the main thread; getRoutePlan() plans a
 * straight two-point walking route locally.
 */
public class TencentSearch {

    private final Context context;

    public TencentSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void search(SearchParam param, final HttpResponseListener<BaseObject> listener) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("keyword", param.getKeyword());
        query.put("boundary", param.getBoundary());
        query.put("page_size", String.valueOf(param.getPageSize()));
        query.put("page_index", String.valueOf(param.getPageIndex()));
        MapWebService.get(context, "ws/place/v1/search", query, new MapWebService.Reply() {
            @Override
            public void onReply(JsonObject body) {
                SearchResultObject result = new SearchResultObject();
                result.status = body.get("status").getAsInt();
                result.message = body.has("message") ? body.get("message").getAsString() : null;
                result.data = new ArrayList<>();
                if (body.has("data")) {
                    for (JsonElement e : body.getAsJsonArray("data")) {
                        JsonObject row = e.getAsJsonObject();
                        SearchResultObject.SearchResultData item = new SearchResultObject.SearchResultData();
                        item.id = text(row, "id");
                        item.title = text(row, "title");
                        item.address = text(row, "address");
                        item.tel = text(row, "tel");
                        JsonObject location = row.getAsJsonObject("location");
                        item.latLng = new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble());
                        result.data.add(item);
                    }
                }
                result.count = body.has("count") ? body.get("count").getAsInt() : result.data.size();
                listener.onSuccess(0, result);
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                listener.onFailure(code, message, throwable);
            }
        });
    }

    public void getRoutePlan(WalkingParam param, final HttpResponseListener<WalkingResultObject> listener) {
        LatLng from = param.getFrom();
        LatLng to = param.getTo();
        WalkingResultObject.Route route = new WalkingResultObject.Route();
        route.polyline = new ArrayList<>(Arrays.asList(from, to));
        route.distance = (float) TencentLocationUtils.distanceBetween(from.getLatitude(), from.getLongitude(),
                to.getLatitude(), to.getLongitude());
        final WalkingResultObject result = new WalkingResultObject();
        result.message = "query ok";
        result.result = new WalkingResultObject.Result();
        result.result.routes = new ArrayList<>(Arrays.asList(route));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(0, result);
            }
        });
    }

    private static String text(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
