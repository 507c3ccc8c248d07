/*
 * Opens the native chat screen for a page "sendMsg" request, optionally carrying a text message.
 * handleJs picks the target in a fixed order: first the group chat the hosting activity came from,
 * then a collaboration group id from groupId, then one from the id field. After that it either
 * makes a server call that turns a patient into a conversation or opens a plain one-to-one chat.
 * Every route ends in startChatPage, which launches the chat activity from the WebView's context.
 * The server route runs asynchronously and falls back to the one-to-one chat whenever it cannot
 * produce a target. No reply is sent to the page.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.doctor.HomeConversationBean;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * @desc 发消息
 */
public final class IMSendMsgHandler implements JsHandler {
    private static final String SEND_MSG_LOG_TAG = "H5_SEND_MSG";
    /**
     * Both fields are overwritten on every call; the helper methods take their own parameters.
     */
    private WebView mWebView;
    private JSONObject fromJs;

    @Override
    public void handleJs(WebView mWebView, JSONObject fromJs) {
        try {
            Log.i(SEND_MSG_LOG_TAG, "h5Payload=" + fromJs);
            this.mWebView = mWebView;
            this.fromJs = fromJs;
            JSONObject data = fromJs.optJSONObject("data");
            // Without a data object there is nothing to route, so the call ends with no chat
            // opened.
            if (data == null) {
                Log.w(SEND_MSG_LOG_TAG, "sendMsg payload has no data object");
                return;
            }
            String name = data.optString("name");
            String patientId = data.optString("id");
            String relaLoginPatientId = data.optString("relaLoginPatientId");
            String message = data.optString("message");
            // A leading "group_" or "GROUP_" is removed before any test, so "group_ABC" becomes
            // "ABC"; an absent key gives "".
            String groupId = normalizeGroupConversationId(data.optString("groupId"));
            Log.i(SEND_MSG_LOG_TAG, "parsed data: name=" + name
                    + ", id=" + patientId
                    + ", relaLoginPatientId=" + relaLoginPatientId
                    + ", message=" + message
                    + ", groupId=" + groupId);

            // The id falls back in two steps: first to the id field, then to the stored patient's
            // enquiry id. In both steps the literal text "null" counts as empty.
            if (TextUtils.isEmpty(relaLoginPatientId) || "null".equals(relaLoginPatientId)) {
                relaLoginPatientId = patientId;
            }
            if (TextUtils.isEmpty(relaLoginPatientId) || "null".equals(relaLoginPatientId)) {
                relaLoginPatientId = PatientDao.getPatientInfo().getEnquiryId();
            }

            // A chat opened from a group conversation takes precedence over the request: its id is
            // used, and the page supplies only the name and the message.
            ChatInfo sourceChatInfo = getSourceChatInfo(mWebView);
            if (sourceChatInfo != null && !TextUtils.isEmpty(sourceChatInfo.getId())
                    && CollaborationUiMapper.isGroupId(sourceChatInfo.getId())) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setBusinessType(1);
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                chatInfo.setId(sourceChatInfo.getId());
                chatInfo.setChatName(firstNonEmpty(sourceChatInfo.getChatName(), name));
                if (!TextUtils.isEmpty(message)) {
                    chatInfo.setScene(1);
                    chatInfo.setTextMsg(message);
                }
                startChatPage(mWebView, chatInfo);
                return;
            }

            // This check and the one on the id field use CollaborationUiMapper.isGroupId, while
            // the server reply below is tested with the local isGroupId.
            if (CollaborationUiMapper.isGroupId(groupId)) {
                startCollaborationGroupChatPage(mWebView, groupId, name, message);
                return;
            }

            String normalizedPatientId = normalizeGroupConversationId(patientId);
            if (CollaborationUiMapper.isGroupId(normalizedPatientId)) {
                startCollaborationGroupChatPage(mWebView, normalizedPatientId, name, message);
                return;
            }

            // The server conversion runs when the id field contains "GROUP" or the related id is a
            // whole number; otherwise the related id opens a one-to-one chat directly.
            if (patientId.contains("GROUP") || isNumericPatientId(relaLoginPatientId)) {
                String actPatientId = resolvePatientId(patientId, relaLoginPatientId);
                convertConversationBeforeFallback(mWebView, actPatientId, name, message);
            } else {
                // patientId可能为空
                startFallbackC2CChatPage(mWebView, relaLoginPatientId, name, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to turn a patient and doctor pair into a conversation and opens whatever it
     * returns. The doctor id is the login user id, or the user id if that is empty. If either id
     * is not a whole number, no request is made and the one-to-one fallback opens at once. The
     * reply is handled in the observer callbacks after this method has returned.
     */
    private void convertConversationBeforeFallback(WebView mWebView, String actPatientId, String name, String message) {
        String loginDoctorId = firstNonEmpty(UserDao.getLoginUserId(), UserDao.getUserId());
        Long patientId = safeParseLong(actPatientId);
        Long doctorId = safeParseLong(loginDoctorId);
        if (patientId == null || doctorId == null) {
            startFallbackC2CChatPage(mWebView, actPatientId, name, message);
            return;
        }

        HomeConversationBean.DataDTO params = new HomeConversationBean.DataDTO();
        params.setPatientId(patientId);
        params.setDoctorId(doctorId);
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .convertGroupConversation(params)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<HomeConversationBean.DataDTO>() {
                    @Override
                    public void onSuccess(HomeConversationBean.DataDTO dataDTO) {
                        super.onSuccess(dataDTO);
                        // A null reply is tolerated: every read below is guarded, and a null reply
                        // ends in the fallback because targetId comes out empty.
                        HomeConversationBean.DataDTO.UserProfileDTO userProfile = dataDTO == null
                                ? null
                                : dataDTO.getUserProfile();
                        String rawConversationId = dataDTO == null
                                ? null
                                : dataDTO.getConversationID();
                        String conversationId = normalizeGroupConversationId(rawConversationId);
                        String profileUserId = userProfile == null
                                ? ""
                                : normalizeGroupConversationId(userProfile.getUserID());
                        // It is a group if the reply's type is "group" in any letter case, or if
                        // either normalised id starts with GROUP or @TGS#.
                        boolean isGroup = "group".equalsIgnoreCase(dataDTO == null ? null : dataDTO.getType())
                                || isGroupId(conversationId)
                                || isGroupId(profileUserId);

                        // Group targets prefer the normalised conversation id. One-to-one targets
                        // prefer the profile's raw user id with a c2c prefix dropped, so
                        // "c2c_1001" gives "1001".
                        String targetId = isGroup
                                ? firstNonEmpty(conversationId, profileUserId)
                                : normalizeC2CConversationId(firstNonEmpty(
                                userProfile == null ? null : userProfile.getUserID(), rawConversationId));
                        if (TextUtils.isEmpty(targetId)) {
                            startFallbackC2CChatPage(mWebView, actPatientId, name, message);
                            return;
                        }

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setBusinessType(1);
                        // 2 when the reply was judged a group, 1 otherwise, following the same
                        // choice made for targetId.
                        chatInfo.setType(isGroup ? 2 : 1);
                        chatInfo.setId(targetId);
                        String conversationNameWithConsultation = dataDTO == null
                                ? null
                                : dataDTO.getInquiryConversationName();
                        String conversationName = dataDTO == null ? null : dataDTO.getConversationName();
                        // The title is the inquiry conversation name, then the conversation name,
                        // then the page's name; if all are empty, the title is "".
                        chatInfo.setChatName(firstNonEmpty(conversationNameWithConsultation, conversationName, name));
                        if (!TextUtils.isEmpty(message)) {
                            chatInfo.setScene(1);
                            chatInfo.setTextMsg(message);
                        }
                        startChatPage(mWebView, chatInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        startFallbackC2CChatPage(mWebView, actPatientId, name, message);
                    }
                });
    }

    /**
     * Builds a one-to-one chat for id, titled with name, or with id itself when name is empty. A
     * non-empty message is set as the chat text with scene 1.
     */
    private void startFallbackC2CChatPage(WebView mWebView, String id, String name, String message) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setBusinessType(1);
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);//C2C
        chatInfo.setId(id);
        chatInfo.setChatName(firstNonEmpty(name, id));
        if (!TextUtils.isEmpty(message)) {
            chatInfo.setScene(1);
            chatInfo.setTextMsg(message);
        }
        startChatPage(mWebView, chatInfo);
    }

    /**
     * Builds a collaboration group chat. CollaborationUiMapper derives the patient id, the
     * specialist doctor id and the current doctor's platform role from groupId. The title is name
     * exactly as given, even if empty.
     */
    private void startCollaborationGroupChatPage(WebView mWebView, String groupId, String name, String message) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setBusinessType(1);
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);//群聊
        chatInfo.setId(groupId);
        chatInfo.setChatName(name);
        chatInfo.setCollaborationGroup(true);
        chatInfo.setCollaborationPatientId(CollaborationUiMapper.parsePatientIdFromGroupId(groupId));
        chatInfo.setCollaborationSpecialistDoctorId(CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(groupId));
        chatInfo.setCollaborationPlatformDoctor(CollaborationUiMapper.isCurrentDoctorPlatformRole(groupId));
        if (!TextUtils.isEmpty(message)) {
            chatInfo.setScene(1);
            chatInfo.setTextMsg(message);
        }
        startChatPage(mWebView, chatInfo);
    }

    /**
     * This is the end point of every route: it builds the chat intent, marks collaboration groups,
     * and launches the intent from the WebView's context.
     */
    private void startChatPage(WebView mWebView, ChatInfo chatInfo) {
        Intent intent = ChatNewActivity.Companion.newIntent(mWebView.getContext(), chatInfo);
        // 协作群会话无需再做群会话转换
        if (chatInfo != null && CollaborationUiMapper.isGroupId(chatInfo.getId())) {
            intent.putExtra("extra_skip_group_convert", true);
        }
        // 清除栈中位于目标页面之上的页面
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mWebView.getContext().startActivity(intent);
    }

    /**
     * Extracts the text between an optional leading GROUP and the first @, so "GROUP1001@x" and
     * "1001@x" both give "1001". With no @, or nothing between the two, as in "GROUP@x", the
     * related login id is returned.
     */
    private static String resolvePatientId(String patientId, String relaLoginPatientId) {
        if (!TextUtils.isEmpty(patientId)
                && patientId.contains("@")) {
            int startIndex = 0;
            if (patientId.startsWith("GROUP")) {
                startIndex = 5;
            }
            int endIndex = patientId.indexOf("@");
            if (endIndex > startIndex) {
                return patientId.substring(startIndex, endIndex);
            }
        }
        return relaLoginPatientId;
    }

    /**
     * True only for text that parses as a long after trimming, such as " 1001 "; empty text,
     * decimals, "null" and values beyond the long range give false.
     */
    private static boolean isNumericPatientId(String patientId) {
        if (TextUtils.isEmpty(patientId)) {
            return false;
        }
        try {
            Long.parseLong(patientId.trim());
            return true;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    /**
     * Reads the chat the hosting activity was opened from, through that activity's intent. When
     * there is no activity or the lookup fails, it returns null, so the caller skips the group
     * branch.
     */
    private static ChatInfo getSourceChatInfo(WebView mWebView) {
        try {
            Activity activity = getHostActivity(mWebView);
            Intent intent = activity == null ? null : activity.getIntent();
            return intent == null ? null : WebViewActivity.resolveSourceChatInfo(intent);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Unwraps the WebView's context along its ContextWrapper chain until an Activity appears. The
     * self-reference check stops a wrapper whose base is itself, and a null base ends the loop
     * because null is not a ContextWrapper.
     */
    private static Activity getHostActivity(WebView mWebView) {
        if (mWebView == null) {
            return null;
        }
        Context context = mWebView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext == context) {
                break;
            }
            context = baseContext;
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Returns null for empty or non-numeric text; surrounding spaces are trimmed first, so " 42 "
     * gives 42.
     */
    private static Long safeParseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Trims and drops one leading group_ or GROUP_, so "group_ABC" gives "ABC". A plain "GROUP"
     * prefix without the underscore is kept, and null or empty input gives "".
     */
    private static String normalizeGroupConversationId(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return "";
        }
        String normalized = conversationId.trim();
        if (normalized.startsWith("group_") || normalized.startsWith("GROUP_")) {
            return normalized.substring(normalized.indexOf('_') + 1);
        }
        return normalized;
    }

    /**
     * Trims and drops one leading c2c_, C2C_, c2c: or C2C: prefix, so "C2C:1001" gives "1001";
     * null or empty input gives "".
     */
    private static String normalizeC2CConversationId(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return "";
        }
        String normalized = conversationId.trim();
        if (normalized.startsWith("c2c_") || normalized.startsWith("C2C_")) {
            return normalized.substring(normalized.indexOf('_') + 1);
        }
        if (normalized.startsWith("c2c:") || normalized.startsWith("C2C:")) {
            return normalized.substring(normalized.indexOf(':') + 1);
        }
        return normalized;
    }

    private static boolean isGroupId(String conversationId) {
        return !TextUtils.isEmpty(conversationId)
                && (conversationId.startsWith("GROUP") || conversationId.startsWith("@TGS#"));
    }

    /**
     * Returns the first argument that is not empty, trimmed, or "" when there is none or the array
     * is null. A value of spaces only counts as non-empty, so it comes back as "".
     */
    private static String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            }
        }
        return "";
    }

    @Override
    public String action() {
        return "sendMsg";
    }
}
