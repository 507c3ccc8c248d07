/*
 * Sends JSON or form-encoded HTTP requests to the app's backend and hands the replies back on the
 * Android main thread. Each static factory creates an anonymous subclass, whose generic arguments
 * tell the constructor which ResponseBean type Gson should build, and calls run() at once. run()
 * posts the whole exchange to one shared background HandlerThread, so requests from all tasks
 * execute one after another in posting order. Callers chain onSuccess, onSuccessList, onFailed and
 * onCancel on the returned task, and the listener fields are read only when the result is posted
 * to the main looper. An optional cancel predicate is polled between network steps and again just
 * before each callback.
 */
package com.zenrilix.doctorapp.network;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.LongLog;
import com.zenrilix.common.utils.SPUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.common.base.FamilyListBean;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.IpUtils;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.ReflexObjectUtil;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.im.helper.bean.PhoneData;
import com.zenrilix.doctorapp.im.helper.bean.YhqListData;
import com.zenrilix.doctorapp.network.bean.RequestBean;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.req.ReqBannerBean;
import com.zenrilix.doctorapp.network.bean.req.ReqHistoryBean;
import com.zenrilix.doctorapp.network.bean.req.ReqLoginBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientAuthBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientFinishBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientServiceBean;
import com.zenrilix.doctorapp.network.bean.req.ReqReportBean;
import com.zenrilix.doctorapp.network.bean.req.ReqVerifyCodeBean;
import com.zenrilix.doctorapp.network.bean.req.ReqVersionBean;
import com.zenrilix.doctorapp.network.bean.req.ReqYhqBean;
import com.zenrilix.doctorapp.network.bean.req.ReqreceiveBean;
import com.zenrilix.doctorapp.network.bean.resp.AddressListData;
import com.zenrilix.doctorapp.network.bean.resp.DepartmentData;
import com.zenrilix.doctorapp.network.bean.resp.DoctorShareInfoBean;
import com.zenrilix.doctorapp.network.bean.resp.DoctorTitleData;
import com.zenrilix.doctorapp.network.bean.resp.HistoryMessageData;
import com.zenrilix.doctorapp.network.bean.resp.RespFinishBean;
import com.zenrilix.doctorapp.network.bean.resp.RespNurseGroupBean;
import com.zenrilix.doctorapp.network.bean.resp.RespNurseInfoBean;
import com.zenrilix.doctorapp.network.bean.resp.RespRegisterBean;
import com.zenrilix.doctorapp.network.bean.resp.RespVerifyCodeBean;
import com.zenrilix.doctorapp.network.bean.resp.RespVersionBean;
import com.zenrilix.doctorapp.ui.chat.commonwords.ListReplyResp;
import com.zenrilix.doctorapp.ui.main.sl.bean.DataBean;
import com.tencent.liteav.model.PatientBean;
import com.tencent.qcloud.tim.uikit.component.video.util.DeviceUtil;
import com.tencent.qcloud.tim.uikit.config.RespNurseBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Use: http network request
 */
public abstract class BackendTask<R, T> {
    private static final String TAG = "BackendTask";
    /**
     * One Gson instance serves every task, both for serializing request data and for parsing
     * responses.
     */
    private static final Gson GSON = new Gson();
    /**
     * An empty string leaves the default POST in place; see run().
     */
    private String mMethod;//GET,POST
    /**
     * Path appended directly to the base URL in generateUrl; it may already carry its own query
     * string.
     */
    private String mApi;
    /**
     * Every callback is posted through this handler, so listeners run on the main thread.
     */
    private static final Handler CALLBACK_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Single worker thread shared by all tasks; this class never quits it, so it lives as long as
     * the process.
     */
    private static final HandlerThread WORKER_THREAD = new HandlerThread("BackendTask");

    static {
        // Must run before WORKER_HANDLER below is created: static initializers run in text order,
        // and getLooper() on a thread that was never started returns null.
        WORKER_THREAD.start();
    }

    /**
     * run() posts each request here, so a slow request delays every task posted after it.
     */
    private static final Handler WORKER_HANDLER = new Handler(WORKER_THREAD.getLooper());

