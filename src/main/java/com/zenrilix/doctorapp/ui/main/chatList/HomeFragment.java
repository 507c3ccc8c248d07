package com.zenrilix.doctorapp.ui.main.chatList;

import com.tencent.imsdk.v2.V2TIMConversation;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ConversationInquiryStatusHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ChatManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.event.UpdateMsgContEvent;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseFragmentMainNew;
import com.zenrilix.doctorapp.im.helper.ConversationLayoutHelper;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.resp.RespNurseGroupBean;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.chat.PrePrescriptionListActivity;
import com.zenrilix.doctorapp.ui.dialog.RemovePatientDialog;
import com.zenrilix.doctorapp.ui.dialog.SwitchStateDialog;
import com.zenrilix.doctorapp.ui.main.chatList.data.NurseInfo;
import com.zenrilix.doctorapp.view.DragLineLayout;
import com.zenrilix.doctorapp.view.DraggingButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

/**
 * The Messages tab: the doctor's IM conversations (the kit's list, newest first, with unread
 * counts), the patients' inquiry status merged in, pull to refresh, the total unread count on the
 * tab badge, the "accepting consultations" switch, the count of prescriptions waiting for the
 * general doctor's audit, and the assistant (nurse) button that opens the assistant chat.
 */
public class HomeFragment extends BaseFragmentMainNew {

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    @BindView(R.id.page_title_right_group)
    LinearLayout page_title_right_group;
    @BindView(R.id.dbDefaultNurseHead)
    DraggingButton dbDefaultNurseHead;
    @BindView(R.id.flInquiry)
    FrameLayout flInquiry;
    @BindView(R.id.flReturnVisit)
    FrameLayout flReturnVisit;
    @BindView(R.id.flPreRecord)
    FrameLayout flPreRecord;
    @BindView(R.id.flGeneralDoctor)
    FrameLayout flGeneralDoctor;
    @BindView(R.id.msg_total_unread_wz)
    TextView msg_total_unread;
    @BindView(R.id.msg_total_unread_fz)
    TextView msg_total_unread_fz;
    @BindView(R.id.dbExclusiveNurse)
    DragLineLayout dbExclusiveNurse;
    @BindView(R.id.iv_exclusive_head)
    ImageView iv_exclusive_head;
    @BindView(R.id.tv_exclusive_name)
    TextView tv_exclusive_name;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.ivVisibleTip)
    ImageView ivVisibleTip;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tvGeneralPreNum)
    TextView tvGeneralPreNum;
    @BindView(R.id.tvInquiryEntryTitle)
    TextView tvInquiryEntryTitle;
    @BindView(R.id.tvReturnVisitEntryTitle)
    TextView tvReturnVisitEntryTitle;

    /** Whether the doctor is accepting consultations; the switch starts from "online". */
    private boolean online = true;
    /** The list shown: all conversations, or those of one tile (FILTER_INQUIRY, FILTER_RETURN_VISIT). */
    private int filter = FILTER_ALL;
    private boolean filtering;
    private static final int FILTER_ALL = 0;
    private static final int FILTER_INQUIRY = 1;
    private static final int FILTER_RETURN_VISIT = 2;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_chat_list;
    }

    @Override
    public void initView() {
        mConversationLayout.initDefault();
        ConversationLayoutHelper.customizeConversation(mConversationLayout);
        ConversationListAdapter adapter = mConversationLayout.getConversationList().getAdapter();
        adapter.setOnItemClickListener((view, position, conversationInfo) -> openChat(conversationInfo));
        adapter.setOnItemLongClickListener((view, position, conversationInfo) -> removePatient(conversationInfo));
        // Every change of the list (IM pushes, reloads, status merges) recounts the unread badge.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!filtering && filter != FILTER_ALL) applyFilter();
                updateUnread();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateUnread();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateUnread();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateUnread();
            }
        });
        tvInquiryEntryTitle.setText(InquiryCopyUtil.inquiryTodo());
        tvReturnVisitEntryTitle.setText(InquiryCopyUtil.returnVisitTodo());
        showState();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(layout -> loadConversations());
        llState.setOnClickListener(v -> new SwitchStateDialog(mActivity, online, new OnBasicInterface() {
            @Override
            public void onSuccess(@NonNull Object any) {
                switchState();
            }
        }).show());
        dbExclusiveNurse.setOnClickListener(v -> openAssistantChat());
        dbDefaultNurseHead.setOnClickListener(v -> openAssistantChat());
        flInquiry.setOnClickListener(v -> showOnly(FILTER_INQUIRY));
        flReturnVisit.setOnClickListener(v -> showOnly(FILTER_RETURN_VISIT));
        flPreRecord.setOnClickListener(v -> PrePrescriptionListActivity.Companion.startAct(mActivity, ""));
    }

    @Override
    public void initData() {
        loadConversations();
        loadNurseInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGeneralPrescriptionCount();
    }

    /** (Re)loads the conversations from IM, then the inquiry status of their patients. */
    private void loadConversations() {
        ChatManager.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = ChatManager.getInstance().ensureConversationProvider();
                ConversationInquiryStatusHelper.requestStatusForNewItems(provider, 0, () -> {
                    refreshLayout.finishRefresh();
                    updateUnread();
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                refreshLayout.finishRefresh(false);
                ToastUtils.showShort(errMsg);
            }
        });
    }

    private List<ConversationInfo> conversations() {
        List<ConversationInfo> list = ChatManager.getInstance().ensureConversationProvider().getDataSource();
        return list == null ? Collections.<ConversationInfo>emptyList() : list;
    }

    /** A return visit is a drug-buying consultation (inquiry type 1); types 2–4 are inquiries. */
    private static int kind(ConversationInfo info) {
        int type = info.getInquiryType();
        return type == 1 ? FILTER_RETURN_VISIT : type >= 2 && type <= 4 ? FILTER_INQUIRY : FILTER_ALL;
    }

    /** A tile shows only its conversations; tapping it again shows them all. */
    private void showOnly(int kind) {
        filter = filter == kind ? FILTER_ALL : kind;
        applyFilter();
    }

    private void applyFilter() {
        List<ConversationInfo> shown = new ArrayList<>();
        for (ConversationInfo info : conversations()) {
            if (info != null && (filter == FILTER_ALL || kind(info) == filter)) shown.add(info);
        }
        filtering = true;
        mConversationLayout.getConversationList().getAdapter().updateData(shown);
        filtering = false;
    }

    /**
     * Shows the unread count of inquiries and of return visits on their tiles and sends the total
     * to the tab badge.
     */
    private void updateUnread() {
        int total = 0;
        int inquiry = 0;
        int returnVisit = 0;
        for (ConversationInfo info : conversations()) {
            if (info != null) {
                total += info.getUnRead();
                if (kind(info) == FILTER_INQUIRY) inquiry += info.getUnRead();
                if (kind(info) == FILTER_RETURN_VISIT) returnVisit += info.getUnRead();
            }
        }
        showCount(msg_total_unread, inquiry);
        showCount(msg_total_unread_fz, returnVisit);
        EventBus.getDefault().post(new UpdateMsgContEvent(total, true));
    }

    private static void showCount(TextView view, int count) {
        if (view == null) return;
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Removes the patient of a conversation: the doctor confirms (with a remark) in
     * RemovePatientDialog, the server black-lists the patient, and the conversation goes.
     */
    private void removePatient(ConversationInfo info) {
        if (info.isGroup() || info.getId() == null) return;
        new RemovePatientDialog(mActivity, new OnBasicInterface() {
            @Override
            public void onSuccess(@NonNull Object remark) {
                RetrofitManager.INSTANCE.getInstance()
                        .apiDoctor()
                        .blackPatient(new BasicRequest.BlackPatientReq(info.getId(), true, remark.toString()))
                        .compose(NetworkScheduler.INSTANCE.compose())
                        .subscribe(new BaseObjectObserver<Integer>() {
                            @Override
                            public void onSuccess(Integer count) {
                                V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ChatManager.getInstance().ensureConversationProvider()
                                                .deleteConversation(info.getConversationId());
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        ToastUtils.showShort(desc);
                                    }
                                });
                            }

                            @Override
                            public void onFail(int code, @NonNull String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });
            }
        }).show();
    }

    private void openChat(ConversationInfo info) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(info.isGroup() ? 2 : 1);
        chatInfo.setId(info.getId());
        chatInfo.setChatName(info.getTitle());
        startActivity(ChatNewActivity.Companion.newIntent(mActivity, chatInfo));
    }

    /** Asks the server to turn accepting consultations off or on; the switch follows its answer. */
    private void switchState() {
        boolean wanted = !online;
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .setReceptionStatus(new BasicRequest.SetReceptionStatusReq(wanted))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (Boolean.TRUE.equals(data)) {
                            online = wanted;
                            showState();
                        }
                    }

                    @Override
                    public void onFail(int code, @NonNull String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void showState() {
        ivState.setBackgroundColor(online ? Color.parseColor("#2BB673") : Color.parseColor("#999999"));
        TextView tvState = findView(R.id.tvState);
        tvState.setText(online ? "在线" : "已离线");
    }

    /** General doctors audit prescriptions: their tile shows how many wait. */
    private void loadGeneralPrescriptionCount() {
        DoctorData doctor = DoctorDao.getDoctorData();
        if (!Boolean.TRUE.equals(doctor.getGeneralDoctor())) {
            flGeneralDoctor.setVisibility(View.GONE);
            return;
        }
        flGeneralDoctor.setVisibility(View.VISIBLE);
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .getPrescriptionTotal(new BasicRequest.GeneralPrescriptionCountReq(null))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        if (tvGeneralPreNum == null) return;
                        tvGeneralPreNum.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
                        tvGeneralPreNum.setText(String.valueOf(count));
                    }
                });
    }

    /**
     * The doctor's assistant: an exclusive one shows with avatar and name, otherwise the plain
     * assistant button. Kept on MyApplication for the chat screens.
     */
    private void loadNurseInfo() {
        new BackendTask<Object, NurseInfo>("api/nurse/assignment", null, "GET", true) {
        }.run().onSuccessList(raw -> {
            NurseInfo nurseInfo = new Gson().fromJson(raw, NurseInfo.class);
            MyApplication.getInstance().setNurseInfo(nurseInfo);
            NurseInfo.DataBean data = nurseInfo == null ? null : nurseInfo.getData();
            if (dbExclusiveNurse == null) return;
            if (data != null && data.isExclusive()) {
                dbExclusiveNurse.setVisibility(View.VISIBLE);
                dbDefaultNurseHead.setVisibility(View.GONE);
                tv_exclusive_name.setText(data.getNurseName());
                Glide.with(this).load(data.getNurseAvatarUrl()).into(iv_exclusive_head);
            } else {
                dbExclusiveNurse.setVisibility(View.GONE);
                dbDefaultNurseHead.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Opens the group chat with the doctor's assistant. */
    private void openAssistantChat() {
        BackendTask.getDoctorGroupId(UserDao.getLoginToken())
                .onFailed((value, errorMessage) -> ToastUtils.showShort(errorMessage))
                .onSuccess(value -> {
                    RespNurseGroupBean group = value.data;
                    if (group == null || group.getGroupId() == null) return;
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    chatInfo.setId(group.getGroupId());
                    NurseInfo nurseInfo = MyApplication.getInstance().getNurseInfo();
                    chatInfo.setChatName(nurseInfo != null && nurseInfo.getData() != null
                            && nurseInfo.getData().getNurseName() != null
                            ? nurseInfo.getData().getNurseName() : "医生助理");
                    startActivity(ChatNewActivity.Companion.newIntent(mActivity, chatInfo));
                });
    }

    /** BaseFragmentMainNew registers every page on EventBus, which needs one subscriber method. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }
}
