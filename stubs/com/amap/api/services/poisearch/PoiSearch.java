package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.map.tools.net.http.MapWebService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for AMap search's PoiSearch (the served SDK can only ask AMap's own servers):
 * searchPOIAsyn() asks the map web service named by the setting map_base_url
 * (GET ws/place/v1/search, boundary=nearby(lat,lng,radius) of the search bound every caller sets)
 * and reports on the main thread with code 1000 (AMap's success code), or 1900 with a null result
 * when the request or the service fails. Page numbers start at 1, as in AMap search 7.x (0 counts
 * as 1). onPoiItemSearched is never called: nothing searches a single POI.
 */
public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_ERROR = 1900;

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
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keyword", query.keyword);
        params.put("boundary", "nearby(" + bound.center.getLatitude() + "," + bound.center.getLongitude() + "," + bound.radius + ")");
        params.put("page_size", String.valueOf(query.pageSize));
        params.put("page_index", String.valueOf(Math.max(1, query.pageNum)));
        MapWebService.get(context, "ws/place/v1/search", params, new MapWebService.Reply() {
            @Override
            public void onResponse(JsonObject body, int id) {
                ArrayList<PoiItem> pois = new ArrayList<>();
                for (JsonElement e : body.getAsJsonArray("data")) {
                    JsonObject row = e.getAsJsonObject();
                    JsonObject location = row.getAsJsonObject("location");
                    pois.add(new PoiItem(new LatLonPoint(location.get("lat").getAsDouble(), location.get("lng").getAsDouble()),
                            MapWebService.text(row, "title"), MapWebService.text(row, "address")));
                }
                listener.onPoiSearched(new PoiResult(query, pois), CODE_SUCCESS);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onPoiSearched(null, CODE_ERROR);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * {@code type} (AMap POI categories) is not sent: the web service does not know them. The
         * city is not sent either: every caller sets a search bound, which takes its place.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setCityLimit(boolean cityLimit) {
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
