/*
 * Application object that starts shared services and holds state passed between screens. onCreate
 * stores itself in instance, initialises Global and SPUtils, reads the H5 base URL and loads
 * AppConfigManager. Only if the saved config records privacy consent does it also set up ARouter,
 * the TXLiveBase licence and LitePal; otherwise the two public init methods must be called later,
 * and each completes its body at most once. getResources pins the font scale to 1 for every
 * caller. The getter/setter pairs and public statics carry data such as selected patients and
 * groups between screens, and loginSuccess reports the login token back to the web view.
 */
package com.zenrilix.doctorapp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.entiry.prescription.FrequencyDosageData;
import com.zenrilix.common.storage.AppConfigManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.SPUtils;
import com.zenrilix.doctorapp.common.base.Global;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.ui.main.chatList.data.NurseInfo;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;
import com.tencent.live2.V2TXLivePremier;
import com.tencent.rtmp.TXLiveBase;

import dagger.hilt.android.HiltAndroidApp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;
import org.litepal.LitePal;

@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication {

    /**
     * loginSuccess reads mWebView and loginObject, so other code must assign both before it is
     * called.
     */
    public static X5WebView mWebView;
    public static JSONObject loginObject;
    public static JSONObject backObject;
    /**
     * Assigned in onCreate from BuildEnvironment, so it is null until the application has been
     * created.
     */
    public static String homeUrlNew;
    /**
     * Assigned at the start of onCreate; getInstance and getAppContext both depend on it.
     */
    public static MyApplication instance;
    private static final String TAG = "bqf_";

    private boolean isTrueForInfo = true;

    public boolean isTrueForInfo() {
        return isTrueForInfo;
    }

    public void setTrueForInfo(boolean trueForInfo) {
        isTrueForInfo = trueForInfo;
    }

    /**
     * LinkedHashMap keeps entries in insertion order. The getter returns this live map, so changes
     * made by callers are shared, and the setter replaces it with the caller's own map.
     */
    private Map<String, String> chronicDiseases = new LinkedHashMap<>();

    public Map<String, String> getChronicDiseases() {
        return chronicDiseases;
    }

    public void setChronicDiseases(Map<String, String> chronicDiseases) {
        this.chronicDiseases = chronicDiseases;
    }

    private List<GroupListPatientData.DataBean> selectGroup;

    public List<GroupListPatientData.DataBean> getSelectGroup() {
        return selectGroup;
    }

    public void setSelectGroup(List<GroupListPatientData.DataBean> selectGroup) {
        this.selectGroup = selectGroup;
    }

    private int pathologyCategoryId;

    public int getPathologyCategoryId() {
        return pathologyCategoryId;
    }

    public void setPathologyCategoryId(int pathologyCategoryId) {
        this.pathologyCategoryId = pathologyCategoryId;
    }

    private Long[] rawData;

    public Long[] getRawData() {
        return rawData;
    }

    public void setRawData(Long[] rawData) {
        this.rawData = rawData;
    }

    private boolean openImport;

    public boolean isOpenImport() {
        return openImport;
    }

    public void setOpenImport(boolean openImport) {
        this.openImport = openImport;
    }

    /**
     * Setters in this class keep the caller's reference without copying it, so later edits to that
     * list by either side are seen by both.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;

    public List<PatientListBean.DataBean.PatientsBean> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<PatientListBean.DataBean.PatientsBean> mDatas) {
        this.mDatas = mDatas;
    }

    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas;
    private List<PatientListBean.DataBean.PatientsBean> massPatientSelected;
    private List paramsList;
    private NurseInfo nurseInfo;
    private FrequencyDosageData.DataBean frequencyDosageData;

    public List<PatientListBean.DataBean.PatientsBean> getmSelectDatas() {
        return mSelectDatas;
    }

    public void setmSelectDatas(List<PatientListBean.DataBean.PatientsBean> mSelectDatas) {
        this.mSelectDatas = mSelectDatas;
    }

    public List getParamsList() {
        return paramsList;
    }

    public void setParamsList(List paramsList) {
        this.paramsList = paramsList;
    }

    public FrequencyDosageData.DataBean getFrequencyDosageData() {
        return frequencyDosageData;
    }

    public void setFrequencyDosageData(FrequencyDosageData.DataBean frequencyDosageData) {
        this.frequencyDosageData = frequencyDosageData;
    }

    public List<PatientListBean.DataBean.PatientsBean> getMassPatientSelected() {
        return massPatientSelected;
    }

    public void setMassPatientSelected(List<PatientListBean.DataBean.PatientsBean> massPatientSelected) {
        this.massPatientSelected = massPatientSelected;
    }

    public NurseInfo getNurseInfo() {
        return nurseInfo;
    }

    public void setNurseInfo(NurseInfo nurseInfo) {
        this.nurseInfo = nurseInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any other initialisation step, so code reached from the calls below can
        // already use getInstance.
        instance = this;

        Global.init(this);
        SPUtils.init(this);
        homeUrlNew = BuildEnvironment.getH5BaseUrlNew();
        AppConfigManager.init();
        // The consent check needs AppConfigManager loaded on the line above. Without consent,
        // routing, the licence and LitePal stay uninitialised until the two methods below are
        // called.
        if (AppConfigManager.getConfig().isAgreePrivacy()) {
            initializeAfterPrivacyConsent();
            initializeLitePalAfterPrivacyConsent();
        }
    }

    private volatile boolean litePalInitialized;
    /**
     * synchronized together with the flag makes repeat calls no-ops. The flag is set only after
     * LitePal.initialize returns, so a call that throws is retried the next time.
     */
    public synchronized void initializeLitePalAfterPrivacyConsent() {
        if (litePalInitialized) return;
        LitePal.initialize(this);
        litePalInitialized = true;
    }

    private volatile boolean privacyApprovedSdkInitialized;
    /**
     * The flag is set only after every step, so a failure part-way leaves it false and a later
     * call runs the whole body again, including ARouter.init.
     */
    public synchronized void initializeAfterPrivacyConsent() {
        if (privacyApprovedSdkInitialized) return;
        ARouter.init(this);
        TXLiveBase.getInstance().setLicence(this,
                "YOUR_LICENCE_URL",
                "YOUR_LICENCE_KEY");
        // The observer only logs the licence result code and reason; nothing else here reacts to
        // the outcome.
        V2TXLivePremier.setObserver(new V2TXLivePremier.V2TXLivePremierObserver() {
            @Override
            public void onLicenceLoaded(int result, String reason) {
                Log.i("MyApplication", "onLicenceLoaded: result:" + result + ", reason:" + reason);
            }
        });
        privacyApprovedSdkInitialized = true;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context, so it must follow super.attachBaseContext. It
        // runs here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }

    //按系统字体尺寸设置为不变处理(正常、大、特大、超大等)，重点语句是设置其fontScale为1
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // This runs on every getResources call but rewrites the configuration only when the scale
        // differs. For example, a system scale of 1.3 is reset to 1.0, so text sizes ignore the
        // device font-size setting.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if it is called before onCreate has assigned instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Created lazily; the set holds activities weakly, so destroyed ones drop out once collected.
     */
    private Set<Activity> mAllActivities;

    public void AddActivity(Activity activity) {
        if (mAllActivities == null) {
            mAllActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
        }
        mAllActivities.add(activity);
    }

    /***退出app*/
    public void exitApp(Activity activity) {
        try {
            // The page-end event is sent before finishing. finishAffinity closes this activity and
            // those below it in the task that share its affinity. An exception from either call is
            // printed and swallowed, so the method never throws.
            PageEventManager.getInstance().onAppEnd();
            ActivityCompat.finishAffinity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loginSuccess() {

        try {
            // Builds {"result":"ok","data":{"token":<login token>}} and hands it to the web
            // callback named by loginObject. Any JSON or callback exception is printed and
            // dropped.
            JSONObject dataJSON = new JSONObject();
            dataJSON.put("token", UserDao.getLoginToken());

            JSONObject resultObj = new JSONObject();
            resultObj.put("result", "ok");
            resultObj.put("data", dataJSON);


            WebViewInjector.invokeCallback(mWebView,
                    loginObject, resultObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * anonymousId starts as an empty string, while patientId starts as null.
     */
    public static String anonymousId = "";
    public static String patientId;
}
