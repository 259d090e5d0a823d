/*
 * Answers searches from a configured web service and builds walking routes locally, with no route
 * request at all, unlike the real SDK, which asks its web service for a route along walkable
 * paths. Each route here is a single polyline of just the two endpoints. Its distance is the
 * straight great-circle distance between them, delivered on the main thread.
 */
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

import okhttp3.Call;

/**
 * Stand-in for Tencent search's TencentSearch (the served one ships inside the android.support
 * map SDK and asks apis.map.qq.com): search() asks the map web service named by the setting
 * map_base_url (GET ws/place/v1/search, first page) and answers on the main thread, a failure
 * with its message; getRoutePlan() plans a straight two-point walking route locally.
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
        query.put("page_index", "1");
        MapWebService.get(context, "ws/place/v1/search", query, new MapWebService.Reply() {
            @Override
            public void onResponse(JsonObject body, int id) {
                SearchResultObject result = new SearchResultObject();
                result.data = new ArrayList<>();
                for (JsonElement e : body.getAsJsonArray("data")) {
                    JsonObject row = e.getAsJsonObject();
                    SearchResultObject.SearchResultData item = new SearchResultObject.SearchResultData();
                    item.title = MapWebService.text(row, "title");
                    item.address = MapWebService.text(row, "address");
                    item.tel = MapWebService.text(row, "tel");
                    JsonObject location = row.getAsJsonObject("location");
                    item.latLng = new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble());
                    result.data.add(item);
                }
                listener.onSuccess(0, result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(-1, e.getMessage(), e);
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
        result.result = new WalkingResultObject.Result();
        result.result.routes = new ArrayList<>(Arrays.asList(route));
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(0, result));
    }
}
