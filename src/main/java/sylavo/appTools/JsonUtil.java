package sylavo.appTools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers of the legacy HTTP layer.
 */
public class JsonUtil {

    /**
     * The top-level keys of an object with their raw values: nested objects and arrays stay
     * JSONObject / JSONArray, a JSON null becomes null.
     */
    public static Map<String, Object> json2Map(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        if (jsonObject == null) return map;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }

    /**
     * A JSON array text as a list of beans of the given class (raw maps/values when clazz is null).
     */
    public static <T> List<T> json2Beans(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) return new ArrayList<>();
        List<T> list = new Gson().fromJson(json,
                TypeToken.getParameterized(List.class, clazz == null ? Object.class : clazz).getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> List<T> jsonArray2Beans(JSONArray jsonArray, Class<T> clazz) {
        if (jsonArray == null) return new ArrayList<>();
        return json2Beans(jsonArray.toString(), clazz);
    }
}
