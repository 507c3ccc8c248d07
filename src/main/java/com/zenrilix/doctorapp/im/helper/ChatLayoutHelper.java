/*
 * Configures a doctor's IM chat screen and draws the custom messages shown in it.
 * customizeChatLayout is the entry point: it styles the message list, installs CustomMessageDraw
 * as the renderer for custom elements, and fills the input panel's more-actions and quick buttons,
 * with the full set only when fullMenu is true. Actions that touch patient data, prescribing and
 * recommending checks, run through realNameTip, which needs enquiry data and patient
 * authentication before opening the target screen. The enquiry and patient fields, set by the host
 * or filled lazily from the local DAO, are shared state that these actions read, and the refresh
 * methods rebuild the prescription entry and quick buttons after that state or the prescription
 * flag changes. CustomMessageDraw parses each custom element's JSON, picks a typed message class
 * from its type field and hands it to a per-type renderer.
 */
package com.zenrilix.doctorapp.im.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.api.OnSendMsgInterface;
import com.zenrilix.common.business.CallBus;
import com.zenrilix.common.business.PapersBus;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.ViewExtensionsKt;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.common.utils.JsonUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.checklist.ChecklistActivity;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.im.helper.bean.CustomServiceMessage;
import com.zenrilix.doctorapp.im.history.HistoryMessageActivity;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.req.ReqReportBean;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity;
import com.zenrilix.doctorapp.prescribe.dialog.RealNameTipDialog;
import com.zenrilix.doctorapp.ui.chat.commonwords.PhraseActivity;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.dialog.RecommendPharmacyDialog;
import com.zenrilix.doctorapp.ui.dialog.ReferralDialog;
import com.zenrilix.doctorapp.ui.dialog.SendNCardDialog;
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity;
import com.zenrilix.doctorapp.ui.patienteducation.PatientEducationActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.CallPhoneDialog;
import com.zenrilix.doctorapp.util.NoDoubleListener;
import com.zenrilix.doctorapp.util.ReportDialog;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.liteav.tuicallkit.TUICallDefine;
import com.tencent.liteav.tuicallkit.TUICallState;
import com.tencent.liteav.tuicallkit.VideoCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputQuickBtnActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Also serves as the input layout's message hook in named group chats; the sendMessage callback it
 * supplies has an empty body.
 */
public class ChatLayoutHelper implements InputLayout.MessageMD {
    /**
     * Log tag used by this helper and by its message renderer.
     */
    private static final String TAG = "IM_DEBUG";
    /**
     * Id of the prescription more-action; refreshPrescriptionMoreAction removes by this id, so
     * moreActionPre must keep using it for the entry to be replaced instead of duplicated.
     */
    private static final int ACTION_ID_PRESCRIPTION = 1;

    /**
     * Receiver for outgoing custom messages built here; sendMsg calls it without a null check, so
     * it must be set through setOnSendCustomMessageListener before the pharmacy card is sent.
     */
    private OnSendMsgInterface onSendMsgInterface;
    /**
     * Conversation this helper serves, read by most actions and renderers and changed in place by
     * putReturnChatInfoIfNeeded, which forces its type to group.
     */
    private ChatInfo chatInfo;
    /**
     * Context used to start screens and build dialogs; the Activity is kept separately because
     * some renderers take an Activity argument.
     */
    private Context mContext;
    private Activity activity;
    /**
     * Patient id from the host, possibly empty or null; it takes priority over the enquiry's
     * patient id and gates video calls and use of the cached enquiry.
     */
    private String mPatientId;
    /**
     * Enquiry for this chat, set by the host or loaded lazily from PatientDao by
     * ensureEnquiryInfoForAction, which also writes a blank patient id and real name into it.
     */
    private BasicResponse.EnquiryInfo enquiryInfo;
    /**
     * Patient details from the host; while null, the medical-record action shows a loading toast,
     * authentication falls back to the enquiry, and the health-data quick button stays hidden.
     */
    private BasicResponse.PatientInfo patientInfo;
    /**
     * Master switch for the prescription entry; false hides it whatever the doctor type. After
     * changing it, call refreshPrescriptionMoreAction and a quick-button refresh so both places
     * follow.
     */
    private boolean prescriptionActionEnabled = true;

    /**
     * Only stores references; nothing is loaded here. chatInfo is read without null checks in
     * customizeChatLayout, so a non-null one is expected.
     */
    public ChatLayoutHelper(Activity activity, Context context, String patientId, ChatInfo chatInfo){
        mContext = context;
        this.activity = activity;
        mPatientId = patientId;
        this.chatInfo = chatInfo;
    }

    public void setEnquiryInfo(BasicResponse.EnquiryInfo enquiryInfo) {
        this.enquiryInfo = enquiryInfo;
    }

    public void setPatientInfo(BasicResponse.PatientInfo patientInfo) {
        this.patientInfo = patientInfo;
    }

    public void setPrescriptionActionEnabled(boolean prescriptionActionEnabled) {
        this.prescriptionActionEnabled = prescriptionActionEnabled;
    }

    /**
     * Removes the prescription action by id, re-adds it only if shouldShowPrescriptionEntry now
     * allows it, then redraws the more panel, so repeated calls leave at most one entry. A null
     * layout or input layout makes this a no-op.
     */
    public void refreshPrescriptionMoreAction(ChatLayout chatLayout) {
        if (chatLayout == null || chatLayout.getInputLayout() == null) {
            return;
        }
        InputLayout inputLayout = chatLayout.getInputLayout();
        inputLayout.removeAction(ACTION_ID_PRESCRIPTION);
        if (shouldShowPrescriptionEntry()) {
            moreActionPre(chatLayout, inputLayout);
        }
        inputLayout.updateInputMoreFragment();
    }

    /**
     * Rebuilds every quick button through quickBtnInit, which clears its list first, then asks the
     * input layout to redraw them.
     */
    public void refreshQuickBtn(ChatLayout chatLayout) {
        if (chatLayout == null || chatLayout.getInputLayout() == null) {
            return;
        }
        quickBtnInit(chatLayout, chatLayout.getInputLayout());
        chatLayout.getInputLayout().updateQuickBtnFragment();
    }

    /**
     * Same work as refreshQuickBtn; either suits a refresh after setPatientInfo or
     * setPrescriptionActionEnabled so the health-data and prescription buttons follow the new
     * state.
     */
    public void refreshQuickBtnActions(ChatLayout chatLayout) {
        if (chatLayout == null || chatLayout.getInputLayout() == null) {
            return;
        }
        quickBtnInit(chatLayout, chatLayout.getInputLayout());
        chatLayout.getInputLayout().updateQuickBtnFragment();
    }

    public void setOnSendCustomMessageListener(OnSendMsgInterface onSendCustomMessageHelper) {
        this.onSendMsgInterface = onSendCustomMessageHelper;
    }

