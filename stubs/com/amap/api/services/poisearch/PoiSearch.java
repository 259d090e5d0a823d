package com.amap.api.services.poisearch;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.tencent.map.tools.net.http.MapWebService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AMap search's PoiSearch (the served SDK can only ask AMap's own servers):
 * searchPOIAsyn() asks the map web service named by the setting map_base_url
 * (GET ws/place/v1/search, boundary=nearby(lat,lng,radius) when a bound is set, else
 * region(city,0|1)) and reports on the main thread with code 1000 (AMap's success code), or
 * 1806 (network) / 1900 (other) with a null result when the request or the service fails. Page
 * numbers start at 1, as in AMap search 7.x (0 counts as 1).
 */
public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NETWORK_ERROR = 1806;
    private static final int CODE_UNKNOWN_ERROR = 1900;

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keyword", asked.keyword);
        if (bound != null) {
            params.put("boundary", "nearby(" + bound.center.getLatitude() + "," + bound.center.getLongitude() + "," + bound.radius + ")");
        } else {
            params.put("boundary", "region(" + (asked.city == null ? "" : asked.city) + "," + (asked.cityLimit ? 0 : 1) + ")");
        }
        params.put("page_size", String.valueOf(asked.pageSize));
        params.put("page_index", String.valueOf(Math.max(1, asked.pageNum)));
        MapWebService.get(context, "ws/place/v1/search", params, new MapWebService.Reply() {
            @Override
            public void onReply(JsonObject body) {
                ArrayList<PoiItem> pois = new ArrayList<>();
                if (body.has("data")) {
                    for (JsonElement e : body.getAsJsonArray("data")) {
                        JsonObject row = e.getAsJsonObject();
                        JsonObject location = row.getAsJsonObject("location");
                        pois.add(new PoiItem(text(row, "id"),
                                new LatLonPoint(location.get("lat").getAsDouble(), location.get("lng").getAsDouble()),
                                text(row, "title"), text(row, "address")));
                    }
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(asked, pois), CODE_SUCCESS);
                }
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                if (listener != null) {
                    listener.onPoiSearched(null, code == -1 && throwable instanceof java.io.IOException
                            ? CODE_NETWORK_ERROR : CODE_UNKNOWN_ERROR);
                }
            }
        });
    }

    private static String text(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum = 1;

        /** {@code type} (AMap POI categories) is not sent: the web service does not know them. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** The web service always sorts nearby results by distance, so isDistanceSort is implied. */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
