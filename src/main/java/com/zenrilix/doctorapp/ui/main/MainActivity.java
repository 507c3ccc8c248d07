package com.zenrilix.doctorapp.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenrilix.common.dialog.GoCertDialog;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.event.ShowUpdateDotEvent;
import com.zenrilix.common.event.UpdateMsgContEvent;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorCertSateEnum;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.network.entiry.patient.CheckAppUpdateBean;
import com.zenrilix.common.storage.AppConfig;
import com.zenrilix.common.storage.AppConfigManager;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.PlayUtils;
import com.zenrilix.data.DatabaseManager;
import com.zenrilix.data.dao.DoctorSetDao;
import com.zenrilix.data.entity.DoctorEntity;
import com.zenrilix.doctorapp.AppLauncher;
import com.zenrilix.doctorapp.KotlinTest;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseMainActivity;
import com.zenrilix.doctorapp.common.base.MyFragmentPagerAdapter;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.event.RefreshTabEvent;
import com.zenrilix.doctorapp.event.RefreshTabSLEvent;
import com.zenrilix.doctorapp.ui.dialog.CertifiedSucTipDialog;
import com.zenrilix.doctorapp.ui.dialog.DepartmentUpdateTipDialog;
import com.zenrilix.doctorapp.ui.dialog.MajorDialog;
import com.zenrilix.doctorapp.ui.dialog.UpdateAppDialog;
import com.zenrilix.doctorapp.ui.main.chatList.HomeFragment;
import com.zenrilix.doctorapp.ui.main.me.MeNewFragment;
import com.zenrilix.doctorapp.ui.main.patientList.PatientListFragment;
import com.zenrilix.doctorapp.ui.main.sl.SlFragment;
import com.zenrilix.doctorapp.ui.welcome.bean.ImSettingData;
import com.zenrilix.doctorapp.util.DataWareHouse;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.qcloud.tim.tuiofflinepush.OEMPush.HUAWEIHmsMessageService;
import com.tencent.qcloud.tim.tuiofflinepush.OEMPush.MyHonorMessageService;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

