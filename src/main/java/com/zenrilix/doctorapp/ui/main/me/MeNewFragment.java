/*
 * Drives the doctor's personal-center screen. It fills in the name, title and office from the
 * stored doctor record, and it sends taps to web pages or native activities, logging a page event
 * for most of them. initListener attaches the fixed handlers once, while onResume rereads
 * DoctorDao on each resume and rebuilds visibility, text and the handlers that depend on
 * certification state. A pharmacist record hides the certification and signature rows and shows
 * only a nickname. Taps that need fresh certification data go through getDoctorInfo, which
 * refetches, stores and routes the record. The upgrade dot mirrors the AppConfig flag.
 */
package com.zenrilix.doctorapp.ui.main.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.event.ShowUpdateDotEvent;
import com.zenrilix.common.extensions.SafeExtensionsKt;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.doctor.DoctorCertSateEnum;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.AppConfig;
import com.zenrilix.common.storage.AppConfigManager;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseFragmentMainNew;
import com.zenrilix.doctorapp.ui.main.auth.RealNameAuthActivity;
import com.zenrilix.doctorapp.ui.main.auth.WithdrawalAuthActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.user.DoctorCertActivity;
import com.zenrilix.user.InputInfoActivity;
import com.zenrilix.user.MultiSiteMedicalActivity;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeNewFragment extends BaseFragmentMainNew {

    /**
     * These fields are filled by MeNewFragment_ViewBinding and set back to null by its unbind, so
     * they can only be used while the view is bound.
     */
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_level)
    TextView tvDoctorLevel;
    @BindView(R.id.iv_certified)
    ImageView ivCertified;
    @BindView(R.id.iv_doctor_level)
    ImageView ivDoctorLevel;
    @BindView(R.id.ivGoCert)
    ImageView ivGoCert;
    @BindView(R.id.cl_go_info)
    ConstraintLayout cl_go_info;

    @BindView(R.id.ll_setting)
    ConstraintLayout llSetting;

    @BindView(R.id.ll_remove)
    LinearLayout ll_remove;

    @BindView(R.id.view_dot)
    View view_dot;

    @BindView(R.id.ll_icon_cert)
    LinearLayout ll_icon_cert;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tv_admin_office)
    TextView tv_admin_office;
    @BindView(R.id.clSign)
    ConstraintLayout clSign;
    @BindView(R.id.clAuth)
    ConstraintLayout clAuth;
    @BindView(R.id.clAuth1)
    ConstraintLayout clAuth1;
    @BindView(R.id.tv_11)
    TextView tv_11;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.clMulti)
    ConstraintLayout clMulti;
    @BindView(R.id.lineMulti)
    View lineMulti;

    /**
     * Holds the config read in initView; the settings click rereads it before editing, so the copy
     * written back is the current one rather than the one from startup.
     */
    private AppConfig appConfig;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing to the base class; the returned view is whatever the base class builds.
        View rootView =  super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        appConfig = AppConfigManager.getConfig();
        // The dot is hidden first and shown only when the stored flag is set, so a cleared flag
        // keeps it hidden whatever the layout's default is.
        view_dot.setVisibility(View.GONE);
        if (appConfig.isShowUpgradeDot()){
            view_dot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        ll_remove.setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HOME_ME,"移除患者名单");

            // Opens the block list page inside WebViewActivity with an empty second string
            // argument, as every other web entry here does.
            String url = MyApplication.homeUrlNew +"/patient/blockList";
            startActivity(WebViewActivity.newIntent(getContext(),url,""));
        });

        llSetting.setOnClickListener(view -> {
            // The whole handler, including clearing the dot, runs only when
            // DateTimeUtil.isFastClick() returns true; otherwise the tap does nothing.
            if (DateTimeUtil.isFastClick()) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HOME_ME,"设置");

                view_dot.setVisibility(View.GONE);
                // Reads, edits and writes back the config so the cleared flag persists; later
                // initView calls and ShowUpdateDotEvent then keep the dot hidden until something
                // sets the flag again.
                appConfig = AppConfigManager.getConfig();
                appConfig.setShowUpgradeDot(false);
                AppConfigManager.edit(appConfig);

                String url = MyApplication.homeUrlNew +"setting";
                startActivity(WebViewActivity.newIntent(getContext(),url,""));
            }
        });

        clSign.setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HOME_ME,"处方签名设置");

            // The signature page is built on Host.getH5BaseUrl(), not on MyApplication.homeUrlNew
            // like the block list and settings pages.
            String url = Host.getH5BaseUrl() +"/user/signaturePadView";
            startActivity(WebViewActivity.newIntent(getContext(),url,""));
        });

        // Both auth rows log the same event label but open different screens: clAuth starts
        // RealNameAuthActivity with argument 0, and clAuth1 starts WithdrawalAuthActivity.
        clAuth.setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HOME_ME,"认证");
            RealNameAuthActivity.Companion.startAct(requireContext(),0);
        });
        clAuth1.setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HOME_ME,"认证");
            WithdrawalAuthActivity.Companion.startActivity(getActivity());
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so each visible period of the page is reported as
        // one start/end span.
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_HOME_ME);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_HOME_ME);

        // Rereads the stored record on every resume, so data saved by getDoctorInfo or other
        // screens shows up when the user returns; the layout below is rebuilt from it each time.
        DoctorData doctorData = DoctorDao.getDoctorData();

        //多点执业
        Integer registeredState = doctorData.getRegisteredState();
        // The entry and its divider are hidden first and shown only for states 0 and 1, so any
        // other value, such as 2, leaves them gone; the click handler is attached only in that
        // case.
        int multi = SafeExtensionsKt.getOrZero(registeredState);
        clMulti.setVisibility(View.GONE);
        lineMulti.setVisibility(View.GONE);
        if (multi == 0 || multi == 1) {
            clMulti.setVisibility(View.VISIBLE);
            lineMulti.setVisibility(View.VISIBLE);
            clMulti.setOnClickListener(view -> {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HOME_ME,"多点执业");
                startActivity(new Intent(requireContext(), MultiSiteMedicalActivity.class));
            });
        }

        //药师
        Boolean pharmacyDoctorFlag = doctorData.getPharmacyDoctorFlag();
        // A null flag counts as not a pharmacist.
        boolean pharmacyDoctor = pharmacyDoctorFlag != null ? pharmacyDoctorFlag : false;
        // Pharmacist path: it hides the title, office, certification, signature and auth rows and
        // then returns early, so nothing below runs, including the name and title text and the
        // ivArrow and certification handlers.
        if (pharmacyDoctor) {
            tvDoctorLevel.setVisibility(View.GONE);
            tv_11.setVisibility(View.GONE);
            tv_admin_office.setVisibility(View.GONE);
            ivGoCert.setVisibility(View.GONE);
            ll_icon_cert.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            clSign.setVisibility(View.GONE);
            clAuth.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);

            String nickname =  doctorData.getNickname();
            // A null or empty nickname shows the fixed placeholder text instead.
            if (TextUtils.isEmpty(nickname))
                tvDoctorName.setText("无");
            else
                tvDoctorName.setText(nickname);

            return;
        }

        int certificateState = doctorData.getCertificateState();
        // Out-of-range states are clamped to 4 before the ordinal is used as an array index, the
        // same as the lookup in getDoctorInfo.
        if (certificateState < 0 || certificateState > 4) {
            certificateState = 4;
        }
        DoctorCertSateEnum doctorCertSateEnum = DoctorCertSateEnum.values()[certificateState];
        // All three fields keep their placeholders for CERT_INIT. For any other state, each field
        // falls back to its placeholder only when its stored value is empty; for example, a record
        // with a real name but no title shows the name and "--".
        String doctorName = "未认证";
        String adminOffice = "--";
        String professionalTitle = "--";
        switch (doctorCertSateEnum){
            case CERT_INIT:
                doctorName = "未认证";
                adminOffice = "--";
                professionalTitle = "--";
                break;
            default:
                doctorName = "未认证";
                if (!TextUtils.isEmpty(doctorData.getRealName())){
                    doctorName = doctorData.getRealName();
                }
                if (!TextUtils.isEmpty(doctorData.getAdminOffice())){
                    adminOffice = doctorData.getAdminOffice();
                }
                if (!TextUtils.isEmpty(doctorData.getProfessionalTitle())){
                    professionalTitle = doctorData.getProfessionalTitle();
                }
                break;
        }
        tvDoctorName.setText(doctorName);
        tvDoctorLevel.setText(professionalTitle);
        tv_admin_office.setText(adminOffice);
        // Only a passed certification shows the certified icon and makes the info header open the
        // personal-info page; every other state shows ivGoCert instead, whose tap refetches
        // through getDoctorInfo.
        if (doctorCertSateEnum == DoctorCertSateEnum.CERT_PASS){
            ivGoCert.setVisibility(View.GONE);
            ll_icon_cert.setVisibility(View.VISIBLE);
            cl_go_info.setOnClickListener(view -> {
                String url = Host.getH5BaseUrl() +"/user/personalinfo";
                startActivity(WebViewActivity.newIntent(getContext(),url,""));
            });

        }else {
            ivGoCert.setVisibility(View.VISIBLE);
            ll_icon_cert.setVisibility(View.GONE);
            ivGoCert.setOnClickListener(view -> {
                getDoctorInfo();
            });
        }

        // Uses the state captured on this resume. Only CERT_PASS opens the personal-info page
        // directly; CERT_INIT and every other state refetch through getDoctorInfo, which picks the
        // destination from the fresh record.
        ivArrow.setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HOME_ME,"个人信息");
            switch (doctorCertSateEnum){
                case CERT_INIT:
                    getDoctorInfo();
                    break;
                case CERT_PASS:
                    String url = Host.getH5BaseUrl() +"/user/personalinfo";
                    LogCUtils.d("routerName = " +url);
                    startActivity(WebViewActivity.newIntent(getContext(),url,""));
                    break;
                case CERT_WAIT:
                case CERT_NO_PASS:
                case CERT_IN:
                default:
                    getDoctorInfo();
                    break;
            }

        });

    }

    /**
     * Fetches the doctor record using the schedulers from NetworkScheduler and saves it to
     * DoctorDao, so the next onResume shows it, then opens a screen chosen by its certification
     * state. It does not refresh the views itself.
     */
    private void getDoctorInfo(){
        RetrofitManager.INSTANCE.getInstance().apiDoctor().getDoctorInfo()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<DoctorData>() {
                    @Override
                    public void onSuccess(DoctorData data) {
                        super.onSuccess(data);

                        DoctorDao.saveDoctorData(data);
                        //审核状态
                        int safeIndex = data.getCertificateState();
                        // This is the same clamp to 4 as in onResume, so an unexpected value such
                        // as -1 or 7 selects the constant at index 4 instead of indexing outside
                        // values().
                        if (safeIndex < 0 || safeIndex > 4) {
                            safeIndex = 4;
                        }
                        DoctorCertSateEnum doctorCertSateEnum = DoctorCertSateEnum.values()[safeIndex];
                        // CERT_INIT opens InputInfoActivity, and the four other named states all
                        // open DoctorCertActivity.
                        switch (doctorCertSateEnum) {
                            case CERT_INIT:
                                startActivity(new Intent(getActivity(), InputInfoActivity.class));
                                break;
                            case CERT_WAIT:
                            case CERT_PASS:
                            case CERT_NO_PASS:
                            case CERT_IN:
                                startActivity(new Intent(getActivity(), DoctorCertActivity.class));
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFail(int errCode, String message) {
                        super.onFail(errCode,message);
                        // Shows the server's message as a short toast after the base class handles
                        // the failure.
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * Receives any EventBus event on the main thread but reacts only to ShowUpdateDotEvent. It
     * rereads the config into a local, leaving the appConfig field unchanged, and applies the same
     * hide-then-show rule as initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof ShowUpdateDotEvent){
            AppConfig appConfig = AppConfigManager.getConfig();
            view_dot.setVisibility(View.GONE);
            if (appConfig.isShowUpgradeDot()){
                view_dot.setVisibility(View.VISIBLE);
            }
        }
    }

}
