/*
 * Shows a paged, scrollable chat history for one conversation and loads older pages when the user
 * pulls down. There are two sources. Ordinary chats go through BackendTask and page by a time
 * anchor (msgTime) plus a server cursor (nextObjectId). Collaboration groups go through the doctor
 * group-message API and page by a page counter. Each batch is normalised into MessageListBean,
 * added to mDatas and drawn by a reverse-layout RecyclerView. The fields isLoading, isBack,
 * historyMessageData, page and mPosition are shared between the pull-down listener and both
 * response handlers.
 */
package com.zenrilix.doctorapp.im.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lqr.audio.AudioPlayManager;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.utils.CommissionMessageFilter;
import com.zenrilix.common.utils.SelfMessageFilter;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem;
import com.zenrilix.doctorapp.common.util.ToastUtils;
import com.zenrilix.doctorapp.im.MsgTypeEnum;
import com.zenrilix.doctorapp.im.history.adapter.HistoryNewAdapter;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.req.ReqHistoryBean;
import com.zenrilix.doctorapp.network.bean.resp.HistoryMessageData;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.util.LinearLayoutManagerWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import sylavo.appTools.StatusBarUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 历史聊天记录
 */
public class HistoryMessageActivity extends BaseActivityForSystem {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.center_title)
    TextView center_title;
    /**
     * Latest response. Its isIsCompleted flag decides whether a pull-down may fetch again. On the
     * group path it is replaced with a fresh object that carries only the completed flag.
     */
    HistoryMessageData historyMessageData;
    private HistoryNewAdapter historyNewAdapter;
    /**
     * Page size, sent with both kinds of request. The group path also uses it to judge completion
     * when the server gives no page count.
     */
    private int count = 20; //每次拉取的个数
    /**
     * Set to the last index before each later page, so that after rendering the view scrolls back
     * to the item that was oldest before the new batch arrived. It starts at 0, which a reverse
     * layout draws at the bottom.
     */
    private int mPosition = 0; //列表滚动位置（position）
    /**
     * One-based page number used only by getDoctorGroupData. bindDoctorGroupHistory raises it only
     * after a non-empty page.
     */
    private int page = 1;
    // 聊天对象id
    private String fromId = "";
    private String groupId = "";
    private String patientId = "";
    // 当前消息最后一条时间戳，作为分页的锚点信息
    private Long msgTime = 0L;

    /**
     * Server cursor for the BackendTask path. A response with a null or empty cursor leaves the
     * previous value in place.
     */
    private String nextObjectId;

    // 列表数据
    private List<HistoryMessageData.MessageListBean> mDatas = new ArrayList<>();
    /**
     * Stays false until the first non-empty batch. It decides whether the whole list or only the
     * new batch is reversed before the batch joins mDatas.
     */
    private boolean isBack = false;
    /**
     * Set in getData and cleared in every success and failure callback, so a pull-down cannot
     * start a second request while one is pending.
     */
    private boolean isLoading = false;

    private final Gson gson = new Gson();
    /**
     * Parses group message times. The result is read in the device's default time zone, and only
     * the exact pattern is accepted.
     */
    private final SimpleDateFormat groupMsgTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    /**
     * Set only when started through newIntent. When it is present it overrides the separate id
     * extras.
     */
    private ChatInfo chatInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout. The views stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page span covers only the time the
        // screen is visible.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_CHAT_HISTORY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_CHAT_HISTORY);
    }

    /**
     * Stores the ChatInfo under the "chatInfo" key that initView reads. It sets none of the
     * fromId, groupId or patientId extras, so those apply only to intents built elsewhere.
     */
    public static Intent newIntent(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context.getApplicationContext(), HistoryMessageActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        return intent;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_history_message;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this);
        center_title.setText("聊天记录");
        // Works out fromId, the conversation id that is queried. Without ChatInfo it is the fromId
        // extra unless groupId is a group id, or unless group history is enabled. For example,
        // groupId "x", patientId "p1", useGroup true and userId "d9" give fromId "GROUPp1@d9".
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (chatInfo == null) {
            fromId = getIntent().getStringExtra("fromId");
            groupId = getIntent().getStringExtra("groupId");
            patientId = getIntent().getStringExtra("patientId");
            if (CollaborationUiMapper.isGroupId(groupId)) {
                fromId = groupId;
            } else if (shouldUseGroupHistory()) {
                String doctorGroupId = buildGroupHistoryId();
                // If the group id cannot be built, the fromId extra is kept unchanged.
                if (!TextUtils.isEmpty(doctorGroupId)) {
                    fromId = doctorGroupId;
                }
            }
        } else {
            groupId = chatInfo.getId();
            fromId = groupId;
            patientId = CollaborationUiMapper.getPatientId(chatInfo);
        }
        // Clears both paging anchors so the first request is sent without msgTime or nextObjectId.
        msgTime = 0L;
        nextObjectId = "";

        mPullToRefreshView.setEnableOverScrollBounce(true);
        mPullToRefreshView.setEnableRefresh(true);
        // Load-more is switched off. Older pages arrive only through the pull-down refresh header,
        // whose labels the static block replaces.
        mPullToRefreshView.setEnableLoadMore(false);
        mPullToRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down only fetches when no request is pending and a previous response
                // exists and is not completed.
                // Before the first response arrives historyMessageData is null, so pulling does
                // nothing.
                if (!isLoading && historyMessageData != null && !historyMessageData.isIsCompleted()) {
                    // With 20 items loaded, mPosition becomes 19, the oldest item so far. After
                    // the next batch is appended, the view stays at that item.
                    mPosition = mDatas.size() - 1;
                    // The header is closed at once because getData only starts an asynchronous
                    // request. The list updates later, in the callback.
                    refreshLayout.finishRefresh();
                    getData();
                } else {
                    refreshLayout.finishRefresh();
                }
            }


            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void initListener() {

        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }


    void getData() {
        isLoading = true;
        // Collaboration groups bypass BackendTask completely. getDoctorGroupData clears isLoading
        // itself.
        if (isCollaborationGroupHistory()) {
            getDoctorGroupData();
            return;
        }
        ReqHistoryBean reqHistoryBean = new ReqHistoryBean();
        reqHistoryBean.setCount(count);
        reqHistoryBean.setFromId(fromId);
        // A msgTime of 0 means no batch has been shown yet, so the field is left off the request.
        if (msgTime != 0) {
            reqHistoryBean.setMsgTime(msgTime);
        }
        if (!TextUtils.isEmpty(nextObjectId)) {
            reqHistoryBean.setNextObjectId(nextObjectId);
        }
        BackendTask.getHistoryMessage(reqHistoryBean)
                .onSuccess(new BackendTask.OnSuccessCallback<HistoryMessageData>() {
                    @Override
                    public void onSuccess(ResponseBean<HistoryMessageData> bean) {
                        isLoading = false;
                        try {
                            // Stored before the list is inspected, so the completion flag from
                            // this response gates the next pull-down even when the batch turns out
                            // empty.
                            historyMessageData = bean.data;
                            List<HistoryMessageData.MessageListBean> messageListBean = bean.data.getMessageList();
                            if (messageListBean == null || messageListBean.isEmpty()) {
                                // Group responses nest their content in payload.msgContent.
                                // Copying each field up to the payload's top level lets the
                                // adapter and the commission filter read both response shapes the
                                // same way. Items without msgContent are skipped and left as they
                                // are.
                                messageListBean = bean.data.getGroupMessageList();
                                if (messageListBean != null) {
                                    for (HistoryMessageData.MessageListBean item : messageListBean) {
                                        if (item.getPayload() == null || item.getPayload().getMsgContent() == null) {
                                            continue;
                                        }
                                        item.getPayload().setData(item.getPayload().getMsgContent().getData());
                                        item.getPayload().setDesc(item.getPayload().getMsgContent().getDesc());
                                        item.getPayload().setExt(item.getPayload().getMsgContent().getExt());
                                        item.getPayload().setText(item.getPayload().getMsgContent().getText());
                                        item.getPayload().setSecond(item.getPayload().getMsgContent().getSecond());
                                        item.getPayload().setSound(item.getPayload().getMsgContent().getSound());
                                        item.getPayload().setThumbUrl(item.getPayload().getMsgContent().getThumbUrl());
                                        item.getPayload().setUrl(item.getPayload().getMsgContent().getUrl());
                                        item.getPayload().setVideoUrl(item.getPayload().getMsgContent().getVideoUrl());
                                        item.getPayload().setImageInfoArray(item.getPayload().getMsgContent().getImageInfoArray());
                                        // For these items the display type comes from the
                                        // payload's own msgType, mapped through MsgTypeEnum.
                                        item.setType(MsgTypeEnum.getValue(item.getPayload().getMsgType()));
                                    }
                                }
                            }
                            List<HistoryMessageData.MessageListBean> messageList = messageListBean;
                            if (messageList == null) {
                                messageList = new ArrayList<>();
                            }
                            // Filtering runs after the fields are copied up, so the payload data
                            // it inspects is already filled in.
                            messageList = filterCommissionMessages(messageList);
                            if (bean.data.getNextObjectId() != null && !bean.data.getNextObjectId().equals("")) {
                                nextObjectId = bean.data.getNextObjectId();
                            }
                            // If nothing is left after filtering, the method returns before
                            // msgTime or isBack change. Only nextObjectId may have moved forward.
                            if (messageList.isEmpty()) {
                                if (historyNewAdapter != null) {
                                    historyNewAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            // On both branches msgTime is read from the batch's first element in
                            // server order, before any reversal. The first batch is reversed
                            // together with the list as a whole. Later batches are reversed on
                            // their own and appended, so each batch sits in reversed server order
                            // and batches follow in arrival order.
                            if (!isBack) {
                                for (int i = 0; i < messageList.size(); i++) {
                                    mDatas.add(messageList.get(i));
                                }
                                msgTime = messageList.get(0).getTime();
                                isBack = true;
                                Collections.reverse(mDatas);
                            } else {
                                msgTime = messageList.get(0).getTime();
                                Collections.reverse(messageList);
                                for (int i = 0; i < messageList.size(); i++) {
                                    mDatas.add(messageList.get(i));
                                }
                            }
                            // A new reverse-layout manager is installed on every render, so index
                            // 0 of mDatas is drawn at the bottom and appended items appear above
                            // it.
                            LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(HistoryMessageActivity.this);
                            linearLayoutManager.setReverseLayout(true);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            // The adapter wraps mDatas directly. Later batches only mutate that
                            // list and call notifyDataSetChanged.
                            if (historyNewAdapter == null) {
                                historyNewAdapter = new HistoryNewAdapter(HistoryMessageActivity.this, mDatas, HistoryMessageActivity.this);
                                recyclerview.setAdapter(historyNewAdapter);
                            } else {
                                historyNewAdapter.notifyDataSetChanged();
                            }
                            recyclerview.scrollToPosition(mPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).onFailed(new BackendTask.OnFailedCallback<HistoryMessageData>() {
            @Override
            public void onFailed(ResponseBean<HistoryMessageData> errorBean, String errorMsg) {
                isLoading = false;
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * With ChatInfo, the decision is delegated to CollaborationUiMapper. Otherwise it is true only
     * when a non-empty groupId passes the group-id check and fromId was set to it.
     */
    private boolean isCollaborationGroupHistory() {
        if (chatInfo != null) {
            return CollaborationUiMapper.isCollaborationChat(chatInfo);
        }
        return !TextUtils.isEmpty(groupId)
                && TextUtils.equals(fromId, groupId)
                && CollaborationUiMapper.isGroupId(groupId);
    }

    private boolean shouldUseGroupHistory() {
        if (TextUtils.isEmpty(patientId)) {
            return false;
        }
        DoctorData doctorData = DoctorDao.getDoctorData();
        // A missing doctor record or a null useGroup flag counts as false.
        return doctorData != null && Boolean.TRUE.equals(doctorData.isUseGroup());
    }

    /**
     * Returns "" when patientId or the doctor's userId is missing, and the caller then keeps the
     * current fromId.
     */
    private String buildGroupHistoryId() {
        if (TextUtils.isEmpty(patientId)) {
            return "";
        }
        DoctorData doctorData = DoctorDao.getDoctorData();
        if (doctorData == null || TextUtils.isEmpty(doctorData.getUserId())) {
            return "";
        }
        return "GROUP" + patientId + "@" + doctorData.getUserId();
    }

    private void getDoctorGroupData() {
        // Paging here uses only the page counter and count. msgTime and nextObjectId are not sent.
        BasicRequest.DrGroupMessagePageReq request = new BasicRequest.DrGroupMessagePageReq(fromId, page, count);
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .getDoctorGroupMessagePage(request)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.DrGroupMessagePage>() {
                    @Override
                    public void onSuccess(BasicResponse.DrGroupMessagePage data) {
                        super.onSuccess(data);
                        isLoading = false;
                        bindDoctorGroupHistory(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        isLoading = false;
                        ToastUtils.show(msg);
                    }
                });
    }

    private void bindDoctorGroupHistory(BasicResponse.DrGroupMessagePage messagePage) {
        List<BasicResponse.DrGroupMessage> records = messagePage == null ? null : messagePage.getRecords();
        // An empty page marks the existing data completed. If the very first page is empty,
        // historyMessageData stays null, so later pull-downs do nothing.
        if (records == null || records.isEmpty()) {
            if (historyMessageData != null) {
                historyMessageData.setIsCompleted(true);
            }
            return;
        }
        List<HistoryMessageData.MessageListBean> messageList = new ArrayList<>();
        for (BasicResponse.DrGroupMessage record : records) {
            messageList.add(convertDoctorGroupMessage(record));
        }
        // Uses the same ordering as the BackendTask path: the first batch is reversed with the
        // whole list, and later batches are reversed on their own before being appended.
        if (!isBack) {
            mDatas.addAll(messageList);
            Collections.reverse(mDatas);
            isBack = true;
        } else {
            Collections.reverse(messageList);
            mDatas.addAll(messageList);
        }
        if (!mDatas.isEmpty()) {
            // Keeps msgTime in step with the first displayed item, although the group request
            // never sends it.
            msgTime = mDatas.get(0).getTime();
        }
        long totalCount = messagePage.getTotalCount() == null ? 0 : messagePage.getTotalCount();
        // When the server omits the current page, the local counter is used instead.
        int currentPage = messagePage.getCurrentPage() == null ? page : messagePage.getCurrentPage();
        int totalPages = messagePage.getTotalPages() == null ? 0 : messagePage.getTotalPages();
        historyMessageData = new HistoryMessageData();
        boolean completed;
        // Completion rule, with examples. If totalPages is 3 and currentPage is 3, the history is
        // complete. If there are no page counts but totalCount is 45: after 40 items from a full
        // batch of 20 it is not complete, and a next batch of 5 (fewer than 20) completes it.
        if (totalPages > 0) {
            completed = currentPage >= totalPages;
        } else {
            completed = (totalCount > 0 && mDatas.size() >= totalCount) || messageList.size() < count;
        }
        historyMessageData.setIsCompleted(completed);
        page++;
        renderMessages();
    }

    /**
     * Builds an adapter bean from a loosely typed group record. A null record yields a bean with
     * every field at its default, and missing strings become "".
     */
    private HistoryMessageData.MessageListBean convertDoctorGroupMessage(BasicResponse.DrGroupMessage source) {
        HistoryMessageData.MessageListBean bean = new HistoryMessageData.MessageListBean();
        if (source == null) {
            return bean;
        }
        bean.setId(safe(source.getId()));
        bean.setConversationID(firstNonEmpty(source.getGroupId(), source.getConversationId()));
        // A record without a flow is treated as incoming.
        bean.setFlow(TextUtils.isEmpty(source.getFlow()) ? "in" : source.getFlow());
        bean.setFrom(safe(source.getFrom()));
        bean.setAvatar(safe(source.getAvatar()));
        // Nick and nameCard use the same three sources in different priority. Both take nickName
        // first, then nick prefers nick over nameCard and nameCard prefers nameCard over nick.
        bean.setNick(firstNonEmpty(source.getNickName(), source.getNick(), source.getNameCard()));
        bean.setNameCard(firstNonEmpty(source.getNickName(), source.getNameCard(), source.getNick()));
        bean.setMessageBackgroundColor(safe(source.getMessageBackgroundColor()));
        bean.setFromTag(safe(source.getFromTag()));
        bean.setTagColorNO(safe(source.getTagColorNO()));
        bean.setFromRole(safe(source.getFromRole()));
        String msgType = resolveDoctorGroupMessageType(source);
        bean.setType(msgType);
        // Times are stored in epoch seconds. A missing or unparsable time becomes the current
        // time.
        bean.setTime(parseGroupMsgTime(firstNonEmpty(source.getMsgTime(), source.getTime())));
        bean.setStatus("success");
        BasicResponse.GroupReadReceiptInfo readReceiptInfo = source.getReadReceiptInfo();
        if (readReceiptInfo != null) {
            bean.setReadNum(readReceiptInfo.getReadNum() == null ? 0 : readReceiptInfo.getReadNum());
            bean.setUnreadNum(readReceiptInfo.getUnreadNum() == null ? 0 : readReceiptInfo.getUnreadNum());
            bean.setReadReceiptMembers(readReceiptInfo.getReadReceiptMembers());
        }
        // A message counts as read when it has no receipt or its unread count is 0. For example, a
        // receipt with unreadNum 2 gives unread, and an incoming message with no receipt gives
        // read.
        boolean defaultRead = readReceiptInfo == null || bean.getUnreadNum() == 0;
        String targetId = firstNonEmpty(source.getGroupId(), source.getConversationId());
        // Only ids that start with "GROUP" and contain "@" qualify, which is the same shape
        // buildGroupHistoryId produces.
        boolean isGroupConversation = !TextUtils.isEmpty(targetId)
                && targetId.startsWith("GROUP")
                && targetId.contains("@");
        // 单聊群组中自己发出且没有已读回执的消息按未读处理
        defaultRead = defaultRead
                && !(isGroupConversation && readReceiptInfo == null && TextUtils.equals("out", bean.getFlow()));
        bean.setIsRead(defaultRead);
        bean.setIsPeerRead(defaultRead);
        // The payload is converted using the type already resolved, so the type helps decide how
        // data is filled for text messages.
        bean.setPayload(convertDoctorGroupPayload(msgType, resolveDoctorGroupMessagePayload(source)));
        return bean;
    }

    /**
     * Resolves the element type in this order: an explicit type on the record, an explicit msgType
     * inside the payload, a guess from which keys the content holds, and finally the numeric-code
     * mapping. For example, content {"Text":"hi"} with no type gives TIMTextElem. Content holding
     * both Data and Text gives TIMCustomElem, because the custom check runs first.
     */
    private String resolveDoctorGroupMessageType(BasicResponse.DrGroupMessage source) {
        if (source == null) {
            return "";
        }
        String sourceType = firstNonEmpty(source.getType(), source.getMsgType());
        String explicitSourceType = normalizeExplicitDoctorGroupElementType(sourceType);
        if (!TextUtils.isEmpty(explicitSourceType)) {
            return explicitSourceType;
        }
        JsonObject root = toJsonObject(source.getPayload());
        JsonObject content = toJsonObject(resolveDoctorGroupMessagePayload(source));
        if (content == null) {
            content = root;
        }
        String payloadMsgType = getString(root, "msgType", "MsgType");
        String explicitPayloadMsgType = normalizeExplicitDoctorGroupElementType(payloadMsgType);
        if (!TextUtils.isEmpty(explicitPayloadMsgType)) {
            return explicitPayloadMsgType;
        }
        if (hasAny(content, "Data", "data", "Desc", "desc", "Ext", "ext")
                || !TextUtils.isEmpty(getString(content, "type", "Type"))) {
            return "TIMCustomElem";
        }
        if (hasAny(content, "VideoUrl", "videoUrl")) {
            return "TIMVideoFileElem";
        }
        if (hasAny(content, "Sound", "sound", "Second", "second")) {
            return "TIMSoundElem";
        }
        if (hasAny(content, "ImageInfoArray", "imageInfoArray", "ThumbUrl", "thumbUrl", "Url", "url")) {
            return "TIMImageElem";
        }
        if (hasAny(content, "Text", "text")) {
            return "TIMTextElem";
        }
        String mappedType = normalizeDoctorGroupElementType(firstNonEmpty(sourceType, payloadMsgType));
        return TextUtils.isEmpty(mappedType) ? "" : mappedType;
    }

    private Object resolveDoctorGroupMessagePayload(BasicResponse.DrGroupMessage source) {
        if (source == null) {
            return null;
        }
        // The payload field wins over msgContent when both are present.
        Object payload = source.getPayload() == null ? source.getMsgContent() : source.getPayload();
        JsonObject root = toJsonObject(payload);
        JsonElement contentElement = getElement(root, "msgContent", "MsgContent");
        // A msgContent that is a plain string is returned as that string. A msgContent that is an
        // object or array is returned as the element. A missing or JSON-null msgContent returns
        // the whole payload.
        if (contentElement != null && contentElement.isJsonPrimitive()) {
            return contentElement.getAsString();
        }
        return contentElement == null || contentElement.isJsonNull() ? payload : contentElement;
    }

    /**
     * Numeric codes map as follows: "0" to text, "3" to custom, "4" to sound, "5" to image and "7"
     * to video. Any other value, such as "9", is returned trimmed but otherwise unchanged.
     */
    private String normalizeDoctorGroupElementType(String sourceType) {
        String type = safe(sourceType).trim();
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String explicitType = normalizeExplicitDoctorGroupElementType(type);
        if (!TextUtils.isEmpty(explicitType)) {
            return explicitType;
        }
        if (TextUtils.equals(type, "0")) {
            return "TIMTextElem";
        }
        if (TextUtils.equals(type, "3")) {
            return "TIMCustomElem";
        }
        if (TextUtils.equals(type, "4")) {
            return "TIMSoundElem";
        }
        if (TextUtils.equals(type, "5")) {
            return "TIMImageElem";
        }
        if (TextUtils.equals(type, "7")) {
            return "TIMVideoFileElem";
        }
        return type;
    }

    /**
     * Returns the trimmed value only when it already names a type: it starts with "TIM" or "0x",
     * or it equals "System". Anything else gives "", and callers treat "" as no explicit type.
     */
    private String normalizeExplicitDoctorGroupElementType(String sourceType) {
        String type = safe(sourceType).trim();
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        if (type.startsWith("TIM")
                || TextUtils.equals(type, "System")
                || type.startsWith("0x")) {
            return type;
        }
        return "";
    }

    private HistoryMessageData.MessageListBean.PayloadBean convertDoctorGroupPayload(String msgType, Object payloadObj) {
        HistoryMessageData.MessageListBean.PayloadBean payload = new HistoryMessageData.MessageListBean.PayloadBean();
        JsonObject content = toJsonObject(payloadObj);
        // Content that is not a JSON object is shown as text through String.valueOf.
        if (content == null) {
            if (payloadObj != null) {
                payload.setText(String.valueOf(payloadObj));
            }
            return payload;
        }
        JsonElement msgContentElement = getElement(content, "msgContent", "MsgContent");
        if (msgContentElement != null && !msgContentElement.isJsonNull()) {
            // A nested msgContent object is unwrapped one level. A primitive msgContent becomes
            // the text and ends the conversion.
            if (msgContentElement.isJsonObject()) {
                content = msgContentElement.getAsJsonObject();
            } else if (msgContentElement.isJsonPrimitive()) {
                try {
                    payload.setText(msgContentElement.getAsString());
                } catch (Exception ignored) {
                }
                return payload;
            }
        }
        String text = getString(content, "Text", "text");
        String data = getString(content, "Data", "data");
        payload.setText(text);
        payload.setData(TextUtils.isEmpty(data) && "TIMTextElem".equals(msgType) ? "" : data);
        payload.setDesc(getString(content, "Desc", "desc"));
        payload.setExt(getString(content, "Ext", "ext"));
        payload.setSound(getString(content, "Sound", "sound"));
        payload.setUrl(getString(content, "Url", "url"));
        payload.setSecond(getString(content, "Second", "second"));
        payload.setThumbUrl(getString(content, "ThumbUrl", "thumbUrl"));
        payload.setVideoUrl(getString(content, "VideoUrl", "videoUrl"));
        // Image info is read only when it is a JSON array, and Gson deserialises it into the typed
        // list. Any other shape leaves the image list unset.
        JsonElement imageInfoElement = getElement(content, "ImageInfoArray", "imageInfoArray");
        if (imageInfoElement != null && imageInfoElement.isJsonArray()) {
            Type type = new TypeToken<List<HistoryMessageData.MessageListBean.PayloadBean.ImageInfoArray>>() {
            }.getType();
            payload.setImageInfoArray(gson.fromJson(imageInfoElement, type));
        }
        return payload;
    }

    /**
     * Never returns null: it gives the first argument that is neither null nor empty, or "".
     */
    private String firstNonEmpty(String... values) {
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
     * A string is parsed only when it is wrapped in braces after trimming. For example, "
     * {\"a\":1} " parses, while "hello" or a JSON array string gives null. Any other object is
     * round-tripped through Gson. Every failure gives null instead of throwing.
     */
    private JsonObject toJsonObject(Object payloadObj) {
        if (payloadObj == null) {
            return null;
        }
        try {
            if (payloadObj instanceof String) {
                String payloadText = ((String) payloadObj).trim();
                if (payloadText.startsWith("{") && payloadText.endsWith("}")) {
                    return gson.fromJson(payloadText, JsonObject.class);
                }
                return null;
            }
            return gson.fromJson(gson.toJson(payloadObj), JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }

    private String getString(JsonObject object, String... keys) {
        JsonElement element = getElement(object, keys);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        try {
            // A JSON object or array that cannot be read as a string ends up as "" in the catch
            // below.
            return element.getAsString();
        } catch (Exception ignored) {
            return "";
        }
    }

    private JsonElement getElement(JsonObject object, String... keys) {
        if (object == null || keys == null) {
            return null;
        }
        // Keys are tried in the order given, and the first key present wins even if its value is
        // JSON null. That is why callers list the capitalised spelling first.
        for (String key : keys) {
            if (object.has(key)) {
                return object.get(key);
            }
        }
        return null;
    }

    private boolean hasAny(JsonObject object, String... keys) {
        return getElement(object, keys) != null;
    }

    private long parseGroupMsgTime(String msgTime) {
        if (TextUtils.isEmpty(msgTime)) {
            return System.currentTimeMillis() / 1000;
        }
        try {
            Date date = groupMsgTimeFormat.parse(msgTime);
            // The result is divided by 1000 to give seconds, matching the time unit that the
            // BackendTask items carry.
            return (date == null ? System.currentTimeMillis() : date.getTime()) / 1000;
        } catch (ParseException e) {
            return System.currentTimeMillis() / 1000;
        }
    }

    /**
     * Performs the same layout, adapter and scroll steps as the end of getData's success handler,
     * for the group path.
     */
    private void renderMessages() {
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(HistoryMessageActivity.this);
        linearLayoutManager.setReverseLayout(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        if (historyNewAdapter == null) {
            historyNewAdapter = new HistoryNewAdapter(HistoryMessageActivity.this, mDatas, HistoryMessageActivity.this);
            recyclerview.setAdapter(historyNewAdapter);
        } else {
            historyNewAdapter.notifyDataSetChanged();
        }
        recyclerview.scrollToPosition(mPosition);
    }

    private List<HistoryMessageData.MessageListBean> filterCommissionMessages(List<HistoryMessageData.MessageListBean> messageList) {
        // Everything passes through unchanged when commission notices should be shown. Otherwise
        // the list is copied and each item is checked.
        if (messageList == null || messageList.isEmpty() || CommissionMessageFilter.shouldShowCommission()) {
            return messageList;
        }
        List<HistoryMessageData.MessageListBean> result = new ArrayList<>();
        for (HistoryMessageData.MessageListBean bean : messageList) {
            if (bean == null || bean.getPayload() == null) {
                // Null items and items without a payload are kept, because there is no data to
                // test.
                result.add(bean);
                continue;
            }
            String data = bean.getPayload().getData();
            // Falls back to msgContent data for items whose fields were never copied up to the
            // payload.
            if (TextUtils.isEmpty(data) && bean.getPayload().getMsgContent() != null) {
                data = bean.getPayload().getMsgContent().getData();
            }
            if (!CommissionMessageFilter.shouldHideCommissionNotice(data)
                    && !SelfMessageFilter.shouldHideForCurrentDoctor(data)) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Returns the second argument minus the first. For example, (100, 160) gives 60.
     */
    public long getTime(long date, long date2) {
        return date2 - date;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Voice playback is stopped on back, on stop and on destroy, so audio does not keep
        // playing after the screen is left.
        AudioPlayManager.getInstance().stopPlay();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayManager.getInstance().stopPlay();

    }

    @Override
    protected void onStop() {
        super.onStop();
        AudioPlayManager.getInstance().stopPlay();
    }

    private String safe(String value) {
        return value == null ? "" : value;
    }

    static {// 下拉刷新头部的提示文字
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉加载更多";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开加载";
        ClassicsHeader.REFRESH_HEADER_FINISH = "加载完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "加载失败";
    }
}