import sylavo.appTools.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseMainActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.mine_iv)
    ImageView mine_iv;
    @BindView(R.id.sl_iv)
    ImageView sl_iv;
    @BindView(R.id.contact_iv)
    ImageView contact_iv;
    @BindView(R.id.conversation_iv)
    ImageView conversation_iv;
    @BindView(R.id.nav_view)
    LinearLayout navView;
    @BindView(R.id.view_dot)
    View view_dot;
    @BindView(R.id.navigation_notifications)
    FrameLayout navigation_notifications;
    @BindView(R.id.navigation_home)
    FrameLayout navigation_home;
    @BindView(R.id.navigation_dashboard)
    RelativeLayout navigation_dashboard;
    @BindView(R.id.navigation_sl)
    RelativeLayout navigation_sl;
    @BindView(R.id.view_pager2)
    ViewPager2 mViewPager2;
    @BindView(R.id.msg_total_unread)
    UnreadCountTextView mMsgUnread;
    @BindView(R.id.sl)
    TextView mSlBtn;
    @BindView(R.id.contact)
    TextView mContactBtn;
    @BindView(R.id.mine)
    TextView mProfileSelfBtn;
    @BindView(R.id.conversation)
    TextView mConversationBtn;
    private long mExitTime;
    private View mLastTab;
    private AppConfig appConfig;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private CallModel mCallModel;
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent newIntent(Context context, boolean isHome) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.putExtra("isHome", isHome);
        return intent;
    }

    private int filteredMessageUnreadCount = 0;
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private DoctorData doctorData;
    private boolean isCloudDiagnose = true;
    private DoctorSetDao doctor = DatabaseManager.Companion.getInstance().getDoctor();


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mCallModel = (CallModel) intent.getSerializableExtra("chatInfo");
    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public boolean canAddCollector() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this);
        StatusBarUtil.transparencyBar(this);
    }

    public void loadClinicDetail(){
        RetrofitManager.INSTANCE.getInstance().apiDoctor().loadClinicDetail()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.ClinicDetail>() {
                    @Override
                    public void onSuccess(BasicResponse.ClinicDetail response) {
                        super.onSuccess(response);
                        DoctorDao.saveDoctorClinicData(response);
                        showQrCode();
                    }
                });
    }

    private void showQrCode(){
        RetrofitManager.INSTANCE.getInstance().apiDoctor().getDoctorQrCode()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.DoctorQRCode>() {
                    @Override
                    public void onSuccess(BasicResponse.DoctorQRCode bean) {
                        SPStaticUtils.put("DOCTOR_QR_CODE", bean.getQrCodeBase64());
                        SPStaticUtils.put("DOCTOR_QR_CODE_IS_FOREVER",bean.getPermanentFlag());
                        SPStaticUtils.put("DOCTOR_QR_CODE_VALID_TIME", bean.getExpirationTime());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                });
    }

    @Override
    public void initData() {
        loadClinicDetail();
        doctorData = DoctorDao.getDoctorData();
        if (doctorData.getCloudDiagnose() != null) {
            isCloudDiagnose = doctorData.getCloudDiagnose();
        }
        AppConfig config = AppConfigManager.getConfig();
        boolean isToastTip = config.getShowOpenPhoneInquiryTip();
        String appVersionName = AppUtils.getAppVersionName();
        LogCUtils.d(TAG,"appVersionName = "+appVersionName);
        if (isToastTip) {
            if ((appVersionName.contains("7.9.0")
                    || appVersionName.contains("7.9.1")
                    || appVersionName.contains("7.9.2"))) {
                goOpenPhoneInquiry();
                config.setShowOpenPhoneInquiryTip(false);
                AppConfigManager.edit(config);
            }
        }
        boolean isToastVideoTip = config.getShowOpenVideoInquiry();
        if (isToastVideoTip && appVersionName.contains("7.15.")){
            videoInquiryTip();
            config.setShowOpenVideoInquiry(false);
            AppConfigManager.edit(config);
        }
        // Bugly debug mode only in environments 2 and 3
        if (BuildEnvironment.ENVIRONMENT == 3 || BuildEnvironment.ENVIRONMENT == 2) {
            CrashReport.initCrashReport(getApplicationContext(), BuildEnvironment.getBuglyAppId(), true);
        } else {
            CrashReport.initCrashReport(getApplicationContext(), BuildEnvironment.getBuglyAppId(), false);
        }
        buildFragmentList(isCloudDiagnose);
        deviceStartup();
        KotlinTest.INSTANCE.loadSystemInfo(this);
        String mobileNum = DataWareHouse.getMobileNum();
        if (TextUtils.isEmpty(mobileNum)){
            mobileNum = UserDao.getLoginMobileNum();
        }
        if (mobileNum.equals("10000000001")||mobileNum.equals("10000000002")||mobileNum.equals("10000000003")){
            PlayUtils.InitSounds(this);
        }

        navigation_home.setOnClickListener(v -> {
            doctorData = DoctorDao.getDoctorData();
            if (certState(doctorData) == DoctorCertSateEnum.CERT_INIT) {
                getDoctorInfo(true);
            } else {
                //跳转首页
                tabClick(findViewById(R.id.navigation_home));
            }

        });
        navigation_dashboard.setOnClickListener(v -> {
            doctorData = DoctorDao.getDoctorData();
            if (certState(doctorData) == DoctorCertSateEnum.CERT_INIT) {
                getDoctorInfo(true);
            } else {
                tabClick(findViewById(R.id.navigation_dashboard));
            }

        });
        navigation_sl.setOnClickListener(v -> {
            doctorData = DoctorDao.getDoctorData();
            if (certState(doctorData) == DoctorCertSateEnum.CERT_INIT) {
                getDoctorInfo(true);
            } else {
                tabClick(findViewById(R.id.navigation_sl));
            }

        });

        navigation_notifications.setOnClickListener(v -> {
            doctorData = DoctorDao.getDoctorData();
            tabClick(findViewById(R.id.navigation_notifications));

        });
    }

    private void goOpenPhoneInquiry() {
        showDialogIfAlive(new DepartmentUpdateTipDialog(MainActivity.this, 1));
    }

    private void videoInquiryTip() {
        showDialogIfAlive(new DepartmentUpdateTipDialog(MainActivity.this, 2));
    }

    @Override
    public void initListener() {

    }

    /** The doctor's certification state; a state outside the enum counts as CERT_INIT, as in getDoctorInfo. */
    private static DoctorCertSateEnum certState(DoctorData doctorData) {
        int state = doctorData.getCertificateState();
        return DoctorCertSateEnum.values()[state < 0 || state > 4 ? 4 : state];
    }

    public boolean otherFunction() {
        DoctorData doctorData = DoctorDao.getDoctorData();
        if (certState(doctorData) != DoctorCertSateEnum.CERT_PASS) {
            getDoctorInfo(true);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {

        super.onResume();
        LogCUtils.d(TAG, "MainActivity onResume");
        String packageName = getPackageName();
        //判断是否是华为系统
        if (RomUtils.isHuawei() && packageName.equals("com.zenrilix.doctorapp")) {
            showDialogIfAlive(new MajorDialog(MainActivity.this, result -> { }));
        } else {
            //检测版本
            checkVersion();
        }

        try {
            boolean isShowHome = getIntent().getBooleanExtra("isHome", false);
            if (isShowHome) {
                mLastTab = findViewById(R.id.navigation_home);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mLastTab = findViewById(R.id.navigation_home);
        }
        getDoctorInfo(false);

        tabClick(mLastTab);

        doctorData = DoctorDao.getDoctorData();
        AppLauncher.INSTANCE.getNotify(this);
        appConfig = AppConfigManager.getConfig();
        //显示小红点
        view_dot.setVisibility(View.GONE);
        if (appConfig.isShowUpgradeDot()) {
            view_dot.setVisibility(View.VISIBLE);
        }

        if (mCallModel != null) {
            V2TIMSignalingInfo v2TIMSignalingInfo = new V2TIMSignalingInfo();
            v2TIMSignalingInfo.setInviteID(mCallModel.callId);
            v2TIMSignalingInfo.setInviteeList(mCallModel.invitedList);
            v2TIMSignalingInfo.setGroupID(mCallModel.groupId);
            v2TIMSignalingInfo.setInviter(mCallModel.sender);
            v2TIMSignalingInfo.setData(mCallModel.data);
            mCallModel = null;
        }



        DoctorEntity entity = doctor.queryDoctor(doctorData.getUserId());
        if (entity == null) {
            entity = new DoctorEntity();
            if (!TextUtils.isEmpty(doctorData.getUserId())) entity.setDoctorId(Long.parseLong(doctorData.getUserId()));
            uploadEvent(entity);
        }else {
            if (entity.getInstallEvent()){
                uploadEvent(entity );
            }
        }
        if (doctorData.getCertificateState() == 2){
            //实名认证成功
            String time = doctorData.getCertificateTime();
            if (!TextUtils.isEmpty(time)){
                long timeSpanByNow = TimeUtils.getTimeSpanByNow(time, TimeConstants.DAY);
                Log.d(TAG, "initData: timeSpanByNow = "+timeSpanByNow);
                if (timeSpanByNow > -7 && entity.getShowCertifiedSuc()){
                    showDialogIfAlive(new CertifiedSucTipDialog(this));
                    entity.setShowCertifiedSuc(false);
                    doctor.insertDoctor(entity);
                }
            }
        }

    }

    public void uploadEvent(DoctorEntity doctor){
        PageEventManager.getInstance().onEventMessage("自定义事件", "APP安装");
        doctor.setInstallEvent(false);
        this.doctor.insertDoctor(doctor);
    }


    @Override
    protected void onDestroy() {
        mLastTab = null;
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private boolean canShowWindow() {
        if (isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return false;
        }
        return true;
    }

    private void showDialogIfAlive(Dialog dialog) {
        if (dialog == null || !canShowWindow()) {
            return;
        }
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e(TAG, "show dialog failed: activity window token is invalid", e);
        }
    }

    public void tabClick(View view) {
        getIntent().putExtra("isHome",false);
        mLastTab = view;
        resetMenuState();
        switch (view.getId()) {
            case R.id.navigation_home:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MESSAGE, "", "消息TAB");
                mViewPager2.setCurrentItem(0, false);
                //改变状态
                mConversationBtn.setTextColor(getResources().getColor(R.color.text_red_FB7C7C));
                conversation_iv.setBackground(getResources().getDrawable(R.drawable.tab_home_s));
                // 显示未读消息条数
                updateUnread(filteredMessageUnreadCount);
                break;
            case R.id.navigation_dashboard:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_LIST, "", "患者TAB");
                mViewPager2.setCurrentItem(1, false);
                //改变状态
                mContactBtn.setTextColor(getResources().getColor(R.color.text_red_FB7C7C));
                contact_iv.setBackground(getResources().getDrawable(R.drawable.tab_me_s));
                break;
            case R.id.navigation_sl:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "", "云诊TAB");
                mViewPager2.setCurrentItem(2, false);
                //改变状态
                mSlBtn.setTextColor(getResources().getColor(R.color.text_red_FB7C7C));
                sl_iv.setBackground(getResources().getDrawable(R.drawable.tab_sl_s));
                break;
            case R.id.navigation_notifications:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HOME_ME, "", "我的TAB");
                mViewPager2.setCurrentItem(3, false);
                //改变状态
                mProfileSelfBtn.setTextColor(getResources().getColor(R.color.text_red_FB7C7C));
                mine_iv.setBackground(getResources().getDrawable(R.drawable.tab_doctor_s));
                break;

        }
    }

    private void getDoctorInfo(boolean isClick) {
        RetrofitManager.INSTANCE.getInstance().apiDoctor().getDoctorInfo()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<DoctorData>() {
                    @Override
                    public void onSuccess(DoctorData data) {
                        super.onSuccess(data);
                        DoctorDao.saveDoctorData(data);
                        if (isClick) {
                            int stateIndex = data.getCertificateState();
                            if (stateIndex < 0 || stateIndex > 4) {
                                stateIndex = 4;
                            }
                            switch (DoctorCertSateEnum.values()[stateIndex]) {
                                case CERT_WAIT:
                                    showDialogIfAlive(new GoCertDialog(MainActivity.this, DoctorCertSateEnum.CERT_WAIT));
                                    break;
                                case CERT_NO_PASS:
                                    showDialogIfAlive(new GoCertDialog(MainActivity.this, DoctorCertSateEnum.CERT_NO_PASS));
                                    break;
                                case CERT_IN:
                                    showDialogIfAlive(new GoCertDialog(MainActivity.this, DoctorCertSateEnum.CERT_IN));
                                    break;
                                case CERT_INIT:
                                    ARouter.getInstance().build("/user/activity/InputInfo").navigation();
                                    break;
                            }
                        } else {
                            checkCloudDiagnose(data);
                        }


                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        toast(msg);
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            LogUtils.i("退出登录", "===getDoctorInfo");
                            LoginUtils.logOut(MyApplication.getAppContext());
                        }

                    }
                });
    }

    public void checkVersion() {
        RetrofitManager.INSTANCE.getInstance().apiAppManager().checkVersion()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<CheckAppUpdateBean>() {
                    @Override
                    public void onSuccess(CheckAppUpdateBean response) {
                        super.onSuccess(response);
                        if (response != null && response.getType() != 1) {
                            String latest = response.getLatest();
                            appConfig.setShowUpgradeDot(false);
                            if (!appConfig.getPlatformVersionNo().equals(latest)) {//当版本号不同时
                                SPStaticUtils.put("showUpdateTotal", 0);
                                appConfig.setPlatformVersionNo(response.getLatest());
                                appConfig.setShowUpgradeDot(true);
                            }
                            AppConfigManager.edit(appConfig);
                            if (response.getType() == 2) {
                                int frequency = response.getFrequency();
                                String rejectTime = SPStaticUtils.getString("rejectTime", TimeUtils.getNowString());
                                int showDialog = SPStaticUtils.getInt("showUpdateTotal", 0);
                                if (TimeUtils.isToday(rejectTime)) {
                                    if (frequency > showDialog) {
                                        showUpdateDialog(response, showDialog);
                                    }
                                } else {
                                    SPStaticUtils.put("showUpdateTotal", 0);
                                    showUpdateDialog(response, showDialog);
                                }

                            } else if (response.getType() == 3) {
                                UpdateAppDialog dialog = new UpdateAppDialog(MainActivity.this, response);
                                dialog.setCanceledOnTouchOutside(false);
                                showDialogIfAlive(dialog);
                            }
                        }
                        EventBus.getDefault().post(new ShowUpdateDotEvent());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        LogUtils.d("onFail msg= " + msg);

                    }
                });
    }

    private void showUpdateDialog(CheckAppUpdateBean response, int showDialog) {
        if (!canShowWindow()) {
            return;
        }
        if (response == null) return;
        UpdateAppDialog dialog = new UpdateAppDialog(MainActivity.this, response);
        dialog.setCanceledOnTouchOutside(false);
        showDialogIfAlive(dialog);
        SPStaticUtils.put("rejectTime", TimeUtils.getNowString());
        SPStaticUtils.put("showUpdateTotal", showDialog + 1);
    }

    private void resetMenuState() {
        //改变状态
        mine_iv.setBackground(getResources().getDrawable(R.drawable.tab_doctor_n));
        sl_iv.setBackground(getResources().getDrawable(R.drawable.tab_sl_n));
        contact_iv.setBackground(getResources().getDrawable(R.drawable.tab_me_n));
        conversation_iv.setBackground(getResources().getDrawable(R.drawable.tab_home_n));

        //改变状态
        mConversationBtn.setTextColor(getResources().getColor(R.color.text_gray_C0C5C9));
        mContactBtn.setTextColor(getResources().getColor(R.color.text_gray_C0C5C9));
        mProfileSelfBtn.setTextColor(getResources().getColor(R.color.text_gray_C0C5C9));
        mSlBtn.setTextColor(getResources().getColor(R.color.text_gray_C0C5C9));
    }
    protected PatientListFragment patientListFragment;

    private void buildFragmentList(boolean isCloudDiagnose) {
        HomeFragment homeFragment = new HomeFragment();
        if (patientListFragment == null) {
            patientListFragment = new PatientListFragment();
        }
        MeNewFragment meNewFragment = new MeNewFragment();
        SlFragment slFragment = new SlFragment();
        if (!homeFragment.isAdded()) {
            fragments.add(homeFragment);
        }
        if (!patientListFragment.isAdded()) {
            fragments.add(patientListFragment);
        }
        if (isCloudDiagnose) {
            //双诊
            navigation_sl.setVisibility(View.VISIBLE);
            if (!slFragment.isAdded()) {
                fragments.add(slFragment);
            }
        } else {
            //非双诊
            navigation_sl.setVisibility(View.GONE);
        }
        if (!meNewFragment.isAdded()) {
            fragments.add(meNewFragment);
        }
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(this, fragments);
        mViewPager2.setAdapter(myFragmentPagerAdapter);
        mViewPager2.setOffscreenPageLimit(fragments.size());
        mViewPager2.setUserInputEnabled(false);
        if (mLastTab == null) {
            try {
                // 非认证医生 跳转至 我的
                if (DoctorCertSateEnum.values()[doctorData.getCertificateState()] == DoctorCertSateEnum.CERT_INIT) {
                    mLastTab = findViewById(R.id.navigation_notifications);
                } else {
                    // 认证后医生 跳转至 首页
                    mLastTab = findViewById(R.id.navigation_home);
                }
            }catch (Exception e){
                mLastTab = findViewById(R.id.navigation_notifications);
            }

        }
    }

    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            toast("再按一次返回就退出" + getString(R.string.app_name));
            mExitTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exitApp(MainActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @SuppressLint("SetTextI18n")
    public void updateUnread(int count) {
        LogCUtils.d("count = " + count);
        if (mMsgUnread == null) {
            return;
        }
        mMsgUnread.setVisibility(View.GONE);
        if (count > 0) {
            mMsgUnread.setVisibility(View.VISIBLE);
        }
        String conutDot = count + "";
        if (count > 99) {
            conutDot = "99+";
        }
        mMsgUnread.setText(conutDot);

        HUAWEIHmsMessageService.updateBadge(this, count);
        MyHonorMessageService.updateBadge(this, count);

    }

    public void deviceStartup() {
        isShowDialog = false;
        HashMap<String, Object> map = new HashMap<>();
        post(2, URLConfig.deviceStartup, map, ImSettingData.class);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshTabEvent) {
            View view = findViewById(R.id.navigation_dashboard);
            mLastTab = null;
            tabClick(view);
            mLastTab = view;
        } else if (event instanceof RefreshTabSLEvent) {
            View view = findViewById(R.id.navigation_sl);
            mLastTab = null;
            tabClick(view);
            mLastTab = view;
        } else if (event instanceof ShowUpdateDotEvent) {
            appConfig = AppConfigManager.getConfig();
            //显示小红点
            view_dot.setVisibility(View.GONE);
            if (appConfig.isShowUpgradeDot()) {
                view_dot.setVisibility(View.VISIBLE);
            }
        } else if (event instanceof UpdateMsgContEvent) {
            UpdateMsgContEvent unEvent = (UpdateMsgContEvent) event;
            if (unEvent.isFiltered()) {
                filteredMessageUnreadCount = unEvent.getMsgCont();
            }
            if (isMessageTabSelected() && !unEvent.isFiltered()) {
                return;
            }
            updateUnread(unEvent.getMsgCont());
        }

    }

    private boolean isMessageTabSelected() {
        return mLastTab != null && mLastTab.getId() == R.id.navigation_home;
    }






    void setView(boolean isDiagnose) {
        navigation_sl.setVisibility(View.VISIBLE);
        if (!isDiagnose) {
            navigation_sl.setVisibility(View.GONE);
        }
    }

    private void checkCloudDiagnose(DoctorData data) {
        if (mMsgUnread == null) {
            return;
        }
        if (data.getCloudDiagnose() != null) {
            isCloudDiagnose = data.getCloudDiagnose();
        }

        if (!isCloudDiagnose) {
            FrameLayout.LayoutParams messageNumberLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            messageNumberLayoutParams.setMargins(210, 5, 0, 0);
            mMsgUnread.setLayoutParams(messageNumberLayoutParams);
        } else {
            FrameLayout.LayoutParams messageNumberLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            messageNumberLayoutParams.setMargins(130, 5, 0, 0);
            mMsgUnread.setLayoutParams(messageNumberLayoutParams);
        }
        setView(isCloudDiagnose);
    }
}