    /**
     * Receives the parsed ResponseBean; used only when isList is false.
     */
    private OnSuccessCallback<T> mSuccess;

    /**
     * Receives the raw response text; used only when isList is true.
     */
    private OnSuccessCallbackList mSuccessList;


    /**
     * Gets non-200 statuses, exceptions, and parsed responses whose code is neither 0 nor 999.
     */
    private OnFailedCallback<T> mFail;
    private R mRequestDataBean;
    /**
     * When null the task is never treated as canceled.
     */
    private OnWhetherCancel mCancel;
    /**
     * Gson target, either ResponseBean of T or ResponseBean of a List of a given class.
     */
    private Type type;
    /**
     * Switches both the Content-Type header and the body to form encoding.
     */
    private boolean isLogin = false;
    /**
     * When true the body is handed over unparsed, so type is built but never used for parsing.
     */
    private boolean isList = false;

    /**
     * Builds the target type from an explicit element class, giving ResponseBean<List<clazzList>>;
     * for example clazzList = DepartmentData.class yields ResponseBean<List<DepartmentData>>. It
     * does not read the subclass's generic arguments, so it needs no anonymous subclass, and
     * isList stays false, so the reply goes through onSuccess.
     */
    public BackendTask(String api,
                       R requestDataBean,
                       Class<?> clazzList,
                       String method) {
        mApi = api;
        // Exact string match only; the login factories below use other paths, so for them isLogin
        // stays false and the body is JSON.
        if ("security/login".equals(api)) {
            isLogin = true;
        }
        mRequestDataBean = requestDataBean;
        mMethod = method;
        Type typeList = new ParameterizedTypeImpl(List.class, new Class[]{clazzList});
        type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{typeList});
    }

    /**
     * Reads T from the declared superclass, so the subclass must extend BackendTask with concrete
     * type arguments, as the anonymous subclasses in the factories do; a raw superclass makes the
     * cast to ParameterizedType fail, and a T that is a type variable or generic type makes the
     * cast to Class fail.
     */
    public BackendTask(String api,
                       R requestDataBean,
                       String method) {
        mApi = api;
        if ("security/login".equals(api)) {
            isLogin = true;
        }
        mRequestDataBean = requestDataBean;
        mMethod = method;

        // Index 1 is T: for BackendTask<ReqLoginBean, RespRegisterBean> it is RespRegisterBean, so
        // Gson parses into ResponseBean<RespRegisterBean>.
        Class<?> clazz = (Class<?>) ((ParameterizedType)
                getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{clazz});
    }

    /**
     * Same type resolution as the three-argument form, plus the isList flag that routes the reply
     * to onSuccessList as raw text.
     */
    public BackendTask(String api,
                       R requestDataBean,
                       String method,
                       boolean isList) {
        mApi = api;

        this.isList = isList;
        if ("security/login".equals(api)) {
            isLogin = true;
        }
        mRequestDataBean = requestDataBean;
        mMethod = method;

        Class<?> clazz = (Class<?>) ((ParameterizedType)
                getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{clazz});
    }


    /**
     * Otherwise identical to the four-argument form.
     */
    public BackendTask(String api,
                       R requestDataBean,
                       String method,
                       boolean isList,
                       boolean useUTF8) {
        mApi = api;
        // useUTF8 is no longer read: the JSON body is written as UTF-8 bytes either way, so
        // non-Latin text such as Chinese is sent intact.
        this.isList = isList;
        if ("security/login".equals(api)) {
            isLogin = true;
        }
        mRequestDataBean = requestDataBean;
        mMethod = method;

        Class<?> clazz = (Class<?>) ((ParameterizedType)
                getClass().getGenericSuperclass()).getActualTypeArguments()[1];

        type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{clazz});

    }

    /**
     * Returns at once; the request runs on the worker thread and callbacks arrive on the main
     * thread, which reads them only then, so callbacks set right after run() are seen.
     */
    public BackendTask<R, T> run() {
        // Everything inside this runnable, including opening the connection and reading the reply,
        // happens on the worker thread.
        WORKER_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The wrapper's data field is what gets serialized into the body or turned
                    // into query parameters below.
                    RequestBean<R> requestBean = new RequestBean<>(mRequestDataBean);
                    // For GET with data, the fields go into the query string here rather than the
                    // body.
                    URL url = generateUrl(mMethod,requestBean);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    // Both timeouts are 10 seconds; exceeding either raises
                    // SocketTimeoutException, which the catch below turns into a failure callback.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // POST is the default, and factories that pass an empty method string keep it.
                    connection.setRequestMethod("POST");
                    if (!StringUtils.isEmpty(mMethod)){
                        connection.setRequestMethod(mMethod);
                    }
                    // Form encoding matches the key=value& body built below for login; every other
                    // request declares JSON.
                    if (isLogin) {
                        connection.setRequestProperty("Content-Type", " application/x-www-form-urlencoded");
                    } else {
                        connection.setRequestProperty("Content-Type", "application/json");
                    }

                    String packageName = MyApplication.getAppContext().getPackageName();
                    // getPackageInfo can throw NameNotFoundException, which the catch block
                    // reports like any other failure.
                    String version = MyApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0).versionName;


                    // The token header is added only once a login token is stored, so requests
                    // made before login go without it.
                    if (!TextUtils.isEmpty(UserDao.getLoginToken())){
                        connection.setRequestProperty("accesstoken", UserDao.getLoginToken());
                    }
                    if (!TextUtils.isEmpty(MyApplication.getInstance().anonymousId)){
                        connection.setRequestProperty("anonymousId", MyApplication.getInstance().anonymousId);
                    }
                    // Device and app details go with every request as plain headers.
                    connection.setRequestProperty("systemVersion", DeviceUtils.getSDKVersionName());
                    connection.setRequestProperty("version", version);
                    connection.setRequestProperty("brand", DeviceUtils.getManufacturer());
                    connection.setRequestProperty("platform", DeviceUtil.getOs());
                    connection.setRequestProperty("ip", IpUtils.getIpAddressString());


                    // Cancellation is checked before writing the body, after writing it and after
                    // the status line arrives; a canceled task returns without any callback, while
                    // the finally block still disconnects.
                    if (isCanceled()) {
                        return;
                    }

                    // Requests with null data write no body; GET data has already gone into the
                    // URL.
                    if (requestBean.data != null&&mMethod!="GET") {
                        connection.setDoOutput(true);
                        DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
                        if (isLogin){
                            // login requests are sent form-encoded
                            Map<String, Object> map = ReflexObjectUtil.getKeyAndValue(requestBean.data);
                            StringBuffer stringBuffer = new StringBuffer();
                            // Each non-null entry becomes key=value&, so fields a=1 and b=null
                            // give the body "a=1&" with a trailing ampersand; null fields are left
                            // out.
                            for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                                if (stringObjectEntry.getValue()!=null){
                                    stringBuffer.append(stringObjectEntry.getKey()+"="+stringObjectEntry.getValue()+"&");
                                }
                            }
                            if (BuildEnvironment.ENVIRONMENT == 3) {
                                Log.e(TAG, "------>isLogin");
                            }
                            dataOutputStream.writeBytes(stringBuffer.toString());
                        }else {
                            // Gson skips null fields by default, so only fields that are set reach
                            // the server.
                            String jsonArgs = GSON.toJson(requestBean.data);
                            if (BuildEnvironment.ENVIRONMENT != 1) {
                                System.out.println("out------>" + jsonArgs);
                                Log.e(TAG, "out------>" + jsonArgs);
                            }
                            dataOutputStream.write(jsonArgs.getBytes("UTF-8"));
                        }
                        // Closing finishes the body; getResponseCode below then waits for the
                        // server's answer.
                        dataOutputStream.flush();
                        dataOutputStream.close();
                        if (isCanceled()) {
                            return;
                        }
                    }

                    // Blocks until the server answers or the read timeout fires.
                    int responseCode = connection.getResponseCode();

                    // Only 200 counts as success; any other status, including other 2xx codes,
                    // goes to the failure path with the numeric code.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        if (isCanceled()) {
                            return;
                        }

                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        InputStream inputStream = connection.getInputStream();
                        // Reads in 100-byte chunks until read reports end of stream by returning
                        // -1.
                        byte[] bytes = new byte[100];
                        int len;
                        while (true) {
                            len = inputStream.read(bytes, 0, 100);
                            if (len <= 0) {
                                break;
                            }

                            buffer.write(bytes, 0, len);
                        }
                        inputStream.close();
                        if (BuildEnvironment.ENVIRONMENT != 1) {
                            LongLog.INSTANCE.e(TAG, "in----->" + buffer);
                        }
                        // List-style tasks skip parsing entirely and hand the JSON text to
                        // onSuccessList.
                        if (isList) {
                            callOnSuccess(buffer.toString());
                        } else {
                            // buffer.toString() decodes with the platform default charset; Gson
                            // returns null for an empty body, so the code check below then throws
                            // NullPointerException, which the catch reports as a failure.
                            ResponseBean<T> responseBean = GSON.fromJson(buffer.toString(), type);
                            // Code 0 is the server's success value; every code other than 0 and
                            // 999 is reported through onFailed together with the parsed bean and
                            // its message.
                            if (responseBean.code == 0) {
                                callOnSuccess(responseBean);
                            } else if (responseBean.code==999){
                                // session expired: log out
                                ToastUtil.toastLongMessage(responseBean.message);
                                // For 999 no success or failure callback fires: the user sees the
                                // server's message and LoginUtils.logOut takes over.
                                LogUtils.e("退出登录","code == 999");
                                LoginUtils.logOut(MyApplication.getAppContext());
                            }else {
                                callOnFailed(responseBean, responseBean.message);
                            }
                        }
                    } else {
                        if (BuildEnvironment.ENVIRONMENT != 1) {
                            System.out.println("------>http code error: " + responseCode);
                            Log.e(TAG, "------>http code error: " + responseCode);
                        }
                        // The bean is null because the body was never read; a 500 status, for
                        // example, gives the message "http code error: 500".
                        callOnFailed(null, "http code error: " + responseCode);
                    }
                } catch (final Exception exception) {
                    exception.printStackTrace();
                    CALLBACK_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {

                            if (exception instanceof ConnectException) {
                                // server not found
                            } else if (exception instanceof SocketTimeoutException) {
                                // time out
                            } else if (exception instanceof JsonSyntaxException) {
                                // json data error
                            }
                        }
                    });

                    // Any exception from building the URL through parsing ends here; the failure
                    // carries a null bean and the exception's localized message, which may itself
                    // be null.
                    callOnFailed(null, exception.getLocalizedMessage());
                } finally {
                    // Runs on every path, including the early returns after cancellation;
                    // connection is null only if the failure came before it was opened.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
        // Returns before the request starts; callers attach their listeners to this same instance.
        return this;
    }

    /**
     * Listener for tasks built with isList true; each setter returns this so calls can be chained
     * after run().
     */
    public BackendTask<R, T> onSuccessList(OnSuccessCallbackList listener) {
        mSuccessList = listener;
        return this;
    }

    public BackendTask<R, T> onSuccess(OnSuccessCallback<T> listener) {
        mSuccess = listener;
        return this;
    }

    /**
     * The bean argument is null for exceptions and HTTP statuses other than 200, and non-null for
     * server codes other than 0 and 999.
     */
    public BackendTask<R, T> onFailed(OnFailedCallback<T> listener) {
        mFail = listener;
        return this;
    }


    /**
     * The predicate is called on the worker thread between steps and on the main thread before
     * each callback, so it must work from both.
     */
    public BackendTask<R, T> onCancel(OnWhetherCancel listener) {
        mCancel = listener;
        return this;
    }

    private boolean isCanceled() {
        return mCancel != null && mCancel.onWhetherCancel();
    }

    /**
     * The listener and cancel state are read when the post runs on the main thread, not when it is
     * queued, so a listener set after run() is still used and a task canceled by then delivers
     * nothing.
     */
    private void callOnSuccess(final String responseBean) {
        CALLBACK_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (mSuccessList != null && !isCanceled()) {
                    mSuccessList.onSuccessList(responseBean);
                }
            }
        });
    }

    /**
     * Same deferred, cancel-aware delivery as the string overload, for parsed responses.
     */
    private void callOnSuccess(final ResponseBean<T> responseBean) {
        CALLBACK_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (mSuccess != null && !isCanceled()) {
                    mSuccess.onSuccess(responseBean);
                }
            }
        });
    }

    /**
     * Failure delivery follows the same rule: skipped when no listener is set or the task is
     * canceled at delivery time.
     */
    private void callOnFailed(final ResponseBean<T> responseBean, final String errorMessage) {
        CALLBACK_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (mFail != null && !isCanceled()) {
                    mFail.onFailed(responseBean, errorMessage);
                }
            }
        });
    }

    /**
     * A non-empty base_url stored in preferences overrides the build environment's default base,
     * so the target server can change at runtime.
     */
    private URL generateUrl(String mMethod,RequestBean<R> requestBean) throws MalformedURLException {
        String baseUrl = SPUtils.optString("base_url");
        // Plain concatenation with no slash added or removed: base "B/" and mApi
        // "api/zone/zone-list" give "B/api/zone/zone-list".
        String url = (TextUtils.isEmpty(baseUrl) ? BuildEnvironment.getBaseUrl() : baseUrl) + mApi;
        if (BuildEnvironment.ENVIRONMENT == 3) {
            Log.e(TAG, "generateUrl: url = " + url);
        }
        // Only the exact string "GET" with non-null data adds a query; with null data, as in
        // getNurseInfo, the bare URL is used.
        if ("GET".equals(mMethod)&&requestBean.data!=null){
            // GET requests carry their data as query parameters
            Map<String, Object> map = ReflexObjectUtil.getKeyAndValue(requestBean.data);
            StringBuffer stringBuffer = new StringBuffer();
            for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                // As in the login body, null fields are left out; keys and values are URL-encoded
                // as UTF-8.
                if (stringObjectEntry.getValue()!=null){
                    // Fields page=1 and name="a b" give "page=1&name=a+b&": URLEncoder turns
                    // spaces into '+', a trailing '&' remains, and pair order follows the map's
                    // iteration order.
                    stringBuffer.append(encodeQueryPart(stringObjectEntry.getKey())+"="+encodeQueryPart(String.valueOf(stringObjectEntry.getValue()))+"&");
                }
            }
            if (BuildEnvironment.ENVIRONMENT == 3) {
                Log.e(TAG, "------>?" + stringBuffer.toString());
            }
            return new URL(url+"?"+stringBuffer.toString());
        }
        return new URL(url);
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception does not occur
     * in practice; rethrowing it unchecked spares generateUrl from declaring it.
     */
    private static String encodeQueryPart(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Called only when the server code is 0 and isList is false.
     */
    public interface OnSuccessCallback<T> {
        void onSuccess(ResponseBean<T> responseBean);
    }
    /**
     * Receives the undecoded body text; parsing is left to the listener.
     */
    public interface OnSuccessCallbackList {
        void onSuccessList(String responseBean);
    }

    public interface OnFailedCallback<T> {
        void onFailed(ResponseBean<T> responseBean, String errorMessage);
    }

    /**
     * Returning true stops further network steps and suppresses any pending callback.
     */
    public interface OnWhetherCancel {
        boolean onWhetherCancel();
    }

    /**
     * 获取职称列表
     * @return BackendTask
     */
    public static BackendTask<Object, DoctorTitleData> getDoctorTtile(){
        // isList is true, so results arrive only through onSuccessList as raw JSON, and onSuccess
        // is never called.
        return new BackendTask<Object,DoctorTitleData>("api/hospital/department/all",null,"POST",true){}.run();
    }

    /**
     * 获取用户区域
     * @return BackendTask
     */
    public static BackendTask<Object, AddressListData> getDoctorAddress(){
        return new BackendTask<Object,AddressListData>("api/zone/zone-list",null,"POST",true){}.run();
    }

    /**
     * 获取科室列表
     * @return BackendTask
     */
    public static BackendTask<Object, DepartmentData> getDepartmentData(){
        return new BackendTask<Object,DepartmentData>("api/hospital/office/all",null,"POST",true){}.run();
    }

    /**
     * 获取护士聊天详情
     * @return BackendTask
     */
    public static BackendTask<Object, RespNurseBean> getNurseDetail(String orderNo){
        // The data is null, so a POST with no body is sent.
        return new BackendTask<Object,RespNurseBean>("api/nurse/service/detail",null,"POST"){}.run();
    }

    /**
     * 获取护士列表
     * @return BackendTask
     */
    public static BackendTask<Object, RespNurseBean> getNurse(String doctorId){
        return new BackendTask<Object,RespNurseBean>("api/nurse/service/get",null,"POST"){}.run();
    }
    /**
     * 获取医生groupID
     * @return BackendTask
     */
    public static BackendTask<Object, RespNurseGroupBean> getDoctorGroupId(String doctorId){
        return new BackendTask<Object,RespNurseGroupBean>("api/applet/doctor/getDoctorGroupId",null,"POST"){}.run();
    }

    /**
     * @param reqLoginBean 获取验证码登陆
     */
    public static BackendTask<ReqLoginBean,RespRegisterBean> vcodelogin(ReqLoginBean reqLoginBean){
        // The empty method string keeps POST, and the bean is sent as a UTF-8 JSON body.
        return new BackendTask<ReqLoginBean,RespRegisterBean>("api/login/doctor/vcodelogin",reqLoginBean,""){}.run();
    }


    /**
     * @param reqLoginBean 密码登录
     */
    public static BackendTask<ReqLoginBean,RespRegisterBean> passwordLogin(ReqLoginBean reqLoginBean){
        return new BackendTask<ReqLoginBean,RespRegisterBean>("api/login/doctor/passwordLogin",reqLoginBean,""){}.run();
    }
    public static BackendTask<ReqPatientBean,PatientBean> getPatientInfo(ReqPatientBean reqPatientBean){
        return new BackendTask<ReqPatientBean,PatientBean>("api/applet/doctor/patient/detail",reqPatientBean,""){}.run();
    }
    public static BackendTask<ReqreceiveBean,RespRegisterBean> getReceive(ReqreceiveBean reqreceiveBean){
        return new BackendTask<ReqreceiveBean,RespRegisterBean>("api/applet/enquiry/order/inquiry/receive",reqreceiveBean,""){}.run();
    }
    public static BackendTask<ReqPatientFinishBean,RespFinishBean> setPatientFinish(ReqPatientFinishBean patientFinishBean){
        return new BackendTask<ReqPatientFinishBean,RespFinishBean>("api/applet/enquiry/order/finish",patientFinishBean,""){}.run();
    }
    public static BackendTask<ReqPatientBean,RespNurseInfoBean> getNurseInfo(){
        // GET with null data: neither a query string nor a body is sent.
        return new BackendTask<ReqPatientBean,RespNurseInfoBean>("api/nurse/assignment",null,"GET"){}.run();
    }
    public static BackendTask<ReqHistoryBean,HistoryMessageData> getHistoryMessage(ReqHistoryBean historyBean){
        return new BackendTask<ReqHistoryBean,HistoryMessageData>("api/message/list/history/message",historyBean,""){}.run();
    }
    public static BackendTask<ReqPatientBean,RespRegisterBean> getPatientPrice(ReqPatientBean patientBean){
        return new BackendTask<ReqPatientBean,RespRegisterBean>("api/login/doctor/passwordLogin",patientBean,""){}.run();
    }
    public static BackendTask<Object, PatientListBean> getPatientList(){
        // isList is true and data is null: a POST with no body whose raw reply goes to
        // onSuccessList.
        return new BackendTask<Object,PatientListBean>("api/applet/doctor/my-patients",null,"",true){}.run();
    }

    /**
     * 获取版本信息
     */
    public static BackendTask<ReqVersionBean,RespVersionBean> getVersionMsg(ReqVersionBean reqVersionBean){
        // The path already carries its own query; since the method is POST, the bean goes into the
        // JSON body and generateUrl appends nothing.
        return new BackendTask<ReqVersionBean,RespVersionBean>("user/appversion?encrypt=default&appclient_type=Android&apptype=0",reqVersionBean,""){}.run();
    }
    /**
     * 获取手机验证码
     */
    public static BackendTask<ReqVerifyCodeBean,RespVerifyCodeBean> getVerifyCode(ReqVerifyCodeBean reqVerifyCodeBean){
        return new BackendTask<ReqVerifyCodeBean,RespVerifyCodeBean>("api/login/getVerifyCode",reqVerifyCodeBean,""){}.run();
    }

    public static BackendTask<ReqPatientServiceBean, PatientListBean> getPatientListForService(ReqPatientServiceBean bean){
        return new BackendTask<ReqPatientServiceBean,PatientListBean>("api/applet/doctor/list-patient",bean,"",true){}.run();
    }

    /**
     * 获取医生分享信息
     */
    public static BackendTask<Object,DoctorShareInfoBean> getDoctorShareInfo(){
        return new BackendTask<Object, DoctorShareInfoBean>("api/applet/doctor/share/page/info",null,""){}.run();
    }

    /**
     * 获取家庭成员列表
     */
    public static BackendTask<ReqPatientBean,FamilyListBean> getFamilyList(ReqPatientBean reqPatientBean){
        return new BackendTask<ReqPatientBean,FamilyListBean>("api/applet/enquiry/order/get/family/list",reqPatientBean,"",true){}.run();
    }
    /**
     * 获取banner
     */
    public static BackendTask<ReqBannerBean,DataBean> getBanner(ReqBannerBean reqBannerBean){
        return new BackendTask<ReqBannerBean,DataBean>("api/applet/doctor/system/notice/banner/get",reqBannerBean,""){}.run();
    }

    /**
     * 发送认证消息
     */
    public static BackendTask<ReqPatientAuthBean,ResponseBean> setAuthMsg(ReqPatientAuthBean authBean){
        // T is the raw ResponseBean type, so the payload is parsed as a nested ResponseBean
        // without an element type.
        return new BackendTask<ReqPatientAuthBean,ResponseBean>("api/message/send/auth-msg",authBean,""){}.run();
    }

    /**
     * 隐私电话
     */
    public static BackendTask<ReqReportBean, PhoneData> callPhone(ReqReportBean req){
        return new BackendTask<ReqReportBean,PhoneData>("api/privacy-call/get",req,"POST"){}.run();
    }

    /**
     * 优惠券列表
     */
    public static BackendTask<ReqReportBean, YhqListData> couponList(ReqReportBean req){
        return new BackendTask<ReqReportBean,YhqListData>("api/applet/coupon/list",req,"POST"){}.run();
    }

    /**
     * 向患者发放优惠券
     */
    public static BackendTask<ReqYhqBean, ResponseBean> couponProvide(ReqYhqBean req){
        return new BackendTask<ReqYhqBean,ResponseBean>("api/applet/coupon/provide",req,"POST"){}.run();
    }

    /**
     * 意见反馈
     */
    public static BackendTask<ReqReportBean, ResponseBean> setReport(ReqReportBean bean){
        // With GET, the bean's non-null fields become URL query parameters and no body is written.
        return new BackendTask<ReqReportBean,ResponseBean>("api/applet/doctor/feekback",bean,"GET"){}.run();
    }

    /**
     * 新增常用回复
     */
    public static BackendTask<DoctorOftenUseReplyResp,DoctorOftenUseReplyResp> setAddReply(DoctorOftenUseReplyResp bean){
        // Uses the five-argument constructor with isList false, so the parsed reply goes to
        // onSuccess.
        return new BackendTask<DoctorOftenUseReplyResp,DoctorOftenUseReplyResp>("/api/applet/often-use/reply/add",
                bean,"",false,true){}.run();
    }

    /**
     * 常用回复列表
     */
    public static BackendTask<Object,ListReplyResp> setListReply(){
        // isList is true, so the reply reaches only onSuccessList, as raw JSON.
        return new BackendTask<Object,ListReplyResp>("api/applet/often-use/reply/list",
                null,"",true){}.run();
    }


}
