package com.zenrilix.doctorapp.im.history.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.CustomTipsMessage;
import com.zenrilix.doctorapp.im.helper.PrescriptionAdapterLV;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.network.bean.resp.HistoryMessageData;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.QMUITouchableSpan;
import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/***
 * 聊天记录适配器
 */
public class HistoryNewAdapter extends RecyclerView.Adapter<HistoryNewAdapter.ViewHolder> {

    private List<HistoryMessageData.MessageListBean> mDatas;
    private Context mContext;
    private Activity mActivity;
    private OnLoadMoreClickListener onLoadMoreClickListener;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an id follows the slot in the list, not the message in it.
        return position;
    }

    public interface OnLoadMoreClickListener {
        void onLoadMore();
    }

    public void setOnLoadMoreClickListener(OnLoadMoreClickListener onLoadMoreClickListener) {
        this.onLoadMoreClickListener = onLoadMoreClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /***
     * 格式化日期
     *
     * @param timestamp     时间戳
     * @param format     格式化字符串 如：yyyy-MM-dd HH:mm:ss
     */
    public static String formatData(String format, long timestamp) {
        String timeStr = "";
        // A zero timestamp gives an empty string instead of a 1970 date, so a missing time shows
        // nothing.
        if (timestamp == 0) {
            return timeStr;
        }
        // A new SimpleDateFormat is made on each call. The format uses the default locale and time
        // zone of the device.
        SimpleDateFormat sdf = new SimpleDateFormat(format); // 格式化时间
        // The timestamp is in seconds and Date expects milliseconds. For example, 1 becomes 1000
        // ms, which is one second after the epoch.
        timeStr = sdf.format(new Date(timestamp * 1000));
        return timeStr;
    }

    /***
     * 将点击可查看添加可点击跳转
     */
    private SpannableString generateSp(final String content,CustomTipsMessage customTipsMessage) {
        final SpannableString sp = new SpannableString(content);
        int start;
        int index = 0;
        while ((start = content.indexOf("点击可查看", index)) > -1) {
            // Moving the search start past the 5 characters of "点击可查看" lets the loop reach each
            // later occurrence and keeps it from matching the same spot forever. For example, a
            // match at 12 is styled over 12 to 17, and the next search starts at 17. Text without
            // the phrase comes back with no spans.
            index = start + 5;
            QMUITouchableSpan span = new QMUITouchableSpan(mContext.getResources().getColor(R.color.bcb_blue_dark), mContext.getResources().getColor(R.color.bcb_blue_dark),
                    mContext.getResources().getColor(R.color.transparent), mContext.getResources().getColor(R.color.transparent)) {
                @Override
                public void onSpanClick(View widget) {
                    // The link carries only the inquiryNo of the tips message passed in, so every
                    // highlighted phrase in one message opens the same chat detail page. The URL
                    // uses the base address held in MyApplication.homeUrlNew at the moment of the
                    // click, not when the span was built.
                    String prescriptionUrl = MyApplication.homeUrlNew + "/user/chatDetail?id=" + customTipsMessage.inquiryNo;
                    mContext.startActivity(WebViewActivity.newIntent(mContext, prescriptionUrl, ""));
                }
            };
            sp.setSpan(span, start, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 绑定处方卡「副标题」，为空时隐藏。
     *
     * @param tvSubTitle 显示副标题的 TextView
     * @param all      处方卡消息
     */
    private void bindPrescriptionSubTitle(TextView tvSubTitle, AllBean all) {
        if (tvSubTitle == null) {
            return;
        }
        // A null card is treated like one with no subtitle.
        String subTitle = all == null ? "" : all.getSubTitle();
        if (TextUtils.isEmpty(subTitle)) {
            // The text is cleared as well as hidden, so a reused view keeps no subtitle from an
            // earlier card.
            tvSubTitle.setText("");
            tvSubTitle.setVisibility(View.GONE);
            return;
        }
        tvSubTitle.setText(subTitle);
        tvSubTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 点击消息卡片时，是否打开处方详情页。
     *
     * <p>
     * 规则：
     * <ul>
     *   <li>无开方类型、自费模式：不打开详情页。</li>
     *   <li>自营医生代开：不打开详情页。</li>
     *   <li>禁开模式：打开详情页。</li>
     *   <li>其他模式：审核状态不是 1 时打开详情页。</li>
     * </ul>
     */
    private boolean shouldOpenMedicationSuggestionDetail(AllBean all) {
        // The order of these checks sets which rule wins. Self-pay mode and a self-employed doctor
        // proxy prescription both block the detail page before forbidden mode is looked at.
        // Forbidden mode then opens the page whatever the audit status is.
        if (all == null || all.getOpenRxType() == null) {
            return false;
        }
        if (OpenRxModeHelper.isSelfPayMode(all.getOpenRxType())) {
            return false;
        }
        if (Boolean.TRUE.equals(all.getSelfEmployedDoctorProxyOpenRx())) {
            return false;
        }
        if (OpenRxModeHelper.isForbiddenMode(all.getOpenRxType())) {
            return true;
        }
        Integer auditStatus = all.getOpenRxAuditStatus();
        // A missing audit status counts as "not 1", so the detail page opens.
        return auditStatus == null || auditStatus != 1;
    }

    private ChatInfo resolveReturnChatInfo() {
        // This gives null when there is no activity, no intent, or no "chatInfo" extra of type
        // ChatInfo. Callers must handle that.
        if (mActivity == null || mActivity.getIntent() == null) {
            return null;
        }
        Object obj = mActivity.getIntent().getSerializableExtra("chatInfo");
        if (obj instanceof ChatInfo) {
            return (ChatInfo) obj;
        }
        return null;
    }

    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取 listView 对应的 Adapter
        PrescriptionAdapterLV listAdapter = (PrescriptionAdapterLV) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();


        // The available width is the full display width, and each child is measured with at most
        // that width. A height spec of 0 is UNSPECIFIED, so each child takes its natural height.
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        int widthNum = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        int itemWidth = 0;
        // listAdapter.getCount() 返回数据项的数目
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // 计算子项的 width， height
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(widthNum, 0);
            // With 3 or fewer items, 50 px is added to each item's measured height. This extra is
            // used in the final height only when there are fewer than 3 items, because 3 or more
            // items take the fixed branch below.
            itemWidth = listAdapter.getCount() <= 3 ? 50 + listItem.getMeasuredHeight() : listItem.getMeasuredHeight();
            totalHeight += itemWidth;
        }
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置 listView 的最终高度
        if (listAdapter.getCount() >= 3) {
            // With 3 or more items the height is fixed at 613 px and the measured total is
            // ignored.
            params.height = 613;
        } else {
            // For fewer items the height is the sum of the item heights plus one divider more than
            // the item count. For example, 2 items of 100 px with a 2 px divider give (150 + 150)
            // + 2 × 3 = 306.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() + 1));
        }
        // 设置 listView 的布局参数
        listView.setLayoutParams(params);
    }

    /**
     * Each payload getter reads the top-level payload field first. It falls back to msgContent
     * only when that field is empty. A null item, payload or msgContent gives "".
     */
    private String getPayloadSecond(HistoryMessageData.MessageListBean item) {
        if (item == null || item.getPayload() == null) return "";
        HistoryMessageData.MessageListBean.PayloadBean payload = item.getPayload();
        if (!TextUtils.isEmpty(payload.getSecond())) return payload.getSecond();
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent mc = payload.getMsgContent();
        return mc == null ? "" : firstNonEmpty(mc.getSecond());
    }

    private String getPayloadVideoUrl(HistoryMessageData.MessageListBean item) {
        if (item == null || item.getPayload() == null) return "";
        HistoryMessageData.MessageListBean.PayloadBean payload = item.getPayload();
        if (!TextUtils.isEmpty(payload.getVideoUrl())) return payload.getVideoUrl();
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent mc = payload.getMsgContent();
        return mc == null ? "" : firstNonEmpty(mc.getVideoUrl());
    }

    private String getPayloadExt(HistoryMessageData.MessageListBean item) {
        if (item == null || item.getPayload() == null) return "";
        HistoryMessageData.MessageListBean.PayloadBean payload = item.getPayload();
        if (!TextUtils.isEmpty(payload.getExt())) return payload.getExt();
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent mc = payload.getMsgContent();
        return mc == null ? "" : firstNonEmpty(mc.getExt());
    }

    private String getPayloadDesc(HistoryMessageData.MessageListBean item) {
        if (item == null || item.getPayload() == null) return "";
        HistoryMessageData.MessageListBean.PayloadBean payload = item.getPayload();
        if (!TextUtils.isEmpty(payload.getDesc())) return payload.getDesc();
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent mc = payload.getMsgContent();
        return mc == null ? "" : firstNonEmpty(mc.getDesc());
    }

    /**
     * Unlike the string getters, this one returns null, not an empty list, when neither level has
     * any images. An empty top-level list also falls through to msgContent.
     */
    private List<HistoryMessageData.MessageListBean.PayloadBean.ImageInfoArray> getPayloadImageInfoArray(HistoryMessageData.MessageListBean item) {
        if (item == null || item.getPayload() == null) return null;
        HistoryMessageData.MessageListBean.PayloadBean payload = item.getPayload();
        if (payload.getImageInfoArray() != null && !payload.getImageInfoArray().isEmpty()) {
            return payload.getImageInfoArray();
        }
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent mc = payload.getMsgContent();
        if (mc != null && mc.getImageInfoArray() != null && !mc.getImageInfoArray().isEmpty()) {
            return mc.getImageInfoArray();
        }
        return null;
    }

    /***
     * 重置View
     * @param viewHolder
     */
    private void resetForSystemNotice(ViewHolder viewHolder) {
        // Every section of the item layout is hidden here. A recycled holder would otherwise still
        // show the sections of the message it was bound to before. The caller must show the views
        // for the current message after this call.
        viewHolder.ll_time.setVisibility(View.GONE);
        viewHolder.tv_tips.setVisibility(View.GONE);
        viewHolder.ll_text.setVisibility(View.GONE);
        viewHolder.ll_item_hj.setVisibility(View.GONE);
        viewHolder.ll_item_yhq.setVisibility(View.GONE);
        viewHolder.ll_system_notice.setVisibility(View.GONE);
        viewHolder.iv_head_left.setVisibility(View.GONE);
        viewHolder.iv_head_left_2.setVisibility(View.GONE);
        viewHolder.iv_head_right.setVisibility(View.GONE);
        viewHolder.iv_head_right_2.setVisibility(View.GONE);
        viewHolder.ll_left_audio.setVisibility(View.GONE);
        viewHolder.ll_right_audio.setVisibility(View.GONE);
        viewHolder.leftLayout.setVisibility(View.GONE);
        viewHolder.rightLayout.setVisibility(View.GONE);
        viewHolder.ll_img.setVisibility(View.GONE);
        viewHolder.left_layout_img.setVisibility(View.GONE);
        viewHolder.right_layout_img.setVisibility(View.GONE);
        viewHolder.fl_left_custom_card.setVisibility(View.GONE);
        viewHolder.fl_right_custom_card.setVisibility(View.GONE);
        viewHolder.ll_controller.setVisibility(View.GONE);
        viewHolder.ll_controller3.setVisibility(View.GONE);
        viewHolder.ll_cfd.setVisibility(View.GONE);
        viewHolder.ll_gh.setVisibility(View.GONE);
        viewHolder.ll_finish_jz.setVisibility(View.GONE);
        viewHolder.ll_30.setVisibility(View.GONE);
        viewHolder.ll_5001.setVisibility(View.GONE);
        viewHolder.cl_5004.setVisibility(View.GONE);
        viewHolder.ll_5016.setVisibility(View.GONE);
        viewHolder.ll_11.setVisibility(View.GONE);
        viewHolder.ll_jz.setVisibility(View.GONE);
        viewHolder.ll_mp.setVisibility(View.GONE);
        viewHolder.ll_left_mp.setVisibility(View.GONE);
        viewHolder.ll_drug_purchase.setVisibility(View.GONE);
        viewHolder.ll_item_yg.setVisibility(View.GONE);
    }

    private void initPopActions(View view, final HistoryMessageData.MessageListBean messageListBean) {
        // The menu holds only the "复制" action. Its own click listener only logs; the copying is
        // done in onPopupListClick below.
        List<PopMenuAction> mPopActions = new ArrayList<>();
        PopMenuAction para = new PopMenuAction();
        para.setActionName("复制");
        para.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                LogUtils.d("onActionClick");
            }
        });
        mPopActions.add(para);
        PopupList popupList = new PopupList(mContext);
        List<String> menu = new ArrayList<>();
        for (PopMenuAction action : mPopActions) {
            menu.add(action.getActionName());
        }
        popupList.show(view, menu, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                LogUtils.d("showPopupList");
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                LogUtils.d("onPopupListClick");
                // Any entry of the popup copies the plain text of this message under the label
                // "聊天记录" and confirms with a short toast.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("聊天记录", getPayloadText(messageListBean));
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("已复制");
            }
        }, 100);
    }

    /**
     * This holder looks up every section of the combined item layout once. Binding then shows only
     * the sections that fit the message type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView leftMsg;
        TextView rightMsg;
        ImageView leftImgMsg;
        ImageView rightImgMsg;
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        LinearLayout left_layout_img;
        LinearLayout right_layout_img;
        FrameLayout ll_left_audio;
        FrameLayout ll_right_audio;
        TextView tvDuration;
        TextView tvDuration_left;
        RelativeLayout leftAudio;
        RelativeLayout rlAudio;
        ImageView ivAudio;
        ImageView ivAudio_left;
        ImageView iv_head_left;
        ImageView iv_head_right;
        ImageView iv_head_left_2;
        ImageView iv_head_right_2;
        ImageView iv_right_play;
        ImageView iv_left_play;
        FrameLayout fl_left_custom_card ;//自定义卡片
        FrameLayout fl_right_custom_card ;//自定义卡片
        LinearLayout ll_controller ;
        LinearLayout ll_controller3 ;
        LinearLayout ll_cfd ;
        LinearLayout ll_mp ;
        LinearLayout ll_left_mp ;
        LinearLayout ll_drug_purchase ;
        LinearLayout ll_gh ;
        LinearLayout ll_11 ;
        LinearLayout ll_jz ;
        LinearLayout ll_finish_jz ;
        ImageView iv_system_notice_avatar;
        TextView tv_system_notice_content;
        TextView tv_tips;
        LinearLayout ll_system_notice ;
        LinearLayout ll_5016 ;
        LinearLayout ll_30 ;
        LinearLayout ll_5001 ;
        ConstraintLayout cl_5004 ;
        LinearLayout ll_text ;
        LinearLayout ll_img ;
        LinearLayout ll_time ;
        LinearLayout ll_item_hj ;
        FrameLayout ll_item_yhq ;
        LinearLayout ll_item_yg  ;
        TextView tv_time_show  ;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_item_yg = itemView.findViewById(R.id.ll_item_yg);
            ll_item_yhq = itemView.findViewById(R.id.ll_item_yhq);
            ll_item_hj = itemView.findViewById(R.id.ll_item_hj);
            ll_time = itemView.findViewById(R.id.ll_time);
            tv_time_show = itemView.findViewById(R.id.tv_time_show);
            ll_30 = itemView.findViewById(R.id.ll_30);
            ll_5001 = itemView.findViewById(R.id.ll_5001);
            cl_5004 = itemView.findViewById(R.id.cl_5004);
            ll_5016 = itemView.findViewById(R.id.ll_5016);
            ll_system_notice = itemView.findViewById(R.id.ll_system_notice);
            iv_system_notice_avatar = itemView.findViewById(R.id.iv_system_notice_avatar);
            tv_system_notice_content = itemView.findViewById(R.id.tv_system_notice_content);
            tv_tips = itemView.findViewById(R.id.tv_tips);
            ll_mp = itemView.findViewById(R.id.ll_mp);
            ll_left_mp = itemView.findViewById(R.id.ll_left_mp);
            ll_drug_purchase = itemView.findViewById(R.id.ll_drug_purchase);
            ll_11 = itemView.findViewById(R.id.ll_11);
            ll_finish_jz = itemView.findViewById(R.id.ll_finish_jz);
            ll_jz = itemView.findViewById(R.id.ll_jz);
            ll_gh = itemView.findViewById(R.id.ll_gh);
            ll_controller3 = itemView.findViewById(R.id.ll_controller3);
            ll_controller = itemView.findViewById(R.id.ll_controller);
            ll_cfd = itemView.findViewById(R.id.ll_cfd);
            fl_left_custom_card = itemView.findViewById(R.id.fl_left_custom_card);
            fl_right_custom_card = itemView.findViewById(R.id.fl_right_custom_card);
            iv_left_play = itemView.findViewById(R.id.iv_left_play);
            iv_right_play = itemView.findViewById(R.id.iv_right_play);
            iv_head_left_2 = itemView.findViewById(R.id.iv_head_left_2);
            iv_head_right_2 = itemView.findViewById(R.id.iv_head_right_2);
            iv_head_left = itemView.findViewById(R.id.iv_head_left);
            iv_head_right = itemView.findViewById(R.id.iv_head_right);
            ivAudio_left = itemView.findViewById(R.id.ivAudio_left);
            ivAudio = itemView.findViewById(R.id.ivAudio);
            rlAudio = itemView.findViewById(R.id.rlAudio);
            leftAudio = itemView.findViewById(R.id.leftAudio);
            tvDuration_left = itemView.findViewById(R.id.tvDuration_left);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            ll_left_audio = itemView.findViewById(R.id.ll_left_audio);
            ll_right_audio = itemView.findViewById(R.id.ll_right_audio);
            ll_img = itemView.findViewById(R.id.ll_img);
            ll_text = itemView.findViewById(R.id.ll_text);
            leftLayout = itemView.findViewById(R.id.left_layout);
            left_layout_img = itemView.findViewById(R.id.left_layout_img);
            right_layout_img = itemView.findViewById(R.id.right_layout_img);
            rightLayout = itemView.findViewById(R.id.right_layout);
            leftImgMsg = itemView.findViewById(R.id.iv_left);
            rightImgMsg = itemView.findViewById(R.id.iv_right);
            leftMsg = itemView.findViewById(R.id.left_msg);
            rightMsg = itemView.findViewById(R.id.right_msg);

        }
    }

}
