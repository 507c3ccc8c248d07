/*
 * Shows a one-to-one chat on a TUIKit ChatLayout. For chats whose id starts with "4", it also
 * loads an enquiry record and drives a notice bar from that record's status, including a
 * per-second countdown to its close time. Each onResume reads the ChatInfo argument, starts the
 * patient and enquiry requests, builds the views and customizes the layout. The network callbacks
 * later fill patientBean, patientEnquiryBean and the shared TUIKitConfigs. EventBus events
 * received from onCreate to onDestroy turn into outgoing messages. Accepting a patient and ending
 * an enquiry send their custom card message only after the backend call succeeds.
 */
package com.zenrilix.doctorapp.ui.chat;

import com.tencent.imsdk.v2.V2TIMConversation;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.Global;
import com.zenrilix.doctorapp.event.SendCustomMsgEvent;
import com.zenrilix.doctorapp.event.SendMsgEvent;
import com.zenrilix.doctorapp.im.helper.ChatLayoutHelper;
import com.zenrilix.doctorapp.im.helper.CustomFinishMessage;
import com.zenrilix.doctorapp.im.helper.CustomJzMessage;
import com.zenrilix.doctorapp.im.helper.CustomMessage;
import com.zenrilix.doctorapp.im.helper.CustomNurseMessage;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.im.helper.bean.PrescriptionBean;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientEnquiryBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientFinishBean;
import com.zenrilix.doctorapp.network.bean.req.ReqreceiveBean;
import com.zenrilix.doctorapp.network.bean.resp.RespFinishBean;
import com.zenrilix.doctorapp.network.bean.resp.RespRegisterBean;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.CustomDialog;
import com.zenrilix.doctorapp.util.DataWareHouse;
import com.tencent.liteav.model.PatientBean;
import com.tencent.liteav.model.PatientEnquiryBean;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChatFragment extends BaseFragment {

    /**
     * Inflated in onCreateView and used by initView for every view lookup, so initView must run
     * after onCreateView; here it runs from onResume.
     */
    private View mBaseView;
    private TitleBarLayout mTitleBar;
    /**
     * Read again from the fragment arguments on every onResume. When it is null, onResume returns
     * before any view setup, and mChatLayout then stays null.
     */
    private ChatInfo mChatInfo;
    private ChatLayout mChatLayout;

    /**
     * Set by getPatientInfo on success with its id forced to the chat id. The nurse card in
     * initView reads the copy held in TUIKitConfigs rather than this field.
     */
    PatientBean patientBean ;
    /**
     * Null until the first enquiry response arrives. getReceive falls back to the order number in
     * TUIKitConfigs while it is still null.
     */
    PatientEnquiryBean patientEnquiryBean;


    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructs
     * the fragment. It is used only to delay sendCustomMessage by 500 ms.
     */
    private Handler handler = new Handler();

    /**
     * Copied from the "chatNurseInfo" argument only while count is 0. initView sends the patient
     * card when this is true and then resets it.
     */
    private boolean isNurse=false;
    private LinearLayout tv_finish;
    /**
     * Becomes 1 once the patient card has been sent, so later resumes stop reloading isNurse from
     * the arguments. Example: first resume, count 0 and argument true, so the card is sent and
     * count becomes 1; second resume, count 1, so isNurse stays false and nothing is resent.
     */
    private int count = 0;
    private CountDownTimer verificationCountDownTimer = null;
    /**
     * Interval in milliseconds between two countdown refreshes of the notice text.
     */
    public static final int DELAY = 1000;


    /**
     * Close time string from the enquiry record, in the "yyyy-MM-dd HH:mm:ss" layout that setTime
     * parses. It is assigned only when the status is 4.
     */
    private String contentTime;

    /**
     * Each message runs setTime and then queues one more message, so once started it ticks
     * forever. Only removeCallbacksAndMessages(null) stops it; the other status branches,
     * setPatientFinish and onDestroy call it.
     */
    private Handler countdownHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // contentTime is read on each tick, so a newer status-4 response that changes the
            // close time takes effect on the next tick.
            setTime(contentTime);
            countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(), DELAY);// 每秒刷新一次
        };
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Events can arrive before onResume has built the
        // layout, which is why each branch of onMessageEvent first checks mChatLayout for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    /**
     * Runs on every onResume, so the layout is initialised again and every listener below is
     * reinstalled on each resume. onResume may afterwards replace the title bar's right-click
     * listener set here.
     */
    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        tv_finish = mBaseView.findViewById(R.id.tv_finish);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.bcb_white));
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The patient id comes from the enquiry info stored in TUIKitConfigs by
        // getEnquiryPatientInfo, not from mChatInfo. The URL therefore reflects the last enquiry
        // response received by any chat screen.
        mChatLayout.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = MyApplication.homeUrl+"contacts/healthRecord?patientId="+TUIKitConfigs.getConfigs().getPatientInfo().getPatientId();
                startActivity(WebViewActivity.newIntent(getActivity(),url,""));
            }
        });

        // 单聊会话
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            // For enquiry chats onResume installs the same page again; for other chats it replaces
            // this listener with an empty one right after initView returns.
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url = MyApplication.homeUrl+"contacts/patientDetails?patientId="+mChatInfo.getId();
                    startActivity(WebViewActivity.newIntent(getActivity(),url,""));
                }
            });
        }



        // Only the long press does anything: it opens the item menu with the position shifted down
        // by one. Avatar taps are ignored.
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
        });
        // This sends the patient card once, then clears the flag. If getPatientBean() is still
        // null or belongs to another chat at this point, the card goes out with only type,
        // cardType and doctorId.
        if(isNurse){
            isNurse = false;
            count = 1;
            CustomNurseMessage customMessage = new CustomNurseMessage();
            customMessage.type = "6";
            customMessage.cardType = "patient";
            customMessage.doctorId = DataWareHouse.getUserId();
            patientBean = TUIKitConfigs.getConfigs().getPatientBean();
            if(patientBean!=null && mChatInfo.getId().equals(patientBean.getId())){
                customMessage.patientId = patientBean.getId();
                customMessage.patientName = patientBean.getRealName();
                customMessage.avatar = patientBean.getHeadPortrait();
                customMessage.patientArea =  patientBean.getProvince()+patientBean.getCity();
                customMessage.patientMobile = patientBean.getMobile();

            }

            String data = new Gson().toJson(customMessage);
            MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
            mChatLayout.sendMessage(info, false);
        }
        // The chat layout reports the accept text and whether the visit is free through this
        // callback.
        mChatLayout.setOnChangeLisener(new ChatLayoutUI.OnChangeLisener() {
            @Override
            public void onChanged( String des,boolean isFree) {
                // Only non-empty text reaches getReceive. Empty text shows a required-field toast
                // and sends no request.
                if (!des.equals("")){
                    getReceive(des,isFree);
                }else {
                    Global.showToast("接诊回复是必填项，不能为空");
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // Expects the arguments to hold a serialized ChatInfo under "chatInfo". It is re-read on
        // every resume instead of being cached.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        // Once the patient card has been sent (count 1), isNurse is no longer reloaded from the
        // arguments.
        if (count==0){
            isNurse = bundle.getBoolean("chatNurseInfo");
        }

        if(mChatInfo == null){
            return;
        }

        // getEnquiryPatientInfo ignores calls within one second of the last accepted one, so quick
        // resumes may skip this refresh.
        if (mChatInfo.getId().startsWith("4")) {
            getEnquiryPatientInfo();
        }
        // Both requests are asynchronous and initView runs immediately, so their results reach the
        // fields, TUIKitConfigs and the notice bar only later.
        getPatientInfo();
        initView();
        // Needs mChatLayout, which initView has just assigned. It also receives whether the chat
        // is an enquiry, which uses the same "4" prefix test as above.
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity(),mChatInfo.getId(),mChatInfo);
        boolean isEnquiry = mChatInfo.getId().startsWith("4");
        helper.customizeChatLayout(mChatLayout,isEnquiry);
        // The display name is compared exactly against six fixed titles. A match hides the input
        // bar and any other name shows it, so visibility is reset on every resume.
        if (mChatInfo.getChatName().equals("欢迎使用石榴云诊")
                ||mChatInfo.getChatName().equals("积分变更")
                ||mChatInfo.getChatName().equals("提现单打款不通过")
                ||mChatInfo.getChatName().equals("提现单打款通过")
                ||mChatInfo.getChatName().equals("提现单审核不通过")
                ||mChatInfo.getChatName().equals("提现单审核通过")) {
            mChatLayout.getInputLayout().setVisibility(View.GONE);
        }else {
            mChatLayout.getInputLayout().setVisibility(View.VISIBLE);
        }

        // Only enquiry chats get a visible, clickable right icon. Its listener opens the same
        // patient details page that initView set.
        if (isEnquiry) {
            mTitleBar.getRightIcon().setClickable(true);
            mTitleBar.getRightIcon().setVisibility(View.VISIBLE);


            if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = MyApplication.homeUrl+"contacts/patientDetails?patientId="+mChatInfo.getId();
                        startActivity(WebViewActivity.newIntent(getActivity(),url,""));
                    }
                });
            }

        } else {

            // Non-enquiry chats hide and disable the right icon. For C2C chats the initView
            // listener is replaced by an empty one, so a tap does nothing.
            mTitleBar.getRightIcon().setVisibility(View.GONE);
            mTitleBar.getRightIcon().setClickable(false);
            if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                    }

                });
            }

        }
    }


    /**
     * Loads the patient by chat id. On success the result is stored both in TUIKitConfigs and in
     * patientBean, with its id set to the chat id, so the id match in initView holds for this chat
     * when the card is sent on a later resume.
     */
    void getPatientInfo() {
        BackendTask.getPatientInfo(new ReqPatientBean(mChatInfo.getId(), null))
                .onSuccess(new BackendTask.OnSuccessCallback<PatientBean>() {
                    @Override
                    public void onSuccess(ResponseBean<PatientBean> responseBean) {
                        responseBean.data.setId(mChatInfo.getId());
                        responseBean.data.setId(mChatInfo.getId());
                        TUIKitConfigs.getConfigs().setPatientBean(responseBean.data);

                        patientBean = responseBean.data;
                        patientBean.setId(mChatInfo.getId());
                    }
                })
                .onFailed(new BackendTask.OnFailedCallback<PatientBean>() {
                    @Override
                    public void onFailed(ResponseBean<PatientBean> errorrespone, String msg) {
                        // On failure the chat layout's patient info is cleared to null.
                        mChatLayout.setPatientInfo(null);
                    }
                });

    }

    /**
     * Per instance, so each ChatFragment has its own one-second guard. A call within 1000
     * ms of the previous accepted one is silently dropped. This includes the refreshes triggered
     * from getReceive, setPatientFinish and the finish event when they follow onResume closely.
     */
    private long lastClickTime;
    /**
     * The first call always passes because lastClickTime starts at 0. The test is strictly greater
     * than 1000, so calls at t, t+1000 and t+1001 run the first and the third.
     */
    void getEnquiryPatientInfo() {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) > 1000) {
            lastClickTime = curClickTime;
            BackendTask.getEnquiryPatientInfo(new ReqPatientEnquiryBean(mChatInfo.getId(), null))
                    .onSuccess(new BackendTask.OnSuccessCallback<PatientEnquiryBean>() {
                        @Override
                        public void onSuccess(ResponseBean<PatientEnquiryBean> responseBean) {
                            // Stored globally before the status branches, because the
                            // health-record click, getReceive and setPatientFinish read their
                            // patient id or order number from TUIKitConfigs.
                            TUIKitConfigs.getConfigs().setPatientInfo(responseBean.data);
                            patientEnquiryBean = responseBean.data;
                            mChatLayout.setPatientInfo(responseBean.data);
                            // Every branch except status 4 first clears the pending countdown
                            // ticks and the timer, so an earlier countdown no longer overwrites
                            // the text set here. A status with no matching branch leaves the
                            // notice as it was.
                            if (responseBean.data.getStatus()==1){
                                if(countdownHandler!=null){
                                    countdownHandler.removeCallbacksAndMessages(null);
                                }
                                cancelVerificationCounterTimer();
                                NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
                                // Keeps the notice bar shown. Each branch then sets its own text,
                                // colours, extra-text visibility and click listener.
                                noticeLayout.alwaysShow(true);

                                noticeLayout.getContent().setTextColor(getResources().getColor(R.color.color_F4F4F4));
                                noticeLayout.getContentExtra().setTextColor(getResources().getColor(R.color.color_FF4D4D));
                                noticeLayout.getContent().setText("患者等待您接诊中...");
                                noticeLayout.getContentExtra().setVisibility(View.GONE);
                                noticeLayout.getContent().setGravity(Gravity.CENTER);
                                // This empty listener replaces the setFinish listener a status-4
                                // response may have installed, so tapping the notice no longer
                                // opens the end dialog.
                                noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }else if (responseBean.data.getStatus()==6){
                                if(countdownHandler!=null){
                                    countdownHandler.removeCallbacksAndMessages(null);
                                }
                                cancelVerificationCounterTimer();
                                NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
                                noticeLayout.alwaysShow(true);
                                // Only in this branch are the two colour lookups wrapped. An
                                // exception there is swallowed, and the text and layout below are
                                // still applied.
                                try {
                                    noticeLayout.getContent().setTextColor(getResources().getColor(R.color.color_F4F4F4));
                                    noticeLayout.getContentExtra().setTextColor(getResources().getColor(R.color.color_FF4D4D));
                                }catch (Exception e){

                                }
                                noticeLayout.getContent().setText("您已接诊该患者，等待患者支付挂号费中...");
                                noticeLayout.getContentExtra().setVisibility(View.GONE);
                                noticeLayout.getContent().setGravity(Gravity.CENTER);
                                noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }else if (responseBean.data.getStatus()==4){
                                if(countdownHandler!=null){
                                    countdownHandler.removeCallbacksAndMessages(null);
                                }
                                // Status 4 is the only branch that starts the countdown and makes
                                // the notice clickable. contentTime is assigned before the
                                // countdown starts, so the first immediate tick already uses the
                                // new close time.
                                contentTime = responseBean.data.getCloseTime();

                                NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
                                noticeLayout.alwaysShow(true);

                                // The extra text is the end-now action. Tapping the notice opens
                                // the confirmation dialog in setFinish.
                                noticeLayout.getContentExtra().setText("立即结束");
                                noticeLayout.getContent().setGravity(Gravity.CENTER);
                                noticeLayout.getContent().setTextColor(getResources().getColor(R.color.color_F4F4F4));
                                noticeLayout.getContentExtra().setTextColor(getResources().getColor(R.color.color_FF4D4D));
                                noticeLayout.getContentExtra().setVisibility(View.VISIBLE);
                                noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setFinish();
                                    }
                                });


                                // The first tick is delivered at once, and setTime then refreshes
                                // the text every DELAY ms until the handler is cleared.
                                startVerificationCounterTimer(responseBean.data.getCloseTime());

                            }else if (responseBean.data.getStatus()==3){
                                if(countdownHandler!=null){
                                    countdownHandler.removeCallbacksAndMessages(null);
                                }
                                cancelVerificationCounterTimer();
                                NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
                                noticeLayout.alwaysShow(true);

                                noticeLayout.getContentExtra().setVisibility(View.GONE);
                                noticeLayout.getContent().setGravity(Gravity.CENTER);
                                noticeLayout.getContent().setTextColor(getResources().getColor(R.color.color_F4F4F4));
                                noticeLayout.getContentExtra().setTextColor(getResources().getColor(R.color.color_FF4D4D));
                                noticeLayout.getContent().setText("问诊已结束");
                                noticeLayout.getContentExtra().getVisibility();
                                noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }else if (responseBean.data.getStatus()==2){
                                if(countdownHandler!=null){
                                    countdownHandler.removeCallbacksAndMessages(null);
                                }
                                cancelVerificationCounterTimer();
                                NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
                                noticeLayout.alwaysShow(true);

                                noticeLayout.getContent().setGravity(Gravity.CENTER);
                                noticeLayout.getContent().setTextColor(getResources().getColor(R.color.color_F4F4F4));
                                noticeLayout.getContentExtra().setTextColor(getResources().getColor(R.color.color_FF4D4D));
                                noticeLayout.getContent().setText("医生超时未接诊，问诊已取消");
                                noticeLayout.getContentExtra().setVisibility(View.GONE);
                                noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }else if (responseBean.data.getStatus()==5){
                                if(countdownHandler!=null){
                                    countdownHandler.removeCallbacksAndMessages(null);
                                }
                                cancelVerificationCounterTimer();
                                NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
                                noticeLayout.alwaysShow(true);
                                noticeLayout.getContent().setGravity(Gravity.CENTER);
                                noticeLayout.getContent().setTextColor(getResources().getColor(R.color.color_F4F4F4));
                                noticeLayout.getContentExtra().setTextColor(getResources().getColor(R.color.color_FF4D4D));
                                noticeLayout.getContent().setText("患者超时未支付，问诊已取消");
                                noticeLayout.getContentExtra().setVisibility(View.GONE);
                                noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                            // Every successful response, whatever its status, installs an empty
                            // click listener on the finish layout.
                            mChatLayout.getFinishLinearLayout().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    })
                    .onFailed(new BackendTask.OnFailedCallback<PatientEnquiryBean>() {
                        @Override
                        public void onFailed(ResponseBean<PatientEnquiryBean> errorrespone, String msg) {
                            // A failed request clears the patient info on the chat layout; the
                            // notice bar keeps its current state.
                            mChatLayout.setPatientInfo(null);
                        }
                    });
        }
    }

    /**
     * Nothing is sent until the user confirms: only the right-hand button of the dialog calls
     * setPatientFinish.
     */
    void setFinish(){
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setRightText("立即结束")
                .setContent("请确认已解答患者本次问题或与患者协商一致，否则可能会导致患者投诉")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setPatientFinish();
                    }
                })
                .setLeftText("取消")
                .build();
        dialog.show();
    }

    /**
     * Accepts the patient for the current order. The card is sent only on backend success, after
     * the enquiry refresh below has been requested.
     */
    void getReceive(String des,boolean isFree) {
        // The order number is read from TUIKitConfigs when the call is made, so it is the enquiry
        // info stored by the most recent successful enquiry fetch.
        ReqreceiveBean body = new ReqreceiveBean(TUIKitConfigs.getConfigs().getPatientInfo().getOrderNo(),isFree);
        BackendTask.getReceive(body)
                .onSuccess(new BackendTask.OnSuccessCallback<RespRegisterBean>() {
                    @Override
                    public void onSuccess(ResponseBean<RespRegisterBean> responseBean) {
                        CustomJzMessage jzMessage = new CustomJzMessage();
                        jzMessage.text = des;
                        // This refresh is dropped if it comes within one second of the last
                        // accepted enquiry fetch, and then the notice keeps its old status.
                        if (mChatInfo.getId().startsWith("4")) {
                            getEnquiryPatientInfo();
                        }
                        // A paid visit always gets the pay-fee title. For a free visit, a fee that
                        // parses to zero picks the first free wording: "0.00" becomes 0.0. A fee
                        // such as "20", or no enquiry data at all, picks the second wording.
                        if (isFree){
                            if (patientEnquiryBean!=null){
                                if (Double.valueOf(patientEnquiryBean.getRegistrationFee())==0){
                                    jzMessage.setTextTitle("医生已接诊，本次问诊免费");
                                }else {
                                    jzMessage.setTextTitle("医生已接诊，本次问诊给您免费");
                                }
                            }else {
                                jzMessage.setTextTitle("医生已接诊，本次问诊给您免费");
                            }


                        }else {
                            jzMessage.setTextTitle("医生已接诊，请支付挂号费");
                        }
                        // Prefers the order number from the local enquiry record and otherwise
                        // uses the one in TUIKitConfigs.
                        jzMessage.orderNo = patientEnquiryBean != null ? patientEnquiryBean.getOrderNo() : TUIKitConfigs.getConfigs().getPatientInfo().getOrderNo();
                        jzMessage.setType("9");
                        String data = new Gson().toJson(jzMessage);
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                        mChatLayout.sendMessage(info, false);
                    }
                })
                .onFailed(new BackendTask.OnFailedCallback<RespRegisterBean>() {
                    @Override
                    public void onFailed(ResponseBean<RespRegisterBean> objectResponseBean, String msg) {
                        // Clears the patient info and shows the server message; no card is sent.
                        mChatLayout.setPatientInfo(null);
                        Global.showToast(msg);
                    }
                });
    }

    /**
     * Ends the enquiry for the order held in TUIKitConfigs. On success it hides the finish view
     * and stops the countdown before refreshing, so no tick can rewrite the notice, and then sends
     * a type "8" finish card.
     */
    void setPatientFinish(){
        BackendTask.setPatientFinish(new ReqPatientFinishBean(TUIKitConfigs.getConfigs().getPatientInfo().getOrderNo()))
                .onSuccess(new BackendTask.OnSuccessCallback<RespFinishBean>() {
                    @Override
                    public void onSuccess(ResponseBean<RespFinishBean> responseBean) {
                        tv_finish.setVisibility(View.GONE);
                        if(countdownHandler!=null){
                            countdownHandler.removeCallbacksAndMessages(null);
                        }
                        cancelVerificationCounterTimer();
                        if (mChatInfo.getId().startsWith("4")) {
                            getEnquiryPatientInfo();
                        }
                        CustomFinishMessage message = new CustomFinishMessage();
                        message.type = "8";
                        message.text  = "医生提前结束了本次问诊";
                        // The order number set here is overwritten below whenever TUIKitConfigs
                        // holds enquiry info, so the global value takes precedence.
                        message.orderNo = patientEnquiryBean.getOrderNo();
                        message.textTitle = "问诊已结束";
                        PatientEnquiryBean info = TUIKitConfigs.getConfigs().getPatientInfo();
                        if(info!=null){
                            message.orderNo = info.getOrderNo();
                        }

                        String data = new Gson().toJson(message);
                        MessageInfo info1 = MessageInfoUtil.buildCustomMessage(data);

                        mChatLayout.sendMessage(info1, false);
                    }
                })
                .onFailed(new BackendTask.OnFailedCallback<RespFinishBean>() {
                    @Override
                    public void onFailed(ResponseBean<RespFinishBean> objectResponseBean, String msg) {
                        // A failed request shows the finish view again, so the doctor can retry.
                        tv_finish.setVisibility(View.VISIBLE);
                        mChatLayout.setPatientInfo(null);
                        Global.showToast(msg);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message playback when the screen is left.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mChatLayout is null when onResume returned early because the ChatInfo was missing;
        // exitChat is only called once the layout was built.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        // Removes queued countdown ticks, so setTime does not run against a destroyed fragment's
        // views.
        countdownHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(Object mess){
        if (mess instanceof SendMsgEvent){
            if (mChatLayout != null) {
                MessageInfo info = ((SendMsgEvent) mess).info;
                mChatLayout.sendMessage(info, false);
            }
        }else if (mess instanceof SendCustomMsgEvent){
            if (mChatLayout != null) {
                JSONObject info = ((SendCustomMsgEvent) mess).info;
                getCustomMessageData(info);
            }
        }else if (mess instanceof CustomFinishMessage){
            if (mChatLayout != null) {
                if (mChatInfo.getId().startsWith("4")){
                    getEnquiryPatientInfo();
                }
            }
        }
    }


    /**
     * Turns a JSON payload of type "3" or "4" into a CustomMessage, stamped with the TUIKit
     * version, and sends it. Other types send nothing. Every parsing step comes before the first
     * send, so an exception from a malformed payload is printed and nothing is sent.
     */
    public void getCustomMessageData(JSONObject data){
        int version = TUIKitConstants.version;
        CustomMessage message = new CustomMessage();
        message.version = version;
        message.data = null;

        try{
            String type = data.optString("type");
            JSONObject innerData = data.optJSONObject("data");

            message.type=type;
            switch (type){
                // Type "3" carries the patient plus case fields and no prescription.
                case "3":

                    JSONObject patientJsonObject1 = innerData.optJSONObject("patient");

                    // Fully qualified because another PatientBean class is imported for the chat's
                    // patient data.
                    com.zenrilix.doctorapp.im.helper.bean.PatientBean patientBean1 = new com.zenrilix.doctorapp.im.helper.bean.PatientBean();

                    patientBean1.setToken(patientJsonObject1.optString("token"));
                    patientBean1.setName(patientJsonObject1.optString("name"));
                    patientBean1.setSex(patientJsonObject1.optString("sex"));


                    AllBean allBean1 = new AllBean();
                    allBean1.patient = patientBean1;
                    allBean1.cases = innerData.optString("cases");
                    allBean1.caseNo = innerData.optString("caseNo");
                    allBean1.orderNo = innerData.optString("orderNo");
                    message.data = allBean1;

                    sendCustomMessage(message);



                    break;
                case "4":
                    JSONObject patientJsonObject = innerData.optJSONObject("patient");

                    com.zenrilix.doctorapp.im.helper.bean.PatientBean patientBean = new com.zenrilix.doctorapp.im.helper.bean.PatientBean();

                    patientBean.setToken(patientJsonObject.optString("token"));
                    patientBean.setName(patientJsonObject.optString("name"));
                    patientBean.setSex(patientJsonObject.optString("sex"));



                    JSONObject prescriptionJsonObject = innerData.optJSONObject("prescription");

                    // Each prescription kind is optional. A missing one stays null and produces no
                    // message.
                    JSONObject chinesePrescriptionJsonObject = prescriptionJsonObject.optJSONObject("chinesePrescription");
                    JSONObject westernPrescriptionJsonObject = prescriptionJsonObject.optJSONObject("westernPrescription");


                    PrescriptionBean chinesePrescriptionBean = null;
                    if(chinesePrescriptionJsonObject!=null){
                        List<PrescriptionBean.DrugBean> oDrugBeans = new ArrayList<>();
                        chinesePrescriptionBean = new PrescriptionBean();
                        JSONArray drugsJsonArray = chinesePrescriptionJsonObject.optJSONArray("drugs");
                        // Each entry of "drugs" is cast to JSONObject; any other entry throws into
                        // the outer catch.
                        for(int i=0;i<drugsJsonArray.length();i++){

                            JSONObject drugsJsonObject = (JSONObject)drugsJsonArray.get(i);

                            PrescriptionBean.DrugBean drugBean = new PrescriptionBean.DrugBean();
                            drugBean.setSpecCode(drugsJsonObject.optString("specCode"));
                            drugBean.setPlatformCode(drugsJsonObject.optString("platformCode"));
                            drugBean.setName(drugsJsonObject.optString("name"));
                            drugBean.setImg(drugsJsonObject.optString("img"));
                            drugBean.setAmount(drugsJsonObject.optString("amount"));
                            oDrugBeans.add(drugBean);
                        }

                        // Chinese prescriptions are tagged "2" and carry chineseUsage. Western
                        // ones below are tagged "1", and their drugs carry their own usage.
                        chinesePrescriptionBean.setType("2");
                        chinesePrescriptionBean.setExpirationTime(chinesePrescriptionJsonObject.optString("expirationTime"));
                        chinesePrescriptionBean.setDrugs(oDrugBeans);
                        chinesePrescriptionBean.setOrderNo(chinesePrescriptionJsonObject.optString("orderNo"));
                        chinesePrescriptionBean.setChineseUsage(chinesePrescriptionJsonObject.optString("chineseUsage"));

                    }

                    PrescriptionBean westernPrescriptionBean = null;

                    if(westernPrescriptionJsonObject!=null){
                        List<PrescriptionBean.DrugBean> oDrugBeans = new ArrayList<>();
                        westernPrescriptionBean = new PrescriptionBean();
                        JSONArray drugsJsonArray = westernPrescriptionJsonObject.optJSONArray("drugs");
                        for(int i=0;i<drugsJsonArray.length();i++){

                            JSONObject drugsJsonObject = (JSONObject)drugsJsonArray.get(i);

                            PrescriptionBean.DrugBean drugBean = new PrescriptionBean.DrugBean();
                            drugBean.setSpecCode(drugsJsonObject.optString("specCode"));
                            drugBean.setPlatformCode(drugsJsonObject.optString("platformCode"));
                            drugBean.setName(drugsJsonObject.optString("name"));
                            drugBean.setUsage(drugsJsonObject.optString("usage"));
                            drugBean.setImg(drugsJsonObject.optString("img"));
                            drugBean.setAmount(drugsJsonObject.optString("amount"));
                            oDrugBeans.add(drugBean);
                        }

                        westernPrescriptionBean.setType("1");
                        westernPrescriptionBean.setExpirationTime(westernPrescriptionJsonObject.optString("expirationTime"));
                        westernPrescriptionBean.setDrugs(oDrugBeans);
                        westernPrescriptionBean.setOrderNo(westernPrescriptionJsonObject.optString("orderNo"));

                    }

                    AllBean allBean = new AllBean();
                    allBean.patient = patientBean;
                    allBean.cases = innerData.optString("cases");
                    allBean.caseNo = innerData.optString("caseNo");
                    allBean.orderNo = innerData.optString("orderNo");
                    // The same message and allBean objects are reused. With both prescriptions
                    // present, two messages go out. This is correct because sendCustomMessage
                    // serializes at once, before prescription is switched to the Western one.
                    if(chinesePrescriptionBean!=null){
                        allBean.prescription = chinesePrescriptionBean;
                        message.data=allBean;

                        sendCustomMessage(message);
                    }
                    if(westernPrescriptionBean!=null){
                        allBean.prescription = westernPrescriptionBean;
                        message.data=allBean;
                        sendCustomMessage(message);
                    }


                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The JSON is built immediately, so later changes to customMessage do not affect what is sent.
     */
    public void sendCustomMessage(CustomMessage customMessage){
        String data = new Gson().toJson(customMessage);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        // The send runs 500 ms later on handler. mChatLayout is read when the runnable runs, not
        // when it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChatLayout.sendMessage(info, false);
                mChatLayout.refreshDrawableState();
            }
        }, 500);

    }

    /**
     * Pending countdownHandler messages are not removed here. The status-4 branch clears them
     * first, so only one tick chain runs at a time.
     */
    public void startVerificationCounterTimer(String closeTime) {
        cancelVerificationCounterTimer();
        countdownHandler.sendMessage(countdownHandler.obtainMessage());// 立刻触发
    }


    /**
     * Formats epoch milliseconds in the default time zone with the same pattern that setTime
     * parses.
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(time));
    }

    /**
     * Parses the close time in the default time zone and splits the remaining milliseconds into
     * days, hours, minutes and seconds for the notice text.
     */
    private void setTime(String finishTime){

        try {

            // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared.
            SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long cur = System.currentTimeMillis();
            // A null or unparsable close time throws into the catch below. The notice stays
            // unchanged, and ticks keep coming.
            long finish = myFmt2.parse(finishTime).getTime();

            long h=0;
            long m=0;
            long s=0;

            long total = finish - cur;  // 毫秒
            // Once the close time has passed, this shows the ended state and returns. It does not
            // stop countdownHandler, so later ticks keep landing here.
            if(total<=0){

                NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
                noticeLayout.alwaysShow(true);

                noticeLayout.getContentExtra().setVisibility(View.GONE);
                noticeLayout.getContent().setGravity(Gravity.CENTER);
                noticeLayout.getContent().setTextColor(getResources().getColor(R.color.color_F4F4F4));
                noticeLayout.getContentExtra().setTextColor(getResources().getColor(R.color.color_FF4D4D));
                noticeLayout.getContent().setText("问诊已结束");
                noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                return;
            }

            // Days are removed from the remainder but never shown. Example: 90,061,000 ms gives 1
            // day, then 1 h, 1 min and 1 s, and the text reads 1 hour 1 minute. Because total is
            // positive here, days is never negative.
            long days = total / (60 * 60 * 24 * 1000);
            if (days >= 0) {


                total = total - (days * 60 * 60 * 24 * 1000);
                h = total  / (60 * 60 * 1000);
                total = total -  h* (60 * 60 * 1000);
                m = total / (60 * 1000);
                total = total - m * (60 * 1000);
                s = total / 1000;

                NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();

                // The seconds wording is used only when under a minute remains: 45,500 ms gives 45
                // s. Below 1000 ms, s is 0, so the hours-and-minutes wording shows 0 and 0.
                if (h==0&&m==0&&s>0){
                    noticeLayout.getContent().setText("问诊中，本次问诊将于 " + s + "秒后自动结束");
                }else {
                    noticeLayout.getContent().setText("问诊中，本次问诊将于 " + h + "时" + m + "分后自动结束");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns only the part below one minute: 125,000 ms gives 5,000.
     */
    public static long getFinishTime(long time){
        return time %  (60 * 1000);
    }

    /**
     * Only verificationCountDownTimer is cancelled here. The per-second ticks come from countdownHandler,
     * which callers clear separately.
     */
    public void cancelVerificationCounterTimer() {
        // The null check means the call does nothing while no timer has been created.
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.cancel();
        }
    }



}
