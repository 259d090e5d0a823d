/** Stand-in for predictor's CNJsonUtils (the library is not public): flat JSON object <-> Map with org.json. */
package com.predictor.library.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CNJsonUtils {

    /** Each top-level key with its value as text; text that is not a JSON object gives an empty map. */
    public static Map<String, String> jsonToMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            CNLogUtil.i("jsonToMap: " + e.getMessage());
        }
        return map;
    }

    public static JSONObject map2Json(Map<String, ?> map) {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            try {
                object.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            } catch (JSONException e) {
                CNLogUtil.i("map2Json: " + e.getMessage());
            }
        }
        return object;
    }
}