    /**
     * 聊天框初始化数据
     *
     * @param chatLayout
     */
    public void customizeChatLayout(ChatLayout chatLayout,
                                    boolean fullMenu) {

        // Avatar corner radius and timestamp font size are passed to the message layout as plain
        // numbers.
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setAvatarRadius(8);
        messageLayout.setChatTimeFontSize(12);
        // One renderer instance serves every custom message of this layout and reads this helper's
        // fields at draw time, so setter calls made later affect messages drawn afterwards.
        CustomMessageDraw customMessageDraw = new CustomMessageDraw();
        messageLayout.setOnCustomMessageDrawListener(customMessageDraw);

        InputLayout inputLayout = chatLayout.getInputLayout();

        // Only a named conversation whose id starts with GROUP registers this helper as the
        // message hook.
        if (chatInfo.getChatName() != null && chatInfo.getId().startsWith("GROUP")) {
            inputLayout.setMessage(this);
        }
        //回复语半屏屏
        inputLayout.setBackInput(false);
        //开放视频预留
        inputLayout.disableSendFileAction(true);
        // File sending and video recording are switched off for every chat, whatever fullMenu is.
        inputLayout.disableVideoRecordAction(true);

        // True builds the whole more panel, adding actions in the order below, plus the quick
        // buttons; false adds only the chat-history action and leaves quick buttons as they are.
        if (fullMenu) {
            //回复语半屏屏
            inputLayout.setBackInput(true);
            //处方
            if (shouldShowPrescriptionEntry()) {
                // Added only when shouldShowPrescriptionEntry allows it;
                // refreshPrescriptionMoreAction can add or remove it later.
                moreActionPre(chatLayout, inputLayout);
            }
            //病历
            moreActionMedicalRecords(chatLayout, inputLayout);

            //科普
            moreActionKP(chatLayout, inputLayout);
            // The recommend-check action needs clinic data with the order-check service on and is
            // withheld from the platform-doctor view; with no clinic data it is skipped.
            BasicResponse.ClinicDetail clinicData = DoctorDao.getDoctorClinicData();
            if (clinicData != null) {
                boolean platformDoctorView = CollaborationUiMapper.isPlatformDoctorView(chatInfo);
                if (clinicData.getOrderCheckService() && !platformDoctorView) {
                    //检查单
                    moreActionToCheck(chatLayout, inputLayout);
                }
            }

            // Phone and video calls are offered only outside collaboration chats.
            if (!CollaborationUiMapper.isCollaborationChat(chatInfo)) {
                // 拨打电话
                moreActionCallPhone(chatLayout, inputLayout);
                // 视频通话
                moreActionCallVideo(chatLayout, inputLayout);
            }

            //聊天记录
            moreActionToChatRecord(chatLayout, inputLayout);

            //推荐石榴药房
            moreActionToPharmacy(chatLayout, inputLayout);

            //举报
            moreActionToReport(chatLayout, inputLayout);

            // Quick buttons are built only for the full menu.
            quickBtnInit(chatLayout, inputLayout);
        } else {
            //聊天记录
            moreActionToChatRecord(chatLayout, inputLayout);
        }

    }

