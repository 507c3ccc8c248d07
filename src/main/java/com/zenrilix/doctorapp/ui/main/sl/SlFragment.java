/*
 * Builds the doctor's home dashboard and reloads it on every resume. It fetches banners and
 * notices, then the doctor profile followed by the clinic details, then the application entry
 * list, and uses them to fill the carousel, the notice flipper, the header stats and two icon
 * grids. The clinic detail response is kept in clinicDetailData and shared with the eye-toggle
 * listeners, which mask or reveal patient counts and points through three flags. Grid taps
 * dispatch on item id to native screens or web pages, and many paths first call
 * MainActivity.otherFunction() and stop when it returns true.
 */
package com.zenrilix.doctorapp.ui.main.sl;

import com.tencent.imsdk.v2.V2TIMConversation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrilix.common.business.PapersBus;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.CommissionMessageFilter;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseFragmentMainNew;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshTabEvent;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.req.ReqBannerBean;
import com.zenrilix.doctorapp.network.bean.resp.RespNurseGroupBean;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.main.live.LiveMainActivity;
import com.zenrilix.doctorapp.ui.main.sl.adapter.GridViewAdapter;
import com.zenrilix.doctorapp.ui.main.sl.adapter.GridViewDownAdapter;
import com.zenrilix.doctorapp.ui.main.sl.adapter.ImageAdapter;
import com.zenrilix.doctorapp.ui.main.sl.bean.ApplicationData;
import com.zenrilix.doctorapp.ui.main.sl.bean.DataBean;
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.CloudPharmacyActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingActivity;
import com.zenrilix.doctorapp.ui.mass.MassChoicePatientEducationActivity;
import com.zenrilix.doctorapp.ui.mass.activity.MassSendAssistantActivity;
import com.zenrilix.doctorapp.ui.patienteducation.PatientEducationActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewTitleActivity;
import com.zenrilix.doctorapp.util.Rounded20ImageView;
import com.zenrilix.doctorapp.view.MyGridView;
import com.zenrilix.doctorapp.web.CommonWebViewActivityForMain;
import com.zenrilix.user.InputHospitalInfoActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import sylavo.http.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlFragment extends BaseFragmentMainNew {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Titles of the notices from the latest banner response, in server order, so index i in
     * setView matches notice i in dataBean.
     */
    List<String> dataNotice = new ArrayList<>();
    /**
     * Every notice row that setView inflates is appended here as well as to the flipper.
     */
    List<View> views = new ArrayList<>();
    @BindView(R.id.myGridview1)
    MyGridView myGridview1;
    @BindView(R.id.myGridview2)
    MyGridView myGridview2;

    @BindView(R.id.iv_doctor_head)
    Rounded20ImageView ivDoctorHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;

    @BindView(R.id.ll_patient)
    LinearLayout ll_patient;
    @BindView(R.id.ll_point)
    LinearLayout ll_point;
    @BindView(R.id.ll_patient1)
    LinearLayout ll_patient1;
    @BindView(R.id.ll_point1)
    LinearLayout ll_point1;
    @BindView(R.id.ll_pwd_switch)
    LinearLayout llPwdSwitch;

    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    @BindView(R.id.ll_icon_certified)
    LinearLayout llIconCertified;

    @BindView(R.id.pwd_switch1)
    ImageView pwdSwitch1;

    @BindView(R.id.pwd_switch)
    ImageView pwdSwitch;


    /**
     * Latest banner payload. It is assigned before the visibility checks, and the notice click
     * listeners read their URLs from it at tap time by index.
     */
    private DataBean dataBean;
    /**
     * Null until loadClinicDetail succeeds. The toggle listeners and the point helpers check it
     * before touching the stat texts.
     */
    private BasicResponse.ClinicDetail clinicDetailData;

    @BindView(R.id.tv_tw)
    TextView tv_tw;
    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.tv_patient_add_num)
    TextView tvPatientAddNum;

    @BindView(R.id.tv_patient_num)
    TextView tvPatientNum;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_patient_add_month_num)
    TextView tv_patient_add_month_num;

    @BindView(R.id.tv_patient_money_month_num)
    TextView tv_patient_money_month_num;

    /** Where the notice rows show, one at a time. */
    @BindView(R.id.vf_notice)
    ViewFlipper vfNotice;

    private GridViewAdapter gridAdapter1;
    private List<ApplicationData> applicationDataList;
    private List<ApplicationData> upDataList;
    private List<ApplicationData> downDataList;
    private GridViewDownAdapter gridAdapter2;
    /**
     * loadClinicDetail sets this to true, so patient counts start in plain digits after each load.
     */
    private boolean isPatientCountShown = false;
    /**
     * loadClinicDetail sets this and isMonthPointShown to false, so points start masked after each
     * load.
     */
    private boolean isTotalPointShown = false;
    private boolean isMonthPointShown = false;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sl;
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Rounds the banner corners with a 40 px radius that follows the view's current size.
        banner.setOutlineProvider(new ViewOutlineProvider()
        {
            @Override
            public void getOutline(View view, Outline outline)
            {
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),40);
            }
        });
        // Without clipping, the outline only shapes the shadow, and the banner images would still
        // draw square corners.
        banner.setClipToOutline(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_YUN_ROM);
        // The three loads run independently. Each callback checks what it needs before touching
        // views, because results can arrive after the fragment is detached.
        getBannerInfo();
        getDoctorInfo();
        application();
        //清空群发选中的患者
        MyApplication.getInstance().setMassPatientSelected(null);
        // Resets the shared category selection to 0 whenever the dashboard comes back into view.
        MyApplication.getInstance().setPathologyCategoryId(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_YUN_ROM);
    }

    /**
     * Loads banners and notices for the logged-in token. A success either hides the carousel or
     * fills it, then rebuilds the notice rows. A failure leaves the previous banner and notices in
     * place.
     */
    void getBannerInfo() {
        BackendTask.getBanner(new ReqBannerBean(UserDao.getLoginToken()))
            .onSuccess(new BackendTask.OnSuccessCallback<DataBean>() {
                @Override
                public void onSuccess(ResponseBean<DataBean> value) {
                    // The callback may arrive after the fragment has left its activity, so view
                    // work stops unless it is still attached and the banner is bound.
                    if (value == null || !isAdded() || getActivity() == null || banner == null) {
                        return;
                    }
                    dataBean = value.data;
                    if (value.data != null && value.data.getBanners() != null) {
                        // A single banner whose URL is an empty string counts as "no banner": the
                        // carousel is hidden and the notices are not rebuilt.
                        if (value.data.getBanners().size() == 1 && value.data.getBanners().get(0).getUrl().equals("")) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        banner.setVisibility(View.VISIBLE);
                    } else {
                        banner.setVisibility(View.GONE);
                        return;
                    }

                    Context context = getContext();
                    if (context == null) {
                        return;
                    }

                    // The adapter and indicator are replaced on every reload, so the carousel
                    // always shows the latest list.
                    banner.setAdapter(new ImageAdapter(value.data.getBanners(), context));
                    banner.setIndicator(new CircleIndicator(context));
                    // Auto-looping only runs with two or more banners. For example, a list of 1
                    // stays still, and a list of 3 rotates.
                    if (value.data.getBanners().size() > 1) {
                        banner.isAutoLoop(true);
                    } else {
                        banner.isAutoLoop(false);
                    }
                    // initdata must run before setView, because setView builds one flipper row per
                    // title that initdata collected.
                    initdata(value.data);
                    setView();
                }
            })
            .onFailed(new BackendTask.OnFailedCallback<DataBean>() {
                @Override
                public void onFailed(ResponseBean<DataBean> value, String errorMessage) {
                }
            });
    }

    /**
     * Handles taps on the bound ids. The numeric id in the list has no case in the switch, so for
     * it only super.onClick runs.
     */
    @Override
    @OnClick({R.id.ll_icon_certified, R.id.ll_money,
        R.id.ll_money1, R.id.ll_patient, R.id.ll_patient1, 2131297503})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_icon_certified:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "诊室设置");

                startActivity(new Intent(getActivity(), InputHospitalInfoActivity.class));
                break;
            case R.id.ll_patient:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "患者总数");
                // When otherFunction() returns true, the tap is consumed and no event is posted.
                if (((MainActivity) requireActivity()).otherFunction()) {
                    return;
                }
                // Posts RefreshTabEvent on the default bus for whichever subscriber switches or
                // refreshes the patient tab.
                EventBus.getDefault().post(new RefreshTabEvent());
                break;
            case R.id.ll_patient1:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "本月新增");
                if (((MainActivity) getActivity()).otherFunction()) return;

                String webUrl2 = MyApplication.homeUrlNew + "/patient/naturalMonth";
                startActivity(WebViewActivity.newIntent(getContext(), webUrl2, ""));
                break;
            case R.id.ll_money:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "我的积分");
                goCredit();
                break;
            case R.id.ll_money1:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "本月积分");
                goCredit();
                break;
        }
    }

    /**
     * Shared by both point cells. It is gated by otherFunction() like the other protected entries,
     * then opens the credit page in the plain web view.
     */
    public void goCredit() {
        if (((MainActivity) getActivity()).otherFunction()) return;
        String webUrl = MyApplication.homeUrlNew + "credit";
        startActivity(WebViewActivity.newIntent(getContext(), webUrl, ""));
    }

    @Override
    public void initListener() {
        llPwdSwitch.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "患者数是否查看");
            if (((MainActivity) getActivity()).otherFunction()) return;
            // isPatientCountShown true means the patient counts are shown in plain digits. Tapping flips
            // between plain and masked. Without clinic data only the flag changes, and the next
            // load sets it to true again.
            if (isPatientCountShown) {
                isPatientCountShown = false;
                if (clinicDetailData != null) {
                    pwdSwitch.setBackgroundResource(R.mipmap.icon_eye_close);
                    // Masks the monthly new-patient count with one star per digit band: 0–9 gives
                    // "*", 10–98 gives "**", 99–998 gives "***", 999–9998 gives "****", and 9999
                    // or more gives "*****". For example, 150 becomes "***". A negative value
                    // matches no band and leaves the text as it was.
                    if (clinicDetailData.getMonthPatient() >= 99 && clinicDetailData.getMonthPatient() < 999) {
                        tv_patient_add_month_num.setText("***");
                    } else if (clinicDetailData.getMonthPatient() >= 0 && clinicDetailData.getMonthPatient() < 10) {
                        tv_patient_add_month_num.setText("*");
                    } else if (clinicDetailData.getMonthPatient() >= 10 && clinicDetailData.getMonthPatient() < 99) {
                        tv_patient_add_month_num.setText("**");
                    } else if (clinicDetailData.getMonthPatient() >= 999 && clinicDetailData.getMonthPatient() < 9999) {
                        tv_patient_add_month_num.setText("****");
                    } else if (clinicDetailData.getMonthPatient() >= 9999) {
                        tv_patient_add_month_num.setText("*****");
                    }
                    // The total count uses the same bands. For example, 12000 becomes "*****".
                    if (clinicDetailData.getPatientTotal() >= 99 && clinicDetailData.getPatientTotal() < 999) {
                        tvPatientNum.setText("***");
                    } else if (clinicDetailData.getPatientTotal() >= 0 && clinicDetailData.getPatientTotal() < 10) {
                        tvPatientNum.setText("*");
                    } else if (clinicDetailData.getPatientTotal() >= 10 && clinicDetailData.getPatientTotal() < 99) {
                        tvPatientNum.setText("**");
                    } else if (clinicDetailData.getPatientTotal() >= 999 && clinicDetailData.getPatientTotal() < 9999) {
                        tvPatientNum.setText("****");
                    } else if (clinicDetailData.getPatientTotal() >= 9999) {
                        tvPatientNum.setText("*****");
                    }
                }
            } else {
                isPatientCountShown = true;
                if (clinicDetailData != null) {
                    // Reveal restores the raw numbers from the cached clinic data and shows the
                    // open-eye background.
                    pwdSwitch.setBackgroundResource(R.mipmap.icon_eye);
                    tv_patient_add_month_num.setText(clinicDetailData.getMonthPatient() + "");
                    tvPatientNum.setText(clinicDetailData.getPatientTotal() + "");
                }
            }
        });
        // This one switch drives two values, the monthly points (isMonthPointShown) and the total points
        // (isTotalPointShown). loadClinicDetail resets both flags to false together, so they stay in step and
        // one tap reveals or hides both.
        pwdSwitch1.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "积分是否查看");
            if (((MainActivity) getActivity()).otherFunction()) return;


            // For the monthly cell, the hidden text comes from getDisplayMonthPointText(true),
            // which already handles the case where commission is not shown.
            if (isMonthPointShown) {
                isMonthPointShown = false;
                if (clinicDetailData != null) {
                    pwdSwitch1.setImageResource(R.mipmap.icon_eye_close);
                    tv_patient_money_month_num.setText(getDisplayMonthPointText(true));
                }
            } else {
                isMonthPointShown = true;
                if (clinicDetailData != null) {
                    pwdSwitch1.setImageResource(R.mipmap.icon_eye);
                    tv_patient_money_month_num.setText(getDisplayMonthPointText(false));
                }
            }

            // The icon is set a second time here. Because both flags stay in step, it is the same
            // image the first block chose.
            if (isTotalPointShown) {
                isTotalPointShown = false;
                if (clinicDetailData != null) {
                    pwdSwitch1.setImageResource(R.mipmap.icon_eye_close);
                    // The total is masked with the same length bands as the patient counts. For
                    // example, a displayed total of 1500 becomes "****".
                    tvMoney.setText(getPointMaskText(getDisplayMyPoint()));
                }
            } else {
                isTotalPointShown = true;
                if (clinicDetailData != null) {
                    pwdSwitch1.setImageResource(R.mipmap.icon_eye);
                    tvMoney.setText(String.valueOf(getDisplayMyPoint()));
                }
            }
        });
    }

    /**
     * Returns the not-withdrawn points, plus the frozen score when commission is shown. For
     * example, 120 not withdrawn and 30 frozen gives 150 with commission and 120 without. It
     * returns 0 before any clinic data has arrived.
     */
    private long getDisplayMyPoint() {
        if (clinicDetailData == null) {
            return 0;
        }
        long point = clinicDetailData.getNotWithdrawnPoint();
        return CommissionMessageFilter.shouldShowCommission() ? point + clinicDetailData.getFreezeScore() : point;
    }

    /**
     * Returns the monthly points only when clinic data exists and commission is shown, and 0
     * otherwise.
     */
    private long getDisplayMonthPoint() {
        if (clinicDetailData == null || !CommissionMessageFilter.shouldShowCommission()) {
            return 0;
        }
        return clinicDetailData.getMonthPoint();
    }

    /**
     * When commission is hidden, the text is fixed at "*" or "0" whatever the data holds.
     * Otherwise it masks or prints getDisplayMonthPoint().
     */
    private String getDisplayMonthPointText(boolean hidden) {
        if (!CommissionMessageFilter.shouldShowCommission()) {
            return hidden ? "*" : "0";
        }
        long point = getDisplayMonthPoint();
        return hidden ? getPointMaskText(point) : String.valueOf(point);
    }

    /**
     * Looks up the doctor's group id and opens a group chat with it. A failure does nothing, and a
     * success with no data opens nothing.
     */
    public void getNurse() {
        BackendTask.getDoctorGroupId(UserDao.getLoginToken())
            .onFailed(new BackendTask.OnFailedCallback<RespNurseGroupBean>() {
                @Override
                public void onFailed(ResponseBean<RespNurseGroupBean> value, String errorMessage) {
                }
            })
            .onSuccess(new BackendTask.OnSuccessCallback<RespNurseGroupBean>() {
                @Override
                public void onSuccess(ResponseBean<RespNurseGroupBean> value) {
                    if (value.data != null) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        chatInfo.setId(value.data.getGroupId());
                        // The chat name is set only for ids containing "GROUP". Any exception
                        // while reading the nurse name falls back to the fixed assistant label.
                        if (value.data.getGroupId().contains("GROUP")) {
                            try {
                                chatInfo.setChatName(MyApplication.getInstance().getNurseInfo().getData().getNurseName());
                            } catch (Exception e) {
                                chatInfo.setChatName("医生助理");
                            }
                        }

                        // mActivity comes from the base fragment and is used as the context for
                        // the chat intent.
                        startActivity(ChatNewActivity.Companion.newIntent(mActivity, chatInfo));
                    }
                }
            });
    }

    /**
     * Fetches the doctor profile and stores it through DoctorDao. loadClinicDetail runs after
     * success and after failure alike, so the clinic stats refresh even when the profile call
     * fails.
     */
    void getDoctorInfo() {
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .getDoctorInfo()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<DoctorData>() {
                    @Override
                    public void onSuccess(DoctorData response) {
                        super.onSuccess(response);
                        DoctorDao.saveDoctorData(response);
                        loadClinicDetail();
                    }

                    @Override
                    public void onFail(int code, String error) {
                        super.onFail(code, error);
                        loadClinicDetail();
                    }
                });
    }

    /**
     * Fetches clinic details, persists them, and keeps them in clinicDetailData for the toggles.
     * The header, intro colours and stats are redrawn only while the fragment is attached with a
     * context.
     */
    private void loadClinicDetail(){
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .loadClinicDetail()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.ClinicDetail>() {
                    @Override
                    public void onSuccess(BasicResponse.ClinicDetail response) {
                        super.onSuccess(response);
                        // Persistence and the field update happen before the attachment check, so
                        // a late response still updates the stored data and the cache.
                        DoctorDao.saveDoctorClinicData(response);
                        clinicDetailData = response;
                        if (isAdded() && getContext() != null) {
                            if (clinicDetailData != null) {
                                MyApplication.getInstance().setOpenImport(clinicDetailData.getOpenImport());

                                BasicResponse.HeadPortrait headPortrait = clinicDetailData.getHeadPortrait();
                                // The avatar loads only when a portrait exists with a non-empty
                                // original URL. Otherwise the image view keeps whatever it showed
                                // before.
                                if ((headPortrait != null && !headPortrait.getOriginalImgUrl().equals(""))) {
                                    if (isAdded() && ivDoctorHead != null) {
                                        Log.d("bqf", "head url =  "+clinicDetailData.getHeadPortrait().getOriginalImgUrl());
                                        Glide.with(SlFragment.this)
                                                .load(clinicDetailData.getHeadPortrait().getOriginalImgUrl())
                                                .into(ivDoctorHead);
                                    }
                                }
                                // The text-intro label uses the first colour when an intro is
                                // filled in and the second when it is missing or empty. The video
                                // label does the same based on the video URL.
                                if (clinicDetailData.getTextIntro() != null &&
                                        !clinicDetailData.getTextIntro().equals("")) {
                                    tv_tw.setTextColor(getResources().getColor(R.color.color_BE6B6B));
                                } else {
                                    tv_tw.setTextColor(getResources().getColor(R.color.color_ffe29999));
                                }
                                if (clinicDetailData.getVideoIntro() != null &&
                                        clinicDetailData.getVideoIntro().getVideoUrl() != null &&
                                        !clinicDetailData.getVideoIntro().getVideoUrl().equals("")) {
                                    tv_video.setTextColor(getResources().getColor(R.color.color_BE6B6B));
                                } else {
                                    tv_video.setTextColor(getResources().getColor(R.color.color_ffe29999));
                                }


                                tvDoctorName.setText(clinicDetailData.getName());
                                tvPatientNum.setText(clinicDetailData.getPatientTotal() + "");
                                // Each load resets the display state: patient counts are revealed
                                // with the open eye, and both point values are masked with the
                                // closed eye. This keeps the flags matching what is on screen.
                                isPatientCountShown = true;
                                if (clinicDetailData != null) {
                                    pwdSwitch.setBackgroundResource(R.mipmap.icon_eye);
                                    tv_patient_add_month_num.setText(clinicDetailData.getMonthPatient() + "");
                                    tvPatientNum.setText(clinicDetailData.getPatientTotal() + "");
                                }
                                isTotalPointShown = false;
                                isMonthPointShown = false;
                                // The point texts are written inside a try block, so an exception
                                // there is printed and does not stop the rest of the callback.
                                try {
                                    if (clinicDetailData != null) {
                                        pwdSwitch1.setImageResource(R.mipmap.icon_eye_close);
                                        tvMoney.setText(getPointMaskText(getDisplayMyPoint()));
                                        tv_patient_money_month_num.setText(getDisplayMonthPointText(true));
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Clears the base class's isShowDialog flag before posting the application request. Request id
     * 2 selects the grid branch in onSuccess.
     */
    void application() {
        isShowDialog = false;
        HashMap<String, Object> map = new HashMap<>();
        post(2, URLConfig.application, map, ApplicationData.class, true, "data");
    }

    @Override
    public void onSuccess(int what, Result result) {
        super.onSuccess(what, result);
        if (what == 2) {
            // The result data is cast to a list of ApplicationData, which is the class passed to
            // post() for id 2.
            applicationDataList = (List<ApplicationData>) result.getData();
            upDataList = new ArrayList<>();
            downDataList = new ArrayList<>();
            // Location 1 goes to the top grid and location 2 to the bottom grid. Items with any
            // other location are dropped.
            for (ApplicationData data : applicationDataList) {
                if (data.getLocation() == 1) {
                    upDataList.add(data);
                } else if (data.getLocation() == 2) {
                    downDataList.add(data);
                }
            }
            // Each grid is capped at 10 entries. The sublist is copied into a new list, so later
            // reads do not depend on the full list. For example, 13 top items keep the first 10.
            if (upDataList.size() > 10) {
                upDataList = new ArrayList<>(upDataList.subList(0,10));
            }
            // The adapter is created once and bound to the grid. Later loads push the new list
            // through notify instead of replacing the adapter.
            if (gridAdapter1 == null) {
                gridAdapter1 = new GridViewAdapter(upDataList, getContext());
                myGridview1.setAdapter(gridAdapter1);
            } else {
                gridAdapter1.notify(upDataList);
            }

            if (downDataList.size() > 10) {
                downDataList = new ArrayList<>(downDataList.subList(0,10));
            }
            if (gridAdapter2 == null) {
                gridAdapter2 = new GridViewDownAdapter(downDataList, getContext());
                myGridview2.setAdapter(gridAdapter2);
            } else {
                gridAdapter2.notify(downDataList);
            }
            // The listener is reassigned on every load. It reads downDataList at tap time, so
            // positions match the list the grid currently holds.
            if (gridAdapter2 != null)
                gridAdapter2.setOnItemClickListener(new GridViewDownAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int id, int position) {
                        // Bottom-grid ids: 2 opens the assistant chat, 5 opens patient-education
                        // mass sending (gated by otherFunction()), -1 opens the item's own URL,
                        // and 88 opens the live screen.
                        if (id == 2) {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "医生助理");
                            getNurse();
                        } else if (id == 5) {
                            if (((MainActivity) getActivity()).otherFunction()) return;
                            startActivity(new Intent(getActivity(), MassChoicePatientEducationActivity.class));
                        } else if (id == -1) {
                            // For id -1, the position indexes downDataList. An item with a null or
                            // empty URL does nothing, and needNavigation chooses the web view with
                            // a title bar.
                            ApplicationData applicationData = downDataList.get(position);
                            if (applicationData.getUrl() != null && !applicationData.getUrl().equals("")) {
                                if (!applicationData.isNeedNavigation()) {
                                    getContext().startActivity(WebViewActivity.newIntent(getContext(), applicationData.getUrl(), ""));
                                } else {
                                    getContext().startActivity(WebViewTitleActivity.newIntent(getContext(), applicationData.getUrl(), ""));
                                }
                            }
                        }else if (id==88) {
                            LiveMainActivity.Companion.newInstance(getContext(),0);
                        }
                    }
                });

            if (gridAdapter1 != null)
                gridAdapter1.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int id, int position) {
                        // Every top-grid tap is gated by otherFunction() before any id is
                        // examined, unlike the bottom grid where only id 5 is gated.
                        if (((MainActivity) getActivity()).otherFunction()) return;
                        if (id == 1) {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "云诊药房");
                            startActivity(new Intent(getActivity(), CloudPharmacyActivity.class));
                        }else if (id==89) {
                            // Ids 89 and 90 build H5 page URLs from Host's base URL, not from the
                            // item's own URL.
                            String webUrl = Host.getH5BaseUrl() + "/order/examine";
                            getContext().startActivity(WebViewActivity.newIntent(getContext(), webUrl, ""));
                        }
                        else if(id==90){
                            String webUrl = Host.getH5BaseUrl() + "/patient/patientEvaluation";
                            getContext().startActivity(WebViewActivity.newIntent(getContext(), webUrl, ""));
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "患者评价");
                        }else if (id == 6) {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "服务设置");
                            startActivity(new Intent(getActivity(), ServiceSettingActivity.class));
                        } else if (id == 3) {
                            //处方管理
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "处方管理");
                            startActivity(new Intent(getActivity(), PrescriptionManagerActivity.class));
                        } else if (id == 4) {
                            //患教管理
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "患教管理");
                            PapersBus papersBus = new PapersBus();
                            papersBus.setBusId(0);
                            PatientEducationActivity.start(getContext(), papersBus);
                        } else if (id == 5) {
                            //群发助手
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "群发助手");
                            startActivity(new Intent(getActivity(), MassSendAssistantActivity.class));
                        } else if (id == -1) {
                            // For URL items, fixed positions 2, 4 and 5 log their own event labels
                            // before navigation. Other positions navigate without logging.
                            if (position == 4) {
                                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "药品订单");
                            } else if (position == 5) {
                                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "服务订单");
                            } else if (position == 2) {
                                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_YUN_ROM, "云诊公告");
                            }
                            // The position indexes the capped upDataList, which is the same list
                            // the top adapter was given.
                            ApplicationData applicationData = upDataList.get(position);
                            if (applicationData.getUrl() != null && !applicationData.getUrl().equals("")) {
                                if (!applicationData.isNeedNavigation()) {
                                    getContext().startActivity(WebViewActivity.newIntent(getContext(), applicationData.getUrl(), ""));
                                } else {
                                    getContext().startActivity(WebViewTitleActivity.newIntent(getContext(), applicationData.getUrl(), ""));
                                }
                            }
                        }
                    }
                });
        }
    }

    @Override
    public void onFail(int what, Result result) {
        super.onFail(what, result);
        // Request id 999 triggers a logout through LoginUtils with the current activity. Other
        // failures only reach the base handler.
        if (what == 999) {
            LoginUtils.logOut(requireActivity());
        }
    }

    /**
     * Rebuilds dataNotice from the notice titles in order. With zero notices the list ends empty,
     * and setView then clears the flipper.
     */
    private void initdata(DataBean dataBean) {
        dataNotice = new ArrayList<>();
        if (dataBean != null && dataBean.getNotices().size() > 0) {
            for (int i = 0; i < dataBean.getNotices().size(); i++) {
                dataNotice.add(dataBean.getNotices().get(i).getTitle());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理 Glide 加载任务
        if (ivDoctorHead != null) {
            Glide.with(this).clear(ivDoctorHead);
        }
    }

    private void setView() {
        // Removing the old rows first keeps reloads from stacking duplicate notices in the
        // flipper.
        vfNotice.removeAllViews();
        for (int i = 0; i < dataNotice.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_view, null);
            TextView textView = linearLayout.findViewById(R.id.tv1);
            ImageView imageView = linearLayout.findViewById(R.id.title_iv1);
            LinearLayout ll_info = linearLayout.findViewById(R.id.ll_info);
            textView.setText("" + dataNotice.get(i).toString());
            // The loop index is copied into a final local so each row's listener looks up its own
            // notice.
            int finalI = i;
            ll_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read from dataBean at tap time. A notice with a null or empty URL
                    // is not clickable in effect.
                    if (dataBean.getNotices().get(finalI).getUrl() != null && !dataBean.getNotices().get(finalI).getUrl().equals("")) {
                        Intent intent=new Intent(getContext(), CommonWebViewActivityForMain.class);
                        intent.putExtra("url",dataBean.getNotices().get(finalI).getUrl());
                        intent.putExtra("title","");
                        startActivity(intent);
                    }
                }
            });
            views.add(linearLayout);
            vfNotice.addView(linearLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {

    }

    /**
     * Returns one star per digit band, checked from the largest down: 9999 or more gives 5 stars,
     * 999 gives 4, 99 gives 3, 10 gives 2, and anything lower (including 0 and negatives) gives 1.
     * For example, 500 becomes "***".
     */
    private String getPointMaskText(long point) {
        if (point >= 9999) {
            return "*****";
        }
        if (point >= 999) {
            return "****";
        }
        if (point >= 99) {
            return "***";
        }
        if (point >= 10) {
            return "**";
        }
        return "*";
    }

    @Override
    public void initData() {
    }
}
