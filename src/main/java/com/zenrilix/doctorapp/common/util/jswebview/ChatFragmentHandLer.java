/*
 * Answers "comfirmReceiveOrder" by opening the native chat screen for the accepted order. handleJs
 * first tries a platform-collaboration shortcut that reuses or rebuilds a group chat from the host
 * WebViewActivity's intent. If that declines, handleJsLegacy runs on the UI thread and reads
 * patient, doctor and group ids from the payload, with fallbacks to the page URL, stored patient
 * data and the login user. It then reopens the host's source group chat, builds a collaboration
 * group chat, or opens a one-to-one chat, each launched through startChatPage.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class ChatFragmentHandLer implements JsHandler {
    private static final String TAG = "WebView.";
    /**
     * 确认接收申请
     */
    @Override
    public void handleJs(WebView webView, JSONObject h5Payload) {
        Log.d(TAG, "comfirmReceiveOrder: h5Payload=" + h5Payload);
        // The shortcut runs on the calling thread and posts its own launch; it returns true once
        // that launch is queued, so the legacy path does not also run.
        if (tryHandlePlatformCollaborationReceive(webView, h5Payload))
            return;
        if (webView == null || h5Payload == null)
            return;
        // 切到主线程处理
        webView.post(()->handleJsLegacy(webView,h5Payload));
    }

    private void handleJsLegacy(WebView webView, JSONObject h5Payload) {
        Log.d(TAG, "handleJs: comfirmReceiveOrder1111");
        Log.d(TAG, "comfirmReceiveOrder: h5Payload=" + h5Payload);
        WebViewActivity hostActivity = getHostWebViewActivity(webView);
        String patientId = null;
        String patientName = null;
        String relaLoginPatientId = "";
        String doctorId = "";
        String groupId = "";
        try {
            // The cast comes first in the try, so a view that is not an X5WebView skips every
            // payload read below and the defaults stand.
            MyApplication.mWebView = (X5WebView) webView;
            JSONObject h5PayloadObject = h5Payload.optJSONObject("data");
            if (h5PayloadObject != null) {
                patientId = h5PayloadObject.optString("patientId");
                patientName = h5PayloadObject.optString("patientName");
                relaLoginPatientId = h5PayloadObject.optString("relaLoginPatientId");
                doctorId = h5PayloadObject.optString("doctorId");
                groupId = h5PayloadObject.optString("groupId");
            }
            if (TextUtils.isEmpty(groupId)) {
                // groupId may also sit at the top level of the payload, beside data.
                groupId = h5Payload.optString("groupId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "comfirmReceiveOrder: parsed patientId=" + patientId
                + ", patientName=" + patientName
                + ", relaLoginPatientId=" + relaLoginPatientId
                + ", doctorId=" + doctorId
                + ", groupId=" + groupId);

        // For example, "group_ABC" becomes "ABC". If the payload value fails the mapper's group
        // test, the page URL's groupId query is normalized and used instead.
        String groupConversationId = normalizeGroupConversationId(groupId);
        if (!CollaborationUiMapper.isGroupId(groupConversationId)) {
            groupConversationId = normalizeGroupConversationId(getQueryParameter(webView, "groupId"));
        }
        Log.d(TAG, "comfirmReceiveOrder: resolved groupId=" + groupConversationId
                + ", urlSelfEmployed=" + getQueryParameter(webView, "isSelfEmployedDoctor"));

        // If either the id or the name is missing, both come from the app-wide current patient, so
        // a payload id is never paired with a stored name.
        if (TextUtils.isEmpty(patientId) || TextUtils.isEmpty(patientName)) {
            patientId = MyApplication.patientId;
            patientName = PatientDao.getEnquiryInfo().getRealName();
        }
        if (TextUtils.isEmpty(relaLoginPatientId)) {
            relaLoginPatientId = patientId;
        }

        try {
            // A host launched from a group chat returns to that same conversation, marked as a
            // collaboration group that is not waiting; no new chat info is built.
            ChatInfo sourceInfo = hostActivity != null ? WebViewActivity.resolveSourceChatInfo(hostActivity.getIntent()) : null;
            if (sourceInfo != null
                    && !TextUtils.isEmpty(sourceInfo.getId())
                    && CollaborationUiMapper.isGroupId(sourceInfo.getId())) {
                sourceInfo.setType(V2TIMConversation.V2TIM_GROUP);
                sourceInfo.setCollaborationGroup(true);
                sourceInfo.setCollaborationCollaborativeWaiting(false);
                startChatPage(webView, hostActivity, sourceInfo);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ChatInfo param = new ChatInfo();
        String currentDoctorId = UserDao.getLoginUserId();
        String targetPatientId = resolveTargetPatientId(patientId, relaLoginPatientId);
        String groupPatientId = resolveGroupPatientId(patientId, relaLoginPatientId);
        // parseLong gives 0 for empty or non-numeric text, so a callback doctorId of "" or "abc"
        // falls back to the login user as target, while "15" is kept.
        String callbackDoctorId = doctorId == null ? "" : doctorId.trim();
        String targetDoctorId = parseLong(callbackDoctorId) > 0 ? callbackDoctorId : currentDoctorId;

        boolean hasExplicitCollaborationGroup = CollaborationUiMapper.isGroupId(groupConversationId);
        // A self-employed login doctor qualifies for a group only when the callback names another
        // numeric doctor id; naming themselves does not count.
        boolean selfEmployedOpenChat = isSelfEmployedDoctor()
                && parseLong(callbackDoctorId) > 0
                && !TextUtils.equals(currentDoctorId, callbackDoctorId);
        // An explicit group id always wins. Otherwise a group is used only when the self-employed
        // or doctor-setting flag holds and both ids needed to build the group id are non-empty.
        boolean useGroupConversation = hasExplicitCollaborationGroup
                || ((selfEmployedOpenChat || shouldUseGroupConversation())
                && !TextUtils.isEmpty(groupPatientId)
                && !TextUtils.isEmpty(targetDoctorId));
        Log.d(TAG, "comfirmReceiveOrder: decision currentDoctorId=" + currentDoctorId
                + ", callbackDoctorId=" + callbackDoctorId
                + ", groupId=" + groupConversationId
                + ", hasExplicitCollaborationGroup=" + hasExplicitCollaborationGroup
                + ", useGroupConversation=" + useGroupConversation);

        if(useGroupConversation){
            // Without an explicit group id one is built; for example, groupPatientId "42" and
            // targetDoctorId "7" give "GROUP42@7".
            if (!hasExplicitCollaborationGroup) {
                // 多人会话
                groupConversationId = "GROUP" + groupPatientId + "@" + targetDoctorId;
            }
            // Patient and specialist ids are parsed back out of the chosen group id, so they
            // always match the id set on the chat.
            String collaborationPatientId = CollaborationUiMapper.parsePatientIdFromGroupId(groupConversationId);
            String collaborationSpecialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(groupConversationId);
            param.setType(V2TIMConversation.V2TIM_GROUP);
            param.setId(groupConversationId);
            param.setChatName(patientName);
            param.setCollaborationGroup(true);
            param.setCollaborationPatientId(collaborationPatientId);
            param.setCollaborationSpecialistDoctorId(collaborationSpecialistDoctorId);
            boolean collaborationCurrentDoctorSpecialist = TextUtils.equals(currentDoctorId, collaborationSpecialistDoctorId);
            param.setCollaborationCurrentDoctorSpecialist(collaborationCurrentDoctorSpecialist);
            param.setCollaborationPlatformDoctor(CollaborationUiMapper.isCurrentDoctorPlatformRole(groupConversationId, parseLong(collaborationSpecialistDoctorId)));
            // A login doctor who is not the specialist is recorded as the group's platform doctor.
            if (!collaborationCurrentDoctorSpecialist) {
                param.setCollaborationPlatformDoctorId(currentDoctorId);
            }
            param.setCollaborationCollaborativeWaiting(false);
        } else {
            // 单聊会话
            param.setType(V2TIMConversation.V2TIM_C2C);
            // One-to-one chats target the resolved patient id, which falls back to stored patient
            // data when the payload has none.
            param.setId(targetPatientId);
            param.setChatName(patientName);
        }
        startChatPage(webView, hostActivity, param);
    }

    /**
     * Returns true only after queuing a launch into a collaboration group; false sends the caller
     * to the legacy path. A group source chat is reused only if the mapper sees the
     * platform-doctor view. Otherwise a chat is rebuilt from the host's "url" extra, but only when
     * isSelfEmployedDoctor is "true" in any letter case and its groupId is a group where the login
     * doctor holds the platform role.
     */
    private static boolean tryHandlePlatformCollaborationReceive(WebView webView, JSONObject h5Payload) {
        if (webView == null || h5Payload == null) {
            return false;
        }
        WebViewActivity hostActivity = getHostWebViewActivity(webView);
        if (hostActivity == null) {
            return false;
        }
        ChatInfo targetInfo;
        // A failure reading the source chat is logged and treated as no source chat, so the URL
        // route below is still tried.
        try {
            targetInfo = WebViewActivity.resolveSourceChatInfo(hostActivity.getIntent());
        } catch (Exception e) {
            Log.e(TAG, "comfirmReceiveOrder: cannot read source chat", e);
            targetInfo = null;
        }
        if (targetInfo == null || !CollaborationUiMapper.isGroupId(targetInfo.getId())) {
            String sourceUrl = hostActivity.getIntent().getStringExtra("url");
            String groupId = normalizeGroupConversationId(getSourceRouteParameter(sourceUrl, "groupId"));
            boolean platformCollaboration = "true".equalsIgnoreCase(getSourceRouteParameter(sourceUrl, "isSelfEmployedDoctor"))
                    && CollaborationUiMapper.isGroupId(groupId)
                    && CollaborationUiMapper.isCurrentDoctorPlatformRole(groupId);
            if (!platformCollaboration) {
                return false;
            }
            targetInfo = new ChatInfo();
            targetInfo.setId(groupId);
            targetInfo.setCollaborationPatientId(CollaborationUiMapper.parsePatientIdFromGroupId(groupId));
            targetInfo.setCollaborationSpecialistDoctorId(CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(groupId));
            // The rebuilt chat always puts the login user in the platform-doctor role, never the
            // specialist.
            targetInfo.setCollaborationPlatformDoctor(true);
            targetInfo.setCollaborationCurrentDoctorSpecialist(false);
            targetInfo.setCollaborationPlatformDoctorId(UserDao.getLoginUserId());
            JSONObject payload = h5Payload.optJSONObject("data");
            if (payload != null) {
                // Only the chat name comes from the payload; a missing data object leaves it
                // unset.
                targetInfo.setChatName(payload.optString("patientName"));
            }
        } else if (!CollaborationUiMapper.isPlatformDoctorView(targetInfo)) {
            return false;
        }
        Log.d(TAG, "comfirmReceiveOrder: platform collaboration, thread="
                + Thread.currentThread().getName());
        ChatInfo finalTargetInfo = targetInfo;
        webView.post(() -> {
            // The launch runs later on the view's queue, so the host is checked again. A closed
            // host means no chat opens, even though true was already returned.
            if (hostActivity.isFinishing() || hostActivity.isDestroyed()) {
                Log.w(TAG, "comfirmReceiveOrder: collaboration host already closed");
                return;
            }
            try {
                if (webView instanceof X5WebView) {
                    MyApplication.mWebView = (X5WebView) webView;
                }
                finalTargetInfo.setType(V2TIMConversation.V2TIM_GROUP);
                finalTargetInfo.setCollaborationGroup(true);
                finalTargetInfo.setCollaborationCollaborativeWaiting(false);
                startChatPage(webView, hostActivity, finalTargetInfo);
                Log.d(TAG, "comfirmReceiveOrder: platform collaboration chat launched");
            } catch (Exception e) {
                Log.e(TAG, "comfirmReceiveOrder: failed to return to collaboration chat", e);
            }
        });
        return true;
    }

    private static String getSourceRouteParameter(String sourceUrl, String name) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(sourceUrl);
            String query = uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(query)) {
                return query.trim();
            }
            String fragment = uri.getFragment();
            int index = TextUtils.isEmpty(fragment) ? -1 : fragment.indexOf('?');
            if (index >= 0 && index < fragment.length() - 1) {
                Uri fragmentUri = Uri.parse("https://localhost/?" + fragment.substring(index + 1));
                String fragmentQuery = fragmentUri.getQueryParameter(name);
                return fragmentQuery == null ? "" : fragmentQuery.trim();
            }
        } catch (Exception e) {
            Log.e(TAG, "comfirmReceiveOrder: invalid source route parameter " + name, e);
        }
        return "";
    }

    /**
     * Prefers relaLoginPatientId over patientId and trims the choice; returns "" when both are
     * empty or null.
     */
    private static String resolveGroupPatientId(String patientId, String relaLoginPatientId) {
        String resolvedPatientId = TextUtils.isEmpty(relaLoginPatientId) ? patientId : relaLoginPatientId;
        if (!TextUtils.isEmpty(resolvedPatientId)) {
            return resolvedPatientId.trim();
        }
        return patientId == null ? "" : patientId.trim();
    }

    /**
     * After the payload ids, tries the enquiry record's patient id, then the app-wide patientId;
     * the result is trimmed and never null.
     */
    private static String resolveTargetPatientId(String patientId, String relaLoginPatientId) {
        String targetPatientId = resolveGroupPatientId(patientId, relaLoginPatientId);
        if (TextUtils.isEmpty(targetPatientId)) {
            targetPatientId = PatientDao.getEnquiryInfo().getPatientId();
        }
        if (TextUtils.isEmpty(targetPatientId)) {
            targetPatientId = MyApplication.patientId;
        }
        return targetPatientId == null ? "" : targetPatientId.trim();
    }

    private static boolean shouldUseGroupConversation() {
        // A null doctor record yields false, as in isSelfEmployedDoctor.
        return DoctorDao.getDoctorData() != null
                && Boolean.TRUE.equals(DoctorDao.getDoctorData().isUseGroup());
    }

    private static boolean isSelfEmployedDoctor() {
        return DoctorDao.getDoctorData() != null
                && Boolean.TRUE.equals(DoctorDao.getDoctorData().isSelfEmployedDoctor());
    }

    /**
     * Ids that pass the mapper's group test carry the extra_skip_group_convert flag; other ids
     * launch without it. CLEAR_TOP with SINGLE_TOP reuses an existing chat activity in the task
     * and closes everything above it, instead of stacking a new one. The close animation applies
     * only when a host was found.
     */
    private static void startChatPage(WebView webView, WebViewActivity hostActivity, ChatInfo param) {
        Intent intent = ChatNewActivity.Companion.newIntent(webView.getContext(), param);
        if (param != null && CollaborationUiMapper.isGroupId(param.getId())) {
            intent.putExtra("extra_skip_group_convert", true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        webView.getContext().startActivity(intent);
        if (hostActivity != null) {
            hostActivity.overridePendingTransition(R.anim.activity_close, R.anim.anim_no);
        }
    }

    /**
     * Walks the ContextWrapper chain until a WebViewActivity appears. The walk stops if a wrapper
     * reports itself as its own base, and the method returns null for views hosted elsewhere.
     */
    private static WebViewActivity getHostWebViewActivity(WebView webView) {
        if (webView == null) {
            return null;
        }
        Context context = webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof WebViewActivity) {
                return (WebViewActivity) context;
            }
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext == context) {
                break;
            }
            context = baseContext;
        }
        return context instanceof WebViewActivity ? (WebViewActivity) context : null;
    }

    /**
     * Reads the view's current URL, which can differ from the host's launch URL read by
     * getSourceRouteParameter; returns "" on a missing URL, missing value or parse error.
     */
    private static String getQueryParameter(WebView webView, String name) {
        if (webView == null || TextUtils.isEmpty(webView.getUrl())) {
            return "";
        }
        try {
            String value = Uri.parse(webView.getUrl()).getQueryParameter(name);
            return value == null ? "" : value.trim();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Strips one leading "group_" or "GROUP_" up to the first underscore; for example, "
     * GROUP_12@3 " becomes "12@3". Other ids are only trimmed, and empty or null input gives "".
     */
    private static String normalizeGroupConversationId(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return "";
        }
        String value = groupId.trim();
        if (value.startsWith("group_") || value.startsWith("GROUP_")) {
            return value.substring(value.indexOf('_') + 1);
        }
        return value;
    }

    /**
     * Empty, null and non-numeric text all give 0, which callers treat as no id; surrounding
     * spaces are allowed.
     */
    private static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    @Override
    public String action() {
        return "comfirmReceiveOrder";
    }
}
