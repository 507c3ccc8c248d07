/*
 * Wraps one shared OkHttp client so app code can send requests and get parsed Result objects back
 * on the main thread. Builders turn a parameter map or JSON string into a JSON POST body, a GET
 * query string or a multipart form, adding device, app-version and login-token headers. Each do*
 * method pairs the built request with a ResponseCallBack that carries the request id, the target
 * class and the parsing mode, and that callback posts the outcome to a RequestCallback through a
 * main-looper Handler. The GET, JSON-POST and synchronous POST methods record their calls in a
 * lock-guarded list; calls leave it when they finish, so cancelAll reaches whatever is still in
 * flight. TLS checks go to the platform's default trust manager, and a host-keyed cookie jar
 * records response cookies.
 */
package sylavo.http;

import com.zenrilix.common.network.BaseObjectObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.util.NetworkUtils;
import com.zenrilix.doctorapp.util.SystemUtil;
import com.tencent.qcloud.tim.uikit.component.video.util.DeviceUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import sylavo.appTools.JsonUtil;
import sylavo.appTools.Logger;
import sylavo.appTools.MapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp的进一步封装
 */

public class OkHttpClientManager {

    /**
     * The one client behind every request, built once in the constructor, so all calls share its
     * timeouts, TLS settings, cookie jar and connection pool.
     */
    private OkHttpClient okHttpClient;
    /**
     * Lazily created singleton; see getInstance.
     */
    private static OkHttpClientManager mInstance;
    /**
     * Bound to the main looper in the constructor; every result posted through it runs on the UI
     * thread, which is how responses from OkHttp's worker threads reach callers.
     */
    private Handler handler;
    private final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Calls registered by addCall and dropped by removeCall or cancelAll; every access locks on
     * the list itself because OkHttp callbacks remove entries from worker threads.
     */
    private List<Call> mCallList = null;//请求队列
    private HttpLoggingInterceptor logging = null;
    private OkCookieJar mOkCookieJar = null;

    /**
     * JSON keys read on the non-normal response path: "code" fills both the response and error
     * codes, and either "errorMessage" or "message" fills the error message.
     */
    private String RESULT_CODE = "code";
    private String DESC = "errorMessage";
    private String DETAILMESSAGE = "detailMessage";
    private String MSG = "message";

    /**
     * Handed both to the SSL context and to the client builder, so the socket factory and the
     * builder's trust manager are the same object.
     */
    private TrustAllCerts mTrustAllCerts = null;

    /**
     * Creates the instance at most once: the unlocked check skips the lock after first use, and
     * the second check inside the class lock stops two threads that both saw null from each
     * building a client.
     */
    public static OkHttpClientManager getInstance() {

        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so instances only come from getInstance.
     */
    private OkHttpClientManager() {
        logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);//BASIC:日志输出基本请求,响应行;HEADLERS:基本的请求,响应头信息;BODY:基本请求/响应头+基本请求/响应行;NONE:不拦截

        mOkCookieJar = new OkCookieJar();//自定义加载或保存cookie的管理类
        // Must be assigned before the builder runs, because createSSLSocketFactory reads this
        // field while building the factory.
        mTrustAllCerts = new TrustAllCerts();

        // With retries turned off, a failed connection goes straight to onFailure rather than
        // being attempted again.
        okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(createSSLSocketFactory(), mTrustAllCerts)
                .retryOnConnectionFailure(false) //连接失败不重试
                .connectTimeout(60L, TimeUnit.SECONDS) //链接超时
                .readTimeout(60L, TimeUnit.SECONDS) //读取超时
                .writeTimeout(100L, TimeUnit.SECONDS) //写入超时
                .cookieJar(mOkCookieJar) //自定义cookie管理
                .build();

        // Results are posted to the main looper, so RequestCallback methods always run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        // Created last; addCall and removeCall return early while it is still null.
        mCallList = new ArrayList<>();
    }

    /**
     * Exposes the shared client for callers that build their own requests; they inherit its
     * timeouts, TLS settings and cookie jar.
     */
    public OkHttpClient getHttpClient() {
        return okHttpClient;
    }

