/*
 * Shows the settings page of a consultation group chat: the group name, the note stored for the
 * chat's patient, a wrapped grid of member cards, and rows that open the patient's web detail page
 * and the chat history. A ChatInfo and an optional detail JSON arrive through the launch intent.
 * readIntent parses them before bindViews draws anything. Any passed-in detail is drawn at once,
 * then a network request fetches a fresh detail and draws the members again. The patient note is
 * first taken from PatientDao and then replaced by a network result. Member cards are built first
 * and split into rows only once the container has a measured width.
 */
package com.zenrilix.doctorapp.ui.collaboration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.history.HistoryMessageActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会诊聊天室群设置
 */
public class CollaborationGroupSettingsActivity extends AppCompatActivity {

    private static final String TAG_DETAIL = "EnquiryConversationDetail";
    private static final String TAG_MEMBER_ROLE = "GROUP_MEMBER_ROLE_DEBUG";
    /**
     * The chat info travels as a Serializable extra; the detail travels as a Gson JSON string,
     * which readIntent parses back.
     */
    private static final String EXTRA_CHAT_INFO = "extra_chat_info";
    private static final String EXTRA_GROUP_DETAIL = "extra_group_detail";

    /**
     * With only chat info, the screen starts from the fallback title and an empty member grid
     * until loadGroupDetail answers.
     */
    public static Intent newIntent(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, CollaborationGroupSettingsActivity.class);
        intent.putExtra(EXTRA_CHAT_INFO, chatInfo);
        return intent;
    }

    /**
     * Passes an already loaded detail so members can be drawn before the network reply. A null
     * detail gives the same intent as the overload above.
     */
    public static Intent newIntent(Context context,
                                   ChatInfo chatInfo,
                                   BasicResponse.EnquiryConversationDetail detail) {
        Intent intent = newIntent(context, chatInfo);
        if (detail != null) {
            intent.putExtra(EXTRA_GROUP_DETAIL, new Gson().toJson(detail));
        }
        return intent;
    }

    private ChatInfo chatInfo;
    private TextView tvGroupName;
    private TextView tvPatientRemark;
    private LinearLayout memberContainer;
    /**
     * Detail parsed from the intent extra; bindViews draws it once, before the network request
     * starts.
     */
    private BasicResponse.EnquiryConversationDetail cachedDetail;
    /**
     * Stays null until loadGroupDetail subscribes, which it skips when there is no conversation
     * id.
     */
    private Disposable groupDetailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_collaboration_group_settings);
        // Pushes the title bar below the status bar by the status bar's height, so the bar is not
        // drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.flTitleBar));
        // Must run before bindViews, which reads chatInfo and cachedDetail.
        readIntent();
        bindViews();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops any pending result from reaching the observer, which would otherwise
        // update views of a destroyed screen.
        if (groupDetailDisposable != null && !groupDetailDisposable.isDisposed()) {
            groupDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void readIntent() {
        // The instanceof check leaves chatInfo null when the extra is missing or of another type.
        // Later code checks for null before using it.
        Serializable serializable = getIntent().getSerializableExtra(EXTRA_CHAT_INFO);
        if (serializable instanceof ChatInfo) {
            chatInfo = (ChatInfo) serializable;
        }
        String cachedDetailJson = getIntent().getStringExtra(EXTRA_GROUP_DETAIL);
        // Malformed JSON is only logged. cachedDetail then stays null, and only the network result
        // fills the members.
        if (!TextUtils.isEmpty(cachedDetailJson)) {
            try {
                cachedDetail = new Gson().fromJson(
                        cachedDetailJson,
                        BasicResponse.EnquiryConversationDetail.class);
            } catch (Exception e) {
                Log.e(TAG_DETAIL, "Failed to parse cached detail", e);
            }
        }
    }

    private void bindViews() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        tvGroupName = findViewById(R.id.tvGroupName);
        tvPatientRemark = findViewById(R.id.tvPatientRemark);
        memberContainer = findViewById(R.id.memberContainer);

        // The fallback title is used when there is no chat info or its name is empty.
        // bindGroupDetail may later replace it with the server's conversation name.
        tvGroupName.setText((chatInfo == null || TextUtils.isEmpty(chatInfo.getChatName()))
                ? "会诊咨询室"
                : chatInfo.getChatName());
        // The order matters: clear the grid, start the note load, draw the cached detail at once,
        // then request fresh detail, whose success draws the members again.
        memberContainer.removeAllViews();
        loadPatientRemark();
        if (cachedDetail != null) {
            bindGroupDetail(cachedDetail);
        }
        loadGroupDetail();

        findViewById(R.id.rowPatientDetail).setOnClickListener(v -> {
            // Without a patient id nothing opens. With one, the page URL is built on
            // MyApplication.homeUrlNew and then passed through CollaborationUiMapper before
            // WebViewActivity opens it.
            String patientId = CollaborationUiMapper.getPatientId(chatInfo);
            if (TextUtils.isEmpty(patientId)) {
                ToastUtils.showShort("暂无患者信息");
                return;
            }
            String originalUrl = MyApplication.homeUrlNew + "/patient/detail?patientId=" + patientId;
            startActivity(WebViewActivity.newIntent(this, CollaborationUiMapper.appendSelfEmployedDoctorParam(originalUrl, chatInfo), "",chatInfo));
        });
        findViewById(R.id.rowChatRecord).setOnClickListener(v -> {
            // Tapping the history row does nothing when no chat info was passed.
            if (chatInfo != null) {
                startActivity(HistoryMessageActivity.newIntent(this, chatInfo));
            }
        });
    }

    private void loadGroupDetail() {
        // Without a conversation id no request is sent; whatever the cached detail drew stays on
        // screen.
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return;
        }

        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .getEnquiryConversationDetail(chatInfo.getId())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.EnquiryConversationDetail>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can cancel the request if the screen closes mid-call.
                        groupDetailDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(BasicResponse.EnquiryConversationDetail data) {
                        super.onSuccess(data);
                        Log.d(TAG_DETAIL,
                                "conversationId=" + chatInfo.getId()
                                        + ", response=" + new Gson().toJson(data));
                        // On success the fresh detail replaces the member cards drawn from the
                        // cached detail.
                        bindGroupDetail(data);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        Log.d(TAG_DETAIL,
                                "conversationId=" + chatInfo.getId()
                                        + ", failed code=" + errCode
                                        + ", msg=" + errMsg);
                        // A failure leaves the current views as they are and only shows a toast,
                        // and only when the message is non-empty.
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showShort(errMsg);
                        }
                    }
                });
    }

    private void loadPatientRemark() {
        String cachedPatientNote = getCachedPatientNote();
        // A stored note for this patient shows at once; otherwise a loading placeholder shows
        // until the request answers.
        tvPatientRemark.setText(TextUtils.isEmpty(cachedPatientNote) ? "加载中..." : cachedPatientNote);

        String patientId = CollaborationUiMapper.getPatientId(chatInfo);
        // With no patient id no request is made, so the text just set stays.
        if (TextUtils.isEmpty(patientId)) {
            return;
        }
        Log.d(TAG_DETAIL, "loadPatientRemark patientId=" + patientId
                + ", chatInfoId=" + (chatInfo != null ? chatInfo.getId() : "null")
                + ", collaborationPatientId=" + (chatInfo != null ? chatInfo.getCollaborationPatientId() : "null")
                + ", cachedNote=" + cachedPatientNote);
        RetrofitManager.INSTANCE.getInstance()
                .apiPatient()
                .getPatientInfoObservable(new BasicRequest.PatientInfo(patientId))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.PatientInfo>() {
                    @Override
                    public void onSuccess(BasicResponse.PatientInfo data) {
                        super.onSuccess(data);
                        Log.d(TAG_DETAIL, "loadPatientRemark onSuccess, patientNote="
                                + (data == null ? "null" : data.getPatientNote()));
                        if (data != null) {
                            // Saving the response lets getCachedPatientNote return this note on a
                            // later visit, as long as its enquiryId matches the chat's patient id.
                            PatientDao.savePatientInfo(data);
                            String patientNote = data.getPatientNote();
                            tvPatientRemark.setText(TextUtils.isEmpty(patientNote) ? "暂无备注" : patientNote);
                        } else {
                            tvPatientRemark.setText("暂无备注");
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        Log.e(TAG_DETAIL, "loadPatientRemark onFail code=" + errCode + ", msg=" + errMsg);
                        // On failure the cache is read again, and the no-note text shows if it
                        // holds nothing for this patient.
                        String cachedNote = getCachedPatientNote();
                        tvPatientRemark.setText(TextUtils.isEmpty(cachedNote) ? "暂无备注" : cachedNote);
                    }
                });
    }

    /**
     * This returns "" when nothing is stored for this chat's patient, but may return null if the
     * stored info has no note. Callers test the result with TextUtils.isEmpty.
     */
    private String getCachedPatientNote() {
        BasicResponse.PatientInfo patientInfo = PatientDao.getPatientInfo();
        // PatientDao keeps a single patient's info. Comparing its enquiryId with the chat's
        // patient id makes another patient's cached info count as nothing stored.
        return patientInfo == null
                || !TextUtils.equals(patientInfo.getEnquiryId(), CollaborationUiMapper.getPatientId(chatInfo))
                ? "" : patientInfo.getPatientNote();
    }

    private void bindGroupDetail(BasicResponse.EnquiryConversationDetail detail) {
        // A null detail keeps whatever is on screen.
        if (detail == null) {
            return;
        }
        // The title changes only when the server sends a non-empty name, so the intent name or
        // fallback title survives an empty one.
        if (!TextUtils.isEmpty(detail.getConversationName())) {
            tvGroupName.setText(detail.getConversationName());
        }

        // The grid is cleared before the empty check, so an empty member list leaves no old cards
        // behind.
        memberContainer.removeAllViews();
        List<BasicResponse.EnquiryConversationMember> memberInfoList = detail.getMemberInfoList();
        if (memberInfoList == null || memberInfoList.isEmpty()) {
            return;
        }

        List<View> memberViews = new ArrayList<>();
        // Null members still get a card, showing "--" text and the default avatar.
        for (BasicResponse.EnquiryConversationMember member : memberInfoList) {
            logMemberRole(member);
            memberViews.add(createMemberView(member));
        }

        // Before the first layout pass the width is 0, as when onCreate draws the cached detail,
        // so the row split waits for the first pre-draw, when the container has been measured.
        if (memberContainer.getWidth() > 0) {
            layoutMembersInContainer(memberViews);
        } else {
            memberContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so the split runs only once per bind. Returning
                    // true lets that frame draw.
                    memberContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    layoutMembersInContainer(memberViews);
                    return true;
                }
            });
        }
    }

    // Wraps the member views into horizontal rows that fit the container width.
    private void layoutMembersInContainer(List<View> memberViews) {
        // Each call starts from an empty container, so calling it again never stacks rows twice.
        memberContainer.removeAllViews();
        int availableWidth = memberContainer.getWidth();
        if (availableWidth <= 0) {
            return;
        }

        // 20dp is both the horizontal gap between cards in a row and, below, the top gap between
        // rows.
        int rowSpacing = SizeUtils.dp2px(20);
        int usedWidth = 0;
        LinearLayout currentRow = createMemberRow();
        memberContainer.addView(currentRow);

        // An UNSPECIFIED spec makes each card report its natural wrap-content width, which drives
        // the wrapping.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (View memberView : memberViews) {
            memberView.measure(unspecified, unspecified);
            int targetWidth = memberView.getMeasuredWidth();

            // Example: width 1000px, spacing 60px, cards 300px wide. The second card gives
            // 300+300+60=660 and fits. The third gives 660+300+60=1020, over 1000, so it starts a
            // new row. The child-count check means a card wider than the container sits alone on
            // its row instead of leaving an empty row.
            if (currentRow.getChildCount() > 0 && usedWidth + targetWidth + rowSpacing > availableWidth) {
                currentRow = createMemberRow();
                LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) currentRow.getLayoutParams();
                // Every row except the first gets this top margin.
                rowParams.topMargin = SizeUtils.dp2px(20);
                currentRow.setLayoutParams(rowParams);
                memberContainer.addView(currentRow);
                usedWidth = 0;
            }

            // Only cards after the first in a row get the left gap. The params set in
            // createMemberView are reused, and a fresh pair is made if none exist.
            if (currentRow.getChildCount() > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) memberView.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                params.leftMargin = rowSpacing;
                memberView.setLayoutParams(params);
                usedWidth += rowSpacing;
            }
            currentRow.addView(memberView);
            // usedWidth counts the card's width plus any gap added before it, matching the test
            // above.
            usedWidth += targetWidth;
        }
    }

    private LinearLayout createMemberRow() {
        // A full-width horizontal row whose height fits its cards.
        LinearLayout rowView = new LinearLayout(this);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        rowView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return rowView;
    }

    private void logMemberRole(BasicResponse.EnquiryConversationMember member) {
        if (member == null) {
            Log.d(TAG_MEMBER_ROLE, "member=null");
            return;
        }
        Log.d(TAG_MEMBER_ROLE,
                "conversationId=" + (chatInfo == null ? "" : chatInfo.getId())
                        + ", userId=" + member.getUserId()
                        + ", userName=" + member.getUserName()
                        + ", userGroupNickName=" + member.getUserGroupNickName()
                        + ", userTag=" + member.getUserTag()
                        + ", headImg=" + member.getHeadImg());
    }

    private View createMemberView(BasicResponse.EnquiryConversationMember member) {
        // Inflating with a null parent drops the layout_ attributes of the item root, so the
        // layout params are set explicitly below.
        View root = LayoutInflater.from(this).inflate(R.layout.item_collaboration_group_member, null, false);
        ImageView ivAvatar = root.findViewById(R.id.ivAvatar);
        TextView tvName = root.findViewById(R.id.tvName);
        TextView tvRole = root.findViewById(R.id.tvRole);

        // A null member gives an empty role and avatar address, which show as "--" and the default
        // icon.
        String role = member == null ? "" : member.getUserTag();
        String displayName = resolveMemberDisplayName(member);
        // The default icon shows while loading and on error. The image is center-cropped, then
        // given 10dp rounded corners.
        Glide.with(this)
                .load(member == null ? "" : member.getHeadImg())
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(10)))
                .into(ivAvatar);
        tvName.setText(TextUtils.isEmpty(displayName) ? "--" : displayName);
        tvRole.setText(TextUtils.isEmpty(role) ? "--" : role);
        applyRoleStyle(tvRole, role);

        root.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * The name is chosen in this order: group nickname, then user name, then the logged-in
     * doctor's real name when the member is that doctor, else an empty string that shows as "--".
     */
    private String resolveMemberDisplayName(BasicResponse.EnquiryConversationMember member) {
        if (member == null) {
            return "";
        }

        String groupNickName = member.getUserGroupNickName();
        if (!TextUtils.isEmpty(groupNickName)) {
            return groupNickName;
        }

        String memberName = member.getUserName();
        if (!TextUtils.isEmpty(memberName)) {
            return memberName;
        }

        if (isCurrentDoctorMember(member)) {
            DoctorData doctorData = DoctorDao.getDoctorData();
            return doctorData == null ? "" : doctorData.getRealName();
        }
        return "";
    }

    private boolean isCurrentDoctorMember(BasicResponse.EnquiryConversationMember member) {
        // An empty member id returns false at once, so it can never match an empty stored id.
        if (member == null || TextUtils.isEmpty(member.getUserId())) {
            return false;
        }
        DoctorData doctorData = DoctorDao.getDoctorData();
        String doctorUserId = doctorData == null ? "" : doctorData.getUserId();
        // A match on any one of three stored ids counts: the DoctorData userId, UserDao's user id,
        // or its login user id.
        return TextUtils.equals(member.getUserId(), doctorUserId)
                || TextUtils.equals(member.getUserId(), UserDao.getUserId())
                || TextUtils.equals(member.getUserId(), UserDao.getLoginUserId());
    }

    private void applyRoleStyle(TextView roleView, String role) {
        // Tags are tested in order. A tag containing the first keyword gets the patient style even
        // if it also has the others. Either of the next two keywords gives the platform style.
        // Everything else, an empty role included, falls to the specialist style.
        if (!TextUtils.isEmpty(role) && role.contains("患者")) {
            roleView.setTextColor(Color.parseColor("#ff329b57"));
            roleView.setBackgroundResource(R.drawable.bg_collaboration_role_patient);
        } else if (!TextUtils.isEmpty(role)
                && (role.contains("平台") || role.contains("自营"))) {
            roleView.setTextColor(Color.parseColor("#ff49aef3"));
            roleView.setBackgroundResource(R.drawable.bg_collaboration_role_platform);
        } else {
            roleView.setTextColor(Color.parseColor("#ffcd7014"));
            roleView.setBackgroundResource(R.drawable.bg_collaboration_role_specialist);
        }
    }
}
