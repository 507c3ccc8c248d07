/*
 * Shows one prescription or medication suggestion, loaded by order number, and offers the actions
 * that the logged-in doctor's role allows. onCreate and onNewIntent both run initData, which reads
 * the intent extras, resets mode flags and views, and posts the detail request. onSuccess handles
 * request type 1 in a fixed order: it resolves openRxType from the entry extras and the detail,
 * derives the mode flags, then renders patient, status, signatures, the suggestion section and the
 * bottom buttons, with later steps overriding earlier ones. onClick picks its action from the
 * current text of tvSubmit or tvShowDetail. Every audit, void or countdown end reloads the detail
 * through the same request. Role checks compare the current doctor id with the detail's doctorId
 * and openRxDrId.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail;

import com.tencent.imsdk.v2.V2TIMConversation;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.network.entiry.prescription.LastPrescriptionDetailData;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.prescribe.dialog.AgreementRxAuditDialog;
import com.zenrilix.doctorapp.prescribe.dialog.AgreementRxAuditResult;
import com.zenrilix.doctorapp.prescribe.dialog.SettingPreNamDialog;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.PrecriptionDrugDetailAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.SuggestDrugAdapter;
import com.zenrilix.doctorapp.ui.webview.LongRxAssessmentWebDialogActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.view.PicShowDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 查看处方单
public class WesternPrescriptionDetailActivity extends BaseUiActivity {
    /**
     * Starts the activity right away and also returns the intent, so callers must not start it
     * again. busId 1 makes initData force the plain prescription layout; busId 2 turns on the IM
     * entry route.
     */
    public static Intent newIntent(Context context, String orderNo, String patientId, int busId) {
        Intent intent = new Intent(context, WesternPrescriptionDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("patientId", patientId);
        intent.putExtra("busId", busId);
        context.startActivity(intent);
        return intent;
    }

    /**
     * Same as the overload above but without patientId, so initData gets null.
     * normalizeC2CPatientId passes that null through until the detail's relaLoginPatientId
     * replaces it.
     */
    public static Intent newIntent(Context context, String orderNo, int busId) {
        Intent intent = new Intent(context, WesternPrescriptionDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("busId", busId);
        context.startActivity(intent);
        return intent;
    }

    /**
     * 从 IM 入口进入时透传的打开模式。
     */
    public static final String EXTRA_INITIAL_OPEN_RX_TYPE = "initialOpenRxType";
    /**
     * Read in initData only when present. A value of 1 (opened) makes
     * shouldForcePrescriptionDetailByInitialState show the plain prescription, unless the entry or
     * the detail openRxType is in forbidden mode.
     */
    public static final String EXTRA_INITIAL_OPEN_AUDIT_STATUS = "initialOpenAuditStatus";
    /**
     * Boolean extra. When true, shouldUseSuggestionOnlyLayout returns true unless busId is 1. None
     * of the newIntent overloads here sets it.
     */
    public static final String EXTRA_FORCE_MEDICATION_SUGGESTION_DETAIL = "forceMedicationSuggestionDetail";
    /**
     * Null arguments are left out of the intent, so initData can tell "not passed" from 0 with
     * hasExtra. A non-null initialOpenRxType also makes shouldUseIMEntryRoute true.
     */
    public static Intent newIntent(Context context, String orderNo, int busId,
                                   Integer initialOpenRxType, Integer initialOpenAuditStatus) {
        Intent intent = new Intent(context, WesternPrescriptionDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("busId", busId);
        if (initialOpenRxType != null) {
            intent.putExtra(EXTRA_INITIAL_OPEN_RX_TYPE, initialOpenRxType);
        }
        if (initialOpenAuditStatus != null) {
            intent.putExtra(EXTRA_INITIAL_OPEN_AUDIT_STATUS, initialOpenAuditStatus);
        }
        context.startActivity(intent);
        return intent;
    }

    /**
     * Values of openRxAuditStatus handled by applyMedicationSuggestionAuditActions. 21 is chosen
     * instead of 2 when the reject dialog reports that medical records are needed.
     */
    private static final int OPEN_RX_AUDIT_STATUS_PENDING = 0;
    private static final int OPEN_RX_AUDIT_STATUS_OPENED = 1;
    private static final int OPEN_RX_AUDIT_STATUS_REFUSED = 2;
    private static final int OPEN_RX_AUDIT_STATUS_ASSIGNING = 3;
    private static final int OPEN_RX_AUDIT_STATUS_REFUSED_SUPPLEMENT = 21;
    /**
     * Detail status codes for which isSupplementUploadActionExpired blocks both record-upload
     * entry points with an expired toast.
     */
    private static final int PRE_PRESCRIPTION_STATUS_INVALID = 8;
    private static final int PRE_PRESCRIPTION_STATUS_DOCTOR_AUDIT = 9;
    /**
     * Request code for the long-term assessment web dialog. onActivityResult closes this page only
     * for this code with result code 2.
     */
    private static final int REQUEST_LONG_RX_ASSESSMENT = 9201;
    /**
     * These labels are also action keys: onClick compares the text of tvSubmit and tvShowDetail
     * with them. Renaming one changes which branch a tap runs unless both sides change together.
     */
    private static final String ACTION_REJECT_OPEN_RX = "拒绝开方";
    private static final String ACTION_REOPEN_MEDICATION_SUGGESTION = "再次开用药建议";
    private static final String ACTION_SUPPLEMENT_UPLOAD = "帮患者上传病历";
    private static final String ACTION_CREATE_MEDICATION_SUGGESTION = "开具用药建议";
    private static final String ACTION_RENEW_PRESCRIPTION = "续方";
    private static final String ACTION_ADOPT_MEDICATION_SUGGESTION = "采纳用药建议，开具处方";
    private static final String ACTION_VIEW_ORDER = "查看订单";
    private static final String ACTION_VIEW_PRESCRIPTION = "查看处方";
    private static final String ACTION_VIEW_FOLLOW_UP_INFO = "查看复诊信息";
    /**
     * Fixed card titles: the suggestion title for single-page layouts, the offline diagnosis title
     * for new-style suggestions, and the short condition title for forbidden mode.
     */
    private static final String FIXED_SUGGESTION_CARD_TITLE = "用药建议";
    private static final String FIXED_SUGGESTION_DETAIL_DIAGNOSIS_TITLE = "线下病历诊断";
    private static final String FIXED_FORBIDDEN_SUGGESTION_DIAGNOSIS_TITLE = "病情";

    @BindView(R.id.rvDrugsList)
    RecyclerView rvDrugsList;
    @BindView(R.id.ll_plan_settings)
    LinearLayout llPlanSettings;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tv_change_tip)
    TextView tv_change_tip;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvPrescriptionState)
    TextView tvPrescriptionState;
    @BindView(R.id.tvHName)
    TextView tvHName;
    @BindView(R.id.ivDoctorSign)
    ImageView ivDoctorSign;
    @BindView(R.id.ivRxDoctorSign)
    ImageView ivRxDoctorSign;
    @BindView(R.id.tvDoctorName)
    TextView tvDoctorName;
    @BindView(R.id.tvRxDoctorName)
    TextView tvRxDoctorName;
    @BindView(R.id.llRP)
    LinearLayout llRP;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_clinicalDiagnosis)
    TextView tvClinicalDiagnosis;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tvJZPatientInfo)
    TextView tvJZPatientInfo;
    @BindView(R.id.tvJZTime)
    TextView tvJZTime;
    @BindView(R.id.llPatientInfo)
    LinearLayout llPatientInfo;
    @BindView(R.id.tvJZPatientNameNotRealName)
    TextView tvJZPatientNameNotRealName;
    @BindView(R.id.llPatientInfoNotRealName)
    ConstraintLayout llPatientInfoNotRealName;
    @BindView(R.id.llJZPatientInfoNotRealName)
    ConstraintLayout llJZPatientInfoNotRealName;
    @BindView(R.id.llJZPatientInfoAndSuggest)
    LinearLayout llJZPatientInfoAndSuggest;
    @BindView(R.id.tvPatientNameNotRealName)
    TextView tvPatientNameNotRealName;
    @BindView(R.id.tvSurveyResult)
    TextView tvSurveyResult;
    @BindView(R.id.tvSuggestionSurveyResult)
    TextView tvSuggestionSurveyResult;
    @BindView(R.id.ll_examine_stamp)
    LinearLayout llExamineStamp;
    @BindView(R.id.tv_examine_stamp_name)
    TextView tvExamineStampName;
    @BindView(R.id.iv_examine_sign)
    ImageView ivExamineSign;
    @BindView(R.id.tv_examine_name)
    TextView tvExamineName;
    @BindView(R.id.ll_deploy_stamp)
    LinearLayout llDeployStamp;
    @BindView(R.id.tv_deploy_stamp_name)
    TextView tvDeployStampName;
    @BindView(R.id.iv_deploy_sign)
    ImageView ivDeploySign;
    @BindView(R.id.tv_deploy_name)
    TextView tvDeployName;
    @BindView(R.id.ll_check_stamp)
    LinearLayout llCheckStamp;
    @BindView(R.id.tv_check_stamp_name)
    TextView tvCheckStampName;
    @BindView(R.id.tv_check_stamp_status)
    TextView tvCheckStampStatus;
    @BindView(R.id.iv_check_sign)
    ImageView ivCheckSign;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_examine_stamp_status)
    TextView tvExamineStampStatus;
    @BindView(R.id.tv_deploy_stamp_status)
    TextView tvDeployStampStatus;

    @BindView(R.id.tvConsultationFee)
    TextView tvConsultationFee;
    @BindView(R.id.tvConsultationFeeTitle)
    TextView tvConsultationFeeTitle;
    @BindView(R.id.llPrescriptionStatus)
    LinearLayout llPrescriptionStatus;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.llPrescriptionInfo)
    LinearLayout llPrescriptionInfo;

    @BindView(R.id.ll_bottom_info)
    LinearLayout llBottomInfo;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    /**
     * Built in code by initSuggestionUploadButton rather than bound. It stays null when
     * rvSuggest's parent is not a LinearLayout, which is why the show and hide helpers check for
     * null.
     */
    private TextView tvSuggestionUploadMedicalRecord;
    @BindView(R.id.tvPreStatus)
    TextView tvPreStatus;
    @BindView(R.id.llPrescriptionDetail)
    LinearLayout llPrescriptionDetail;
    @BindView(R.id.ll_prescription_signatures)
    LinearLayout llPrescriptionSignatures;
    @BindView(R.id.llRxDoctor)
    LinearLayout llRxDoctor;
    @BindView(R.id.prescription_abandon)
    TextView prescriptionAbandon;

    @BindView(R.id.tvTip)
    TextView tvTip;

    // 联合用药建议详情页（新版样式）
    @BindView(R.id.rvSuggest)
    RecyclerView rvSuggest;
    @BindView(R.id.tvSuggestionCardTitle)
    TextView tvSuggestionCardTitle;
    @BindView(R.id.tvSuggestionDisease)
    TextView tvSuggestionDisease;
    @BindView(R.id.tvSuggestionReimbursementMethodTitle)
    TextView tvSuggestionReimbursementMethodTitle;
    @BindView(R.id.tvSuggestionReimbursementMethod)
    TextView tvSuggestionReimbursementMethod;
    @BindView(R.id.tvSuggestionDrugTitle)
    TextView tvSuggestionDrugTitle;
    @BindView(R.id.tvSuggestionDoctorTitle)
    TextView tvSuggestionDoctorTitle;
    @BindView(R.id.tvSuggestionDoctorName)
    TextView tvSuggestionDoctorName;
    @BindView(R.id.ivSuggestionState)
    ImageView ivSuggestionState;
    @BindView(R.id.tvSuggestionConsultationFee)
    TextView tvSuggestionConsultationFee;
    @BindView(R.id.llSuggestionConsultationFee)
    LinearLayout llSuggestionConsultationFee;
    @BindView(R.id.llSupplementMedicalRecords)
    LinearLayout llSupplementMedicalRecords;
    @BindView(R.id.tvMedicationSuggestionRefuseReasons)
    TextView tvMedicationSuggestionRefuseReasons;
    @BindView(R.id.tvSuggestionRefuseReason)
    TextView tvSuggestionRefuseReason;
    @BindView(R.id.tvSuggestionAbandon)
    TextView tvSuggestionAbandon;
    private PrecriptionDrugDetailAdapter precriptionDrugDetailAdapter;
    /**
     * Copied from the detail's isAddCommonPrescription on each load and set true after a template
     * save succeeds. The title-bar listener reads it at tap time, so a later tap toasts instead of
     * reopening the name dialog.
     */
    private boolean addCommonPrescription;
    /**
     * Set from the extra with any c2c prefix removed, then replaced by relaLoginPatientId when the
     * detail has one. Used as the fallback patient id for web pages and the prescribing editor.
     */
    String patientId = "";
    private String orderNo = "";
    /**
     * Snapshot taken when the activity is constructed. onCreate reads its generalDoctor flag, and
     * its userId is the first candidate in getCurrentDoctorId.
     */
    private DoctorData doctorData = DoctorDao.getDoctorData();
    /**
     * Set in onCreate after initData has already posted the request. It is only read once the
     * response arrives, to gate the offline audit banner and isSelfOperatedDoctorView.
     */
    private boolean isGeneralDoctorAvailable = false;//线下处方流转
    private boolean isFamilyDoctorServiceAvailable = false;//续方
    private boolean isShowContinuationParty;
    /**
     * Created only when the detail has a non-empty patientId. Otherwise it keeps its earlier
     * value, or null, and is passed to the prescribing editor as is.
     */
    private BasicResponse.EnquiryInfo enquiryInfo;
    private CountDownTimer verificationCountDownTimer = null;
    private LastPrescriptionDetailData lastPrescriptionDetailData;
    /**
     * Record pictures found anywhere in the raw response under record-picture-like keys.
     * bindSupplementMedicalRecords uses them only when the mapped fields yield no group.
     */
    private JsonElement supplementMedicalRecordResponsePictures;
    /**
     * Audit expiry as a millisecond timestamp string. Both the first render and every countdown
     * tick parse it with Long.parseLong.
     */
    private String auditTime;
    private String auditDoctorName = "";
    private String clinicalDiagnosis;
    private int busId = 0;
    /**
     * Chat the page was opened from, read from the returnChatInfo or chatInfo extra, or null. It
     * drives the group-chat and platform-view checks and is forwarded to the prescribing editor.
     */
    private ChatInfo sourceChatInfo;
    // 是否为用药建议
    private boolean isMedicationSuggestion = false;
    // 是否为禁止开方
    private boolean isForbiddenOpenRxMode = false;
    // 是否使用新版用药建议样式
    private boolean useNewMedicationSuggestionStyle = false;
    // busId 为 1 时强制按常规处方详情样式展示
    private boolean forcePrescriptionDetailMode = false;
    // 强制按用药建议详情展示
    private boolean forceMedicationSuggestionDetailMode = false;
    /**
     * True when a chat is attached, busId is 2, or an initial openRxType was passed. In that case
     * the entry openRxType, when present, overrides the detail's value.
     */
    private boolean shouldUseIMEntryRoute = false;
    // 从 IM 透传过来的初始 openRxType / openRxAuditStatus
    private Integer initialOpenRxType = null;
    private Integer initialOpenAuditStatus = null;
    /**
     * Rejection text from the audit dialog. auditGeneralDrPrescription sends it only with status
     * 2.
     */
    private String reason = "";
    /**
     * Clinical diagnosis with the pipe separators removed and the parts joined directly, e.g.
     * "A|B" becomes "AB". It fills the prescription, the suggestion card and the template-name
     * dialog.
     */
    String displayedDiagnosis;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, because initData reads every extra through
        // getIntent(). Without it a reused activity would reload the old order.
        setIntent(intent);
        // 复用 Activity 时重新解析入参。
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The upload button must exist before initData hides it, and the
        // layout move must happen before any visibility changes. The two doctor-service flags are
        // set after initData because they are only read once the asynchronous detail response
        // arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_drug_detail);
        ButterKnife.bind(this);
        optimizePrescriptionDetailTemplate();
        initSuggestionUploadButton();
        ListenerHelper.bindOnCLickListener(this, tvShowDetail, tvSubmit, prescriptionAbandon,
                tvSurveyResult, tvSuggestionSurveyResult, tvSuggestionAbandon);
        tvSurveyResult.setText(ACTION_VIEW_FOLLOW_UP_INFO);
        tvSuggestionSurveyResult.setText(ACTION_VIEW_FOLLOW_UP_INFO);
        initData();
        initListener();
        isGeneralDoctorAvailable = doctorData.getGeneralDoctor() != null
                && doctorData.getGeneralDoctor();
        llPrescriptionStatus.setVisibility(View.GONE);
        isFamilyDoctorServiceAvailable = DoctorDao.getDoctorClinicData() != null
                && DoctorDao.getDoctorClinicData().getFamilyDoctorService() != null
                && DoctorDao.getDoctorClinicData().getFamilyDoctorService();
        // With family doctor service on, the title-bar template entry starts hidden. onSuccess may
        // make it visible again, then hides it whenever the detail has an audit doctor.
        if (isFamilyDoctorServiceAvailable) {//医生服务开通
            title_bar.getRightView().setVisibility(View.GONE);
        }
    }

    /**
     * 调整处方详情模板的层级：将 llPlanSettings 移到处方签署区之后。
     */
    private void optimizePrescriptionDetailTemplate() {
        // Does nothing unless both views share one ViewGroup parent. The signature index is read
        // after removal, so the insert lands right after the signatures either way. Example:
        // [plan, sig] becomes [sig] after removal, the index of sig is 0, and inserting at 1 gives
        // [sig, plan].
        if (!(llPlanSettings.getParent() instanceof ViewGroup)
                || llPlanSettings.getParent() != llPrescriptionSignatures.getParent()) {
            return;
        }

        ViewGroup contentContainer = (ViewGroup) llPlanSettings.getParent();
        contentContainer.removeView(llPlanSettings);
        int signatureIndex = contentContainer.indexOfChild(llPrescriptionSignatures);
        contentContainer.addView(llPlanSettings, signatureIndex + 1);
    }

    private void initData() {
        // im的c2cid就多了个c2c，所以需要这里去掉前缀，后续好跟后台交互
        patientId = normalizeC2CPatientId(getIntent().getStringExtra("patientId"));
        orderNo = getIntent().getStringExtra("orderNo");
        isShowContinuationParty = getIntent().getBooleanExtra("isShowContinuationParty", true);
        // A missing busId reads as 0, which neither forces the prescription layout nor turns on
        // the IM route.
        busId = getIntent().getIntExtra("busId", 0);
        forcePrescriptionDetailMode = busId == 1;
        forceMedicationSuggestionDetailMode = getIntent().getBooleanExtra(EXTRA_FORCE_MEDICATION_SUGGESTION_DETAIL, false);
        // hasExtra separates "not passed" (null) from a real 0. getIntExtra alone would return its
        // default 0 in both cases.
        if (getIntent().hasExtra(EXTRA_INITIAL_OPEN_RX_TYPE)) {
            initialOpenRxType = getIntent().getIntExtra(EXTRA_INITIAL_OPEN_RX_TYPE, 0);
        } else {
            initialOpenRxType = null;
        }
        if (getIntent().hasExtra(EXTRA_INITIAL_OPEN_AUDIT_STATUS)) {
            initialOpenAuditStatus = getIntent().getIntExtra(EXTRA_INITIAL_OPEN_AUDIT_STATUS, 0);
        } else {
            initialOpenAuditStatus = null;
        }
        sourceChatInfo = resolveSourceChatInfo();
        // Any one of the three conditions turns on the IM route. onSuccess then prefers the entry
        // openRxType over the detail's.
        shouldUseIMEntryRoute = sourceChatInfo != null || busId == 2
                || getIntent().hasExtra(EXTRA_INITIAL_OPEN_RX_TYPE);
        // Reset so a reused activity does not keep the previous order's style before the new
        // response arrives.
        isForbiddenOpenRxMode = false;
        useNewMedicationSuggestionStyle = false;
        // The request is asynchronous. All view resets below run before onSuccess, so the
        // response's rendering always has the last word. With an empty orderNo nothing is fetched
        // and the page stays in this reset state.
        if (!StringUtils.isEmpty(orderNo)) {
            getPrescriptionDetail(orderNo);
        }
        tvSubmit.setVisibility(View.VISIBLE);
        // 处方详情模式下隐藏底部主按钮
        if (busId == 1) {
            tvSubmit.setVisibility(View.GONE);
        }
        hideSuggestionRefuseReason();
        hideSuggestionUploadButton();
        resetForbiddenSuggestionViews();
        applyNormalPrescriptionTitleBarStyle();
        // 150dp is the height used for two bottom buttons; single-button layouts later shrink it
        // to 88dp.
        updateBottomInfoHeight(150);
        llBottomInfo.setGravity(Gravity.NO_GRAVITY);
        llJZPatientInfoAndSuggest.setVisibility(View.GONE);
        llPrescriptionInfo.setVisibility(View.VISIBLE);
        // Before the response, only the forced extra or busId 2 normally makes this true, since
        // the style flags were just reset. isMedicationSuggestion and the stored detail keep their
        // values from an earlier load and can still count.
        if (shouldShowMedicationSuggestionSection()) {
            applySuggestionTitleBarIfNeeded();
            llJZPatientInfoAndSuggest.setVisibility(View.VISIBLE);
            // 用药建议单页布局下隐藏处方内容区域。
            llPrescriptionInfo.setVisibility(isSuggestion() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause so each visible stretch is
        // recorded as one page session.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PRESCRIPTION_DETAILS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PRESCRIPTION_DETAILS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the audit countdown so it can neither tick nor start a reload after the activity
        // is gone.
        cancelCounterTimer();
    }

    public void startCounterTimer(long startTime) {
        // startTime is in seconds and becomes milliseconds, with one tick per second. Example: 125
        // seconds left gives a 125000 ms timer. Each tick re-formats the time left until auditTime
        // to at most four units. onFinish reloads the detail so the audit verdict is shown.
        // onSuccess cancels any earlier timer before starting this one.
        verificationCountDownTimer = new CountDownTimer(startTime * 1000, 1000) {
            @Override
            public void onTick(long l) {
                String time = TimeUtils.getFitTimeSpanByNow(Long.parseLong(auditTime), 4);
                tvPreStatus.setText("处方已开出，待" + auditDoctorName + "医生审核  " + time);
            }

            @Override
            public void onFinish() {
                getPrescriptionDetail(orderNo);
            }
        }.start();
    }

    /**
     * 解绑时间计时器
     */
    public void cancelCounterTimer() {
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.cancel();
        }
    }

    private void hideSuggestionRefuseReason() {
        // Texts are cleared as well as hidden, so a later render that only toggles visibility
        // cannot show an earlier order's reason.
        tvMedicationSuggestionRefuseReasons.setVisibility(View.GONE);
        tvMedicationSuggestionRefuseReasons.setText("");
        tvSuggestionRefuseReason.setVisibility(View.GONE);
        tvSuggestionRefuseReason.setText("");
    }

    private void initSuggestionUploadButton() {
        // Adds the upload button as the last child of rvSuggest's LinearLayout parent: 120dp wide,
        // centred, hidden at first. Its visibility is then driven by the refused audit statuses.
        if (!(rvSuggest.getParent() instanceof LinearLayout)) {
            return;
        }
        LinearLayout parent = (LinearLayout) rvSuggest.getParent();
        tvSuggestionUploadMedicalRecord = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp2px(120f), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = dp2px(4f);
        params.bottomMargin = dp2px(15f);
        tvSuggestionUploadMedicalRecord.setLayoutParams(params);
        tvSuggestionUploadMedicalRecord.setGravity(Gravity.CENTER);
        tvSuggestionUploadMedicalRecord.setPadding(0, dp2px(8f), 0, dp2px(8f));
        tvSuggestionUploadMedicalRecord.setBackgroundResource(R.drawable.bg_gradient_ff4d4d_fc7373_r20);
        tvSuggestionUploadMedicalRecord.setText(ACTION_SUPPLEMENT_UPLOAD);
        tvSuggestionUploadMedicalRecord.setTextColor(Color.parseColor("#FFFFFF"));
        tvSuggestionUploadMedicalRecord.setTextSize(13f);
        tvSuggestionUploadMedicalRecord.setVisibility(View.GONE);
        // This card button opens the upload page through openSuggestionUploadMedicalRecord. The
        // bottom-bar label with the same text goes through openSupplementMedicalRecord instead.
        tvSuggestionUploadMedicalRecord.setOnClickListener(v -> openSuggestionUploadMedicalRecord());
        parent.addView(tvSuggestionUploadMedicalRecord);
    }

    private void hideSuggestionUploadButton() {
        if (tvSuggestionUploadMedicalRecord != null) {
            tvSuggestionUploadMedicalRecord.setVisibility(View.GONE);
        }
    }

    private void showSuggestionUploadButton() {
        if (tvSuggestionUploadMedicalRecord != null) {
            tvSuggestionUploadMedicalRecord.setVisibility(View.VISIBLE);
        }
    }

    private void openSuggestionUploadMedicalRecord() {
        // Needs a loaded detail, and is refused for the expired statuses 8 and 9.
        if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
            ToastUtils.showShort("数据加载中...");
            return;
        }
        if (isSupplementUploadActionExpired(lastPrescriptionDetailData.getData())) {
            ToastUtils.showShort("已失效");
            return;
        }
        String rxNo = lastPrescriptionDetailData.getData().getOrderNo();
        Long inquiryPatientIdLong = lastPrescriptionDetailData.getData().getInquiryPatientId();
        // Patient id priority: the numeric inquiryPatientId if present, else the detail's
        // patientId, else the activity's patientId. Example: inquiryPatientId null and detail
        // patientId "55" gives "55".
        String inquiryPatientId = inquiryPatientIdLong == null
                ? lastPrescriptionDetailData.getData().getPatientId()
                : String.valueOf(inquiryPatientIdLong);
        if (TextUtils.isEmpty(inquiryPatientId)) {
            inquiryPatientId = patientId;
        }
        startActivity(WebViewActivity.newIntent(this, Host.getH5BaseUrl()
                + "patient/medicalRecordOfflineBuild?rxNo=" + rxNo
                + "&isSupplementUpload=true&inquiryPatientId=" + inquiryPatientId, ""));
    }

    private int dp2px(float dpValue) {
        // Rounds to the nearest pixel: 120dp at density 3.0 gives 360.5, which is cast to 360.
        return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 是否按用药建议单页布局展示。
     */
    private boolean isSuggestion() {
        return shouldUseSuggestionOnlyLayout();
    }

    private boolean shouldUseSuggestionOnlyLayout() {
        // busId 1 wins over everything. Otherwise any of the forced extra, forbidden mode (flag or
        // stored detail) or the new-style flag selects the single-page suggestion layout.
        if (forcePrescriptionDetailMode) {
            return false;
        }
        return forceMedicationSuggestionDetailMode
                || isForbiddenMedicationSuggestionDetail()
                || useNewMedicationSuggestionStyle;
    }

    private boolean shouldShowMedicationSuggestionSection() {
        // A superset of isSuggestion: busId 2 and the detail's suggestion flag also show the
        // section. When this is true but isSuggestion is false, the suggestion card appears above
        // the prescription under the "详情" title.
        if (forcePrescriptionDetailMode) {
            return false;
        }
        return isSuggestion()
                || busId == 2
                || isMedicationSuggestion;
    }

    private void bindSupplementMedicalRecords(LastPrescriptionDetailData.DataBean data) {
        // Old rows are cleared first so a reload does not duplicate them. Sources in priority
        // order: caseBookList if it has content; otherwise five legacy fields merged; and if still
        // nothing, pictures scraped from the raw response. Each non-empty group becomes one
        // inflated row of 64dp rounded thumbnails that open PicShowDialog on tap.
        llSupplementMedicalRecords.removeAllViews();
        llSupplementMedicalRecords.setVisibility(View.GONE);
        if (data == null) {
            return;
        }

        List<List<String>> allPictureGroups = new ArrayList<>();
        if (hasMeaningfulJson(data.getCaseBookList())) {
            appendMedicalRecordGroups(allPictureGroups, data.getCaseBookList());
        } else {
            // Wrapping the fields in one array makes them siblings for appendMedicalRecordGroups.
            // If every non-null entry is a plain string they merge into one group; if any entry is
            // an array or object, each entry becomes its own group.
            JsonArray rawSources = new JsonArray();
            addNonEmptyJson(rawSources, data.getSupplementMedicalRecordPictures());
            addNonEmptyJson(rawSources, data.getSupplementMedicalRecordPictureList());
            addNonEmptyJson(rawSources, data.getSupplementMedicalRecordList());
            addNonEmptyJson(rawSources, data.getMedicalRecordPictures());
            addNonEmptyJson(rawSources, data.getMedicalRecordPictureList());
            appendMedicalRecordGroups(allPictureGroups, rawSources);
        }

        if (allPictureGroups.isEmpty()) {
            appendMedicalRecordGroups(allPictureGroups, supplementMedicalRecordResponsePictures);
        }

        if (allPictureGroups.isEmpty()) {
            return;
        }

        for (List<String> pictureUrls : allPictureGroups) {
            if (pictureUrls.isEmpty()) {
                continue;
            }
            View itemView = LayoutInflater.from(this)
                    .inflate(R.layout.item_supplement_medical_record, llSupplementMedicalRecords, false);
            LinearLayout llPictures = itemView.findViewById(R.id.llSupplementMedicalRecordPictures);
            for (String pictureUrl : pictureUrls) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp2px(64f), dp2px(64f));
                imageParams.rightMargin = dp2px(10f);
                imageView.setLayoutParams(imageParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this)
                        .load(pictureUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(dp2px(8f))))
                        .into(imageView);
                imageView.setOnClickListener(v -> new PicShowDialog(this, pictureUrl).show());
                llPictures.addView(imageView);
            }
            llSupplementMedicalRecords.addView(itemView);
        }
        // Shown only when at least one row was actually inflated.
        llSupplementMedicalRecords.setVisibility(llSupplementMedicalRecords.getChildCount() > 0
                ? View.VISIBLE : View.GONE);
    }

    private void addNonEmptyJson(JsonArray target, JsonElement element) {
        // Filters out null, empty arrays, empty objects and empty strings, so the fallback chain
        // moves on instead of keeping an empty source.
        if (!hasMeaningfulJson(element)) {
            return;
        }
        target.add(element);
    }

    private boolean hasMeaningfulJson(JsonElement element) {
        // A primitive counts when its string form is non-empty: "" gives false, while 0 gives true
        // because "0" is not empty. Other element kinds count as meaningful.
        if (element == null || element.isJsonNull()) {
            return false;
        }
        if (element.isJsonArray()) {
            return element.getAsJsonArray().size() != 0;
        }
        if (element.isJsonObject()) {
            return element.getAsJsonObject().size() != 0;
        }
        if (element.isJsonPrimitive()) {
            return !TextUtils.isEmpty(element.getAsString());
        }
        return true;
    }

    private JsonElement extractSupplementMedicalRecordPictures(String responseJson) {
        // Returns null for empty or unparsable JSON, for a missing or null data field, and when
        // nothing matched. Parse failures are logged and swallowed so rendering can go on.
        if (TextUtils.isEmpty(responseJson)) {
            return null;
        }
        try {
            JsonObject rootJson = new Gson().fromJson(responseJson, JsonObject.class);
            if (rootJson == null || !rootJson.has("data") || rootJson.get("data").isJsonNull()) {
                return null;
            }
            JsonArray pictureArray = new JsonArray();
            collectSupplementMedicalRecordPictures(rootJson.get("data"), pictureArray);
            return pictureArray.size() > 0 ? pictureArray : null;
        } catch (Exception e) {
            Log.e("PrescriptionDetail", "parse supplement medical records failed", e);
            return null;
        }
    }

    private void collectSupplementMedicalRecordPictures(JsonElement currentElement, JsonArray target) {
        // Depth-first walk over data. When a key matches, its whole value is added and not
        // descended into further; values under other keys are searched recursively. Bare
        // primitives under non-matching keys are ignored.
        if (currentElement == null || currentElement.isJsonNull()) {
            return;
        }
        if (currentElement.isJsonArray()) {
            JsonArray jsonArray = currentElement.getAsJsonArray();
            for (JsonElement child : jsonArray) {
                collectSupplementMedicalRecordPictures(child, target);
            }
            return;
        }
        if (!currentElement.isJsonObject()) {
            return;
        }
        JsonObject jsonObject = currentElement.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement child = entry.getValue();
            if (isSupplementMedicalRecordPictureField(entry.getKey())) {
                if (child != null && !child.isJsonNull()) {
                    target.add(child);
                }
                continue;
            }
            collectSupplementMedicalRecordPictures(child, target);
        }
    }

    private boolean isSupplementMedicalRecordPictureField(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // Underscores are removed and case is lowered, so "supplement_medical_record_pictures" and
        // "supplementMedicalRecordPictures" both become "supplementmedicalrecordpictures".
        String normalizedKey = key.replace("_", "").toLowerCase();
        if (normalizedKey.equals("medicalrecordpictures")
                || normalizedKey.equals("medicalrecordpicturelist")
                || normalizedKey.equals("medicalrecordfiles")
                || normalizedKey.equals("medicalrecordfilelist")
                || normalizedKey.equals("casebooklist")
                || normalizedKey.equals("casebookpictures")
                || normalizedKey.equals("casebookpicturelist")) {
            return true;
        }
        // Heuristic for other keys: the name must mention supplement, a record or casebook word,
        // and a picture, image or file word, or end in list. Example: "supplementCaseBookList"
        // matches.
        return normalizedKey.contains("supplement")
                && (normalizedKey.contains("medicalrecord") || normalizedKey.contains("casebook"))
                && (normalizedKey.contains("picture") || normalizedKey.contains("image")
                || normalizedKey.contains("file") || normalizedKey.endsWith("list"));
    }

    private void appendMedicalRecordGroups(List<List<String>> target, JsonElement element) {
        // Groups are lists of URLs. A primitive gives a one-URL group. An object uses its first
        // picture key if it has one, and otherwise recurses into its non-primitive children.
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonPrimitive()) {
            List<String> pictureUrls = new ArrayList<>();
            appendPictureUrls(pictureUrls, element);
            if (!pictureUrls.isEmpty()) {
                target.add(pictureUrls);
            }
            return;
        }
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            JsonElement pictures = findPictureElement(jsonObject);
            if (pictures != null) {
                appendMedicalRecordGroups(target, pictures);
                return;
            }
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                JsonElement child = entry.getValue();
                if (child == null || child.isJsonNull() || child.isJsonPrimitive()) {
                    continue;
                }
                appendMedicalRecordGroups(target, child);
            }
            return;
        }
        JsonArray jsonArray = element.getAsJsonArray();
        // Arrays are grouped by shape. Examples: ["a","b"] gives [[a,b]], while
        // [{"pictures":["a","b"]},{"pictures":["c"]}] gives [[a,b],[c]]. In a mixed array, a plain
        // string child becomes a one-URL group.
        boolean containsObjectChild = false;
        for (JsonElement child : jsonArray) {
            if (child == null || child.isJsonNull()) {
                continue;
            }
            if (!child.isJsonPrimitive()) {
                containsObjectChild = true;
                break;
            }
        }
        if (!containsObjectChild) {
            List<String> pictureUrls = new ArrayList<>();
            appendPictureUrls(pictureUrls, jsonArray);
            if (!pictureUrls.isEmpty()) {
                target.add(pictureUrls);
            }
            return;
        }
        for (JsonElement child : jsonArray) {
            if (child == null || child.isJsonNull()) {
                continue;
            }
            List<String> pictureUrls = new ArrayList<>();
            if (child.isJsonObject()) {
                JsonElement pictures = findPictureElement(child.getAsJsonObject());
                if (pictures != null) {
                    appendPictureUrls(pictureUrls, pictures);
                } else {
                    appendPictureUrls(pictureUrls, child);
                }
            } else {
                appendPictureUrls(pictureUrls, child);
            }
            if (!pictureUrls.isEmpty()) {
                target.add(pictureUrls);
            }
        }
    }

    private JsonElement findPictureElement(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // The first key in this order whose value is not JSON null wins, so "pictures" beats "url"
        // when both are present. A matching key with an empty array is still returned and yields
        // no URLs.
        String[] keys = new String[]{
                "pictures", "pictureList", "pictureUrls", "images", "imageList", "imageUrls",
                "files", "fileList", "url", "urls", "fileUrl", "fileUrls", "fileUrlList",
                "pictureUrl", "pictureUrlList", "imageUrl", "imageUrlList", "caseBookList", "medicalRecordPictures",
                "medicalRecordPictureList", "supplementMedicalRecordPictures", "supplementMedicalRecordPictureList"
        };
        for (String key : keys) {
            if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
                return jsonObject.get(key);
            }
        }
        return null;
    }

    private void appendPictureUrls(List<String> target, JsonElement element) {
        // Flattens any shape into URLs in the order found and skips empty strings. Objects use
        // their picture key, or else only their non-primitive children, so plain fields such as
        // ids or names are never taken for URLs.
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonPrimitive()) {
            String value = element.getAsString();
            if (!TextUtils.isEmpty(value)) {
                target.add(value);
            }
            return;
        }
        if (element.isJsonArray()) {
            JsonArray jsonArray = element.getAsJsonArray();
            for (JsonElement child : jsonArray) {
                appendPictureUrls(target, child);
            }
            return;
        }
        JsonObject jsonObject = element.getAsJsonObject();
        JsonElement pictures = findPictureElement(jsonObject);
        if (pictures != null) {
            appendPictureUrls(target, pictures);
            return;
        }
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement child = entry.getValue();
            if (child == null || child.isJsonNull() || child.isJsonPrimitive()) {
                continue;
            }
            appendPictureUrls(target, child);
        }
    }

    private void applySuggestionTitleBarIfNeeded() {
        // Called from initData and twice in onSuccess, because the template logic in between can
        // make the title-bar right view visible again; each later call hides it once more.
        if (!isSuggestion()) {
            return;
        }
        title_bar.setTitle(FIXED_SUGGESTION_CARD_TITLE);
        title_bar.getRightView().setVisibility(View.GONE);
        applyMedicationAdviceTitleBarStyle();
    }

    private void applySuggestionAndPrescriptionTitleIfNeeded() {
        // Applies only to the mixed layout, where the suggestion section is shown but is neither
        // single-page nor forbidden. It sets the generic title, shows the right view and restores
        // the normal style.
        if (!shouldShowMedicationSuggestionSection() || isSuggestion() || isForbiddenMedicationSuggestionDetail()) {
            return;
        }
        title_bar.setTitle("详情");
        title_bar.getRightView().setVisibility(View.VISIBLE);
        applyNormalPrescriptionTitleBarStyle();
    }

    private void updateSuggestionCardTitleWidth(int widthPx) {
        // The width is in pixels: WRAP_CONTENT for normal cards, and dp2px(30) for the short
        // forbidden-mode title.
        ViewGroup.LayoutParams params = tvSuggestionCardTitle.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = widthPx;
        tvSuggestionCardTitle.setLayoutParams(params);
    }

    private void resetForbiddenSuggestionViews() {
        // Puts the suggestion card back to its baseline and undoes the narrow title, state stamp
        // and hidden tip set by applyForbiddenSuggestionState. Views are reused across reloads, so
        // every non-forbidden render calls this first.
        tvSuggestionSurveyResult.setVisibility(View.GONE);
        updateSuggestionCardTitleWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        tvSuggestionCardTitle.setText(FIXED_SUGGESTION_CARD_TITLE);
        tvSuggestionDisease.setText("");
        tvSuggestionDisease.setVisibility(View.GONE);
        hideSuggestionReimbursementMethod();
        tvSuggestionDrugTitle.setVisibility(View.GONE);
        tvSuggestionDoctorTitle.setVisibility(View.GONE);
        tvSuggestionDoctorName.setText("");
        tvSuggestionDoctorName.setVisibility(View.GONE);
        ivSuggestionState.setVisibility(View.GONE);
        llSuggestionConsultationFee.setVisibility(View.GONE);
        tvPrescriptionState.setVisibility(View.VISIBLE);
        if (tvTip != null) {
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    private void applySuggestionDetailViews(String diseaseName, String suggestionDoctorName, String chronicDiseName) {
        // Empty diagnosis or doctor name is shown as "--", so the rows never render blank.
        updateSuggestionCardTitleWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        tvSuggestionCardTitle.setText(FIXED_SUGGESTION_DETAIL_DIAGNOSIS_TITLE);
        tvSuggestionDisease.setText(TextUtils.isEmpty(diseaseName) ? "--" : diseaseName);
        tvSuggestionDisease.setVisibility(View.VISIBLE);
        showSuggestionReimbursementMethod(chronicDiseName);
        tvSuggestionDrugTitle.setVisibility(View.VISIBLE);
        tvSuggestionDoctorTitle.setVisibility(View.VISIBLE);
        tvSuggestionDoctorName.setText(TextUtils.isEmpty(suggestionDoctorName) ? "--" : suggestionDoctorName);
        tvSuggestionDoctorName.setVisibility(View.VISIBLE);
        ivSuggestionState.setVisibility(View.GONE);
        llSuggestionConsultationFee.setVisibility(View.GONE);
        tvPrescriptionState.setVisibility(View.VISIBLE);
        if (tvTip != null) {
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    private void showSuggestionReimbursementMethod(String chronicDiseName) {
        tvSuggestionReimbursementMethodTitle.setText("报销方式");
        tvSuggestionReimbursementMethodTitle.setVisibility(View.VISIBLE);
        // Example: an empty chronic disease name shows the designated-outpatient label, while
        // "高血压" shows "门特（高血压）".
        tvSuggestionReimbursementMethod.setText(TextUtils.isEmpty(chronicDiseName)
                ? "门诊定点"
                : "门特（" + chronicDiseName + "）");
        tvSuggestionReimbursementMethod.setVisibility(View.VISIBLE);
    }

    private void hideSuggestionReimbursementMethod() {
        tvSuggestionReimbursementMethodTitle.setText("");
        tvSuggestionReimbursementMethodTitle.setVisibility(View.GONE);
        tvSuggestionReimbursementMethod.setText("");
        tvSuggestionReimbursementMethod.setVisibility(View.GONE);
    }

    private void applySuggestionSurveyResultEntryVisibility() {
        // The underline bit is added with OR and removed with AND NOT, so other paint flags stay
        // as they are. The entry shows only in the single-page layout and does not look at
        // surveyId; openSurveyResult toasts when there is no survey.
        boolean showEntry = isSuggestion();
        tvSuggestionSurveyResult.setText(ACTION_VIEW_FOLLOW_UP_INFO);
        tvSuggestionSurveyResult.setVisibility(showEntry ? View.VISIBLE : View.GONE);
        int paintFlags = tvSuggestionSurveyResult.getPaintFlags();
        tvSuggestionSurveyResult.getPaint().setFlags(showEntry
                ? paintFlags | Paint.UNDERLINE_TEXT_FLAG
                : paintFlags & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    private void updateBottomInfoHeight(int heightDp) {
        // Takes dp and converts to pixels. Layout params are only re-set when the height really
        // changes, but the detail padding is always recomputed to match.
        ViewGroup.LayoutParams params = llBottomInfo.getLayoutParams();
        if (params == null) {
            return;
        }
        int targetHeight = dp2px(heightDp);
        if (params.height != targetHeight) {
            params.height = targetHeight;
            llBottomInfo.setLayoutParams(params);
        }
        updatePrescriptionDetailBottomPadding();
    }

    private void applyMedicationAdviceTitleBarStyle() {
        // Same 75x24dp box as the normal style; only the 12sp text and the advice background
        // differ.
        TextView rightView = title_bar.getRightView();
        ViewGroup.LayoutParams params = rightView.getLayoutParams();
        params.width = dp2px(75f);
        params.height = dp2px(24f);
        rightView.setLayoutParams(params);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(0, 0, 0, 0);
        rightView.setTextSize(12f);
        rightView.setBackgroundResource(R.drawable.bg_med_advice_template);
    }

    private void applyNormalPrescriptionTitleBarStyle() {
        // Used for plain prescriptions and the mixed layout, with 14sp text and the outlined
        // background.
        TextView rightView = title_bar.getRightView();
        ViewGroup.LayoutParams params = rightView.getLayoutParams();
        params.width = dp2px(75f);
        params.height = dp2px(24f);
        rightView.setLayoutParams(params);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(0, 0, 0, 0);
        rightView.setTextSize(14f);
        rightView.setBackgroundResource(R.drawable.bg_white_stroke_ff4d4d_r20);
    }

    private void updateBottomInfoVisibility() {
        // 仅在没有任何按钮可展示时才隐藏底部栏。
        if (llBottomInfo.getVisibility() == View.VISIBLE
                && tvSubmit.getVisibility() != View.VISIBLE
                && tvShowDetail.getVisibility() != View.VISIBLE) {
            llBottomInfo.setVisibility(View.GONE);
        }
        updatePrescriptionDetailBottomPadding();
    }

    private void updatePrescriptionDetailBottomPadding() {
        // The detail's bottom padding follows the bar: its fixed layout height when positive, else
        // its measured height (0 before layout), and 0 when the bar is hidden. Setting padding is
        // skipped when the value is already correct.
        int bottomPaddingPx = 0;
        if (llBottomInfo.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams layoutParams = llBottomInfo.getLayoutParams();
            if (layoutParams != null && layoutParams.height > 0) {
                bottomPaddingPx = layoutParams.height;
            } else {
                bottomPaddingPx = llBottomInfo.getHeight();
            }
        }
        if (llPrescriptionDetail.getPaddingBottom() == bottomPaddingPx) {
            return;
        }
        llPrescriptionDetail.setPadding(llPrescriptionDetail.getPaddingLeft(),
                llPrescriptionDetail.getPaddingTop(),
                llPrescriptionDetail.getPaddingRight(),
                bottomPaddingPx);
    }

    /**
     * 禁止开方模式下的标题、底部按钮与作废入口。
     */
    private void applyForbiddenOpenRxCopy(int status) {
        // Runs after the normal and suggestion button rules in onSuccess, so in forbidden mode
        // these buttons win. The order entry shows for the unused status and for 10 and 20; the
        // bar is 150dp with it and 88dp without.
        if (!isForbiddenMedicationSuggestionDetail()) {
            return;
        }
        boolean showOrderEntry = shouldShowForbiddenOpenRxOrder(status);
        title_bar.setTitle(FIXED_SUGGESTION_CARD_TITLE);
        applyMedicationAdviceTitleBarStyle();
        llPrescriptionStatus.setVisibility(View.GONE);
        tvConsultationFeeTitle.setText("咨询费: ");
        llBottomInfo.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        // tvSubmit always shows the re-open label here. In onClick that label reaches the last
        // branch, where the assessment check returns false in forbidden mode, so it opens the
        // prescribing editor.
        tvSubmit.setText(ACTION_REOPEN_MEDICATION_SUGGESTION);
        tvShowDetail.setText(ACTION_VIEW_ORDER);
        tvShowDetail.setVisibility(showOrderEntry ? View.VISIBLE : View.GONE);
        // The suggestion card's void entry appears only while the suggestion is unused. The
        // prescription void entry is always hidden in this mode.
        tvSuggestionAbandon.setVisibility(isForbiddenOpenRxUnusedStatus(status) ? View.VISIBLE : View.GONE);
        prescriptionAbandon.setVisibility(View.GONE);
        updateBottomInfoHeight(showOrderEntry ? 150 : 88);
    }

    private boolean shouldShowForbiddenOpenRxOrder(int status) {
        // Example: status 0 gives true (unused), 20 gives true (paid), and 30 gives false
        // (invalid).
        return isForbiddenOpenRxUnusedStatus(status) || status == 10 || status == 20;
    }

    /**
     * 禁止开方模式下用药建议卡片的状态展示。
     */
    private void applyForbiddenSuggestionState(int status) {
        // Clears refuse reasons and the upload button first. The status text is set but the view
        // stays hidden; the state is shown by the stamp image instead. The fee row appears only
        // when diagnosisFee is above 0, and prescription content is hidden.
        hideSuggestionRefuseReason();
        hideSuggestionUploadButton();
        tvReason.setVisibility(View.GONE);
        tvReason.setOnClickListener(null);
        tvPrescriptionState.setText(getForbiddenOpenRxStatusText(status));
        tvPrescriptionState.setVisibility(View.GONE);
        updateSuggestionCardTitleWidth(dp2px(30f));
        tvSuggestionCardTitle.setText(FIXED_FORBIDDEN_SUGGESTION_DIAGNOSIS_TITLE);
        tvSuggestionDisease.setVisibility(View.VISIBLE);
        tvSuggestionDrugTitle.setVisibility(View.VISIBLE);
        tvSuggestionDoctorTitle.setVisibility(View.VISIBLE);
        tvSuggestionDoctorName.setVisibility(View.VISIBLE);
        showSuggestionReimbursementMethod(lastPrescriptionDetailData != null
                && lastPrescriptionDetailData.getData() != null
                ? lastPrescriptionDetailData.getData().getChronicDiseName()
                : null);
        ivSuggestionState.setImageResource(getForbiddenOpenRxStateDrawable(status));
        ivSuggestionState.setVisibility(View.VISIBLE);
        // Raises the stamp above its siblings in the same parent so it draws over the card
        // content.
        ivSuggestionState.bringToFront();
        if (tvTip != null) {
            tvTip.setVisibility(View.GONE);
        }
        int diagnosisFee = lastPrescriptionDetailData == null
                || lastPrescriptionDetailData.getData() == null
                ? 0
                : lastPrescriptionDetailData.getData().getDiagnosisFee();
        llSuggestionConsultationFee.setVisibility(diagnosisFee > 0 ? View.VISIBLE : View.GONE);
        llPrescriptionInfo.setVisibility(View.GONE);
    }

    private void updateSurveyResultEntry(int status) {
        if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
            tvSurveyResult.setVisibility(View.GONE);
            tvSuggestionSurveyResult.setVisibility(View.GONE);
            return;
        }
        String surveyId = lastPrescriptionDetailData.getData().getSurveyId();
        // The prescription-side entry needs forbidden mode, status 10 or 20, and a surveyId other
        // than empty or "0". The suggestion-side entry is handled separately by
        // applySuggestionSurveyResultEntryVisibility.
        boolean hasSurveyResult = isForbiddenOpenRxMode
                && (status == 10 || status == 20)
                && !TextUtils.isEmpty(surveyId)
                && !"0".equals(surveyId);
        tvSurveyResult.setText(ACTION_VIEW_FOLLOW_UP_INFO);
        tvSurveyResult.setVisibility(hasSurveyResult ? View.VISIBLE : View.GONE);
        applySuggestionSurveyResultEntryVisibility();
    }

    private void openSurveyResult() {
        if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
            ToastUtils.showShort("数据加载中...");
            return;
        }
        String surveyId = lastPrescriptionDetailData.getData().getSurveyId();
        Log.d("MedSuggestionDetail", "openSurveyResult: surveyId=" + surveyId);
        // "0" is treated like a missing survey.
        if (TextUtils.isEmpty(surveyId) || "0".equals(surveyId)) {
            ToastUtils.showShort("暂无病情信息");
            return;
        }
        // Pre-prescription number fallback: preRxNo, then prePrescriptionNo, then orderNo.
        // Example: only orderNo "R1" set gives preRxNo=R1.
        String preRxNo = lastPrescriptionDetailData.getData().getPreRxNo();
        if (TextUtils.isEmpty(preRxNo)) {
            preRxNo = lastPrescriptionDetailData.getData().getPrePrescriptionNo();
        }
        if (TextUtils.isEmpty(preRxNo)) {
            preRxNo = lastPrescriptionDetailData.getData().getOrderNo();
        }
        if (TextUtils.isEmpty(preRxNo)) {
            ToastUtils.showShort("暂无病情信息");
            return;
        }
        String inquiryPatientId = lastPrescriptionDetailData.getData().getPatientId();
        if (TextUtils.isEmpty(inquiryPatientId)) {
            inquiryPatientId = patientId;
        }
        // The patient id comes from the detail, else the activity field. If both are empty the
        // parameter is sent empty rather than the page being blocked.
        String url = Host.getH5BaseUrl()
                + "prescription/medSurveyResult?preRxNo=" + preRxNo
                + "&patientId=" + (TextUtils.isEmpty(inquiryPatientId) ? "" : inquiryPatientId)
                + "&surveyId=" + surveyId;
        startActivity(WebViewActivity.newIntent(this, url, ""));
    }

    private int getForbiddenOpenRxStateDrawable(int status) {
        // Status to stamp: 10 ordered, 20 paid, 30 invalid, 40 and 41 voided, and any other value,
        // including unknown codes, to be used. getForbiddenOpenRxStatusText and
        // isForbiddenOpenRxUnusedStatus use the same split.
        if (status == 10) {
            return R.drawable.med_advice_state_ordered;
        }
        if (status == 20) {
            return R.drawable.med_advice_state_paid;
        }
        if (status == 40 || status == 41) {
            return R.drawable.med_advice_state_voided;
        }
        if (status == 30) {
            return R.drawable.med_advice_state_invalid;
        }
        return R.drawable.med_advice_state_to_be_used;
    }

    private String getForbiddenOpenRxStatusText(int status) {
        if (status == 10) {
            return "已下单";
        }
        if (status == 20) {
            return "已购买";
        }
        if (status == 40 || status == 41) {
            return "已作废";
        }
        if (status == 30) {
            return "已失效";
        }
        return "待使用";
    }

    private boolean isForbiddenOpenRxUnusedStatus(int status) {
        // Example: 0 or any unlisted code gives true, while 30 gives false.
        return status != 10 && status != 20 && status != 30 && status != 40 && status != 41;
    }

    void getPrescriptionDetail(String orderNo) {
        // Request code 1 routes the response to the detail branch of onSuccess. The same call
        // reloads the page after audits, voiding and the end of the countdown.
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        post(1, URLConfig.prescriptionDetail, params, LastPrescriptionDetailData.class);
    }

    void setPrescriptionDetail(String orderNo, String prescriptionName) {
        // Request code 2 saves this prescription as a template under the name typed in
        // SettingPreNamDialog; success flips addCommonPrescription.
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("prescriptionName", prescriptionName);
        post(2, URLConfig.prescriptionInsert, params, Result.class, false);
    }

    void setPrescriptionDetail() {
        // Request code 3 voids the current order, using the orderNo field. onSuccess then hides
        // the action entries and reloads the detail.
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        post(3, URLConfig.queryPrescription, params, Result.class, false);
    }

    private void bindSignatureOrStamp(TextView title, ImageView signImageView, LinearLayout stampContainer,
                                      TextView stampNameView, TextView stampStatusView, String titleText,
                                      String signImageUrl, String stampName, String stampStatus) {
        // All four views are reset first so a reload cannot show the previous order's image or
        // stamp. A signature image takes priority over a stamp; the stamp shows only when there is
        // no image URL and stampName is non-empty.
        title.setText(titleText);
        signImageView.setImageDrawable(null);
        stampContainer.setVisibility(View.GONE);
        stampNameView.setText("");
        stampStatusView.setText("");

        if (!StringUtils.isEmpty(signImageUrl)) {
            signImageView.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(signImageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Signature images are turned -90 degrees after loading, as the doctor
                    // signatures are in onSuccess.
                    Bitmap rotated = ImageUtils.rotate(resource, -90, 0, 0);
                    signImageView.setImageBitmap(rotated);
                }
            });
            return;
        }

        signImageView.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(stampName)) {
            stampNameView.setText(stampName);
            stampStatusView.setText(stampStatus);
            stampContainer.setVisibility(View.VISIBLE);
        }
    }

    public void initListener() {
        // The left title-bar view only closes the page; the right view's listener is set per load
        // in onSuccess.
        title_bar.getLeftView().setOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. The cases below serve the views bound in
        // onCreate.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tvSuggestionAbandon:
            case R.id.prescription_abandon://作废
                // A specialist who is read-only for a prescription opened by another doctor cannot
                // void it; the tap is silently ignored.
                if (isSpecialistReadOnlyForSelfOperatedPrescription(
                        lastPrescriptionDetailData == null ? null : lastPrescriptionDetailData.getData())) {
                    return;
                }
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_DETAILS, "作废处方");
                showDialog();
                break;
            case R.id.tvShowDetail:
                // The branch is chosen by the button's current text, so it follows whatever the
                // last render wrote into tvShowDetail.
                String showDetailAction = tvShowDetail.getText().toString();
                if (TextUtils.equals(showDetailAction, ACTION_VIEW_PRESCRIPTION)) {
                    openMedicationSuggestionPrescriptionDetail();
                } else if (TextUtils.equals(showDetailAction, ACTION_REOPEN_MEDICATION_SUGGESTION)) {
                    if (openMedicationSuggestionLongRxAssessmentIfNeeded()) {
                        break;
                    }
                    openPrescriptionEditor();
                } else if (TextUtils.equals(showDetailAction, ACTION_SUPPLEMENT_UPLOAD)) {
                    openSupplementMedicalRecord();
                } else if (showDetailAction.equals("不通过")
                        || TextUtils.equals(showDetailAction, ACTION_REJECT_OPEN_RX)) {
                    boolean rejectMedicationSuggestion = TextUtils.equals(showDetailAction, ACTION_REJECT_OPEN_RX);
                    new AgreementRxAuditDialog(this, new OnBasicInterface() {
                        @Override
                        public void onSuccess(Object object) {
                            if (!(object instanceof AgreementRxAuditResult)) {
                                return;
                            }
                            AgreementRxAuditResult result = (AgreementRxAuditResult) object;
                            if (rejectMedicationSuggestion) {
                                int auditStatus = result.getNeedMedicalRecord()
                                        ? OPEN_RX_AUDIT_STATUS_REFUSED_SUPPLEMENT
                                        : OPEN_RX_AUDIT_STATUS_REFUSED;
                                auditMedicationSuggestion(auditStatus, result.getAuditDesc());
                            } else {
                                reason = result.getAuditDesc();
                                auditGeneralDrPrescription(2);
                            }
                        }
                    }).show();
                } else {
                    // Any other label, normally the view-order label, opens the goods order page
                    // with productOrderNo and productOrderStatus. Any exception, such as a detail
                    // that is not loaded, is caught and nothing opens.
                    try {
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_DETAILS, "查看订单");
                        // 查看订单
                        Intent orderDetail = WebViewActivity.newIntent(this, MyApplication.homeUrlNew + "/order/goodsDetail?orderNo=" + lastPrescriptionDetailData.getData().getProductOrderNo() + "&status=" + lastPrescriptionDetailData.getData().getProductOrderStatus(), "");
                        startActivity(orderDetail);
                    } catch (Exception e) {
                        // 订单数据不可用时不跳转
                    }
                }

                break;
            case R.id.tvSuggestionSurveyResult:
            case R.id.tvSurveyResult:
                openSurveyResult();
                break;
            case R.id.tvSubmit:
                if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
                    ToastUtils.showShort("数据加载中...");
                    break;
                }
                String action = tvSubmit.getText().toString();
                // For the read-only specialist only the view-prescription label still works; every
                // other label does nothing.
                if (isSpecialistReadOnlyForSelfOperatedPrescription(lastPrescriptionDetailData.getData())
                        && !TextUtils.equals(action, ACTION_VIEW_PRESCRIPTION)) {
                    break;
                }
                if (TextUtils.equals(action, ACTION_SUPPLEMENT_UPLOAD)) {
                    openSupplementMedicalRecord();
                } else if (TextUtils.equals(action, ACTION_VIEW_PRESCRIPTION)) {
                    openMedicationSuggestionPrescriptionDetail();
                } else if (TextUtils.equals(action, ACTION_ADOPT_MEDICATION_SUGGESTION)) {
                    if (openMedicationSuggestionLongRxAssessmentIfNeeded()) {
                        break;
                    }
                    auditMedicationSuggestion(OPEN_RX_AUDIT_STATUS_OPENED, "");
                } else if (action.equals("通过")) {
                    auditGeneralDrPrescription(1);
                } else {
                    // Renew, create-suggestion and re-open labels all arrive here. They open the
                    // prescribing editor unless the long-term assessment dialog takes the tap
                    // first.
                    if (TextUtils.equals(action, ACTION_RENEW_PRESCRIPTION)) {
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_DETAILS, "续方");
                    }
                    if (openMedicationSuggestionLongRxAssessmentIfNeeded()) {
                        break;
                    }
                    openPrescriptionEditor();
                }
                break;
        }
    }

    private boolean openMedicationSuggestionLongRxAssessmentIfNeeded() {
        // Returns true when it used up the tap. It applies only when the current doctor matches
        // openRxDrId but not doctorId, forbidden mode is off, the suggestion section is shown, and
        // longRxEvaluationStatus is exactly 0.
        LastPrescriptionDetailData.DataBean data = lastPrescriptionDetailData.getData();
        if (!isSelfOperatedDoctorView(data) || isForbiddenOpenRxMode || !shouldShowMedicationSuggestionSection()) {
            return false;
        }
        // Integer.valueOf(0).equals avoids unboxing, so a null status simply counts as not 0 and
        // skips the assessment.
        if (!Integer.valueOf(0).equals(data.getLongRxEvaluationStatus())) {
            return false;
        }
        String preRxNo = firstNonEmpty(data.getPreRxNo(), data.getPrePrescriptionNo(), data.getOrderNo());
        if (TextUtils.isEmpty(preRxNo)) {
            ToastUtils.showShort("长期处方评估参数缺失");
            // Returns true even though nothing opened, so the caller does not go on to the editor
            // without the number.
            return true;
        }
        LongRxAssessmentWebDialogActivity.startForResult(this,
                Host.getH5BaseUrl() + "prescription/longTermAssessment?id=" + preRxNo
                        + "&isAndAuditMedicationSuggestion=true",
                REQUEST_LONG_RX_ASSESSMENT);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 9201 with result 2 closes this page. Any other outcome, such as a cancelled
        // dialog, leaves the detail open.
        if (requestCode != REQUEST_LONG_RX_ASSESSMENT || resultCode != 2) {
            return;
        }
        finish();
    }

    /**
     * 以当前处方单号跳转到开方页。
     */
    private void openPrescriptionEditor() {
        BasicRequest.WesternBusinessData data = new BasicRequest.WesternBusinessData();
        // The id is normalized again because patientId may have been replaced by
        // relaLoginPatientId from the detail. The detail's own order number is sent as
        // prescriptionNo.
        data.setLoginPatientId(WesternPrescriptionDetailActivity.normalizeC2CPatientId(patientId));
        data.setBusiness(PrescribingBus.RECIPE_PRESCRIBING.ordinal());
        data.setPrescriptionNo(lastPrescriptionDetailData.getData().getOrderNo());
        data.setEnquiryInfo(enquiryInfo);
        Intent intent = WesternMedicinePrescriptionActivity.newIntent(this, data);
        // Passing the chat on as returnChatInfo lets the editor find its way back to the source
        // conversation.
        if (sourceChatInfo != null) {
            intent.putExtra("returnChatInfo", sourceChatInfo);
        }
        startActivity(intent);
    }

    /**
     * IM 传入的 patientId 可能带有 `c2c_` 或 `c2c:` 前缀，这里统一规范成业务接口可识别的患者 ID。
     */
    private static String normalizeC2CPatientId(String rawPatientId) {
        // Case-insensitive, and surrounding spaces are trimmed. Examples: "c2c_123" and "C2C:123"
        // give "123", "c2c123" gives "123", and " 123 " gives "123". Null and empty input are
        // returned unchanged.
        if (TextUtils.isEmpty(rawPatientId)) {
            return rawPatientId;
        }
        String normalized = rawPatientId.trim();
        if (normalized.regionMatches(true, 0, "c2c_", 0, 4)) {
            return normalized.substring(4);
        }
        if (normalized.regionMatches(true, 0, "c2c:", 0, 4)) {
            return normalized.substring(4);
        }
        if (normalized.regionMatches(true, 0, "C2C", 0, 3)) {
            normalized = normalized.substring(3);
            if (normalized.startsWith("_") || normalized.startsWith(":")) {
                normalized = normalized.substring(1);
            }
        }
        return normalized;
    }

    @Override
    public void onSuccess(int requestType, Result result) throws UnsupportedEncodingException {
        // Request types: 1 is the detail, 2 the template save, 3 voiding. For type 1 the order of
        // steps matters: each later button rule can override an earlier one, and the last word
        // goes to the read-only enforcement and the bar-visibility check.
        super.onSuccess(requestType, result);

        if (requestType == 1) {
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(result.getResponseJson())) {
                // Pictures are pulled from the raw JSON before Gson maps it and are kept as the
                // last fallback for the record rows.
                supplementMedicalRecordResponsePictures = extractSupplementMedicalRecordPictures(result.getResponseJson());
                lastPrescriptionDetailData = gson.fromJson(result.getResponseJson(), LastPrescriptionDetailData.class);
                // When data is missing nothing is rendered and the old content stays, although
                // lastPrescriptionDetailData now holds the new, empty object.
                if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
                    return;
                }
                clinicalDiagnosis = lastPrescriptionDetailData.getData().getClinicalDiagnosis();
                StringBuilder temp = new StringBuilder();
                // Pipes are dropped and parts joined directly: "高血压|糖尿病" gives "高血压糖尿病". A null
                // diagnosis gives an empty string.
                if (clinicalDiagnosis != null) {
                    if (clinicalDiagnosis.contains("|")) {
                        String[] split = clinicalDiagnosis.split("\\|");
                        for (String s : split) {
                            temp.append(s);
                        }
                    } else {
                        temp.append(clinicalDiagnosis);
                    }
                }
                displayedDiagnosis = temp.toString();
                // Both entries are hidden first, so only the status branches below can show them
                // again.
                tvShowDetail.setVisibility(View.GONE);
                prescriptionAbandon.setVisibility(View.GONE);
                // From here on, the editor and web pages use the related login patient id when the
                // detail provides one.
                if (!TextUtils.isEmpty(lastPrescriptionDetailData.getData().getRelaLoginPatientId()))
                    patientId = lastPrescriptionDetailData.getData().getRelaLoginPatientId();
                if (!TextUtils.isEmpty(lastPrescriptionDetailData.getData().getPatientId())) {
                    enquiryInfo = new BasicResponse.EnquiryInfo();
                    enquiryInfo.setPatientId(lastPrescriptionDetailData.getData().getPatientId());
                }
                String rxDoctorName = lastPrescriptionDetailData.getData().getRxDoctorName();

                llPatientInfo.setVisibility(View.GONE);
                llPatientInfoNotRealName.setVisibility(View.GONE);
                boolean authenticationFlag = lastPrescriptionDetailData.getData().isAuthenticationFlag();
                // Verified patients get the full row. Age shows months when month is non-zero,
                // e.g. 5 and 3 give "5岁3个月". Gender 1 and 2 set the text; any other value leaves
                // the earlier text.
                if (authenticationFlag) {
                    llPatientInfo.setVisibility(View.VISIBLE);
                    if (lastPrescriptionDetailData.getData().getMonth() != 0) {
                        tvPatientAge.setText(lastPrescriptionDetailData.getData().getPatientAge() + "岁" + lastPrescriptionDetailData.getData().getMonth() + "个月");
                    } else {
                        tvPatientAge.setText(lastPrescriptionDetailData.getData().getPatientAge() + "岁");
                    }
                    if (!StringUtils.isEmpty(lastPrescriptionDetailData.getData().getPatientName())) {
                        tvPatientName.setText(lastPrescriptionDetailData.getData().getPatientName());
                    }
                    if (lastPrescriptionDetailData.getData().getPatientGender() == 1) {
                        tvPatientSex.setText("男");
                    } else if (lastPrescriptionDetailData.getData().getPatientGender() == 2) {
                        tvPatientSex.setText("女");
                    }
                } else {
                    llPatientInfoNotRealName.setVisibility(View.VISIBLE);
                    tvPatientNameNotRealName.setText(lastPrescriptionDetailData.getData().getPatientName());
                }

                // Letterhead by rxFromClinic: 20 and 40 have their own titles, while 10 and any
                // other value keep the default.
                String hospitalName = "示例机构甲处方笺";
                int rxFromClinic = lastPrescriptionDetailData.getData().getRxFromClinic();
                if (rxFromClinic != 10) {
                    if (lastPrescriptionDetailData.getData().getRxFromClinic() == 20) {
                        hospitalName = "示例机构乙处方笺";
                    } else if (lastPrescriptionDetailData.getData().getRxFromClinic() == 40) {
                        hospitalName = "示例机构丙处方笺";
                    }
                }
                tvHName.setText(hospitalName);
                title_bar.getRightView().setVisibility(View.VISIBLE);
                llBottomInfo.setVisibility(View.VISIBLE);
                long auditDrId = lastPrescriptionDetailData.getData().getAuditDrId();
                int status = lastPrescriptionDetailData.getData().getStatus();
                isMedicationSuggestion = lastPrescriptionDetailData.getData().isMedicationSuggestion();
                // 解析开方模式
                Integer openRxType = lastPrescriptionDetailData.getData().getOpenRxType();
                // Which openRxType wins: on the IM route the entry value if given, else the
                // detail's. Else, under forced prescription, null, and the suggestion flag is
                // cleared. Else the entry value only fills a missing detail value. The result is
                // written back so every later getOpenRxType call agrees.
                if (shouldUseIMEntryRoute) {
                    // IM 入口以透传值为准，并同步到详情数据。
                    if (initialOpenRxType != null) {
                        openRxType = initialOpenRxType;
                        lastPrescriptionDetailData.getData().setOpenRxType(openRxType);
                    }
                } else if (shouldForcePrescriptionDetailByInitialState()) {
                    openRxType = null;
                    lastPrescriptionDetailData.getData().setOpenRxType(null);
                    lastPrescriptionDetailData.getData().setMedicationSuggestion(false);
                    isMedicationSuggestion = false;
                } else if (openRxType == null && initialOpenRxType != null) {
                    // 详情未返回 openRxType 时用入口透传值兜底。
                    openRxType = initialOpenRxType;
                    lastPrescriptionDetailData.getData().setOpenRxType(openRxType);
                }
                // Both mode flags come from the resolved type and feed isSuggestion and
                // isForbiddenMedicationSuggestionDetail for the rest of this render.
                isForbiddenOpenRxMode = OpenRxModeHelper.isForbiddenMode(openRxType);
                useNewMedicationSuggestionStyle = OpenRxModeHelper.useNewMedicationSuggestionStyle(openRxType);
                Log.d("MedSuggestionDetail", "surveyId=" + lastPrescriptionDetailData.getData().getSurveyId()
                        + ", isMedicationSuggestion=" + isMedicationSuggestion
                        + ", openRxType=" + lastPrescriptionDetailData.getData().getOpenRxType()
                        + ", preRxNo=" + lastPrescriptionDetailData.getData().getPreRxNo()
                        + ", orderNo=" + lastPrescriptionDetailData.getData().getOrderNo());
                applySuggestionTitleBarIfNeeded();
                applySuggestionAndPrescriptionTitleIfNeeded();
                updateSurveyResultEntry(status);
                // Offline audit banner: only for a general doctor, a non-voided prescription and
                // an assigned audit doctor. The main button is hidden unless the audit has passed.
                if (isGeneralDoctorAvailable && status != 40 && status != 41 && auditDrId != 0) {//是否线下处方流转
                    tvSubmit.setVisibility(View.GONE);
                    llPrescriptionStatus.setVisibility(View.VISIBLE);
                    int auditStatus = lastPrescriptionDetailData.getData().getAuditStatus(); // 审核状态：1通过 2不通过
                    String auditDesc = lastPrescriptionDetailData.getData().getAuditDesc();
                    auditDoctorName = lastPrescriptionDetailData.getData().getAuditDrName();
                    cancelCounterTimer();   // a reload after the verdict ends the countdown the first load started
                    switch (auditStatus) {
                        case 0: // 未处理
                            auditTime = lastPrescriptionDetailData.getData().getAuditExpireTime();
                            if (!TextUtils.isEmpty(auditTime)) {
                                tvPreStatus.setText("处方已开出，待" + auditDoctorName + "医生审核  ");
                                // Seconds left until expiry. Example: expiry 90 s ahead gives 90
                                // and a 90000 ms timer. Once expired the value is 0 or less, no
                                // timer starts, and the text stays without a countdown.
                                long remainingSeconds = TimeUtils.getTimeSpanByNow(Long.parseLong(auditTime), TimeConstants.SEC);
                                if (remainingSeconds > 0) {
                                    startCounterTimer(remainingSeconds);
                                }
                            }
                            llPrescriptionStatus.setBackgroundColor(Color.parseColor("#FCF4CD"));
                            tvPreStatus.setTextColor(Color.parseColor("#FF844D"));
                            break;
                        case 1: // 通过

                            tvSubmit.setVisibility(View.VISIBLE);
                            tvPreStatus.setText("您开具的处方" + auditDoctorName + "医生已审核通过");
                            tvPreStatus.setTextColor(Color.parseColor("#FFFFFF"));
                            llPrescriptionStatus.setBackgroundColor(Color.parseColor("#11C487"));
                            break;
                        case 2: // 不通过
                            tvPreStatus.setText("您开具的处方" + auditDoctorName + "医生审核不通过" + "\n原因：" + auditDesc);
                            tvPreStatus.setTextColor(Color.parseColor("#FFFFFF"));
                            llPrescriptionStatus.setBackgroundColor(Color.parseColor("#FE8585"));
                            // On rejection the whole bottom bar is hidden, so no further action is
                            // offered on this prescription.
                            llBottomInfo.setVisibility(View.GONE);
                            break;

                        default:
                            break;
                    }
                }

                // 续方
                if (isFamilyDoctorServiceAvailable && auditDrId != 0) {
                    title_bar.getRightView().setVisibility(View.GONE);
                    if (status != 40 && status != 41) {
                        int auditStatus = lastPrescriptionDetailData.getData().getAuditStatus();
                        switch (auditStatus) {
                            case 0: // 未处理
                                tvSubmit.setVisibility(View.VISIBLE);
                                tvShowDetail.setVisibility(View.VISIBLE);
                                tvSubmit.setText("通过");
                                tvShowDetail.setText("不通过");
                                break;
                            case 1: // 通过
                            case 2: // 不通过
                                tvSubmit.setText(getContinuationActionText());
                                tvShowDetail.setText(ACTION_VIEW_ORDER);
                                break;

                            default:
                                break;
                        }
                    }
                }
                // Stamp and tip per status. 41 (voided by the system) also shows a blue banner
                // with two-coloured text. Only the unused branch can show the void button, and
                // only if canVoidPrescription allows.
                if (lastPrescriptionDetailData.getData().getStatus() == 40) {//作废
                    ivRotate.setImageResource(R.drawable.state_to_void);
                    tv_change_tip.setText("注: 处方24小时有效，失效后购买需要重新申请，请及时购买");
                } else if (status == 41) {
                    llPrescriptionStatus.setVisibility(View.VISIBLE);//给系统作废的订单状态
                    ivRotate.setImageResource(R.drawable.state_to_void);
                    llPrescriptionStatus.setBackgroundColor(Color.parseColor("#4DB0FC"));
                    SpanUtils.with(tvPreStatus)
                            .append("患者确认近期有在其他医疗机构开具过本次处方的药品\n")
                            .setForegroundColor(Color.parseColor("#FFFFFF"))
                            .append("为确保用药安全，本次处方已作废")
                            .setForegroundColor(Color.parseColor("#FCE233"))
                            .create();

                } else if (lastPrescriptionDetailData.getData().getStatus() == 30) {//失效
                    ivRotate.setImageResource(R.drawable.state_invalid);
                    tv_change_tip.setText("注: 处方24小时有效，失效后购买需要重新申请，请及时购买");
                } else if (lastPrescriptionDetailData.getData().getStatus() == 20) {//已购买
                    tvShowDetail.setVisibility(View.VISIBLE);
                    ivRotate.setImageResource(R.drawable.state_purchased);
                    tv_change_tip.setText("注: 处方当日有效且只能购买一次，失效后购买需要重新申请，请提醒患者及时购买");
                } else if (lastPrescriptionDetailData.getData().getStatus() == 10) {//已下单
                    tvShowDetail.setVisibility(View.VISIBLE);
                    ivRotate.setImageResource(R.drawable.state_p_order);
                    tv_change_tip.setText("注: 处方当日有效且只能购买一次，失效后购买需要重新申请，请提醒患者及时购买");
                } else {//待使用
                    prescriptionAbandon.setVisibility(canVoidPrescription(lastPrescriptionDetailData.getData())
                            ? View.VISIBLE : View.GONE);//作废
                    tvShowDetail.setVisibility(View.VISIBLE);
                    ivRotate.setImageResource(R.drawable.state_to_be_used);
                    tv_change_tip.setText("注: 处方当日有效且只能购买一次，失效后购买需要重新申请，请提醒患者及时购买");
                }
                addCommonPrescription = lastPrescriptionDetailData.getData().isAddCommonPrescription();

                // Only a doctor who may act as this prescription's specialist sees the template
                // entry; the label reflects whether it is already a template.
                if (canSetTemplate(lastPrescriptionDetailData.getData())) {
                    if (addCommonPrescription) {
                        title_bar.setRightTitle("已设为模板");
                    } else {
                        title_bar.setRightTitle("设为模板");
                    }
                } else {
                    title_bar.getRightView().setVisibility(View.GONE);
                }
                applySuggestionTitleBarIfNeeded();
                applySuggestionAndPrescriptionTitleIfNeeded();

                // The listener is set again on each load and reads addCommonPrescription at tap
                // time, so a successful save takes effect without a reload.
                title_bar.getRightView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addCommonPrescription) {
                            toast("该处方已加入到您的处方模板");
                        } else {
                            // 设为常用
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_DETAILS, "设为常用");
                            new SettingPreNamDialog(WesternPrescriptionDetailActivity.this, displayedDiagnosis, new OnBasicInterface() {
                                @Override
                                public void onSuccess(Object content) {
                                    setPrescriptionDetail(orderNo, content.toString());
                                }
                            }).show();
                        }
                    }
                });
                // Labels are reset on every load. The doctor name is added only when there is no
                // signature image to show.
                tvDoctorName.setText("用药建议专家：");
                tvRxDoctorName.setText("医生：");
                String signatureUrl = lastPrescriptionDetailData.getData().getDoctorSignature();
                if (!StringUtils.isEmpty(signatureUrl)) {
                    ivDoctorSign.setVisibility(View.VISIBLE);
                    Glide.with(this).asBitmap().load(signatureUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap rotated = ImageUtils.rotate(resource, -90, 0, 0);
                            ivDoctorSign.setImageBitmap(rotated);
                        }
                    });
                } else {
                    ivDoctorSign.setVisibility(View.GONE);
                    String doctorName = lastPrescriptionDetailData.getData().getDoctorName();
                    if (!StringUtils.isEmpty(doctorName)) {
                        tvDoctorName.setText("用药建议专家：" + doctorName);
                    }

                }
                // The prescribing doctor row is shown only when rxDoctorName is non-empty, with
                // the same signature-or-name rule as above.
                if (!TextUtils.isEmpty(rxDoctorName)) {
                    llRxDoctor.setVisibility(View.VISIBLE);
                    String rxDoctorSignatureUrl = lastPrescriptionDetailData.getData().getRxDoctorSignature();
                    if (!StringUtils.isEmpty(rxDoctorSignatureUrl)) {
                        ivRxDoctorSign.setVisibility(View.VISIBLE);
                        Glide.with(this).asBitmap().load(rxDoctorSignatureUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap rotated = ImageUtils.rotate(resource, -90, 0, 0);
                                ivRxDoctorSign.setImageBitmap(rotated);
                            }
                        });
                    } else {
                        ivRxDoctorSign.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(rxDoctorName)) {
                            tvRxDoctorName.setText("医生：" + rxDoctorName);
                        }
                    }
                }
                // The audit, dispensing and checking roles each show a rotated signature image or
                // a name stamp with its status label.
                bindSignatureOrStamp(tvExamineName, ivExamineSign, llExamineStamp, tvExamineStampName, tvExamineStampStatus,
                        "审核：", lastPrescriptionDetailData.getData().getAuditDeploymentImg(),
                        lastPrescriptionDetailData.getData().getAuditDeployment(), "已审核");
                bindSignatureOrStamp(tvDeployName, ivDeploySign, llDeployStamp, tvDeployStampName, tvDeployStampStatus,
                        "调配：", lastPrescriptionDetailData.getData().getDeployerImg(),
                        lastPrescriptionDetailData.getData().getDeployer(), "已调配");
                bindSignatureOrStamp(tvCheckName, ivCheckSign, llCheckStamp, tvCheckStampName, tvCheckStampStatus,
                        "核对发药：", lastPrescriptionDetailData.getData().getDispensingImg(),
                        lastPrescriptionDetailData.getData().getDispensing(), "已发药");
                if (lastPrescriptionDetailData.getData() != null) {
                    // Example: 30 shows "30元", while 0 or a negative fee shows "免费". The
                    // suggestion card later copies this text.
                    final int diagnosisFee = lastPrescriptionDetailData.getData().getDiagnosisFee();
                    tvConsultationFee.setText(diagnosisFee + "元");
                    if (diagnosisFee <= 0) {
                        tvConsultationFee.setText("免费");
                    }
                }
                if (!StringUtils.isEmpty(lastPrescriptionDetailData.getData().getDoctorName())) {
                    tvTime.setText(lastPrescriptionDetailData.getData().getCreateTime());
                }
                if (!StringUtils.isEmpty(lastPrescriptionDetailData.getData().getOrderNo())) {
                    tvNumber.setText(lastPrescriptionDetailData.getData().getOrderNo());
                }
                tvClinicalDiagnosis.setText(displayedDiagnosis);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                // stackFromEnd makes the list fill from its bottom edge.
                linearLayoutManager.setStackFromEnd(true);
                List<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean> list = lastPrescriptionDetailData.getData().getDrugs().getDrugList();

                // Suggestion section. A combined suggestion (openRxType 2) hides prescription
                // content here; applyMedicationSuggestionAuditActions may show it again for the
                // opened status.
                if (shouldShowMedicationSuggestionSection()) { // 用药建议详情
                    llJZPatientInfoAndSuggest.setVisibility(View.VISIBLE);
                    if (isCombinedMedicationSuggestion(lastPrescriptionDetailData.getData())) {
                        llPrescriptionInfo.setVisibility(View.GONE);
                    } else {
                        llPrescriptionInfo.setVisibility(isSuggestion() ? View.GONE : View.VISIBLE);
                    }
                    String patientName = lastPrescriptionDetailData.getData().getPatientName();
                    // Here any gender value other than 1 renders as "女".
                    String gender = lastPrescriptionDetailData.getData().getPatientGender() == 1
                            ? "男"
                            : "女";
                    String age = lastPrescriptionDetailData.getData().getPatientAge() + "岁";
                    // A non-zero month replaces the year text entirely, e.g. month 3 gives "3个月".
                    if (lastPrescriptionDetailData.getData().getMonth() != 0) {
                        age = lastPrescriptionDetailData.getData().getMonth() + "个月";
                    }
                    llJZPatientInfoNotRealName.setVisibility(View.GONE);
                    tvJZPatientInfo.setVisibility(View.VISIBLE);
                    if (!authenticationFlag) {
                        tvJZPatientInfo.setVisibility(View.GONE);
                        llJZPatientInfoNotRealName.setVisibility(View.VISIBLE);
                        tvJZPatientNameNotRealName.setText(InquiryCopyUtil.personLabelColon() + patientName);
                    } else {
                        SpanUtils.with(tvJZPatientInfo)
                                .append(InquiryCopyUtil.personLabelColon())
                                .append(patientName + " ").setForegroundColor(Color.parseColor("#8B8D8F"))
                                .append(gender + " ").setForegroundColor(Color.parseColor("#8B8D8F"))
                                .append(age).setForegroundColor(Color.parseColor("#8B8D8F"))
                                .create();
                    }
                    String time = lastPrescriptionDetailData.getData().getCreateTime();
                    tvJZTime.setText("时    间：" + time);
                    SpanUtils.with(tvJZTime).append("时    间：").append(time)
                            .setForegroundColor(Color.parseColor("#8B8D8F"))
                            .create();

                    // A fresh adapter on each load keeps the previous order's drugs from
                    // lingering. An empty or null list leaves it empty.
                    rvSuggest.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    SuggestDrugAdapter suggestDrugAdapter = new SuggestDrugAdapter();
                    rvSuggest.setAdapter(suggestDrugAdapter);
                    if (CollectionUtils.isNotEmpty(list)) {
                        suggestDrugAdapter.setList(list);
                    }

                    // Inside the suggestion section the card shows the detail's doctorName when
                    // set, not the prescribing doctor's name.
                    String doctorName = lastPrescriptionDetailData.getData().getDoctorName();
                    if (!TextUtils.isEmpty(doctorName)) {
                        rxDoctorName = doctorName;
                    }

                    // Three renders: forbidden mode with its stamp and copy, the single-page
                    // suggestion, or the mixed layout showing a to-be-prescribed state above the
                    // prescription. Each calls applyMedicationSuggestionAuditActions for
                    // role-based buttons.
                    if (isForbiddenMedicationSuggestionDetail()) {
                        tvSuggestionDisease.setText(TextUtils.isEmpty(displayedDiagnosis) ? "--" : displayedDiagnosis);
                        tvSuggestionDoctorName.setText(TextUtils.isEmpty(rxDoctorName) ? "--" : rxDoctorName);
                        tvSuggestionConsultationFee.setText(tvConsultationFee.getText());
                        applyForbiddenSuggestionState(status);
                        applyMedicationSuggestionAuditActions(lastPrescriptionDetailData.getData());
                        applySuggestionSurveyResultEntryVisibility();
                    } else if (isSuggestion()) {
                        resetForbiddenSuggestionViews();
                        applySuggestionDetailViews(displayedDiagnosis, rxDoctorName,
                                lastPrescriptionDetailData.getData().getChronicDiseName());
                        resetMedicationSuggestionExtraViews();
                        applyMedicationSuggestionAuditActions(lastPrescriptionDetailData.getData());
                        applySuggestionSurveyResultEntryVisibility();
                    } else {
                        // 非单页用药建议布局：展示待开方状态与底部按钮。
                        resetForbiddenSuggestionViews();
                        tvPrescriptionState.setText("待开方");
                        tvPrescriptionState.setVisibility(View.VISIBLE);
                        resetMedicationSuggestionExtraViews();
                        applyMedicationSuggestionAuditActions(lastPrescriptionDetailData.getData());
                    }
                    bindSupplementMedicalRecords(lastPrescriptionDetailData.getData());
                } else {
                    // Plain prescription: clears every suggestion-only view and restores the
                    // generic title and title-bar style.
                    llSupplementMedicalRecords.removeAllViews();
                    llSupplementMedicalRecords.setVisibility(View.GONE);
                    hideSuggestionRefuseReason();
                    resetForbiddenSuggestionViews();
                    tvSuggestionAbandon.setVisibility(View.GONE);
                    llJZPatientInfoAndSuggest.setVisibility(View.GONE);
                    llPrescriptionInfo.setVisibility(View.VISIBLE);
                    title_bar.setTitle("详情");
                    applyNormalPrescriptionTitleBarStyle();
                }
                // Button rules run in a fixed order, each able to override the one before: the
                // normal rule, then forbidden-mode copy, then read-only enforcement, then hiding
                // an empty bar.
                applyNormalPrescriptionBottomActions(lastPrescriptionDetailData.getData());
                applyForbiddenOpenRxCopy(status);
                enforceSpecialistReadOnlyForSelfOperatedPrescription(lastPrescriptionDetailData.getData());
                updateBottomInfoVisibility();
                rvDrugsList.setLayoutManager(linearLayoutManager);
                // A new adapter on each load shows the fresh drug list even when the suggestion
                // section is in use.
                precriptionDrugDetailAdapter = new PrecriptionDrugDetailAdapter(list, this, this);
                rvDrugsList.setAdapter(precriptionDrugDetailAdapter);
            }
        } else if (requestType == 2) {
            // Response code 0 means saved. In the single-page layout the title keeps the
            // suggestion title instead of the template label.
            if (result.getResponseCode() == 0) {
                toast("已设为处方模板");
                addCommonPrescription = true;
                if (!isSuggestion()) {
                    title_bar.setRightTitle("已设为模板");
                }
                applySuggestionTitleBarIfNeeded();
            }
        } else if (requestType == 3) {
            // Voiding succeeded: action entries are hidden at once and the reload re-renders the
            // page with the voided status.
            ivRotate.setVisibility(View.VISIBLE);
            tvShowDetail.setVisibility(View.GONE);
            prescriptionAbandon.setVisibility(View.GONE);
            getPrescriptionDetail(orderNo);
        }
    }

    @Override
    public void onFail(int requestType, Result result) {
        super.onFail(requestType, result);
        // Any failed request only shows the server's description; the page keeps its current
        // content.
        toast(result.getDesc());
    }

    /**
     * 重置用药建议详情额外元素，避免在复用视图中残留禁止开方展示。
     */
    private void resetMedicationSuggestionExtraViews() {
        // Puts the suggestion extras back to defaults before applyMedicationSuggestionAuditActions
        // sets the buttons for the current status.
        tvReason.setVisibility(View.GONE);
        tvReason.setOnClickListener(null);
        hideSuggestionRefuseReason();
        hideSuggestionUploadButton();
        tvMedicationSuggestionRefuseReasons.setVisibility(View.GONE);
        tvMedicationSuggestionRefuseReasons.setText("");
        llPrescriptionStatus.setVisibility(View.GONE);
        // 恢复底部按钮布局。
        llBottomInfo.setGravity(Gravity.NO_GRAVITY);
        // The default labels depend on whether the doctor is unregistered (create suggestion) or
        // not (renew).
        tvSubmit.setText(getContinuationActionText());
        tvShowDetail.setText(ACTION_VIEW_ORDER);
        tvShowDetail.setVisibility(View.VISIBLE);
    }

    private void showMedicationSuggestionRefuseReasons(String reasonContent) {
        // Title and reason list are shown independently; when both are empty, both views are
        // hidden.
        LastPrescriptionDetailData.DataBean data = lastPrescriptionDetailData == null
                ? null
                : lastPrescriptionDetailData.getData();
        String reasonTitle = data == null ? "" : data.getMedicationSuggestionRefuseTitle();
        String reasonContents = formatMedicationSuggestionRefuseReasons(reasonContent);
        if (TextUtils.isEmpty(reasonTitle) && TextUtils.isEmpty(reasonContents)) {
            tvMedicationSuggestionRefuseReasons.setVisibility(View.GONE);
            tvSuggestionRefuseReason.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(reasonTitle)) {
            tvMedicationSuggestionRefuseReasons.setVisibility(View.GONE);
        } else {
            tvMedicationSuggestionRefuseReasons.setText(reasonTitle);
            tvMedicationSuggestionRefuseReasons.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(reasonContents)) {
            tvSuggestionRefuseReason.setVisibility(View.GONE);
        } else {
            tvSuggestionRefuseReason.setText(reasonContents);
            tvSuggestionRefuseReason.setVisibility(View.VISIBLE);
        }
    }

    private String formatMedicationSuggestionRefuseReasons(String fallbackReason) {
        // Joins the non-empty reasons with newlines and uses the fallback only when the list gives
        // nothing. Example: [{"reason":"A"},{"content":"B"}] gives "A\nB".
        StringBuilder stringBuilder = new StringBuilder();
        List<?> reasonList = lastPrescriptionDetailData == null
                || lastPrescriptionDetailData.getData() == null
                ? null
                : lastPrescriptionDetailData.getData().getMedicationSuggestionRefuseReasonList();
        if (!CollectionUtils.isEmpty(reasonList)) {
            for (Object reason : reasonList) {
                String content = extractReasonText(reason);
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(content);
            }
        }
        if (stringBuilder.length() == 0 && !TextUtils.isEmpty(fallbackReason)) {
            stringBuilder.append(fallbackReason);
        }
        return stringBuilder.toString();
    }

    private String extractReasonText(Object reason) {
        // For map elements, the first non-empty value of reason, content, refuseReason or desc is
        // used. Other element types fall back to String.valueOf.
        if (reason == null) {
            return "";
        }
        if (reason instanceof Map) {
            Map<?, ?> reasonMap = (Map<?, ?>) reason;
            return firstNonEmpty(
                    getMapString(reasonMap, "reason"),
                    getMapString(reasonMap, "content"),
                    getMapString(reasonMap, "refuseReason"),
                    getMapString(reasonMap, "desc")
            );
        }
        return String.valueOf(reason);
    }

    private String getMapString(Map<?, ?> reasonMap, String key) {
        if (reasonMap == null || TextUtils.isEmpty(key)) {
            return "";
        }
        Object value = reasonMap.get(key);
        // A missing key gives "", so firstNonEmpty moves on to the next key.
        return value == null ? "" : String.valueOf(value);
    }

    private static boolean containsSupplementUploadKeywords(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // Lowercasing does not affect the Chinese keywords. Example: "请上传近期病历" matches, so the
        // upload button is offered.
        String reason = content.toLowerCase();
        return reason.contains("病历")
                || reason.contains("上传")
                || reason.contains("补传")
                || reason.contains("补充")
                || reason.contains("病例");
    }

    /**
     * 根据 openRxAuditStatus 渲染用药建议状态、底部按钮与拒绝原因。
     */
    private void applyMedicationSuggestionAuditActions(LastPrescriptionDetailData.DataBean data) {
        if (data == null) {
            hideMedicationSuggestionBottomActions();
            return;
        }
        // Sets the status text and colour, content visibility, refuse reasons and buttons for each
        // openRxAuditStatus. Only a doctor matching doctorId or openRxDrId gets any buttons.
        int openRxAuditStatus = data.getOpenRxAuditStatus();
        String openRxAuditDesc = data.getOpenRxAuditDesc();
        boolean showSupplementUploadAction = shouldShowSupplementUploadAction(data);
        boolean isCombinedMedicationSuggestion = isCombinedMedicationSuggestion(data);
        boolean canOperateMedicationSuggestion = hasCurrentDoctorMedicationSuggestionRole(data);
        Log.d("openRxAuditStatus", "openRxAuditStatus = " + openRxAuditStatus);
        switch (openRxAuditStatus) {
            case OPEN_RX_AUDIT_STATUS_PENDING:
                tvPrescriptionState.setText("待开处方");
                tvPrescriptionState.setTextColor(Color.parseColor("#F37636"));
                llPrescriptionInfo.setVisibility(View.GONE);
                prescriptionAbandon.setVisibility(View.GONE);
                // Pending: no role gives no buttons. The self-operated view (a general doctor or a
                // platform IM view) gets adopt plus reject. The specialist gets the single re-open
                // button.
                if (!canOperateMedicationSuggestion) {
                    hideMedicationSuggestionBottomActions();
                } else if (isSelfOperatedDoctorView()) {
                    showMedicationSuggestionDoubleActions(ACTION_ADOPT_MEDICATION_SUGGESTION, ACTION_REJECT_OPEN_RX);
                } else if (isCurrentSpecialistDoctor(data)) {
                    // 单按钮：再次开用药建议
                    showMedicationSuggestionPrimaryAction(ACTION_REOPEN_MEDICATION_SUGGESTION);
                } else {
                    hideMedicationSuggestionBottomActions();
                }
                break;
            case OPEN_RX_AUDIT_STATUS_OPENED:
                tvPrescriptionState.setText("已开处方，患者可下单");
                tvPrescriptionState.setTextColor(Color.parseColor("#11C487"));
                // Opened: prescription content is shown only for a combined, non-forbidden
                // suggestion. The buttons then depend on which role the current doctor holds.
                llPrescriptionInfo.setVisibility(isCombinedMedicationSuggestion && !isForbiddenMedicationSuggestionDetail() ? View.VISIBLE : View.GONE);
                // 已开处方
                prescriptionAbandon.setVisibility(View.GONE);
                if (!canOperateMedicationSuggestion) {
                    hideMedicationSuggestionBottomActions();
                } else if (isForbiddenMedicationSuggestionDetail()) {
                    showMedicationSuggestionDoubleActions(ACTION_REOPEN_MEDICATION_SUGGESTION, ACTION_VIEW_ORDER);
                } else if (isCombinedMedicationSuggestion) {
                    // 联合用药建议：群内其他医生或自操作协同医生不展示底部按钮。
                    if (isOtherDoctorPrescriptionInCurrentGroup(data)
                            || isCurrentSelfOperatedCollaborativeDoctor(data)) {
                        hideMedicationSuggestionBottomActions();
                    } else if (isCurrentSpecialistDoctor(data)) {
                        showMedicationSuggestionPrimaryAction(ACTION_VIEW_ORDER);
                    } else {
                        hideMedicationSuggestionBottomActions();
                    }
                } else if (isCurrentSelfOperatedDoctor(data)) {
                    // 当前医生为开方医生 => “查看处方”
                    showMedicationSuggestionPrimaryAction(ACTION_VIEW_PRESCRIPTION);
                } else if (isSpecialistReadOnlyForSelfOperatedPrescription(data)) {
                    showMedicationSuggestionPrimaryAction(ACTION_VIEW_PRESCRIPTION);
                } else if (isCurrentSpecialistDoctor(data)) {
                    // 当前医生为专员 => “查看处方 + 再次开用药建议”
                    showMedicationSuggestionDoubleActions(ACTION_VIEW_PRESCRIPTION, ACTION_REOPEN_MEDICATION_SUGGESTION);
                } else {
                    hideMedicationSuggestionBottomActions();
                }
                break;
            case OPEN_RX_AUDIT_STATUS_REFUSED:
                tvPrescriptionState.setText("拒绝开方");
                tvPrescriptionState.setTextColor(Color.parseColor("#FF4D4D"));
                llPrescriptionInfo.setVisibility(View.GONE);
                // 拒绝开方
                prescriptionAbandon.setVisibility(View.GONE);
                showMedicationSuggestionRefuseReasons(openRxAuditDesc);
                // The card's upload button follows the supplement rule or keywords in the audit
                // text. The bottom buttons are chosen separately by role.
                if (showSupplementUploadAction || containsSupplementUploadKeywords(openRxAuditDesc)) {
                    showSuggestionUploadButton();
                } else {
                    hideSuggestionUploadButton();
                }
                if (!canOperateMedicationSuggestion) {
                    hideMedicationSuggestionBottomActions();
                } else if (isCurrentSelfOperatedDoctor(data)) {
                    showMedicationSuggestionDoubleActions(ACTION_ADOPT_MEDICATION_SUGGESTION, ACTION_REJECT_OPEN_RX);
                } else {
                    showSpecialistRefusedMedicationSuggestionActions(data);
                }
                break;
            case OPEN_RX_AUDIT_STATUS_REFUSED_SUPPLEMENT:
                tvPrescriptionState.setText("拒绝开方");
                tvPrescriptionState.setTextColor(Color.parseColor("#FF4D4D"));
                llPrescriptionInfo.setVisibility(View.GONE);
                // 拒绝开方（待补充病历）
                prescriptionAbandon.setVisibility(View.GONE);
                showMedicationSuggestionRefuseReasons(openRxAuditDesc);
                // Status 21 always offers the upload button, since records were explicitly
                // requested.
                showSuggestionUploadButton();
                if (!canOperateMedicationSuggestion) {
                    hideMedicationSuggestionBottomActions();
                } else if (isCurrentSelfOperatedDoctor(data)) {
                    showMedicationSuggestionDoubleActions(ACTION_ADOPT_MEDICATION_SUGGESTION, ACTION_REJECT_OPEN_RX);
                } else {
                    showSpecialistRefusedMedicationSuggestionActions(data);
                }
                break;
            // Assigning: no buttons. A non-empty strategy warning is shown in the status banner
            // instead.
            case OPEN_RX_AUDIT_STATUS_ASSIGNING:
                tvPrescriptionState.setText("待分配");
                tvPrescriptionState.setTextColor(Color.parseColor("#F37636"));
                llPrescriptionInfo.setVisibility(View.GONE);
                hideMedicationSuggestionBottomActions();
                String rxStrategyWarnMsg = data.getRxStrategyWarnMsg();
                if (!TextUtils.isEmpty(rxStrategyWarnMsg)) {
                    llJZPatientInfoAndSuggest.setVisibility(View.VISIBLE);
                    llPrescriptionStatus.setVisibility(View.VISIBLE);
                    tvPreStatus.setText(rxStrategyWarnMsg);
                }
                break;
            default:
                // Unknown statuses change nothing except hiding content for combined suggestions.
                if (isCombinedMedicationSuggestion) {
                    llPrescriptionInfo.setVisibility(View.GONE);
                }
                break;
        }
    }

    private boolean isSelfOperatedDoctorView() {
        // 医生端标识，或协同 IM 中的平台医生视角
        return isGeneralDoctorAvailable || CollaborationUiMapper.isPlatformDoctorView(sourceChatInfo);
    }

    private boolean isCombinedMedicationSuggestion(LastPrescriptionDetailData.DataBean data) {
        // openRxType 2 marks a combined suggestion; a null type never counts.
        return data != null && data.getOpenRxType() != null && data.getOpenRxType() == 2;
    }

    private boolean isForbiddenMedicationSuggestionDetail() {
        // Checks the flag first, then the stored detail's type, so the answer is also right
        // between a load and the flag being set.
        if (isForbiddenOpenRxMode) {
            return true;
        }
        if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
            return false;
        }
        return OpenRxModeHelper.isForbiddenMode(lastPrescriptionDetailData.getData().getOpenRxType());
    }

    /**
     * 强制处方详情模式，或非禁止开方模式且入口审核状态为已开方时，按处方详情展示。
     */
    private boolean shouldForcePrescriptionDetailByInitialState() {
        // Example: entry audit status 1 with neither entry nor detail type in forbidden mode gives
        // true, so onSuccess drops the suggestion mode.
        Integer detailOpenRxType = lastPrescriptionDetailData == null
                || lastPrescriptionDetailData.getData() == null
                ? null
                : lastPrescriptionDetailData.getData().getOpenRxType();
        boolean hasForbiddenMode = OpenRxModeHelper.isForbiddenMode(initialOpenRxType)
                || OpenRxModeHelper.isForbiddenMode(detailOpenRxType);
        return forcePrescriptionDetailMode
                || (!hasForbiddenMode && initialOpenAuditStatus != null && initialOpenAuditStatus == OPEN_RX_AUDIT_STATUS_OPENED);
    }

    private ChatInfo resolveSourceChatInfo() {
        // returnChatInfo is preferred over chatInfo, and extras of any other type are ignored.
        Object extra = getIntent().getSerializableExtra("returnChatInfo");
        if (extra instanceof ChatInfo) {
            return (ChatInfo) extra;
        }
        extra = getIntent().getSerializableExtra("chatInfo");
        if (extra instanceof ChatInfo) {
            return (ChatInfo) extra;
        }
        return null;
    }

    private boolean isSelfOperatedDoctorView(LastPrescriptionDetailData.DataBean data) {
        // Owner in this sense means the current doctor matches openRxDrId but not doctorId.
        return isCurrentSelfOperatedPrescriptionOwner(data);
    }

    private void applyNormalPrescriptionBottomActions(LastPrescriptionDetailData.DataBean data) {
        // Skipped for the suggestion section unless the suggestion is combined, and skipped while
        // a renewal audit is pending. After the read-only, group, collaborator and self-operated
        // exclusions, only the specialist (doctorId match) keeps the two buttons.
        boolean isCombinedOpenRx = data != null
                && data.getOpenRxType() != null
                && data.getOpenRxType() == 2;
        if (shouldShowMedicationSuggestionSection() && !isCombinedOpenRx) {
            return;
        }
        if (data == null) {
            return;
        }
        // 续方待本医生审核：保留上面设好的“通过 / 不通过”
        if (isFamilyDoctorServiceAvailable && data.getAuditDrId() != 0 && data.getAuditStatus() == 0
                && data.getStatus() != 40 && data.getStatus() != 41) {
            return;
        }
        if (isSpecialistReadOnlyForSelfOperatedPrescription(data)) {
            hideMedicationSuggestionBottomActions();
            return;
        }
        if (isOtherDoctorPrescriptionInCurrentGroup(data)
                || isCurrentSelfOperatedCollaborativeDoctor(data)) {
            hideMedicationSuggestionBottomActions();
            return;
        }
        if (shouldHideBottomActionsForSelfOperatedMedicationSuggestion(data)) {
            hideMedicationSuggestionBottomActions();
            return;
        }
        if (!isCurrentSpecialistDoctor(data)) {
            hideMedicationSuggestionBottomActions();
            return;
        }
        llBottomInfo.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvShowDetail.setVisibility(View.VISIBLE);
        tvSubmit.setText(isCombinedOpenRx ? ACTION_CREATE_MEDICATION_SUGGESTION : getContinuationActionText());
        tvShowDetail.setText(ACTION_VIEW_ORDER);
        updateBottomInfoHeight(150);
    }

    private void showMedicationSuggestionPrimaryAction(String text) {
        // One button uses the 88dp bar height; the two-button variant below uses 150dp.
        llBottomInfo.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setText(text);
        tvSubmit.setBackgroundResource(R.drawable.bg_red_round_38);
        tvShowDetail.setVisibility(View.GONE);
        updateBottomInfoHeight(88);
    }

    private void showMedicationSuggestionDoubleActions(String primaryText, String secondaryText) {
        llBottomInfo.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setText(primaryText);
        tvSubmit.setBackgroundResource(R.drawable.bg_red_round_38);
        tvShowDetail.setVisibility(View.VISIBLE);
        tvShowDetail.setText(secondaryText);
        updateBottomInfoHeight(150);
    }

    private void hideMedicationSuggestionBottomActions() {
        // Hides the buttons and the bar together and resets the detail's bottom padding to 0.
        tvSubmit.setVisibility(View.GONE);
        tvShowDetail.setVisibility(View.GONE);
        llBottomInfo.setVisibility(View.GONE);
        updatePrescriptionDetailBottomPadding();
    }

    private String getContinuationActionText() {
        // Unregistered doctors see the create-suggestion label, and others the renew label. Both
        // lead to the prescribing editor in onClick.
        return InquiryCopyUtil.isUnregisteredDoctor() ? ACTION_CREATE_MEDICATION_SUGGESTION : ACTION_RENEW_PRESCRIPTION;
    }

    /**
     * 拒绝开方后专员侧的底部按钮：可补传病历时展示“帮患者上传病历 + 再次开用药建议”，否则仅展示“再次开用药建议”。
     */
    private void showSpecialistRefusedMedicationSuggestionActions(LastPrescriptionDetailData.DataBean data) {
        // Offers upload plus re-open when the supplement rule holds, otherwise only re-open.
        if (shouldShowSupplementUploadAction(data)) {
            showMedicationSuggestionDoubleActions(ACTION_SUPPLEMENT_UPLOAD, ACTION_REOPEN_MEDICATION_SUGGESTION);
            return;
        }
        showMedicationSuggestionPrimaryAction(ACTION_REOPEN_MEDICATION_SUGGESTION);
    }

    private boolean shouldShowSupplementUploadAction(LastPrescriptionDetailData.DataBean data) {
        // True for both refused statuses, for the detail's supplement flag, or for upload keywords
        // in the audit text.
        if (data == null) {
            return false;
        }
        int openRxAuditStatus = data.getOpenRxAuditStatus();
        if (openRxAuditStatus == OPEN_RX_AUDIT_STATUS_REFUSED
                || openRxAuditStatus == OPEN_RX_AUDIT_STATUS_REFUSED_SUPPLEMENT) {
            return true;
        }
        return data.isSupplementUpload() || containsSupplementUploadKeywords(data.getOpenRxAuditDesc());
    }

    /**
     * 打开 H5 补传病历页。
     */
    private void openSupplementMedicalRecord() {
        if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
            ToastUtils.showShort("数据加载中...");
            return;
        }
        LastPrescriptionDetailData.DataBean data = lastPrescriptionDetailData.getData();
        if (isSupplementUploadActionExpired(data)) {
            ToastUtils.showShort("已失效");
            return;
        }
        // Each id falls back to the activity field. Both must be non-empty or the page is not
        // opened.
        String rxNo = firstNonEmpty(data.getOrderNo(), orderNo);
        String inquiryPatientId = firstNonEmpty(data.getPatientId(), patientId);
        if (TextUtils.isEmpty(rxNo) || TextUtils.isEmpty(inquiryPatientId)) {
            ToastUtils.showShort("病历上传参数缺失");
            return;
        }
        startActivity(WebViewActivity.newIntent(this, Host.getH5BaseUrl()
                + "patient/medicalRecordOfflineBuild?rxNo=" + rxNo
                + "&isSupplementUpload=true&inquiryPatientId=" + inquiryPatientId, ""));
    }

    private boolean isSupplementUploadActionExpired(LastPrescriptionDetailData.DataBean data) {
        // A missing detail counts as expired; statuses 8 and 9 do too.
        if (data == null) {
            return true;
        }
        int status = data.getStatus();
        return status == PRE_PRESCRIPTION_STATUS_INVALID
                || status == PRE_PRESCRIPTION_STATUS_DOCTOR_AUDIT;
    }

    /**
     * 以处方详情模式（busId 为 1）重新打开本页。
     */
    private void openMedicationSuggestionPrescriptionDetail() {
        if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
            ToastUtils.showShort("数据加载中...");
            return;
        }
        LastPrescriptionDetailData.DataBean data = lastPrescriptionDetailData.getData();
        // Number priority: preRxNo, prePrescriptionNo, the detail's orderNo, then the field. The
        // new page opens with busId 1, so its own initData forces the plain prescription layout.
        String prescriptionOrderNo = firstNonEmpty(
                data.getPreRxNo(),
                data.getPrePrescriptionNo(),
                data.getOrderNo(),
                orderNo);
        if (TextUtils.isEmpty(prescriptionOrderNo)) {
            ToastUtils.showShort("处方详情参数缺失");
            return;
        }
        String targetPatientId = firstNonEmpty(data.getPatientId(), patientId);
        WesternPrescriptionDetailActivity.newIntent(this, prescriptionOrderNo, targetPatientId, 1);
    }

    private String firstNonEmpty(String ... values) {
        // Never returns null, so callers test the result with isEmpty. Example: (null, "", "7")
        // gives "7".
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * 普通处方审批：1-通过 2-不通过。
     */
    private void auditGeneralDrPrescription(int status) {
        // param1 is the order number, param2 the verdict (1 or 2), and param3 the stored reason,
        // sent only when rejecting.
        BasicRequest.AuditGeneralDrPrescriptionReq req = new BasicRequest.AuditGeneralDrPrescriptionReq();
        req.setParam1(orderNo);
        req.setParam2(status);
        if (status == 2) {
            req.setParam3(reason);
        }
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .auditGeneralDrPrescription(req)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        super.onSuccess(isSuccess);
                        ToastUtils.showShort("操作成功");
                        // Labels switch at once, then the reload re-renders the banner and buttons
                        // from the server state.
                        tvSubmit.setText(getContinuationActionText());
                        tvShowDetail.setText(ACTION_VIEW_ORDER);
                        if (!TextUtils.isEmpty(orderNo)) {
                            getPrescriptionDetail(orderNo);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 用药建议审批：1-采纳 2-拒绝 21-拒绝并需补充病历。
     */
    private void auditMedicationSuggestion(int status, String reason) {
        // The reviewer id may be null when no stored id parses as a number. On success the page
        // closes in group chats, and otherwise reloads.
        if (lastPrescriptionDetailData == null || lastPrescriptionDetailData.getData() == null) {
            ToastUtils.showShort("数据加载中...");
            return;
        }
        String rxNo = firstNonEmpty(
                lastPrescriptionDetailData.getData().getOrderNo(),
                orderNo);
        if (TextUtils.isEmpty(rxNo)) {
            ToastUtils.showShort("处方单号缺失");
            return;
        }
        BasicRequest.MedicationSuggestionAuditReq req = new BasicRequest.MedicationSuggestionAuditReq(
                reason,
                status,
                rxNo
        );
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .auditMedicationSuggestion(getCurrentDoctorId(), req)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        super.onSuccess(isSuccess);
                        ToastUtils.showShort("操作成功");
                        if (shouldReturnToGroupChatAfterMedicationSuggestionAudit()) {
                            finish();
                            return;
                        }
                        getPrescriptionDetail(orderNo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 群聊入口下审批用药建议后直接关闭页面返回会话。
     */
    private boolean shouldReturnToGroupChatAfterMedicationSuggestionAudit() {
        // All three must hold: a group chat, the suggestion section shown, and the self-operated
        // view.
        return isCurrentGroupConversation()
                && shouldShowMedicationSuggestionSection()
                && isSelfOperatedDoctorView();
    }

    private Long getCurrentDoctorId() {
        // Tries the stored doctor's userId, then the login user id, then the user id. A
        // non-numeric value such as "abc" gives null, which makes every role check below false.
        String candidateDoctorId = firstNonEmpty(
                doctorData == null ? "" : doctorData.getUserId(),
                UserDao.getLoginUserId(),
                UserDao.getUserId());
        try {
            return TextUtils.isEmpty(candidateDoctorId) ? null : Long.parseLong(candidateDoctorId);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean isCurrentSelfOperatedPrescriptionOwner(LastPrescriptionDetailData.DataBean data) {
        return isCurrentSelfOperatedCollaborativeDoctor(data);
    }

    private boolean shouldHideBottomActionsForSelfOperatedMedicationSuggestion(LastPrescriptionDetailData.DataBean data) {
        // True only for a suggestion whose openRxDrId is the current doctor while doctorId is
        // someone else.
        return data != null && data.isMedicationSuggestion() && isCurrentSelfOperatedPrescriptionOwner(data);
    }

    private boolean isCurrentDoctorPrescriptionOpener(LastPrescriptionDetailData.DataBean data) {
        if (data == null) {
            return false;
        }
        return isCurrentSelfOperatedDoctor(data);
    }

    private boolean hasCurrentDoctorMedicationSuggestionRole(LastPrescriptionDetailData.DataBean data) {
        // Any match on doctorId or openRxDrId gives the current doctor the right to operate on a
        // suggestion.
        return isCurrentSpecialistDoctor(data) || isCurrentSelfOperatedDoctor(data);
    }

    private boolean isCurrentPrescriptionOwner(LastPrescriptionDetailData.DataBean data) {
        return isCurrentSpecialistDoctor(data);
    }

    /**
     * 普通处方“设为模板”底层约束：
     * 1. 必须有处方数据；
     * 2. 群内不能命中“其他专员视角”；
     * 3. 当前登录医生必须是该处方详情中真实的专员。
     */
    private boolean canSetTemplate(LastPrescriptionDetailData.DataBean data) {
        return data != null
                && !isSpecialistReadOnlyForSelfOperatedPrescription(data)
                && isCurrentSpecialistDoctor(data)
                && !isOtherDoctorPrescriptionInCurrentGroup(data)
                && !isCurrentSelfOperatedCollaborativeDoctor(data);
    }

    /**
     * 普通处方“作废”底层约束：
     * 1. 专员只读的处方不能作废；
     * 2. 群内其他医生只能看，不能替别人作废。
     */
    private boolean canVoidPrescription(LastPrescriptionDetailData.DataBean data) {
        return data != null
                && !isSpecialistReadOnlyForSelfOperatedPrescription(data)
                && !isOtherDoctorPrescriptionInCurrentGroup(data);
    }

    /**
     * 已开方且开方医生不是当前专员时，专员只能查看。
     */
    private boolean isSpecialistReadOnlyForSelfOperatedPrescription(LastPrescriptionDetailData.DataBean data) {
        // Example: current 100, doctorId 100, openRxDrId 200 and audit status 1 give true. An
        // empty or non-numeric openRxDrId parses to null and gives false.
        if (data == null
                || data.getOpenRxAuditStatus() != OPEN_RX_AUDIT_STATUS_OPENED
                || !isCurrentSpecialistDoctor(data)) {
            return false;
        }
        Long currentDoctorId = getCurrentDoctorId();
        Long openRxDoctorId = parseLongSafely(data.getOpenRxDrId());
        return currentDoctorId != null
                && openRxDoctorId != null
                && !currentDoctorId.equals(openRxDoctorId);
    }

    /**
     * 专员只读时隐藏模板、作废等操作入口。
     */
    private void enforceSpecialistReadOnlyForSelfOperatedPrescription(LastPrescriptionDetailData.DataBean data) {
        // Runs after the other button rules, so for the read-only specialist only
        // view-prescription survives in the suggestion section, and the bar is hidden otherwise.
        if (!isSpecialistReadOnlyForSelfOperatedPrescription(data)) {
            return;
        }
        title_bar.getRightView().setVisibility(View.GONE);
        prescriptionAbandon.setVisibility(View.GONE);
        tvSuggestionAbandon.setVisibility(View.GONE);
        if (shouldShowMedicationSuggestionSection()) {
            showMedicationSuggestionPrimaryAction(ACTION_VIEW_PRESCRIPTION);
        } else {
            hideMedicationSuggestionBottomActions();
        }
    }

    private boolean isCurrentSpecialistDoctor(LastPrescriptionDetailData.DataBean data) {
        // Ids are compared as parsed numbers, so "007" equals 7; a missing id on either side gives
        // false.
        if (data == null) {
            return false;
        }
        Long currentDoctorId = getCurrentDoctorId();
        Long doctorId = parseLongSafely(data.getDoctorId());
        return currentDoctorId != null && doctorId != null && currentDoctorId.equals(doctorId);
    }


    private boolean isCurrentSelfOperatedDoctor(LastPrescriptionDetailData.DataBean data) {
        // The current doctor matches the detail's openRxDrId. Any missing id gives false.
        if (data == null) {
            return false;
        }
        Long currentDoctorId = getCurrentDoctorId();
        Long openRxDrId = parseLongSafely(data.getOpenRxDrId());
        return currentDoctorId != null && openRxDrId != null && currentDoctorId.equals(openRxDrId);
    }

    private boolean isCurrentSelfOperatedCollaborativeDoctor(LastPrescriptionDetailData.DataBean data) {
        // True when the current doctor opened the prescription but is not its doctorId, including
        // when doctorId is missing.
        if (data == null) {
            return false;
        }
        Long currentDoctorId = getCurrentDoctorId();
        Long doctorId = parseLongSafely(data.getDoctorId());
        Long openRxDrId = parseLongSafely(data.getOpenRxDrId());
        return currentDoctorId != null
                && openRxDrId != null
                && currentDoctorId.equals(openRxDrId)
                && (doctorId == null || !currentDoctorId.equals(doctorId));
    }

    /**
     * 群聊中当前医生既不是处方专员也不是开方医生。
     */
    private boolean isOtherDoctorPrescriptionInCurrentGroup(LastPrescriptionDetailData.DataBean data) {
        // Only applies in group chats, and an unknown current doctor id never counts as another
        // doctor.
        if (data == null || !isCurrentGroupConversation()) {
            return false;
        }
        Long currentDoctorId = getCurrentDoctorId();
        if (currentDoctorId == null) {
            return false;
        }
        Long prescriptionDoctorId = parseLongSafely(data.getDoctorId());
        Long openRxDrId = parseLongSafely(data.getOpenRxDrId());
        boolean isCurrentDoctorByDoctor = prescriptionDoctorId != null && currentDoctorId.equals(prescriptionDoctorId);
        boolean isCurrentDoctorByOpenRx = openRxDrId != null && currentDoctorId.equals(openRxDrId);
        return !isCurrentDoctorByDoctor && !isCurrentDoctorByOpenRx;
    }

    private boolean isCurrentGroupConversation() {
        // 会话类型 2 为群聊
        return sourceChatInfo != null
                && (sourceChatInfo.getType() == V2TIMConversation.V2TIM_GROUP
                || sourceChatInfo.isCollaborationGroup()
                || CollaborationUiMapper.isGroupId(sourceChatInfo.getId()));
    }

    private Long parseLongSafely(String value) {
        // Empty or non-numeric text gives null instead of throwing, and every caller treats null
        // as no match.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showDialog() {
        // Confirmation before voiding. Confirm posts request 3 and sets the scroll view's bottom
        // margin to 100 px before dismissing; cancel only dismisses.
        View view = LayoutInflater.from(this).inflate(R.layout.high_opinion_dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        TextView tvContent = view.findViewById(R.id.tv_dialog_opinion);
        tvContent.setText("作废后患者无法购买，确认作废？");
        TextView btnCancel = view.findViewById(R.id.btn_cancel_high_opion);
        TextView btnAgree = view.findViewById(R.id.btn_agree_high_opion);
        btnAgree.setText("作废");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处方单作废
                setPrescriptionDetail();

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                        scrollView.getLayoutParams();
                marginLayoutParams.bottomMargin = 100;
                scrollView.setLayoutParams(marginLayoutParams);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
