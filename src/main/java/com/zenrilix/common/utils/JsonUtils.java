/*
 * Flattens the top level of a JSON object string into a HashMap keyed by field name. Values are
 * stored as org.json returns them, so nested objects and arrays stay JSONObject or JSONArray, and
 * JSON null stays JSONObject.NULL.
 */
package com.zenrilix.common.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtils {
    public static Map<String, Object> jsonToMap(String jsonString) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
