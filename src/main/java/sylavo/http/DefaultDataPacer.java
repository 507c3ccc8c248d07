/*
 * Turns a server JSON response into a Result, reading the status code, a description and a
 * payload, and keeping all other top-level keys in the Result's extra map. The body must be a JSON
 * object; anything else yields a failure with error code 3 and the raw text as error message. The
 * payload under data or content is converted by kind: arrays become a bean list, objects become a
 * bean when clazz is given or, with arrayName, the value at that path, and other values are stored
 * unchanged. Any exception during parsing yields a failure Result with the generic server-error
 * description.
 */
package sylavo.http;

import android.text.TextUtils;

import com.google.gson.Gson;

import sylavo.appTools.JsonUtil;
import sylavo.appTools.MapUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功	能： 默认数据解析
 */
public class DefaultDataPacer {
    /**
     * Key names and success codes matched against top-level response keys; the SPECIAL pair and
     * TIP are extra names accepted for the same roles.
     */
    private String                 RESULT_CODE = "code";
    private int                    SUCCESS_CODE = 0;
    private String                 DESC = "message";
    private String                 DETAILMESSAGE = "detailMessage";
    private String                 MSG = "errorMessage";
    private String                 DATA = "data";
    private int                    SUCCESS_CODE_SPECIAL = 0;
    private String                 DATA_SPECIAL = "content";
    private String                 TIP= "detailMessage";
    private static DefaultDataPacer mInstance;

    /**
     * Lazily creates one shared parser with double-checked locking; its fields are never changed
     * after construction, so one instance serves every call.
     */
    public static DefaultDataPacer getInstance(){
        if(mInstance==null){
            synchronized (DefaultDataPacer.class){
                if(mInstance==null){
                    mInstance = new DefaultDataPacer();
                }
            }
        }
        return mInstance;
    }


    /**
     * Short form with no arrayName, so an object payload maps straight onto clazz.
     */
    public <T> Result parseData(String json, Class<T> clazz) {
        return  parseData(json,clazz,null,true);
    }

    public <T> Result parseData(String json, Class<T> clazz, String arrayName, boolean isAddSubType) {
        try {

            final Result result = new Result();
            // A null json throws here and ends in the catch below.
            if (!(json.startsWith("{") && json.endsWith("}"))) {
                    // 服务器返回异常
                result.setIsSuccess(false);
                result.setDesc("服务器异常");
                result.setErrorMessage(json);
                result.setErrorCode(3);
                return result;
            }
            result.setResponseJson(json);

            Map<String, Object> jsonMap = JsonUtil.json2Map(new JSONObject(json));
            for (Iterator<String> itr = jsonMap.keySet().iterator(); itr.hasNext(); ) {
                String key = itr.next();
                if (RESULT_CODE.equals(key)) {// 结果代码
                    int code = getValueFromMap(jsonMap, key, 0);
                    result.setErrorCode(code);
                    // Either success value marks the Result successful; the code is stored as the
                    // error code either way.
                    boolean isSuccess = SUCCESS_CODE == code||SUCCESS_CODE_SPECIAL==code;
                    result.setIsSuccess(isSuccess);
                } else if (DESC.equals(key) || MSG.equals(key) || TIP.equals(key)) {
                    result.setDesc(getValueFromMap(jsonMap, key, ""));
                } else if (DATA.equals(key)||DATA_SPECIAL.equals(key)) {
                    Object obj = getValueFromMap(jsonMap, key, null);
                    if (obj instanceof JSONArray) {// 数组
                        result.setData( JsonUtil.json2Beans(obj.toString(), clazz));

                    } else if (obj instanceof JSONObject) {

                        if(clazz==null){
                            if(!TextUtils.isEmpty(arrayName)){
                                result.setData(((JSONObject) obj).optJSONArray(arrayName).toString());
                            }else {
                                result.setData(obj);
                            }

                        }else{

                            JSONObject jsonObject = (JSONObject)obj;
                            if(!TextUtils.isEmpty(arrayName)){
                                String arrayKey = arrayName;
                                // A dotted arrayName walks nested objects: with "page.list", the
                                // data object is replaced by its "page" member and "list" becomes
                                // the key read from it; a missing step throws and yields the
                                // failure Result.
                                if(arrayName.contains(".")){
                                    String[] keys  =  arrayName.split("\\.");
                                    for (int k=0;k<keys.length;k++){
                                        if(k==keys.length-1){
                                            arrayKey = keys[k];
                                        }else {
                                            jsonObject =  jsonObject.getJSONObject(keys[k]);
                                        }

                                    }
                                }

                                // The value at arrayKey decides the output: an array becomes a
                                // bean list, an object one bean, and anything else, including
                                // absence, is stored raw.
                                if(jsonObject.opt(arrayKey) instanceof JSONArray){
                                    JSONArray jsonArray = jsonObject.optJSONArray(arrayKey);
                                    if(clazz==null){
                                        result.setData(jsonArray.toString());
                                    }else {
                                        if(jsonArray!=null){
                                            result.setData(JsonUtil.jsonArray2Beans(jsonArray,clazz));
                                        }else {
                                            result.setData(new Gson().fromJson(jsonObject.toString(),clazz));
                                        }

                                    }
                                }else if(jsonObject.opt(arrayKey) instanceof JSONObject){
                                    JSONObject tmp = jsonObject.optJSONObject(arrayKey);
                                    result.setData(new Gson().fromJson(tmp.toString(),clazz));
                                }else {
                                    result.setData(jsonObject.opt(arrayKey));
                                }


                            } else {
                                result.setData(new Gson().fromJson(obj.toString(),clazz));
                            }
                        }

                    } else {
                        result.setData( obj);
                    }
                } else {
                    // Unrecognised keys are kept in the Result's extra map so callers can read
                    // them.
                    Object obj = getValueFromMap(jsonMap, key, null);
                    result.getOther().put(key, obj);

                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            final Result result = new Result();
            result.setIsSuccess(false);
            result.setDesc("服务器异常");
            return result;
        }

    }


    /**
     * Delegates the lookup to MapUtil, passing the default through unchanged.
     */
    protected static <T> T getValueFromMap(Map<String, Object> map, String key, T defaultValue) {
        return MapUtil.getValueFromMap(map, key, defaultValue);
    }
}