    /**
     * 设置常用语列表
     *
     * @param rsp
     */
    public void setQuickReplyList(ChatLayout layout, List<BasicResponse.QuickReplyRsp> rsp) {
        //对集合array进行排序
        Collections.sort(rsp, (o1, o2) -> o1.getSort() - o2.getSort());
        // The sort above orders by getSort ascending and reorders the caller's list in place;
        // sorts 3, 1, 2 come out as 1, 2, 3. Each reply then becomes a new quick button with
        // business id 2, appended after the existing ones.
        InputQuickBtnActionUnit inputQuickBtnActionUnit = null;
        for (int i = 0; i < rsp.size(); i++) {
            inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
            inputQuickBtnActionUnit.setTitle(rsp.get(i).getQuickName());
            inputQuickBtnActionUnit.setBusId(2);
            // Copied into locals so each click listener keeps its own reply's values.
            String quickName = rsp.get(i).getQuickName();
            int effect = rsp.get(i).getEffect();
            long id = rsp.get(i).getId();
            String replyContent = rsp.get(i).getReplyContent();
            inputQuickBtnActionUnit.setOnClickListener(view -> {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "点击快捷回复语");
                // Effect 1 reports the click to the backend through clickQuickReply; any other
                // effect treats replyContent as a page address and opens it in the web view.
                if (effect == 1) {
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "回复语_" + quickName);
                    clickQuickReply(id);
                } else {
                    mContext.startActivity(WebViewActivity.newIntent(mContext, replyContent, ""));
                }
            });
            layout.getInputLayout().addQuickBtnAction(inputQuickBtnActionUnit);
        }
    }

    /**
     * 点击快捷回复语
     *
     * @param id
     */
    public void clickQuickReply(long id) {
        // Reports a quick-reply click by id; the result is left to the base observer and nothing
        // is shown to the user.
        RetrofitManager.INSTANCE.getInstance().apiDoctor().reply(id)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        super.onSuccess(bool);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                    }
                });
    }

    /**
     * 病历
     *
     * @param chatLayout
     * @param inputLayout
     */
    public void moreActionMedicalRecords(ChatLayout chatLayout, InputLayout inputLayout) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setId(2);
        unit.setIconResId(R.mipmap.icon_im_bl);
        unit.setTitle("病历");
        unit.setOnClickListener(v -> {
            // Patient info supplies the query values, so until the host sets it a loading toast is
            // shown instead of opening the page.
            if (patientInfo == null){
                ToastUtils.showLong("数据加载中，请稍后");
                return;
            }
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-病历");
            // The enquiry id is sent as patientId and the real name as patientName, concatenated
            // straight into the query; the mapper may then add the self-employed doctor parameter
            // for collaboration chats.
            String url = Host.getH5BaseUrl() + "/patient/medicalRecordOfflineBuild" + "?patientId=" + patientInfo.getEnquiryId() + "&patientName=" + patientInfo.getRealName();
            String finalUrl = CollaborationUiMapper.appendSelfEmployedDoctorParam(url, chatInfo);
            // chatInfo is passed to the web view together with the address.
            Intent intent = WebViewActivity.newIntent(chatLayout.getContext(), finalUrl, "", chatInfo);
            chatLayout.getContext().startActivity(intent);
        });
        inputLayout.addAction(unit);
    }

    /**
     * 处方
     *
     * @param chatLayout
     * @param inputLayout
     */
    public void moreActionPre(ChatLayout chatLayout, InputLayout inputLayout) {
        // The click goes through realNameTip with business 1, so availability of enquiry data and
        // authentication are checked before the prescription screen opens.
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_im_cf);
        unit.setId(ACTION_ID_PRESCRIPTION);
        unit.setTitle("处方");
        unit.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-处方");
            realNameTip(1);

        });
        inputLayout.addAction(unit);
    }

    /**
     * 实名制提醒
     * 所有跟患者有关的功能，未实名的提示去实名
     *
     * @param bus
     */
    private void realNameTip(int bus) {
        // Stops with a loading toast when app info is not ready and no matching cached enquiry
        // exists; opens the target at once for an authenticated patient; otherwise shows the
        // real-name dialog, whose success callback opens the same target. Business 1 is
        // prescription, 2 is checklist, any other value opens nothing. Exceptions here are
        // printed, not rethrown; the dialog callback runs later, outside this try block.
        try {
            if (!MyApplication.instance.isTrueForInfo() && !canUseCachedEnquiryInfo()) {
                ToastUtils.showLong("数据加载中，请稍后");
                return;
            }
            if (resolveAuthentication()) {
                switch (bus) {
                    case 1:
                        goPres();
                        break;
                    case 2:
                        goChecklist();
                        break;
                }
                return;
            }
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-患者未实名提醒");
            // The dialog also receives bus, and its onSuccess repeats the same choice of target.
            new RealNameTipDialog(mContext, bus, new OnBasicInterface() {
                @Override
                public void onSuccess(Object o) {
                    switch (bus) {
                        case 1:
                            goPres();
                            break;
                        case 2:
                            goChecklist();
                            break;
                    }
                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goChecklist() {
        // Passes the enquiry from ensureEnquiryInfoForAction, so the checklist screen always gets
        // a non-null enquiry, even a freshly created empty one.
        ChecklistActivity.Companion.startActivity(mContext, ensureEnquiryInfoForAction());
    }

    private void goPres() {
        // Both lookups may fill enquiryInfo as a side effect; the patient id prefers mPatientId.
        BasicResponse.EnquiryInfo info = ensureEnquiryInfoForAction();
        String currentPatientId = resolveCurrentPatientId();
        // In a collaboration group a null result means the doctor's identity could not be
        // resolved, which blocks prescribing; outside collaboration groups it is always null and
        // the checks below pass through.
        Boolean specialist = resolveCurrentCollaborationDoctorSpecialist(chatInfo);
        if (chatInfo != null && chatInfo.isCollaborationGroup() && specialist == null) {
            ToastUtils.showLong("协同群医生身份获取失败，请退出后重试");
            return;
        }
        // Self-employed mode needs a non-specialist identity and a match with the platform doctor.
        // Example: specialist FALSE and current id equal to the platform id gives true; specialist
        // TRUE gives false without running the second check.
        boolean selfEmployedDoctor = Boolean.FALSE.equals(specialist)
                && isCurrentCollaborationSelfEmployedDoctor(chatInfo);
        // In a collaboration group a doctor who is neither the specialist nor the self-employed
        // platform doctor cannot prescribe.
        if (chatInfo != null && chatInfo.isCollaborationGroup() && Boolean.FALSE.equals(specialist)
                && !selfEmployedDoctor) {
            ToastUtils.showLong("协同群医生身份获取失败，请退出后重试");
            return;
        }
        // A self-employed doctor also needs the room's proxy-prescription flag to be TRUE; null
        // counts as off.
        if (selfEmployedDoctor
                && !Boolean.TRUE.equals(chatInfo.getCollaborationSelfEmployedDoctorProxyOpenRxEnabled())) {
            ToastUtils.showLong("当前诊室未开启自营医生代开处方权限");
            return;
        }
        // || binds tighter than ?:, so a self-employed doctor or missing clinic data selects 1,
        // otherwise the clinic's default type. Example: not self-employed with default type 2
        // opens the herbal screen; values other than 1 or 2 open nothing.
        int busType = selfEmployedDoctor
                || DoctorDao.getDoctorClinicData() == null ? 1 : DoctorDao.getDoctorClinicData().getDefaultPrescriptionType();
        switch (busType) {
            case 1:
                // Type 1 opens the western-medicine screen with the normal business ordinal, the
                // current patient id and the enquiry.
                BasicRequest.WesternBusinessData data = new BasicRequest.WesternBusinessData();
                data.setBusiness(PrescribingBus.NORMAL.ordinal());
                data.setLoginPatientId(currentPatientId);
                data.setEnquiryInfo(info);
                Intent intent = WesternMedicinePrescriptionActivity.newIntent(mContext, data);
                // Group chats get return extras so the prescription screen can come back to this
                // conversation.
                putReturnChatInfoIfNeeded(intent);
                mContext.startActivity(intent);
                break;
            case 2:
                HerbsPrescription.BusinessData herbsData = new HerbsPrescription.BusinessData();
                // Patient id and order number are parsed as longs only when non-empty; a
                // non-numeric value throws NumberFormatException here.
                if (!TextUtils.isEmpty(currentPatientId)) {
                    herbsData.setPatientId(Long.parseLong(currentPatientId));
                }
                herbsData.setLoginUserId(currentPatientId);
                // The chat name serves as the login user name for the herbal screen.
                herbsData.setLoginUserName(chatInfo.getChatName());
                if (!TextUtils.isEmpty(info.getOrderNo())) {
                    herbsData.setInquiryNo(Long.parseLong(info.getOrderNo()));
                }
                herbsData.setBusiness(PrescribingBus.NORMAL.ordinal());
                herbsData.setEnquiryInfo(info);
                // Reuses the intent variable declared under case 1, since all cases of a switch
                // share one scope.
                intent = HerbsPrescriptionActivity.Companion.newInstance(mContext, herbsData);
                putReturnChatInfoIfNeeded(intent);
                mContext.startActivity(intent);
                break;
        }

    }

    /**
     * Returns TRUE when the current doctor is this collaboration group's specialist, FALSE when
     * not, and null outside collaboration groups or when either id is unknown. A value cached on
     * chatInfo wins over the comparison. Example: specialist id 42 and current id 42 give TRUE; an
     * empty current id gives null.
     */
    private Boolean resolveCurrentCollaborationDoctorSpecialist(ChatInfo chatInfo) {
        if (chatInfo == null || !chatInfo.isCollaborationGroup()) {
            return null;
        }
        Boolean cached = chatInfo.getCollaborationCurrentDoctorSpecialist();
        if (cached != null) {
            return cached;
        }
        String specialistDoctorId = resolveCollaborationSpecialistDoctorId(chatInfo);
        String currentDoctorId = resolveCurrentDoctorIdForCollaboration();
        if (TextUtils.isEmpty(specialistDoctorId) || TextUtils.isEmpty(currentDoctorId)) {
            return null;
        }
        return TextUtils.equals(specialistDoctorId, currentDoctorId);
    }

    /**
     * Compares the current doctor id with the trimmed platform doctor id on chatInfo; if either is
     * empty it falls back to the mapper's platform-doctor-view check. Non-collaboration chats
     * always give false.
     */
    private boolean isCurrentCollaborationSelfEmployedDoctor(ChatInfo chatInfo) {
        if (chatInfo == null || !chatInfo.isCollaborationGroup()) {
            return false;
        }
        String currentDoctorId = resolveCurrentDoctorIdForCollaboration();
        String platformDoctorId = chatInfo.getCollaborationPlatformDoctorId();
        if (!TextUtils.isEmpty(currentDoctorId) && !TextUtils.isEmpty(platformDoctorId)) {
            return TextUtils.equals(currentDoctorId, platformDoctorId.trim());
        }
        return CollaborationUiMapper.isPlatformDoctorView(chatInfo);
    }

    /**
     * Decision order: flag off hides the entry; a doctor not flagged as pharmacy doctor sees it; a
     * pharmacy doctor sees it only as the self-employed doctor of a collaboration group whose
     * proxy-prescription flag is TRUE. Missing doctor data counts as not a pharmacy doctor.
     */
    private boolean shouldShowPrescriptionEntry() {
        if (!prescriptionActionEnabled) {
            return false;
        }
        DoctorData doctorData = DoctorDao.getDoctorData();
        boolean isPharmacyDoctor = doctorData != null && Boolean.TRUE.equals(doctorData.getPharmacyDoctorFlag());
        if (!isPharmacyDoctor) {
            return true;
        }
        return isCurrentCollaborationSelfEmployedDoctor(chatInfo)
                && Boolean.TRUE.equals(chatInfo.getCollaborationSelfEmployedDoctorProxyOpenRxEnabled());
    }

    /**
     * Prefers the trimmed id carried on chatInfo; otherwise takes the text after the last '@' in
     * the group id. Examples: room@77 gives 77, a@b@9 gives 9, while room@ and room give an empty
     * string. Its only caller has already checked chatInfo for null.
     */
    private String resolveCollaborationSpecialistDoctorId(ChatInfo chatInfo) {
        String socketValue = chatInfo.getCollaborationSpecialistDoctorId();
        if (!TextUtils.isEmpty(socketValue)) {
            return socketValue.trim();
        }
        // 从群 ID 中 '@' 之后的部分取专家医生 ID
        String groupId = chatInfo.getId();
        if (TextUtils.isEmpty(groupId)) {
            return "";
        }
        int separatorIndex = groupId.lastIndexOf('@');
        if (separatorIndex < 0 || separatorIndex >= groupId.length() - 1) {
            return "";
        }
        return groupId.substring(separatorIndex + 1).trim();
    }

    /**
     * Tries three sources in order, doctor data user id, login user id, then user id, moving on
     * when a source is empty or throws; the result is trimmed, or empty when all three fail.
     */
    private String resolveCurrentDoctorIdForCollaboration() {
        String doctorId = null;
        try {
            DoctorData doctorData = DoctorDao.getDoctorData();
            if (doctorData != null) {
                doctorId = doctorData.getUserId();
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(doctorId)) {
            try {
                doctorId = UserDao.getLoginUserId();
            } catch (Exception ignored) {
            }
        }
        if (TextUtils.isEmpty(doctorId)) {
            try {
                doctorId = UserDao.getUserId();
            } catch (Exception ignored) {
            }
        }
        return TextUtils.isEmpty(doctorId) ? "" : doctorId.trim();
    }

    /**
     * The cached enquiry may be used only when this chat has a patient id and the cached enquiry's
     * own patient id equals it. This stops data for another patient from being used.
     */
    private boolean canUseCachedEnquiryInfo() {
        // Uses the field when set, otherwise the stored enquiry, without assigning it to the
        // field.
        BasicResponse.EnquiryInfo cached = enquiryInfo != null ? enquiryInfo : PatientDao.getEnquiryInfo();
        return !TextUtils.isEmpty(mPatientId)
                && cached != null
                && TextUtils.equals(cached.getPatientId(), mPatientId);
    }

    /**
     * Patient info's flag wins when available; otherwise the enquiry from
     * ensureEnquiryInfoForAction is used, which may be a newly created empty one.
     */
    private boolean resolveAuthentication() {
        if (patientInfo != null) {
            return patientInfo.getAuthentication();
        }
        return ensureEnquiryInfoForAction().getAuthentication();
    }

    /**
     * Non-empty mPatientId wins; otherwise the enquiry's patient id, which may itself be empty.
     */
    private String resolveCurrentPatientId() {
        if (!TextUtils.isEmpty(mPatientId)) {
            return mPatientId;
        }
        return ensureEnquiryInfoForAction().getPatientId();
    }

    /**
     * Never returns null. Loads the stored enquiry once, or creates an empty one, keeps it in the
     * field, and fills only a blank patient id and real name from mPatientId and patientInfo,
     * keeping existing values. Because the result is kept, later changes to the stored enquiry are
     * not seen unless setEnquiryInfo is called.
     */
    private BasicResponse.EnquiryInfo ensureEnquiryInfoForAction() {
        if (enquiryInfo == null) {
            enquiryInfo = PatientDao.getEnquiryInfo();
        }
        if (enquiryInfo == null) {
            enquiryInfo = new BasicResponse.EnquiryInfo();
        }
        if (TextUtils.isEmpty(enquiryInfo.getPatientId()) && !TextUtils.isEmpty(mPatientId)) {
            enquiryInfo.setPatientId(mPatientId);
        }
        if (TextUtils.isEmpty(enquiryInfo.getRealName()) && patientInfo != null
                && !TextUtils.isEmpty(patientInfo.getRealName())) {
            enquiryInfo.setRealName(patientInfo.getRealName());
        }
        return enquiryInfo;
    }

    /**
     * Only for group chats with an id. The type is set to group on the shared chatInfo before it
     * is attached, so the change is also visible to this helper afterwards.
     */
    private void putReturnChatInfoIfNeeded(Intent intent) {
        if (intent == null || chatInfo == null || !isReturnGroupChat(chatInfo)) {
            return;
        }
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        intent.putExtra("returnChatInfo", chatInfo);
        intent.putExtra("returnToExistingChat", true);
    }

    private boolean isReturnGroupChat(ChatInfo chatInfo) {
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return false;
        }
        // Counts as a group chat when its type is already group or the mapper recognises the id as
        // a group id.
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP
                || CollaborationUiMapper.isGroupId(chatInfo.getId());
    }

    /**
     * 拨打电话
     */
    void getPhoneSate() {
        // Opens the phone dialog with the doctor's own mobile number from DoctorDao, so doctor
        // data must be present here.
        CallPhoneDialog dialog = new CallPhoneDialog(mContext, DoctorDao.getDoctorData().getMobile());
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        dialog.show();
    }

    /**
     * 举报
     *
     * @param chatLayout
     * @param inputLayout
     */
    public void moreActionToReport(ChatLayout chatLayout, InputLayout inputLayout) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_im_jb);
        unit.setId(10);
        unit.setTitle("举报");
        unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-举报");
                // Only a click on the OK button (tv_dialog_ok) submits the report through
                // setJubal; other clicks submit nothing.
                new ReportDialog(mContext, "举报完成客服人员将在7个工作日内联系您", "温馨提示").setBtName("知道了", "").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_dialog_ok) {
                            setJubal();
                        }
                    }
                }).show();

            }
        });
        inputLayout.addAction(unit);
    }

    /**
     * 转诊
     *
     * @param inputLayout
     */
    public void moreActionToReferral(InputLayout inputLayout) {
        // Id 4. Not added by customizeChatLayout; it comes in through updateMoreAction.
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_im_referral);
        unit.setId(4);
        unit.setTitle("转诊");
        unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-转诊");
                transfer();//执行转诊调用
            }
        });
        inputLayout.addAction(unit);
    }

    /**
     * 聊天记录
     *
     * @param inputLayout
     */
    public void moreActionToChatRecord(ChatLayout layout, InputLayout inputLayout) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_im_jl);
        unit.setId(7);
        unit.setTitle("聊天记录");
        unit.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-聊天记录");
            goChatHistory(layout);
        });
        inputLayout.addAction(unit);
    }

    /**
     * 科普
     *
     * @param chatLayout
     * @param inputLayout
     */
    public void moreActionKP(ChatLayout chatLayout, InputLayout inputLayout) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_im_kp);
        unit.setTitle("科普");
        unit.setId(3);
        unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-科普");
                goEducation();
            }
        });
        inputLayout.addAction(unit);
    }

    /**
     * 拨打电话
     *
     * @param chatLayout
     * @param inputLayout
     */
    public void moreActionCallPhone(ChatLayout chatLayout, InputLayout inputLayout) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_im_dh);
        unit.setTitle("拨打电话");
        unit.setId(5);
        // NoDoubleListener filters repeated taps before onNoDoubleClick runs.
        unit.setOnClickListener(new NoDoubleListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-拨打电话");
                getPhoneSate();
            }
        });
        inputLayout.addAction(unit);
    }

    /**
     * 视频通话
     *
     * @param chatLayout
     * @param inputLayout
     */
    public void moreActionCallVideo(ChatLayout chatLayout, InputLayout inputLayout) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_shiping);
        unit.setTitle("视频通话");
        unit.setId(6);
        unit.setOnClickListener(new NoDoubleListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-视频通话");
                //检查音视频权限
                if (PermissionDescriptionActivity.Companion.liveIsGranted()){
                    startVideoCall();
                }else {
                    PermissionDescriptionActivity.Companion.newInstance(mContext,5, new OnBasicInterface() {
                        @Override
                        public void onSuccess(Object o) {
                            startVideoCall();
                        }
                    });
                }
            }
        });
        inputLayout.addAction(unit);
    }

    /**
     * 检查单
     *
     * @param chatLayout
     * @param inputLayout
     */
    public void moreActionToCheck(ChatLayout chatLayout, InputLayout inputLayout) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_im_jcd);
        unit.setTitle("推荐检查");
        unit.setId(8);
        unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-推荐检查");
                // Added only when the clinic offers order checks; like the quick button, it goes
                // through realNameTip with business 2.
                realNameTip(2);
            }
        });
        inputLayout.addAction(unit);

    }

    /**
     * 推荐石榴药房
     *
     * @param chatLayout
     * @param inputLayout
     */
    public void moreActionToPharmacy(ChatLayout chatLayout, InputLayout inputLayout) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.mipmap.icon_slyf);
        unit.setTitle("推荐石榴药房");
        unit.setId(9);
        unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "功能栏-推荐石榴药房");
                sendRecommendPharmacyCard();
            }
        });
        inputLayout.addAction(unit);

    }

    protected void startVideoCall() {
        // Does nothing without a patient id. The call state observer is told a video call begins
        // with this doctor as caller before the call screen opens with the patient as callee.
        if (mPatientId == null) {
            return;
        }
        TUICallState.Companion.getInstance().getTUICallObserver().onCallBegin(mPatientId, TUICallDefine.MediaType.Video, TUICallDefine.Role.Caller);

        CallBus callBus = new CallBus();
        callBus.setCalleeId(mPatientId);
        VideoCallActivity.Companion.start(mContext, callBus);
    }

    /**
     * 点击快捷功能栏的聊天记录
     */
    private void goChatHistory(ChatLayout layout) {
        // Uses the layout's context to open the history screen for this conversation.
        Context context = layout.getContext();
        context.startActivity(HistoryMessageActivity.newIntent(context, chatInfo));
    }

    /**
     * 打开科普
     */
    private void goEducation() {
        // Business id 1 with this chat's patient. The specialist doctor id comes from the
        // collaboration group when present, else from the current doctor's user id, else it is
        // empty.
        PapersBus busBus = new PapersBus();
        busBus.setBusId(1);
        busBus.setPatientId(mPatientId);
        String specDoctorId = chatInfo == null ? "" : chatInfo.getCollaborationSpecialistDoctorId();
        if (TextUtils.isEmpty(specDoctorId)) {
            DoctorData currentDoctor = DoctorDao.getDoctorData();
            specDoctorId = currentDoctor == null ? "" : currentDoctor.getUserId();
        }
        busBus.setSpecDoctorId(specDoctorId);
        PatientEducationActivity.start(mContext, busBus);
    }

    void setJubal() {
        // The report uses the application-wide MyApplication.patientId, not mPatientId; success
        // and failure each show a toast.
        BackendTask.setReport(new ReqReportBean(MyApplication.patientId)).onSuccess(new BackendTask.OnSuccessCallback<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean<ResponseBean> result) {
                com.zenrilix.doctorapp.common.util.ToastUtils.show("举报成功");
            }
        }).onFailed(new BackendTask.OnFailedCallback<ResponseBean>() {
            @Override
            public void onFailed(ResponseBean<ResponseBean> errorResp, String errorMsg) {
                com.zenrilix.doctorapp.common.util.ToastUtils.show("举报失败");

            }
        });
    }

    /**
     * Draws messages whose JSON carries actionType; the parsed map is passed on unchanged.
     */
    public void invite(Map<String, Object> map, ICustomMessageViewGroup parent) {
        CustomInviteMsg.onDraw(mContext, parent, map);
    }

    private void custom(ICustomMessageViewGroup parent, CustomMessage customMessage, String description) {
        // The registered-copy override must be pushed and popped in pairs: for the platform-doctor
        // view it is pushed before the null check and popped either on that early return or in
        // finally, so an exception in a renderer still restores it. The description argument is
        // not read. Only versions 0, 1 and 4 are drawn; other versions and unknown types draw
        // nothing.
        boolean platformDoctorView = CollaborationUiMapper.isPlatformDoctorView(chatInfo);
        if (platformDoctorView) {
            InquiryCopyUtil.pushRegisteredCopyOverride();
        }
        if (customMessage == null) {
            if (platformDoctorView) {
                InquiryCopyUtil.popRegisteredCopyOverride();
            }
            return;
        }
        try {
            if (customMessage.version == 1 || customMessage.version == 4 || customMessage.version == 0) {
                switch (customMessage.type) {
                    case "1":
                    case "2":
                    case "500":
                    case "502":
                        // Types 1, 2, 500 and 502 share one renderer, which also gets the
                        // platform-doctor flag and chatInfo.
                        CustomIMUIController1.onDraw(mContext, parent, customMessage, platformDoctorView, chatInfo);
                        break;
                    case "501":
                        CustomIMUIController501.onDraw(mContext, parent, customMessage,activity, platformDoctorView, chatInfo);
                        break;
                    case "3"://病历
                        CustomIMUIControllerBL.onDraw(mContext, parent, customMessage);
                        break;
                    case "4":
                    case "5":
                        CustomIMUIController2.onDraw(mContext, parent, customMessage, mPatientId, activity);
                        break;
                    case "7":
                        CustomIMUIController3.onDraw(mContext, parent, customMessage);
                        break;
                    case "24":
                        CustomIMUIController24.onDraw(mContext, parent, customMessage);
                        break;
                    case "301":
                        CustomIMUIController301.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "302":
                    case "303":
                        CustomIMUIController25.onDraw(mContext, parent, customMessage);
                        break;
                    case "305":
                        CustomIMUIController305.onDraw(mContext, parent, customMessage);
                        break;
                    case "304":
                        CustomIMUIController304.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5001":
                        CustomIMUIController5001.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5002":
                        CustomIMUIController5002.onDraw(mContext, parent, customMessage);
                        break;
                    case "5003":
                        // Drug type 1 uses the 5003 renderer; any other drug type uses the herbal
                        // renderer.
                        if (customMessage.getDrugType() == 1) {
                            CustomIMUIController5003.onDraw(mContext, parent, customMessage, mPatientId);

                        } else {
                            //中药
                            CustomHerbs5003.onDraw(mContext, parent, customMessage, mPatientId);
                        }
                        break;
                    case "5004":
                        CustomIMUIController5004.onDraw(mContext,activity, parent, customMessage, mPatientId);
                        break;
                    case "5005":
                        CustomIMUIController5005.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5007":
                        CustomMsgType5007.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5008":
                        CustomMsgType5008.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5010":
                        CustomMsgType5010.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5012":
                        CustomMsgType5012.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5013":
                        CustomMsgType5013.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5014":
                        CustomMsgType5014.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "700":
                        CustomIMSystemMsg700.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "701":
                        CustomMsg701.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5016":
                        CustomMsgType5016.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "702":
                        CustomMsg702.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5018":
                        CustomMsgType5018.onDraw(mContext, parent, customMessage, mPatientId, chatInfo);
                        break;
                    case "5019":
                        CustomMsgType5019.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    case "5020":
                        CustomMsgType5020.onDraw(mContext, parent, customMessage, mPatientId, chatInfo);
                        break;
                    case "730":
                        CustomMsgType730.onDraw(mContext, parent, customMessage, mPatientId);
                        break;
                    default:
                        break;
                }
            }
        } finally {
            if (platformDoctorView) {
                InquiryCopyUtil.popRegisteredCopyOverride();
            }
        }
    }

    private void custom(ICustomMessageViewGroup parent, CustomImageMessage customMessage) {
        // Only type imageMessage is drawn, for versions 0, 1 and 4; other versions are logged at
        // debug level.
        if (customMessage == null) {
            return;
        }
        if (customMessage.version == 1 || customMessage.version == 4 || customMessage.version == 0) {
            switch (customMessage.type) {
                case "imageMessage":
                    CustomIMUIController4.onDraw(mContext, parent, customMessage);
                default:
                    break;
            }
        } else {
            LogUtils.d(TAG, "unsupported  version: " + customMessage);
        }
    }

    private void custom(ICustomMessageViewGroup parent, CustomFinishMessage customFinishMessage) {
        // Same push and pop pairing as the CustomMessage overload. Unsupported versions log a
        // warning and return through finally, so the override is still popped; an empty type or
        // one outside 8, 9, 11, 23 and 30 draws nothing.
        boolean platformDoctorView = CollaborationUiMapper.isPlatformDoctorView(chatInfo);
        if (platformDoctorView) {
            InquiryCopyUtil.pushRegisteredCopyOverride();
        }
        if (customFinishMessage == null) {
            if (platformDoctorView) {
                InquiryCopyUtil.popRegisteredCopyOverride();
            }
            return;
        }
        try {
            if (customFinishMessage.version != 1 && customFinishMessage.version != 4 && customFinishMessage.version != 0) {
                LogUtils.w(TAG, "unsupported  version: " + customFinishMessage);
                return;
            }
            String type = customFinishMessage.type;
            if (TextUtils.isEmpty(type)) {
                return;
            }
            switch (type) {
                case "9":
                    CustomIMUIController9.onDraw(mContext, parent, customFinishMessage);
                    break;
                case "11":
                    CustomIMUIController11.onDraw(mContext, parent, customFinishMessage);
                    break;
                case "30":
                    CustomIMUIController30.onDraw(mContext, parent, customFinishMessage);
                    break;
                case "23":
                    CustomIMUIController23.onDraw(mContext, parent, customFinishMessage);
                    break;
                case "8":
                    CustomIMUIController8.onDraw(mContext, parent, customFinishMessage);
                    break;
            }
        } finally {
            if (platformDoctorView) {
                InquiryCopyUtil.popRegisteredCopyOverride();
            }
        }
    }

    private void custom(ICustomMessageViewGroup parent, CustomServiceMessage customMessage) {
        // Only type 400 is drawn; this overload has no null check and receives the result of Gson
        // parsing.
        String type = customMessage.getType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "400":
                CustomIMUIController400.onDraw(mContext, parent, customMessage);
                break;
        }
    }

    // 诊室优惠券通知单
    private void custom(ICustomMessageViewGroup parent, CustomCoupMessage customMessage) {
        // Only type 77 is drawn; a null message or empty type draws nothing.
        if (customMessage == null) {
            return;
        }
        String type = customMessage.type;
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "77":
                CustomIMUIController77.onDraw(mContext, parent, customMessage);
                break;
        }
    }

    private void custom(ICustomMessageViewGroup parent, CustomNurseMessage customMessage) {
        // Only type 6 is drawn, for versions 0, 1 and 4; other versions log a warning and a null
        // message draws nothing.
        if (customMessage != null) {
            if (customMessage.version == 1 || customMessage.version == 4 || customMessage.version == 0) {
                String type = customMessage.type;
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                switch (type) {
                    case "6":
                        CustomIMUIController6.onDraw(mContext, parent, customMessage);
                        break;
                }
            } else {
                LogUtils.w(TAG, "unsupported  version: " + customMessage);
            }
        }
    }

    private void custom(ICustomMessageViewGroup parent, CustomEduMessage customMessage) {
        // Hands the message straight to the 2203 renderer with no version or null check.
        CustomIMUIController2203.onDraw(mContext, parent, customMessage);
    }

    private void custom(ICustomMessageViewGroup parent, CustomNoticeMessage customMessage) {
        // Notices of versions 0, 1 and 4 are grouped by type: 100, 101 and 201 to 204 share a
        // renderer that also gets the patient id, 205 to 208 share one, 209 and 210 share one, and
        // 211, 212 and 216 each have their own. Other types draw nothing.
        if (customMessage == null) {
            return;
        }
        if (customMessage.version == 1 || customMessage.version == 4 || customMessage.version == 0) {
            String type = customMessage.getType();
            if (TextUtils.isEmpty(type)) {
                return;
            }
            switch (type) {
                case "100":
                case "101":
                case "201":
                case "202":
                case "203":
                case "204":
                    CustomIMUIController100a101a201.onDraw(mContext, parent, customMessage, mPatientId);
                    break;
                case "205":
                case "206":
                case "207":
                case "208":
                    CustomMsgType205.onDraw(mContext, parent, customMessage);
                    break;
                case "209":
                case "210":
                    CustomMsgType209.onDraw(mContext, parent, customMessage);
                    break;
                case "211":
                    CustomMsgType211.onDraw(mContext, parent, customMessage);
                    break;
                case "212":
                    CustomMsgType212.onDraw(mContext, parent, customMessage);
                    break;
                case "216":
                    CustomMsgType216.onDraw(mContext, parent, customMessage);
                    break;
            }
        } else {
            LogUtils.w(TAG, "unsupported  version: " + customMessage);
        }
    }

    /**
     * Counts a medication suggestion as rejected when its audit status is 2 or 21, when it is
     * marked as a supplementary upload, or when the audit description or warning contains either
     * rejection phrase, checked in that order. Null gives false. Example: status 1 with a warning
     * containing 不通过 gives true.
     */
    private static boolean isRejectedMedicationSuggestion(CustomMessage customMessage) {
        if (customMessage == null) {
            return false;
        }
        Integer auditStatus = customMessage.getOpenRxAuditStatus();
        if (auditStatus != null && (auditStatus == 2 || auditStatus == 21)) {
            return true;
        }
        if (customMessage.isSupplementUpload()) {
            return true;
        }
        String auditDesc = customMessage.getOpenRxAuditDesc();
        if (auditDesc != null && (auditDesc.contains("拒绝") || auditDesc.contains("不通过"))) {
            return true;
        }
        String warn = customMessage.getWarn();
        return warn != null && (warn.contains("拒绝") || warn.contains("不通过"));
    }

    /**
     * Installed by customizeChatLayout; as an inner class it reads the helper's context, patient
     * id and chatInfo at draw time.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            CustomMessage customMessage;
            // 只处理自定义消息
            if (messageInfo.getTimMessage().getElemType() != 2) {
                return;
            }
            // The element's bytes are decoded with the platform default charset and read as JSON.
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            String dataStr = new String(customElem.getData());

            Map<String, Object> map = JsonUtils.jsonToMap(dataStr);
            // Dispatch order matters: maps with actionType go to invite first, then top-level type
            // 5017 is drawn from the raw map, then a nested data object of type 215, and only
            // after that is the payload parsed into CustomMessage.
            if (map.containsKey("actionType")) {
                invite(map, parent);
                return;

            }
            if (map.containsKey("type") && Objects.equals(map.get("type"), "5017")) {
                CustomMsgType5017.onDraw(mContext, parent, map, mPatientId);
                return;
            }

            Object object = map.get("data");

            // The nested data may be a JSONObject or a Map depending on how the JSON was
            // converted; both forms are checked for type 215 and re-serialised into CustomMessage.
            if (object instanceof JSONObject) {
                // 处理 object 为 JSONObject 的情况
                JSONObject jsonObject = (JSONObject) object;
                if (Objects.equals(jsonObject.optString("type"), "215")) {
                    CustomMessage customMessage2 = new Gson().fromJson(jsonObject.toString(), CustomMessage.class);
                    CustomMsgType215.onDraw(mContext, parent, customMessage2, messageInfo, messageInfo.getTimMessage().getTimestamp());
                    return;
                }
            } else if (object instanceof Map) {
                // 处理 object 为 Map 的情况
                Map<?, ?> objectMap = (Map<?, ?>) object;
                if (Objects.equals(objectMap.get("type"), "215")) {
                    CustomMessage customMessage2 = new Gson().fromJson(new Gson().toJson(objectMap), CustomMessage.class);
                    CustomMsgType215.onDraw(mContext, parent, customMessage2, messageInfo, messageInfo.getTimMessage().getTimestamp());
                    return;
                }
            }


            try {
                // The whole payload is parsed once to read the type, then parsed again into the
                // class for that type's family; a null result or empty type draws nothing.
                customMessage = new Gson().fromJson(dataStr, CustomMessage.class);
                if (customMessage == null || TextUtils.isEmpty(customMessage.type)) {
                    return;
                }
                LogUtils.d(TAG, "customMessage.type = " + customMessage.type);


                if (customMessage.type.equals("imageMessage")) {
                    CustomImageMessage customImMessage = new Gson().fromJson(dataStr, CustomImageMessage.class);
                    custom(parent, customImMessage);
                } else if (customMessage.type.equals("215")) {
                    CustomMsgType215.onDraw(mContext, parent, customMessage, messageInfo, messageInfo.getTimMessage().getTimestamp());
                } else if (customMessage.type.equals("6")) {
                    CustomNurseMessage customIMMessage = new Gson().fromJson(dataStr, CustomNurseMessage.class);
                    custom(parent, customIMMessage);
                } else if (customMessage.type.equals("400")) {
                    CustomServiceMessage customIMMessage = new Gson().fromJson(dataStr, CustomServiceMessage.class);
                    custom(parent, customIMMessage);
                } else if (customMessage.type.equals("77")) {
                    CustomCoupMessage customIMMessage = new Gson().fromJson(dataStr, CustomCoupMessage.class);
                    custom(parent, customIMMessage);
                } else if (customMessage.type.equals("8")
                        || customMessage.type.equals("23")) {
                    CustomFinishMessage customFinishMessage = new Gson().fromJson(dataStr, CustomFinishMessage.class);
                    custom(parent, customFinishMessage);
                } else if (customMessage.type.equals("9")) {
                    CustomFinishMessage customFinishMessage = new Gson().fromJson(dataStr, CustomFinishMessage.class);
                    custom(parent, customFinishMessage);
                } else if (customMessage.type.equals("11")) {
                    CustomFinishMessage customFinishMessage = new Gson().fromJson(dataStr, CustomFinishMessage.class);
                    custom(parent, customFinishMessage);
                } else if (customMessage.type.equals("30")) {
                    CustomFinishMessage customFinishMessage = new Gson().fromJson(dataStr, CustomFinishMessage.class);
                    custom(parent, customFinishMessage);
                } else if (customMessage.type.equals("211") && isRejectedMedicationSuggestion(customMessage)) {
                    CustomMsgType5020.onDraw(mContext, parent, customMessage, mPatientId, chatInfo);
                } else if (customMessage.type.equals("211")) {
                    CustomNoticeMessage customFinishMessage = new Gson().fromJson(dataStr, CustomNoticeMessage.class);
                    custom(parent, customFinishMessage);
                } else if (customMessage.type.equals("100")) {
                    CustomNoticeMessage customFinishMessage = new Gson().fromJson(dataStr, CustomNoticeMessage.class);
                    custom(parent, customFinishMessage);
                } else if (customMessage.type.equals("101") ||
                        customMessage.type.equals("201") ||
                        customMessage.type.equals("202") ||
                        customMessage.type.equals("203") ||
                        customMessage.type.equals("204") ||
                        customMessage.type.equals("205") ||
                        customMessage.type.equals("206") ||
                        customMessage.type.equals("207") ||
                        customMessage.type.equals("208") ||
                        customMessage.type.equals("209") ||
                        customMessage.type.equals("210") ||
                        customMessage.type.equals("212") ||
                        customMessage.type.equals("216")) {
                    CustomNoticeMessage customFinishMessage = new Gson().fromJson(dataStr, CustomNoticeMessage.class);
                    custom(parent, customFinishMessage);
                } else if (customMessage.type.equals("301") ||
                        customMessage.type.equals("302") ||
                        customMessage.type.equals("305") ||
                        customMessage.type.equals("303") ||
                        customMessage.type.equals("404")) {
                    // These types go to the general CustomMessage overload, the same as the final
                    // else; 404 has no case there and draws nothing.
                    custom(parent, customMessage, customElem.getDescription());
                } else if (customMessage.type.equals("2203")) {
                    CustomEduMessage customIMMessage = new Gson().fromJson(dataStr, CustomEduMessage.class);
                    custom(parent, customIMMessage);
                } else {
                    // Every other type, such as the prescription and system types, goes through
                    // the general overload's switch.
                    custom(parent, customMessage, customElem.getDescription());
                }

            } catch (Exception e) {
                // Any parse or render exception is printed and not rethrown.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void sendMessage(MessageInfo msg, String data) {

    }

    /**
     * 添加转诊快捷按钮
     *
     * @param inputLayout
     * @param data
     */
    public void updateQuickBtn(InputLayout inputLayout, String data) {
        // Inserts the referral quick button at position 3; data is not read.
        showReferral(inputLayout, 3);
    }

    /**
     * 添加转诊更多操作
     *
     * @param inputLayout
     * @param data
     */
    public void updateMoreAction(InputLayout inputLayout, String data) {
        // Adds the referral more-action; data is not read.
        moreActionToReferral(inputLayout);
    }

    private void transfer(){
        // Referral needs the stored enquiry's order number, and without it a loading toast is
        // shown. On success the referral info goes into ReferralDialog, whose confirmation calls
        // generateRefer; a failure toasts the server message.
        BasicResponse.EnquiryInfo storedEnquiry = PatientDao.getEnquiryInfo();
        if (storedEnquiry == null) {
            ToastUtils.showLong("数据加载中，请稍后");
            return;
        }
        BasicRequest.ReferralReq req = new BasicRequest.ReferralReq(storedEnquiry.getOrderNo());
        RetrofitManager.INSTANCE.getInstance().apiDoctor().transfer(req)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.ReferRsp>() {
                    @Override
                    public void onSuccess(BasicResponse.ReferRsp data) {
                        super.onSuccess(data);
                       ReferralDialog dialog = new ReferralDialog(mContext, data, new OnBasicInterface() {
                            @Override
                            public void onSuccess(Object o) {
                                generateRefer(data);
                            }
                        });
                       dialog.show();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        ToastUtils.showShort(message);
                    }
                });

    }

    private void generateRefer(BasicResponse.ReferRsp referRsp){
       // Reads the stored enquiry again for its order number and sends it with the assigned doctor
       // id from the referral response; success shows nothing and failure toasts the message. The
       // stored enquiry must still be present here.
       BasicResponse.EnquiryInfo enquiryInfo = PatientDao.getEnquiryInfo();
        BasicRequest.GenerateReferReq req = new BasicRequest.GenerateReferReq(Long.valueOf(referRsp.getAssignDrId()), enquiryInfo.getOrderNo());
        RetrofitManager.INSTANCE.getInstance().apiDoctor().generateRefer(req)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        ToastUtils.showShort(message);
                    }
                });
    }
    /**
     * 转诊
     *
     * @param inputLayout
     */
    private void showReferral(InputLayout inputLayout, int position) {
        // Quick-button form of the referral entry, inserted at the given position through
        // addCustomAction instead of appended.
        InputQuickBtnActionUnit quickBtnActionUnit = new InputQuickBtnActionUnit();
        quickBtnActionUnit.setTitle("转诊");
        quickBtnActionUnit.setOnClickListener(v -> {
            // Each quick-button click first hands its view to the debouncing helper with a 1000 ms
            // window.
            ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "转诊");
            transfer();//执行转诊调用
        });
        inputLayout.addCustomAction(quickBtnActionUnit, position);
    }

    private void quickBtnInit(ChatLayout layout, InputLayout inputLayout) {
        // Clearing first lets the refresh methods call this repeatedly without duplicates. Buttons
        // are appended in this order: prescription when allowed, chat history, health data when
        // authorised, phrases, medical records, education, assistant card, recommend check outside
        // the platform-doctor view, and pharmacy recommendation.
        inputLayout.clearQuickBtnActionList();
        DoctorData data = DoctorDao.getDoctorData();
        // Logs the whole doctor data as JSON at debug level.
        Log.d(TAG, "doctorData: " + new Gson().toJson(data));
        boolean platformDoctorView = CollaborationUiMapper.isPlatformDoctorView(chatInfo);
        // One variable is reused, but a new unit is created before each button so every listener
        // and title stays with its own unit.
        InputQuickBtnActionUnit inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
        if (shouldShowPrescriptionEntry()) {
            inputQuickBtnActionUnit.setTitle("开处方");
            inputQuickBtnActionUnit.setOnClickListener(v -> {
                ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "开处方");
                // Collapses the input panel before starting the real-name check.
                inputLayout.setHide();
                realNameTip(1);
            });
            inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);
        }
        //聊天记录
        inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
        inputQuickBtnActionUnit.setTitle("聊天记录");
        inputQuickBtnActionUnit.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "聊天记录");
            inputLayout.setHide();
            goChatHistory(layout);
        });
        inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);

        // Health data appears only when patientInfo reports status 1; null patient info or any
        // other status hides it until a later quick-button refresh.
        Integer healthAuth = patientInfo != null ? patientInfo.getHealthAuthStatus() : null;
        if (healthAuth != null && healthAuth == 1) {
            // 健康数据（仅当 healthAuthStatus = 1 时显示）
            inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
            inputQuickBtnActionUnit.setTitle("健康数据");
            inputQuickBtnActionUnit.setOnClickListener(v -> {
                ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "健康数据");
                inputLayout.setHide();
                // Built from the app-wide home URL and MyApplication.patientId, not mPatientId.
                String healthDataUrl = MyApplication.homeUrlNew + "/patient/healthData?patientId=" + MyApplication.patientId;
                layout.getContext().startActivity(WebViewActivity.newIntent(layout.getContext(), healthDataUrl, "", true));
            });
            inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);
        }

        //常用语
        inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
        inputQuickBtnActionUnit.setTitle("常用语");
        inputQuickBtnActionUnit.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "常用语");
            inputLayout.setHide();
            PhraseActivity.Companion.start(mContext, false, true, new ArrayList<>());
        });
        inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);

        //病历记录
        inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
        // Marked refreshable; the view's tag picks the tab, 2 opening followUp and any other tag
        // casebook, so the tag must be set when clicked. After the address is built, item 0 of the
        // quick-button fragment is refreshed.
        inputQuickBtnActionUnit.setCanReflash(true);
        inputQuickBtnActionUnit.setTitle("病历记录");
        inputQuickBtnActionUnit.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "病历处方记录");
            inputLayout.setHide();
            String routerName = MyApplication.homeUrlNew + "/patient/detail" + "?patientId=" + MyApplication.patientId + "&" + "tab=" + (v.getTag().toString().equals("2") ? "followUp" : "casebook");
            Log.d("TAG", "routerName:" + routerName + ",getTag:" + v.getTag());
            inputLayout.getmInputMoreQuickBtnFragment().notifiItemChange(0);
            layout.getContext().startActivity(WebViewActivity.newIntent(layout.getContext(), routerName, "", chatInfo));
        });
        inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);

        //科普宣教
        inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
        inputQuickBtnActionUnit.setTitle("科普");
        inputQuickBtnActionUnit.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "患教");
            inputLayout.setHide();
            goEducation();
        });
        inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);

        //助理名片
        inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
        inputQuickBtnActionUnit.setTitle("助理名片");
        inputQuickBtnActionUnit.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "助理名片");
            PatientDao.getEnquiryInfo();
            inputLayout.setHide();
            // The specialist id resolves as in goEducation: collaboration specialist, else current
            // doctor, else empty.
            String specDoctorId = chatInfo == null ? "" : chatInfo.getCollaborationSpecialistDoctorId();
            if (TextUtils.isEmpty(specDoctorId)) {
                DoctorData currentDoctor = DoctorDao.getDoctorData();
                specDoctorId = currentDoctor == null ? "" : currentDoctor.getUserId();
            }
            new SendNCardDialog(mContext, mPatientId, specDoctorId, new OnBasicInterface() {
                @Override
                public void onSuccess(Object o) {
                    // Reloads the chat messages 500 ms after the card is sent so the new card
                    // appears.
                    layout.postDelayed(() -> layout.loadChatMessages(null), 500L);//刷新UI
                }
            }).show();

        });
        inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);
        //推荐检查
        if (!platformDoctorView) {
            inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
            inputQuickBtnActionUnit.setTitle("推荐检查");
            inputQuickBtnActionUnit.setOnClickListener(v -> {
                ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "推荐检查");
                realNameTip(2);
            });
            inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);


        }
        inputQuickBtnActionUnit = new InputQuickBtnActionUnit();
        inputQuickBtnActionUnit.setTitle("推荐石榴药房");
        inputQuickBtnActionUnit.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "推荐石榴药房");

            sendRecommendPharmacyCard();
        });
        inputLayout.addQuickBtnAction(inputQuickBtnActionUnit);

    }

    private void sendRecommendPharmacyCard() {
        // Shows the pharmacy recommendation dialog; only its success callback sends the card.
        RecommendPharmacyDialog recommendPharmacyDialog = new RecommendPharmacyDialog(mContext, new OnBasicInterface() {
            @Override
            public void onSuccess(Object o) {
                sendMsg();
            }
        });
        recommendPharmacyDialog.show();
    }
    public void sendMsg() {
        // Builds a type 730 custom message at the kit's current version, carrying an app id, the
        // index page path, type 730 and an empty url, then hands it to onSendMsgInterface with the
        // flag false. The listener must be set first, or this throws NullPointerException.
        CustomMessage customMessage = new CustomMessage();
        customMessage.version = TUIKitConstants.version;
        customMessage.type = "730";
        customMessage.setDescription("[推荐石榴药房]");
        AllBean allBean = new AllBean();
        allBean.appId = "YOUR_MINI_PROGRAM_ID";
        allBean.path = "pages/index/index";
        allBean.type = "730";
        allBean.url = "";
        customMessage.data = allBean;
        onSendMsgInterface.onSuccess(customMessage, false);
    }

}
