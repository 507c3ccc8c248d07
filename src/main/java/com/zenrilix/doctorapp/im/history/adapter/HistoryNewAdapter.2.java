package com.zenrilix.doctorapp.im.history.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.CustomMessage;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.network.bean.resp.HistoryMessageData;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HistoryNewAdapter extends RecyclerView.Adapter<HistoryNewAdapter.ViewHolder> {

    private String systemNoticeAvatarUrl;
    private final Gson gson = new Gson();
    private final Map<String, CustomMessage> customMessageCache = new HashMap<>();
    private final Map<String, AllBean> allBeanCache = new HashMap<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private void bindSystemNoticeHolder(@NonNull ViewHolder holder, HistoryMessageData.MessageListBean bean) {
        // The time separator and the notice body are mutually exclusive. A null bean hides the
        // notice but also leaves the time row hidden.
        boolean isTimeSeparator = bean != null && bean.isShowTime();
        if (holder.ll_time != null) {
            holder.ll_time.setVisibility(isTimeSeparator ? View.VISIBLE : View.GONE);
        }
        if (holder.ll_system_notice != null) {
            holder.ll_system_notice.setVisibility(bean == null || bean.isShowTime() ? View.GONE : View.VISIBLE);
        }

        if (bean == null) return;
        if (bean.isShowTime()) {
            if (holder.tv_time_show != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                // getTime() is in seconds and Date wants milliseconds. The 1000L keeps the product
                // in long arithmetic, so 1,700,000,000 s becomes 1,700,000,000,000 ms without int
                // overflow.
                holder.tv_time_show.setText(sdf.format(new Date(bean.getTime() * 1000L)));
            }
            return;
        }

        bindSystemNoticeItem(holder, bean);
    }

    private void bindSystemNoticeItem(@NonNull ViewHolder holder, HistoryMessageData.MessageListBean bean) {
        if (holder.ll_text != null) {
            resetForSystemNotice(holder);
        }
        if (holder.ll_system_notice != null) {
            holder.ll_system_notice.setVisibility(View.VISIBLE);
        }

        // The adapter-wide avatar url takes priority over the message's own avatar. The notice
        // icon is used when both are empty and also when loading fails.
        String avatarUrl = firstNonEmpty(systemNoticeAvatarUrl, bean == null ? "" : bean.getAvatar());
        if (TextUtils.isEmpty(avatarUrl)) {
            holder.iv_system_notice_avatar.setImageResource(R.drawable.icon_notice_bg);
        } else {
            Glide.with(mContext).load(avatarUrl).error(R.drawable.icon_notice_bg).into(holder.iv_system_notice_avatar);
        }

        holder.tv_system_notice_content.setText(resolveSystemNoticeText(bean));
    }

    @NonNull
    private String resolveSystemNoticeText(HistoryMessageData.MessageListBean bean) {
        if (bean == null || bean.getPayload() == null) {
            return "";
        }

        // Text is chosen from the payload in this order: custom JSON data, then text, then desc,
        // then the raw data string as a last resort.
        String payloadData = getPayloadData(bean);
        if (!TextUtils.isEmpty(payloadData)) {
            try {
                String customDataText = resolveSystemNoticeTextFromCustomData(payloadData);
                if (!TextUtils.isEmpty(customDataText)) {
                    return customDataText;
                }
            } catch (Exception ignored) {
            }
        }

        String payloadText = getPayloadText(bean);
        if (!TextUtils.isEmpty(payloadText)) {
            return payloadText;
        }

        String payloadDesc = getPayloadDesc(bean);
        if (!TextUtils.isEmpty(payloadDesc)) {
            return payloadDesc;
        }

        return TextUtils.isEmpty(payloadData) ? "" : payloadData;
    }

    @NonNull
    private String resolveSystemNoticeTextFromCustomData(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            org.json.JSONObject root = new org.json.JSONObject(data);
            org.json.JSONObject rootData = root.optJSONObject("data");
            // The type is read from the root first and from the nested "data" object only if the
            // root has none.
            String type = firstNonEmpty(
                    root.optString("type"),
                    rootData == null ? "" : rootData.optString("type")
            );

            // Each type reads the same fields in a different priority order. The first non-empty
            // field wins, and the result is "" if all are empty.
            if (TextUtils.equals("100", type)) {
                return firstNonEmpty(root.optString("subTitle"), root.optString("content"), root.optString("title"), root.optString("text"), root.optString("des"));
            }

            if (TextUtils.equals("101", type)) {
                return "你有一条新消息";
            }

            if (TextUtils.equals("201", type)
                    || TextUtils.equals("202", type)
                    || TextUtils.equals("203", type)
                    || TextUtils.equals("204", type)
                    || TextUtils.equals("208", type)
                    || TextUtils.equals("215", type)) {
                return firstNonEmpty(root.optString("title"), root.optString("subTitle"), root.optString("content"), root.optString("text"), root.optString("des"));
            }

            if (TextUtils.equals("211", type)) {
                return firstNonEmpty(root.optString("content"), root.optString("subTitle"), root.optString("text"), root.optString("des"), root.optString("title"));
            }

            if (TextUtils.equals("212", type)) {
                // For this type the structured mass-notification text is preferred. The typeName
                // and title chain below then ends in a fixed label, so the result is never empty.
                String massText = resolveMassNotificationText(root);
                if (!TextUtils.isEmpty(massText)) {
                    return massText;
                }
                return firstNonEmpty(root.optString("typeName"), root.optString("title"), root.optString("subTitle"), root.optString("content"), "群发通知");
            }

            if (TextUtils.equals("216", type)) {
                return firstNonEmpty(root.optString("typeName"), root.optString("title"), root.optString("subTitle"), root.optString("content"), "提现通知");
            }

            // Unlisted types favour content over title.
            return firstNonEmpty(root.optString("content"), root.optString("subTitle"), root.optString("text"), root.optString("des"), root.optString("title"));
        } catch (Exception ignored) {
            return "";
        }
    }

    @NonNull
    private String resolveMassNotificationText(JSONObject root) {
        if (root == null) {
            return "";
        }
        // typeName always ends up non-empty because of the fixed fallback label.
        String typeName = firstNonEmpty(root.optString("typeName"), root.optString("title"), "群发通知");
        String content = root.optString("content");
        if (TextUtils.isEmpty(content)) {
            return typeName;
        }
        try {
            // content is itself a JSON string. Target and message are each looked up under several
            // alternative keys, and a line is appended only for values that are present.
            JSONObject contentObj = new JSONObject(content);
            String target = firstNonEmpty(contentObj.optString("群发对象"), contentObj.optString("groupSendTarget"), contentObj.optString("target"), contentObj.optString("object"));
            String message = firstNonEmpty(contentObj.optString("患教内容"), contentObj.optString("科普内容"), contentObj.optString("content"), contentObj.optString("message"));
            StringBuilder builder = new StringBuilder(typeName);
            if (!TextUtils.isEmpty(target)) {
                builder.append("\n\n群发对象：").append(target);
            }
            if (!TextUtils.isEmpty(message)) {
                builder.append("\n\n患教内容：").append(message);
            }
            return builder.toString();
        } catch (Exception ignored) {
            // If content is not valid JSON, the type name is returned without the raw content.
            return firstNonEmpty(typeName, content);
        }
    }

    @NonNull
    private String firstNonEmpty(String... values) {
        if (values == null) return "";
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) return value;
        }
        return "";
    }

    private boolean isSelfEmployedCollaborationConversation(HistoryMessageData.MessageListBean bean) {
        // If the bean has no conversation id, the id of the chat being returned to is used. If
        // both are empty, the conversation is never treated as a collaboration group.
        String conversationId = bean == null ? "" : bean.getConversationID();
        if (TextUtils.isEmpty(conversationId)) {
            ChatInfo info = resolveReturnChatInfo();
            conversationId = info == null ? "" : info.getId();
        }
        if (TextUtils.isEmpty(conversationId)) {
            return false;
        }
        String groupId = conversationId.trim();
        // A leading "group_" prefix, matched case-insensitively, is stripped before the group
        // checks; 6 is its length. "GROUP_abc" becomes "abc".
        if (groupId.regionMatches(true, 0, "group_", 0, 6)) {
            groupId = groupId.substring(6);
        }
        return CollaborationUiMapper.isGroupId(groupId)
                && CollaborationUiMapper.isCurrentDoctorPlatformRole(groupId);
    }

    private boolean bindHistoryCustomCard(@NonNull ViewHolder holder, CustomMessage customMessage, String businessId, boolean isRight) {
        if (TextUtils.isEmpty(businessId) || customMessage == null) {
            return false;
        }
        // Only these three business ids get a history card. Returning false tells the caller to
        // fall back to its other bindings.
        if (!"5018".equals(businessId) && !"5019".equals(businessId) && !"5020".equals(businessId)) {
            return false;
        }

        FrameLayout container = isRight ? holder.fl_right_custom_card : holder.fl_left_custom_card;
        if (container == null) {
            return false;
        }

        // Because holders are recycled, every other message section is hidden here. Otherwise
        // views from a previous binding would show alongside the card.
        holder.ll_text.setVisibility(View.VISIBLE);
        holder.ll_img.setVisibility(View.GONE);
        holder.leftLayout.setVisibility(View.GONE);
        holder.rightLayout.setVisibility(View.GONE);
        holder.ll_controller.setVisibility(View.GONE);
        holder.ll_controller3.setVisibility(View.GONE);
        holder.ll_cfd.setVisibility(View.GONE);
        holder.ll_gh.setVisibility(View.GONE);
        holder.ll_jz.setVisibility(View.GONE);
        holder.ll_30.setVisibility(View.GONE);
        holder.ll_5001.setVisibility(View.GONE);
        holder.cl_5004.setVisibility(View.GONE);
        holder.ll_5016.setVisibility(View.GONE);
        holder.ll_11.setVisibility(View.GONE);
        holder.ll_finish_jz.setVisibility(View.GONE);
        holder.ll_mp.setVisibility(View.GONE);
        holder.ll_left_mp.setVisibility(View.GONE);
        holder.ll_drug_purchase.setVisibility(View.GONE);
        holder.ll_item_hj.setVisibility(View.GONE);
        holder.ll_item_yhq.setVisibility(View.GONE);
        holder.tv_tips.setVisibility(View.GONE);

        // Exactly one side's container is visible, chosen by isRight.
        holder.fl_left_custom_card.setVisibility(isRight ? View.GONE : View.VISIBLE);
        holder.fl_right_custom_card.setVisibility(isRight ? View.VISIBLE : View.GONE);

        int layoutId = resolveHistoryCustomCardLayout(customMessage, businessId);
        View cardView = null;
        if (container.getChildCount() > 0) {
            View currentChild = container.getChildAt(0);
            Object tag = currentChild.getTag();
            // The container's first child is reused only if its tag matches the layout id that
            // line 264 stored at inflation. A card inflated from another layout never gets rebound
            // with the wrong view ids.
            if (tag instanceof Integer && (Integer) tag == layoutId) {
                cardView = currentChild;
            }
        }
        if (cardView == null) {
            // The container holds at most one card, so any stale card from a recycled holder is
            // removed before the new one is added.
            container.removeAllViews();
            // Inflating with attachToRoot false and then calling addView lets the container supply
            // layout params while keeping cardView as the inflated root, not the container.
            cardView = mInflater.inflate(layoutId, container, false);
            cardView.setTag(layoutId);
            container.addView(cardView);
        }

        if ("5019".equals(businessId)) {
            bindHistory5019(cardView, customMessage);
            return true;
        }

        // The supplement-upload 5020 check must come before the plain 5020 branch. This order
        // matches resolveHistoryCustomCardLayout: the supplement case uses custom_msg_5020, and
        // the re-upload case reuses custom_msg_5018.
        if ("5020".equals(businessId) && customMessage.isSupplementUpload()) {
            bindHistory5020(cardView, customMessage);
            return true;
        }

        if ("5020".equals(businessId)) {
            bindHistory5020Reupload(cardView, customMessage);
            return true;
        }

        // Reached only for 5018, since 5019 and both 5020 cases have returned above.
        bindHistory5018(cardView, customMessage);
        return true;
    }

    private int resolveHistoryCustomCardLayout(CustomMessage customMessage, String businessId) {
        if ("5019".equals(businessId)) {
            return R.layout.custom_msg_5019;
        }
        if ("5020".equals(businessId) && customMessage != null && customMessage.isSupplementUpload()) {
            return R.layout.custom_msg_5020;
        }
        return R.layout.custom_msg_5018;
    }

    private void bindHistory5018(View view, CustomMessage customMessage) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTip = view.findViewById(R.id.tvTip);
        TextView tvUp = view.findViewById(R.id.tvUp);
        View viewLine = view.findViewById(R.id.viewLine);

        tvTitle.setText(firstNonEmpty(customMessage.getTitle(), "复诊信息收集"));
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(firstNonEmpty(customMessage.getText(), customMessage.getContent()));
        bindScrollableText(tvContent);
        bindOptionalTip(tvTip, customMessage.getWarn());

        // The action row shows when the status is non-zero or a diagnosis is present. Only status
        // 0 with no diagnosis hides it.
        boolean showAction = customMessage.getStatus() != 0 || !TextUtils.isEmpty(customMessage.getDiagnosis());
        viewLine.setVisibility(showAction ? View.VISIBLE : View.GONE);
        tvUp.setVisibility(showAction ? View.VISIBLE : View.GONE);
        if (showAction) {
            tvUp.setText("帮患者上传病历");
        }
    }

    private void bindHistory5020(View view, CustomMessage customMessage) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTip = view.findViewById(R.id.tvTip);
        TextView tvUp = view.findViewById(R.id.tvUp);
        View viewLine = view.findViewById(R.id.viewLine);

        tvTitle.setText(firstNonEmpty(customMessage.getTitle(), "补充上传病历资料"));
        tvContent.setText(customMessage.getContent());
        bindScrollableText(tvContent);
        bindOptionalTip(tvTip, customMessage.getWarn());
        viewLine.setVisibility(View.VISIBLE);
        tvUp.setVisibility(View.VISIBLE);
        tvUp.setText("帮患者上传病历");
    }

    private void bindHistory5020Reupload(View view, CustomMessage customMessage) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTip = view.findViewById(R.id.tvTip);
        TextView tvUp = view.findViewById(R.id.tvUp);
        View viewLine = view.findViewById(R.id.viewLine);

        tvTitle.setText(firstNonEmpty(customMessage.getTitle(), "复诊信息收集"));
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(customMessage.getContent());
        bindScrollableText(tvContent);
        bindOptionalTip(tvTip, customMessage.getWarn());
        viewLine.setVisibility(View.VISIBLE);
        tvUp.setVisibility(View.VISIBLE);
        tvUp.setText("重新上传");
    }

    private void bindHistory5019(View view, CustomMessage customMessage) {
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvShowSurveyResult = view.findViewById(R.id.tvShowSurveyResult);

        tvContent.setText(customMessage.getText());
        // The survey link is shown but cannot be clicked in history.
        tvShowSurveyResult.setClickable(false);
        tvShowSurveyResult.setEnabled(false);
    }

    private void bindScrollableText(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Holders are recycled, so the scroll position is reset or a new card would open mid-text.
        textView.scrollTo(0, 0);
        textView.setVerticalScrollBarEnabled(true);
        textView.setOnTouchListener((v, event) -> {
            // This stops the RecyclerView from taking the drag so the text itself can scroll.
            // Returning false still lets the TextView handle the event.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    private void bindOptionalTip(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        // An empty or null tip hides the view, so a recycled card never shows an old tip.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    private CustomMessage getCachedCustomMessage(HistoryMessageData.MessageListBean bean, String data) {
        String cacheKey = buildCacheKey(bean);
        // containsKey is checked instead of a null get, because a failed or empty parse is cached
        // as null. That message is not parsed again on every bind.
        if (customMessageCache.containsKey(cacheKey)) {
            return customMessageCache.get(cacheKey);
        }

        CustomMessage customMessage = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                customMessage = gson.fromJson(data, CustomMessage.class);
            } catch (Exception ignored) {
            }
        }
        customMessageCache.put(cacheKey, customMessage);
        return customMessage;
    }

    private AllBean getCachedAllBean(HistoryMessageData.MessageListBean bean, CustomMessage customMessage) {
        String cacheKey = buildCacheKey(bean);
        if (allBeanCache.containsKey(cacheKey)) {
            return allBeanCache.get(cacheKey);
        }

        AllBean allBean = null;
        if (customMessage != null) {
            try {
                // Whichever of allBean or data is present is serialized back to JSON and re-read
                // as AllBean. Gson writes "null" when both are absent, so that string is treated
                // as nothing to parse.
                String allBeanJson = gson.toJson(customMessage.allBean != null ? customMessage.allBean : customMessage.data);
                if (!TextUtils.isEmpty(allBeanJson) && !"null".equals(allBeanJson)) {
                    allBean = gson.fromJson(allBeanJson, AllBean.class);
                    // The proxy-prescription flag is copied from the outer message only when the
                    // nested bean lacks it. A value already in the nested bean is never
                    // overwritten.
                    if (allBean != null && allBean.getSelfEmployedDoctorProxyOpenRx() == null && customMessage.getSelfEmployedDoctorProxyOpenRx() != null) {
                        allBean.setSelfEmployedDoctorProxyOpenRx(customMessage.getSelfEmployedDoctorProxyOpenRx());
                    }
                }
            } catch (Exception ignored) {
            }
        }
        allBeanCache.put(cacheKey, allBean);
        return allBean;
    }

    private String buildCacheKey(HistoryMessageData.MessageListBean bean) {
        if (bean == null) {
            return "";
        }
        if (!TextUtils.isEmpty(bean.getId())) {
            return bean.getId();
        }
        // If there is no id, the key is built as conversation, time and type joined by
        // underscores. For example, conversation "c1", time 100 and type "x" give "c1_100_x". A
        // null bean maps to the shared key "".
        return firstNonEmpty(bean.getConversationID(), "") + "_" + bean.getTime() + "_" + firstNonEmpty(bean.getType(), "");
    }

    private String getPayloadData(HistoryMessageData.MessageListBean bean) {
        if (bean == null || bean.getPayload() == null) {
            return "";
        }
        HistoryMessageData.MessageListBean.PayloadBean payload = bean.getPayload();
        // The top-level payload field wins; otherwise msgContent's field is used. A null
        // msgContent gives "".
        if (!TextUtils.isEmpty(payload.getData())) {
            return payload.getData();
        }
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent msgContent = payload.getMsgContent();
        return msgContent == null ? "" : firstNonEmpty(msgContent.getData());
    }

    private String getPayloadText(HistoryMessageData.MessageListBean bean) {
        if (bean == null || bean.getPayload() == null) {
            return "";
        }
        HistoryMessageData.MessageListBean.PayloadBean payload = bean.getPayload();
        if (!TextUtils.isEmpty(payload.getText())) {
            return payload.getText();
        }
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent msgContent = payload.getMsgContent();
        return msgContent == null ? "" : firstNonEmpty(msgContent.getText());
    }

    private String getPayloadUrl(HistoryMessageData.MessageListBean bean) {
        if (bean == null || bean.getPayload() == null) {
            return "";
        }
        HistoryMessageData.MessageListBean.PayloadBean payload = bean.getPayload();
        if (!TextUtils.isEmpty(payload.getUrl())) {
            return payload.getUrl();
        }
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent msgContent = payload.getMsgContent();
        return msgContent == null ? "" : firstNonEmpty(msgContent.getUrl());
    }
}