    /**
     * Builds a TLS context whose only trust manager is mTrustAllCerts, with no key managers (the
     * null first argument) and a fresh SecureRandom. If getting or initialising the context
     * throws, the stack trace is printed and null is returned.
     */
    private SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{mTrustAllCerts}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sSLSocketFactory;
    }

    /**
     * Hands every certificate decision to the platform's default X509 trust manager, looked up
     * once when the instance is created.
     */
    private static class TrustAllCerts implements X509TrustManager {
        // 证书校验交给系统默认的信任管理器
        private final X509TrustManager mSystemTrustManager = systemTrustManager();

        /**
         * Initialising the factory with a null KeyStore loads the platform's default trust
         * anchors, and the first X509TrustManager it offers is used. Returns null if none is
         * offered or setup throws.
         */
        private static X509TrustManager systemTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // With no system manager, every client chain is rejected.
            if (mSystemTrustManager == null) {
                throw new CertificateException("No system trust manager");
            }
            mSystemTrustManager.checkClientTrusted(chain, authType);
        }

        /**
         * With no system manager, every server chain is rejected and each TLS handshake fails;
         * otherwise the platform's usual chain and trust-anchor checks decide.
         */
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (mSystemTrustManager == null) {
                throw new CertificateException("No system trust manager");
            }
            mSystemTrustManager.checkServerTrusted(chain, authType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty array, not null, when no system manager exists.
            if (mSystemTrustManager == null) {
                return new X509Certificate[]{};
            }
            return mSystemTrustManager.getAcceptedIssuers();
        }
    }

    /**
     * 将Map转换为Param数组,这里是键值对的相互转换
     *
     * @param map
     * @return
     */
    private Param[] map2Params(Map<String, Object> map) {
        // A null map is replaced with an empty one, so the result is then a zero-length array.
        if (map == null) map = new HashMap<>();
        if (map == null) return new Param[0];
        Logger.e("OKC buildPostRequest params:", map.toString());
        // Sized to the map and filled in the map's iteration order; index marks the next free
        // slot.
        Param[] params = new Param[map.size()];
        int index = 0;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params[index] = new Param();//调用无参构造
            params[index].key = entry.getKey();
            // Concatenating with "" turns each value into text: a null value becomes the string
            // "null", and the number 5 becomes "5".
            params[index].value = entry.getValue() + "";
            index++;
        }
        return params;
    }

    /**
     * Key/value pair used for multipart text fields; the outer class reads the private fields
     * directly.
     */
    public static class Param {
        private String key;
        private String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Implemented by callers of the async methods; both methods run on the main thread with the id
     * the caller passed in. An UnsupportedEncodingException thrown from onSuccess is caught and
     * printed by the dispatching code.
     */
    public interface RequestCallback {
        public void onSuccess(int requestId, Result result) throws UnsupportedEncodingException;

        public void onFail(int requestId, Result result);
    }

    /**
     * Turns one OkHttp response into a Result and posts it to the caller's RequestCallback on the
     * main thread. isNormalData selects the route: true hands parsing to DefaultDataPacer, false
     * uses this class's own code-and-message extraction. isToken only matters on the false route.
     */
    class ResponseCallBack<T> implements Callback {

        private RequestCallback mCallBack;
        /**
         * Target class for Gson or for the list parsers.
         */
        private Class<T> mData;
        private int mRequestId;
        private String mUrl;
        private boolean isToken = false;

        private boolean isNormalData = false;
        /**
         * Passed through to DefaultDataPacer.parseData on the normal-data route; null when a
         * constructor without it is used.
         */
        private String mListKey;

        ResponseCallBack(int requestId, String url, Class<T> data, boolean isNormalData, String listKey, RequestCallback callback) {
            mRequestId = requestId;
            mUrl = url;
            mData = data;
            this.isNormalData = isNormalData;
            this.mListKey = listKey;
            mCallBack = callback;
        }

        /**
         * @param requestId
         * @param url
         * @param data
         * @param callback
         */
        ResponseCallBack(int requestId, String url, Class<T> data, RequestCallback callback) {
            mRequestId = requestId;
            mUrl = url;
            mData = data;
            mCallBack = callback;
        }

        /**
         * The only constructor that sets isToken; when it is true, a logged-out code reaches the
         * callback like any other failure.
         */
        ResponseCallBack(int requestId, String url, Class<T> data, boolean isNormalData, String listKey, RequestCallback callback,boolean isToken) {
            mRequestId = requestId;
            mUrl = url;
            mData = data;
            this.isNormalData = isNormalData;
            this.mListKey = listKey;
            mCallBack = callback;
            this.isToken = isToken;
        }

        /**
         * Called on an OkHttp worker thread for connection and timeout errors, and for calls
         * cancelled through cancelAll. The call is untracked first, then a failed Result is posted
         * to onFail on the main thread.
         */
        @Override
        public void onFailure(Call call, final IOException e) {
            Logger.e("OKC_onFailure(" + mUrl + ")", e.getMessage());

            removeCall(call);
            final Result result = new Result();
            result.setIsSuccess(false);
            // Connectivity is checked when the failure happens: a reachable network gets the
            // generic network-error text, an unreachable one the check-your-network text.
            if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext()))
                result.setDesc("网络异常");
            else
                result.setDesc("网络连接失败,请检查网络");

            result.setErrorMessage("网络异常");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mCallBack.onFail(mRequestId, result);
                }
            });
        }

        /**
         * Runs on OkHttp's worker thread. It reads the whole body, logs it and untracks the call,
         * then follows one of three routes: non-200 status, the normal-data parser, or local JSON
         * parsing. Each route posts its outcome through the main-thread handler.
         */
        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            //此处並未做线程切换,
            String responseString = response.body().string().trim();

            //>>>>>>>>>>多日志展示
            int logLength = responseString.length() / 3000 + 1;//最多多少页.
            // Long bodies are logged in 3000-character slices. A 7000-character body gives
            // 7000/3000+1 = 3 slices: 0-3000, 3000-6000 and 6000-7000, with the last end clamped
            // to the length on the line below.
            if (logLength > 1) {
                for (int i = 0; i < logLength; i++) {
                    int start = i * 3000;
                    int end = (i + 1) * 3000;
                    end = end > responseString.length() ? responseString.length() : end;//避免最后一截被遗漏
                    Logger.e("OkC_onResponse:" + mUrl, "返回结果第" + (i + 1) + "段：" + responseString.substring(start, end));
                }
            } else {
                Logger.e("OkC_onResponse:" + mUrl, "返回结果：" + responseString);
            }
            //<<<<<<<<<

            removeCall(call);
            Logger.e("OkC_onResponse:" + mUrl, "返回结果：" + response.code());
            // Any status other than 200 fails with error code -3 and an error message holding the
            // status and the body joined by a comma; the body is not parsed.
            if (response.code() != 200) {
                final Result result = new Result();
                result.setIsSuccess(false);
                if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext()))
                    result.setDesc("服务器异常");
                else
                    result.setDesc("网络连接失败,请检查网络");

                result.setErrorCode(-3);
                result.setErrorMessage("接口返回code为:" + response.code() + "," + responseString);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFail(mRequestId, result);
                    }
                });

                return;
            }

            // Normal-data route: DefaultDataPacer does the parsing, and the callback is chosen
            // only from the parsed error code.
            if(isNormalData) {//常规返回

                // A top-level array is wrapped as the data field of an object with code 1 and a
                // success message, so the parser always receives an object; for example [1,2]
                // becomes {"message":...,"code": 1,"data": [1,2]}.
                if(responseString.startsWith("[")){//是列表返回
                    responseString = String.format("{\"message\":\"获取数据成功\",\"code\": 1,\"data\": %1$s}",responseString);
                    Logger.e("OKC_手动格式化后的responseResult", responseString);
                }

                DefaultDataPacer dataPacer = DefaultDataPacer.getInstance();
                final Result result;
                // Non-200 responses have already returned, so only the true branch is reached
                // here.
                if (response.code() == 200) {
                    result = dataPacer.parseData(responseString, mData,mListKey, true);
                } else {
                    result = dataPacer.parseData(responseString, mData, mListKey,false);
                }

                handler.post(new Runnable() {//切换到主线程
                    @Override
                    public void run() {
                        try {
                            // Error code 0 means success. The logged-out code logs the user out
                            // and shows the description as a toast without calling either callback
                            // method, and any other code goes to onFail. Exceptions from the
                            // callbacks are caught and printed.
                            if (result.getErrorCode() != 0) {
                                if (result.getErrorCode() == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                                    LogUtils.i("退出登录", "===999");
                                    LoginUtils.logOut(MyApplication.getAppContext());
                                    ToastUtil.toastShortMessage(result.getDesc());
                                } else {
                                    result.setIsSuccess(false);
                                    mCallBack.onFail(mRequestId, result);
                                }
                            } else {
                                result.setIsSuccess(true);
                                mCallBack.onSuccess(mRequestId, result);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                return;
            }

            // Non-normal route: code and message come from a generic map view of the body, and the
            // data from Gson or JsonUtil.
            final Result result = new Result();

            try {
                // Each recognised key updates the result. "code", read with 1 as the default, sets
                // both the response and error code. "errorMessage" and "message" both set the
                // error message, so when both are present the one iterated last wins. A body that
                // is not a JSON object throws JSONException, which is printed and skipped, leaving
                // these fields as they were.
                Map<String, Object> responseMap = JsonUtil.json2Map(new JSONObject(responseString));
                for (final String key : responseMap.keySet()) {
                    if (RESULT_CODE.equals(key)) {
                        int resultCode = getValueFromMap(responseMap, key, 1);
                        result.setResponseCode(resultCode);
                        result.setErrorCode(resultCode);
                    } else if (DESC.equals(key) || MSG.equals(key)) {
                        String resultDesc = getValueFromMap(responseMap, key, "");
                        result.setErrorMessage(resultDesc);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The first character picks the parser: "{" goes to Gson with mData, "[" to
            // JsonUtil.json2Beans, and anything else fails as abnormal data with the raw body in
            // the error message.
            if (responseString.startsWith("{")) {
                // 响应结果
                try {
                    // An object body succeeds only when the recorded response code is 0. If Gson
                    // throws, the result is failed with a connectivity-dependent description and
                    // the raw body as its error message.
                    result.setData(new Gson().fromJson(responseString, mData));
                    result.setResponseJson(responseString);

                    // 请求是否成功true/false
                    if (result.getResponseCode() != 0) {
                        result.setIsSuccess(false);
                    } else {
                        result.setIsSuccess(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setIsSuccess(false);
                    if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext()))
                        result.setDesc("数据解析异常");
                    else
                        result.setDesc("网络连接失败,请检查网络");
                    result.setErrorMessage(responseString);
                }
            } else if (responseString.startsWith("[")) {
                try {
                    // An array body is marked successful whenever json2Beans does not throw; no
                    // code is checked because the array carries none.
                    result.setData(JsonUtil.json2Beans(responseString, mData));
                    result.setResponseJson(responseString);
                    // 请求是否成功
                    result.setIsSuccess(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setIsSuccess(false);
                    if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext()))
                        result.setDesc("数据解析异常");
                    else
                        result.setDesc("网络连接失败,请检查网络");
                    result.setErrorMessage(responseString);
                }
            } else {
                result.setIsSuccess(false);
                if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext()))
                    result.setDesc("数据异常");
                else
                    result.setDesc("网络连接失败,请检查网络");
                result.setErrorMessage("返回非正常数据：" + responseString);
            }
            // When isToken is false, the logged-out code only shows the error message as a toast,
            // any toast exception is swallowed, and the caller's callback is never invoked for
            // that response.
            if (!isToken) {
                if (result.getErrorCode() == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    handler.post(new Runnable() {// 切换到主线程
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(MyApplication.getAppContext(), result.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    // Success goes to onSuccess and everything else to onFail; an
                    // UnsupportedEncodingException from onSuccess is printed.
                    handler.post(new Runnable() {// 切换到主线程
                        @Override
                        public void run() {
                            if (result.isSuccess()) {
                                try {
                                    mCallBack.onSuccess(mRequestId, result);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else
                                mCallBack.onFail(mRequestId, result);
                        }
                    });
                }
            } else {
                // When isToken is true, every result, including the logged-out code, is handed to
                // the callback.
                handler.post(new Runnable() {// 切换到主线程
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            try {
                                mCallBack.onSuccess(mRequestId, result);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else
                            mCallBack.onFail(mRequestId, result);
                    }
                });
            }
        }


    }

    /**
     * 返回Request
     *
     * @param url
     * @param params
     * @return
     */
    private Request buildPostRequest(String url, Map<String, Object> params) {
        // Precondition: params must be non-null, since toString is called on it before it is
        // serialised.
        Logger.e("OKC buildPostRequest url:", url);
        Logger.e("OKC buildPostRequest params:", params.toString());
        // Gson turns the map into the JSON body, for example {"page":1} for a map holding page
        // mapped to 1.
        String str = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, str);
        // Each request carries app type, device, OS, app version and the stored login token.
        // OkHttp rejects a null header value, so each of these getters must return non-null text.
        return new Request.Builder().
                addHeader("appType","slyz").
                addHeader("brand", DeviceUtils.getManufacturer()).
                addHeader("platform", DeviceUtil.getOs()).
                addHeader("Connection", "keep-alive").
                addHeader("SystemVersion", SystemUtil.getSystemVersion()).
                addHeader("SystemModel", SystemUtil.getSystemModel()).
                addHeader("accessToken", UserDao.getLoginToken()).
                addHeader("version", AppUtils.getAppVersionName()).
                url(url).post(body).build();
    }

    /**
     * 直接请求json字符串
     *
     * @param url
     * @param jsonStr
     * @return
     */
    private Request buildJsonPostRequest(String url, String jsonStr) {
        // The string is sent as-is with the JSON media type; unlike buildPostRequest, no appType
        // header is added.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
        Logger.e("OKC", "请求接口：" + url);
        Logger.e("OKC", "请求body：" + jsonStr);
        return new Request.Builder().
                addHeader("brand", DeviceUtils.getManufacturer()).
                addHeader("platform", DeviceUtil.getOs()).
                addHeader("version", AppUtils.getAppVersionName()).
                addHeader("Connection", "keep-alive").
                addHeader("SystemVersion", SystemUtil.getSystemVersion()).
                addHeader("SystemModel", SystemUtil.getSystemModel()).
                addHeader("accessToken", UserDao.getLoginToken()).
                url(url).post(body).build();
    }

    /**
     * GetRequest
     * 增加了header
     * @param url
     * @param params
     * @return
     */
    private Request buildGetRequest(String url, Map<String, Object> params) {

        // Each entry is appended as key=value&, with the value passed through Uri.encode and the
        // key left unencoded. For example, "u" with {q:"a b"} becomes "u?q=a%20b&", and the
        // trailing & is cut below.
        if (params != null && !params.isEmpty()) {
            url += "?";
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                url += entry.getKey() + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&";
            }
        }

        // Also strips an & the caller's url already ended with, even when params is empty.
        if (url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        Logger.e("OKC", "GET请求接口：" + url);
        return new Request.Builder().
                addHeader("appType","slyz").
                addHeader("brand", DeviceUtils.getManufacturer()).
                addHeader("platform", DeviceUtil.getOs()).
                addHeader("Connection", "keep-alive").
                addHeader("SystemVersion", SystemUtil.getSystemVersion()).
                addHeader("SystemModel", SystemUtil.getSystemModel()).
                addHeader("accessToken", UserDao.getLoginToken()).
                addHeader("version", AppUtils.getAppVersionName()).
                url(url).build();
    }

    /**
     * GET请求
     *
     * @param id       请求id
     * @param url
     * @param params   请求参数map
     * @param clazz    响应结果bean
     * @param callback 回调 onSuccess和onFail
     * @return
     */
    public <T> Call doGetRequest(int id, String url, Map<String,Object> params, Class<T> clazz, RequestCallback callback) {
        // Uses the four-argument ResponseCallBack, so GET responses take the non-normal parsing
        // route.
        Request request = buildGetRequest(url, params);
        Call call = okHttpClient.newCall(request);
        addCall(call);//添加网络队列
        call.enqueue(new ResponseCallBack<T>(id, url, clazz,  callback));
        return call;
    }

    /**
     * 同步POST请求
     *
     * @param url
     * @param map
     * @param tClass
     * @param <T>
     * @return
     */
    public <T> Result doPostRequestSync(String url, Map<String, Object> map, Class<T> tClass) {
        // Runs on the calling thread and blocks until the body is read, so it belongs on a
        // background thread rather than the main one.
        Result result = new Result();
        try {
            Request request = buildPostRequest(url, map);
            Call call = okHttpClient.newCall(request);
            addCall(call);

            Response response = call.execute();
            String responseString = response.body().string();
            Logger.e("OKC onResponse(" + url + ")", responseString);

            removeCall(call);
            // Status 200 counts as success whatever the body says. An object is parsed with Gson,
            // an array with json2Beans (its errors printed and ignored), and any other body leaves
            // the data unset.
            if (response.code() == 200) {
                if (responseString.startsWith("{")) {
                    result.setData(new Gson().fromJson(responseString, tClass));
                } else if (responseString.startsWith("[")) {
                    try {
                        result.setData(JsonUtil.json2Beans(responseString, tClass));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                result.setResponseJson(responseString);
                result.setIsSuccess(true);
                return result;
            } else {
                // Any other status fails with a connectivity-dependent description and the raw
                // body as the error message.
                result.setIsSuccess(false);
                if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext()))
                    result.setDesc("网络异常");
                else
                    result.setDesc("当前无,请切换网络试试");
                result.setErrorMessage(responseString);// 增加错误信息，是错误详细信息
                return result;
            }
        } catch (Exception e) {

            // Any exception from building, executing or Gson parsing ends here and becomes a
            // failed result carrying the exception's message.
            e.printStackTrace();
            result.setIsSuccess(false);
            if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext()))
                result.setDesc("网络异常");
            else
                result.setDesc("当前无,请切换网络试试");

            result.setErrorMessage(e.getMessage());//增加错误信息，是错误详细信息
        }

        return result;
    }


    /**
     * POST请求
     *
     * @param url      接口
     * @param params   请求参数
     * @param clazz    接口返回bean
     * @param callback 回调 onSuccess和onFail
     * @return
     */
    public <T> Call doPostRequest(String url, Map<String, Object> params, Class<T> clazz, final RequestCallback callback) {
        // Uses 1 as the request id.
        return doPostRequest(1, url, params, clazz, callback);
    }

    /**
     * POST请求
     *
     * @param id
     * @param url
     * @param params
     * @param clazz    返回数据需要添加实体类
     * @param callback
     * @return
     */
    public <T> Call doPostRequest(int id, String url, Map<String, Object> params, Class<T> clazz, final RequestCallback callback) {
        // Tracked and sent with the four-argument callback, so the response takes the non-normal
        // parsing route.
        Request request = buildPostRequest(url, params);
        Call call = okHttpClient.newCall(request);
        addCall(call);
        call.enqueue(new ResponseCallBack<T>(id, url, clazz, callback));
        return call;
    }

    /**
     * POST请求
     *
     * @param url      接口
     * @param params   请求参数
     * @param clazz    接口返回bean
     * @param isNormalData 将返回数据设置为通用格式
     * @param callback     回调 onSuccess和onFail
     * @return
     */
    public <T> Call doPostRequest(String url, Map<String, Object> params, Class<T> clazz, boolean isNormalData, final RequestCallback callback) {
        // Request id 1 and no list key.
        return doPostRequest(1, url, params, clazz, isNormalData, null, callback);
    }

    public <T> Call doPostRequest(String url, Map<String, Object> params,Class<T> clazz, boolean isNormalData,String listKey, final RequestCallback callback) {
        return doPostRequest(1, url, params, clazz, isNormalData, listKey, callback);
    }

    /**
     * The general form behind the shorter overloads: isNormalData selects DefaultDataPacer
     * parsing, and listKey is passed to that parser.
     */
    public <T> Call doPostRequest(int id, String url, Map<String, Object> params, Class<T> clazz, boolean isNormalData,String listKey, final RequestCallback callback) {
        Request request = buildPostRequest(url, params);
        Call call = okHttpClient.newCall(request);
        addCall(call);
        call.enqueue(new ResponseCallBack<T>(id, url, clazz,isNormalData, listKey, callback));
        return call;
    }
    /**
     * Same as the overload above, plus isToken, which lets a logged-out response reach the
     * callback instead of only showing a toast.
     */
    public <T> Call doPostRequest(int id, String url, Map<String, Object> params, Class<T> clazz, boolean isNormalData,String listKey, final RequestCallback callback,boolean isToken) {
        Request request = buildPostRequest(url, params);
        Call call = okHttpClient.newCall(request);
        addCall(call);
        call.enqueue(new ResponseCallBack<T>(id, url, clazz,isNormalData, listKey, callback,isToken));
        return call;
    }
    /**
     * 直接请求json字符串
     */
    public <T> Call doPostJsonRequest(int id, String url, String jsonStr, Class<T> clazz, boolean isNormalData, String listKey, final RequestCallback callback) {
        // Sends the caller's JSON string verbatim and parses the response the same way as the
        // map-based overload.
        Request request = buildJsonPostRequest(url, jsonStr);
        Call call = okHttpClient.newCall(request);
        addCall(call);
        call.enqueue(new ResponseCallBack<T>(id, url, clazz,isNormalData, listKey, callback));
        return call;
    }
    /**
     * The call is not added to the list, so cancelAll does not reach it, and the caller's Callback
     * runs on OkHttp's worker thread with no switch to the main thread.
     */
    public Call newRequest(Request request,Callback callback){
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Asks the JDK's file-name map for a type based on the name; a name it cannot map falls back
     * to application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 构建Request.Builder后可以对其addHeader，url，post等
     */
    private Request buildMultipartFormRequest(String url, String fileFieldName, File files, Map<String, Object> params, boolean isModifyFile) {
        // A null params map yields zero text parts.
        Param[] paramsArr = map2Params(params);
        //>>>>> 1. 构建请求参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (paramsArr != null) {
            for (Param param : paramsArr) {
                // Text fields here are sent with no media type of their own.
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + param.key + "\""),
                        RequestBody.create(null, param.value));
            }
        }

        // Precondition: files must be non-null. The part's type is guessed from the file name, and
        // fileFieldName is the form field the server reads.
        String fileName = files.getName();
        //根据文件的后缀名，获得文件类型
        RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), files);
        builder.addPart(Headers.of("Content-Disposition",
                "form-data; name=\"" + fileFieldName + "\"; filename=\"" + fileName + "\""),
                fileBody); //fileFieldName为 服务器对应的key
        Logger.e("OKC", "请求接口：" + url);
        Logger.e("OKC", "上传文件：" + files.getPath());
        MultipartBody multipartBody = builder.build();

        // Unlike the JSON builders, this adds a terminalType header and no Connection header.
        return new Request.Builder().
                addHeader("brand", DeviceUtils.getManufacturer()).
                addHeader("version", AppUtils.getAppVersionName()).
                addHeader("terminalType", "Android").
                addHeader("SystemVersion", SystemUtil.getSystemVersion()).
                addHeader("SystemModel", SystemUtil.getSystemModel()).
                addHeader("accessToken", UserDao.getLoginToken()).
                addHeader("platform", DeviceUtil.getOs()).
                url(url).post(multipartBody).build();
    }

    private Request buildMultipartFormRequestList(String url, String imgFieldName, File sourceFile, File imageFile, Map<String, Object> params) {
        Param[] paramsArr = map2Params(params);

        //>>>>> 1. 构建请求参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (paramsArr != null) {
            for (Param param : paramsArr) {
                // In this form, each text field carries the JSON media type.
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + param.key + "\""),
                        RequestBody.create(MEDIA_TYPE_JSON, param.value));
            }
        }

        //>>>>> 2. 构建请求参数+文件
        if (sourceFile != null) {
            // The "source" field is always present: the file when one is given, otherwise an empty
            // part with an empty filename and whatever type guessMimeType returns for an empty
            // name.
            String sourceName = sourceFile.getName();//source
            builder.addFormDataPart("source", sourceName, RequestBody.create(MediaType.parse(guessMimeType(sourceName)), sourceFile));
        } else {
            builder.addFormDataPart("source", "", RequestBody.create(MediaType.parse(guessMimeType("")), ""));
        }
        // imageSource is added only when an image file is given.
        if (imageFile != null) {
            String imageName = imageFile.getName();//imageSource
            builder.addFormDataPart("imageSource", imageName, RequestBody.create(MediaType.parse(guessMimeType(imageName)), imageFile));
            Logger.e("OKC", "上传文件2：" + imageFile.getPath());
        }

        Logger.e("OKC", "请求参数：" + new com.google.gson.Gson().toJson(params));
        MultipartBody multipartBody = builder.build();

        // Only a Connection header is set, so no login token or device headers go with this
        // upload.
        return new Request.Builder()
                .addHeader("Connection", "keep-alive")
                .url(url)
                .post(multipartBody)
                .build();
    }

    /**
     * Uploads any number of files after the text fields, each as its own part under the shared
     * "files" field name.
     */
    private Request buildMultipartFormRequestList(String url, String imgFieldName, List<File> fileList, Map<String, Object> params) {
        Param[] paramsArr = map2Params(params);

        //>>>>> 1. 构建请求参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (paramsArr != null) {
            for (Param param : paramsArr) {
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + param.key + "\""),
                        RequestBody.create(MEDIA_TYPE_JSON, param.value));
            }
        }

        //>>>>> 2. 构建请求参数+文件
        if (fileList != null) {
            // A null or empty list sends only the text fields.
            for (int i = 0; i < fileList.size(); i++) {
                Logger.e("OKC", "上传文件：" + fileList.get(i).getPath());
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileList.get(i).getName())), fileList.get(i));

                builder.addFormDataPart("files", fileList.get(i).getName(), fileBody);    //files为 服务器对应的key
            }
        }

        Logger.e("OKC", "请求参数：" + new com.google.gson.Gson().toJson(params));
        MultipartBody multipartBody = builder.build();

        // Sends the login token and app version, but none of the device headers used by the other
        // builders.
        return new Request.Builder()
                .addHeader("Connection", "keep-alive")
                .addHeader("accessToken", UserDao.getLoginToken())
                .addHeader("version", AppUtils.getAppVersionName())
                .url(url)
                .post(multipartBody)
                .build();
    }

    /**
     * 上传文件，构建Request，第三个参数构建文件，同时拼接参数
     */
    public <T> void doPostUploadFileRequestList(int requestId, String url, String imgFieldName, File sourceFile, File imageFile, Map<String, Object> params, Class<T> clazz, final RequestCallback callback) {
        // Upload calls are not added to the call list, so cancelAll cannot cancel them, and
        // removeCall in the callback finds nothing to remove. Responses take the non-normal
        // parsing route.
        Request request = buildMultipartFormRequestList(url, imgFieldName, sourceFile, imageFile, params);
        okHttpClient.newCall(request).enqueue(new ResponseCallBack<T>(requestId, url, clazz, callback));
    }

    public <T> void doPostUploadFileRequestList(int requestId, String url, String imgFieldName, List<File> fileList, Map<String, Object> params, Class<T> clazz, final RequestCallback callback) {
        Request request = buildMultipartFormRequestList(url, imgFieldName, fileList, params);
        okHttpClient.newCall(request).enqueue(new ResponseCallBack<T>(requestId, url, clazz, callback));
    }

    /**
     * Same untracked, non-normal handling as the list uploads, for a single file sent under
     * fileFieldName.
     */
    public <T> void doPostUploadFileRequest(int requestId, String url, String fileFieldName, File file, Map<String, Object> params, Class<T> clazz, final RequestCallback callback, boolean isModifyFile) {
        Request request = buildMultipartFormRequest(url, fileFieldName, file, params, isModifyFile);
        okHttpClient.newCall(request).enqueue(new ResponseCallBack<T>(requestId, url, clazz, callback));
    }

    /**
     * 异步下载文件
     *
     * @param url             链接
     * @param inputFile       写入的文件
     */
    private void downAsynFile(String url, final File inputFile) {
        // A plain GET with none of the app headers; a failed request is ignored.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = response.body().byteStream();
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(inputFile);
                    byte[] buffer = new byte[2048];
                    int length = 0;
                    // Copies the body into the file 2048 bytes at a time until read returns -1.
                    // FileOutputStream opens without append, so an existing file is overwritten.
                    // An IOException is printed and ends the copy.
                    while ((length = is.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, length);
                    }
                    fileOutputStream.flush();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Cookies are stored per request host, with later responses replacing earlier ones, but
     * loadForRequest returns an empty list on both branches, so no cookie is ever sent.
     */
    private class OkCookieJar implements CookieJar {

        /**
         * Maps each host to its latest cookie list; saveFromResponse locks on this map before
         * writing.
         */
        private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

        /**
         * OkHttp calls this with the cookies parsed from a response's Set-Cookie headers.
         */
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            synchronized (cookieStore) {
                cookieStore.put(url.host(), cookies);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            if (!TextUtils.isEmpty(mSFServerUrl))
                return Collections.emptyList();

            return Collections.emptyList();
        }
    }

    /**
     * Stores only the first argument, in mSFServerUrl, the field loadForRequest checks.
     */
    public void setSFDriverServerAndTokenUrl(String SFDriverServerUrl, String driverTokenUrl) {
        mSFServerUrl = SFDriverServerUrl;
    }

    /**
     * Empty by default, so the check in loadForRequest starts out false.
     */
    private String mSFServerUrl = "";
    private String mSFDriverTokenUrl = "";

    /**
     * Set together with the cookie and token by setMainServerUrl; null until that is called.
     */
    private String mMainServerUrl;
    private String mMainCookie;
    private String mMainAppToken;

    /**
     * 记录了服务的地址
     *
     * @return
     */
    public String getMainServerUrl() {
        return mMainServerUrl;
    }

    /**
     * 设置了服务地址
     *
     * @param mainServerUrl
     * @param cookie
     * @param appToken
     */
    public void setMainServerUrl(String mainServerUrl, String cookie, String appToken) {
        // All three values are replaced together, so passing null for one clears it.
        this.mMainServerUrl = mainServerUrl;
        this.mMainCookie = cookie;
        this.mMainAppToken = appToken;
    }

    /**
     * Returns the cookie last given to setMainServerUrl, or null if it was never set.
     */
    public String getMainCookie() {
        return mMainCookie;
    }

    /**
     * Locks on the list itself, the same monitor cancelAll holds while iterating, so an add never
     * interleaves with a cancel sweep.
     */
    private void addCall(Call call) {
        if (mCallList == null) return;
        synchronized (mCallList) {
            mCallList.add(call);
        }
    }

    /**
     * Called from OkHttp threads when a call finishes; removing a call that was never added, or
     * was already cleared, changes nothing.
     */
    private void removeCall(Call call) {
        if (mCallList == null) return;
        synchronized (mCallList) {
            mCallList.remove(call);
        }
    }

    /**
     * Cancels each tracked call that is not already cancelled, then empties the list. OkHttp
     * reports each cancelled async call through onFailure, so its caller still receives onFail
     * with a network-error result.
     */
    public void cancelAll() {

        if (mCallList == null || mCallList.isEmpty()) return;

        synchronized (mCallList) {
            for (Call call : mCallList) {
                if (call == null || call.isCanceled()) continue;
                call.cancel();
            }

            mCallList.clear();
        }
    }

    /**
     * 从Map中取出值
     *
     * @param responseMap
     * @param key
     * @param defaultValue
     * @param <T>
     * @return
     */
    protected static <T> T getValueFromMap(Map<String, Object> responseMap, String key, T defaultValue) {
        // Delegates to MapUtil; the default's type fixes T, for example 1 for an int code or ""
        // for a message.
        return MapUtil.getValueFromMap(responseMap, key, defaultValue);
    }
}
