/*
 * Turns the extras of a push-notification intent into an OfflineMessageBean and opens the matching
 * chat. parseOfflineMessage picks the payload source. With no extras it reads the params from the
 * vivo receiver, and with an "ext" extra it uses that. Otherwise it reads a Xiaomi MiPushMessage
 * or scans for an OPPO "entity" key, depending on device brand. Container JSON is unwrapped to its
 * entity, OPPO JSON is parsed as the bean directly, and every parsed bean passes a version/action
 * check before redirect uses it.
 */
package com.zenrilix.doctorapp.im.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.im.utils.BrandUtil;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.tencent.qcloud.tim.tuiofflinepush.OEMPush.VIVOPushMessageReceiverImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class OfflineMessageDispatcher {
  private static final String TAG = "TRTC OfflineMessageDispatche";

  /**
   * Returns null when the intent is null, when no payload is found, when the JSON parses to null
   * or when the bean fails the check. For example, a Xiaomi intent whose extras lack "ext" takes
   * the MiPushMessage path.
   */
  public static OfflineMessageBean parseOfflineMessage(Intent intent) {
    if (intent == null) return null;
    Bundle bundle = intent.getExtras();
    if (bundle == null) {
      // Without extras, the payload can only come from the vivo receiver's static getter.
      String paramsString = VIVOPushMessageReceiverImpl.getParams();

      if (!TextUtils.isEmpty(paramsString)) {
        return getOfflineMessageBeanFromContainer(paramsString);
      }
      return null;
    }
    String string = bundle.getString("ext");
    LogUtils.d("push custom data ext: " + string);
    // An empty "ext" falls back to brand-specific extraction, and brands other than Xiaomi and
    // OPPO get null.
    if (TextUtils.isEmpty(string)) {
      String extStr = null;
      if (BrandUtil.isBrandXiaoMi()) {
        extStr = getXiaomiMessage(bundle);
        return getOfflineMessageBeanFromContainer(extStr);
      } else if (BrandUtil.isBrandOppo()) {
        extStr = getOPPOMessage(bundle);
        // The OPPO entity value is parsed as the bean itself rather than as a container, unlike
        // the other paths.
        return getOfflineMessageBean(extStr);
      } else {
        return null;
      }
    } else {
      return getOfflineMessageBeanFromContainer(string);
    }
  }

  /**
   * Reads the "ext" entry from the extras of the MiPushMessage stored under "key_message", and
   * returns null when that message is absent.
   */
  private static String getXiaomiMessage(Bundle bundle) {
    MiPushMessage message = (MiPushMessage) bundle.getSerializable("key_message");
    if (message == null) return null;
    Map<String, String> map = message.getExtra();
    return map.get("ext").toString();
  }

  /**
   * Walks the extras keys, logging each key and value, and returns the string form of the value
   * under "entity". It returns null when there is no such key or no key set.
   */
  private static String getOPPOMessage(Bundle bundle) {
    Object object = null;
    Set<String> sets = bundle.keySet();
    if (sets != null) {
      Iterator<?> it = sets.iterator();
      do {
        if (!it.hasNext()) break;
        String key = (String) it.next();
        object = bundle.get(key);
        LogUtils.d(TAG, "push custom data key: " + key + " value: " + object);
        if (TextUtils.equals("entity", key)) {
          return object.toString();
        }
      } while (true);
    }
    return null;
  }

  /**
   * Empty input or a null parse result gives null; otherwise the container's entity field is
   * validated.
   */
  private static OfflineMessageBean getOfflineMessageBeanFromContainer(String extStr) {
    if (TextUtils.isEmpty(extStr)) {
      return null;
    }
    Gson gson = new Gson();
    OfflineMessageContainerBean containerBean = gson.fromJson(extStr, OfflineMessageContainerBean.class);
    if (containerBean == null) {
      return null;
    }
    return offlineMessageBeanValidCheck(containerBean.entity);
  }

  private static OfflineMessageBean getOfflineMessageBean(String extStr) {
    if (TextUtils.isEmpty(extStr)) {
      return null;
    }
    Gson gson = new Gson();
    OfflineMessageBean offlineMessageBean = gson.fromJson(extStr, OfflineMessageBean.class);
    return offlineMessageBeanValidCheck(offlineMessageBean);
  }

  /**
   * Accepts only version 1 with action 1 or the call action. Anything else shows a long toast with
   * the app's label about its version, logs the values and returns null. For example, version 2
   * with action 1 is rejected.
   */
  private static OfflineMessageBean offlineMessageBeanValidCheck(OfflineMessageBean offlineMessageBean) {
    if (offlineMessageBean == null) {
      return null;
    }
    if (offlineMessageBean.version == 1
            && (offlineMessageBean.action == 1
            || offlineMessageBean.action == OfflineMessageBean.REDIRECT_ACTION_CALL)) {
      return offlineMessageBean;
    } else {
      ToastUtil.toastLongMessage("您的应用 " + MyApplication.getInstance().getPackageManager().getApplicationLabel(MyApplication.getInstance().getApplicationInfo())
            + " 版本太低，不支持打开该离线消息");
      LogUtils.e(TAG, "unknown version: " + offlineMessageBean.version + " or action: " + offlineMessageBean.action);
      return null;
    }
  }

  /**
   * Opens what a valid offline push points at: for a chat push (action 1) the conversation with its
   * sender. A call push (action 2) opens nothing here; the call kit shows the invitation itself.
   */
  public static void redirect(OfflineMessageBean bean) {
    // An empty sender also stops here, because the chat is keyed by the sender id.
    if (bean == null || bean.action == OfflineMessageBean.REDIRECT_ACTION_CALL || TextUtils.isEmpty(bean.sender)) {
      return;
    }
    ChatInfo chatInfo = new ChatInfo();
    chatInfo.setType(bean.chatType);
    chatInfo.setId(bean.sender);
    chatInfo.setChatName(bean.nickname);
    Intent intent = ChatNewActivity.Companion.newIntent(MyApplication.getInstance(), chatInfo);
    // NEW_TASK is required because the activity is started from the application context rather
    // than from an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    MyApplication.getInstance().startActivity(intent);
  }
}
