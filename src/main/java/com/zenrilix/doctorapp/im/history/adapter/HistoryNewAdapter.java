/*
 * Renders chat-history messages in a RecyclerView. Every row inflates the same msg_item layout,
 * and onBindViewHolder shows or hides its many sections. A row is routed by its time-separator
 * flag, then by flow ("in" draws on the left, "out" on the right with the doctor's avatar), then
 * by element type: sound, video, image, plain text or custom JSON. Custom payloads are parsed once
 * into CustomMessage and AllBean, cached per message key until setData swaps the list, and their
 * type code picks the card to fill. Payload getters read top-level fields before the nested
 * msgContent, and taps open web pages or native screens.
 */
package com.zenrilix.doctorapp.im.history.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.lxj.easyadapter.EasyAdapter;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.ViewExtensionsKt;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem;
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.ui.Rounded10ImageView;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.checklist.ChecklistDetailActivity;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.im.helper.CustomCoupMessage;
import com.zenrilix.doctorapp.im.helper.CustomEduMessage;
import com.zenrilix.doctorapp.im.helper.CustomMessage;
import com.zenrilix.doctorapp.im.helper.CustomNurseMessage;
import com.zenrilix.doctorapp.im.helper.CustomTipsMessage;
import com.zenrilix.doctorapp.im.helper.PrescriptionAdapterLV;
import com.zenrilix.doctorapp.im.helper.adapter.CheckCategoryAdapter;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.im.helper.bean.CustomServiceMessage;
import com.zenrilix.doctorapp.im.helper.bean.DrugPurchaseRequestData;
import com.zenrilix.doctorapp.im.helper.bean.PatientBean;
import com.zenrilix.doctorapp.im.helper.bean.PrescriptionBean;
import com.zenrilix.doctorapp.network.bean.resp.HistoryMessageData;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.main.chatList.data.NurseInfo;
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity;
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivityForWeb;
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity;
import com.zenrilix.doctorapp.util.CallPhoneDialog;
import com.zenrilix.doctorapp.util.Rounded28ImageView;
import com.zenrilix.doctorapp.view.PhotoViewPagerDialog;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.component.video.videoview.VideoActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.ImageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.text.method.ScrollingMovementMethod;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import org.json.JSONObject;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.SpannableString;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.util.QMUITouchableSpan;
import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;

/***
 * 聊天记录适配器
 */
public class HistoryNewAdapter extends RecyclerView.Adapter<HistoryNewAdapter.ViewHolder> {

    /**
     * Callback that receives the adapter position of a tapped row; a host registers it through
     * setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Callback with no arguments that a host registers through setOnLoadMoreClickListener to hear
     * load-more requests.
     */
    public interface OnLoadMoreClickListener {
        void onLoadMore();
    }

    /**
     * Longest side, in pixels, that getImageParams gives an image bubble; the shorter side is
     * scaled by the image's aspect ratio.
     */
    private static final int DEFAULT_MAX_SIZE = 540;
    private static final int DEFAULT_RADIUS = 10;
    public static final int ITEM_TYPE_FOOTER = 0;
    private static final int ITEM_TYPE_MESSAGE = 1;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreClickListener onLoadMoreClickListener;
    /**
     * Avatar url for system-notice rows; when it is non-empty, bindSystemNoticeItem uses it ahead
     * of the avatar carried on the message itself.
     */
    private String systemNoticeAvatarUrl;
    protected String loadMoreText = "加载更多";
    /**
     * Host activity. It supplies the window width when nested prescription lists are sized and the
     * chatInfo extra from its launch intent, which is forwarded to detail screens and used as a
     * fallback conversation id.
     */
    private Activity mActivity;

    /**
     * Context for inflating rows, loading images and starting screens. Two click handlers cast it
     * to Activity to set a transition animation, so it must be an Activity by the time those
     * handlers run.
     */
    private Context mContext;
    /**
     * Image urls collected across every bound image row, newest binding first and without
     * duplicate urls. The whole list is handed to the photo pager, so a tap can page through every
     * image bound so far, in binding order rather than message order.
     */
    private List<ImageInfo> imageInfoList;
    /**
     * The rows being rendered, held by reference. A null list reports zero items, and changes to
     * the caller's list appear only after a notify call.
     */
    private List<HistoryMessageData.MessageListBean> mDatas;
    private LayoutInflater mInflater;
    /**
     * One Gson instance reused for parsing and serializing across binds, shared by both caches and
     * the contact-card parse.
     */
    private final Gson gson = new Gson();
    /**
     * Parsed custom payloads keyed by buildCacheKey. A null value is stored for payloads that
     * failed to parse, so containsKey rather than get decides a hit, and a bad payload is not
     * parsed again on every rebind.
     */
    private final Map<String, CustomMessage> customMessageCache = new HashMap<>();
    /**
     * AllBean results keyed the same way as customMessageCache and cleared together with it in
     * setData, so a key never maps to business data derived from a different list.
     */
    private final Map<String, AllBean> allBeanCache = new HashMap<>();

    /**
     * Stores the activity and the context separately: rows and cards are inflated from the
     * context, while window metrics and the launch intent come from the activity. Each adapter
     * instance starts with an empty image url list.
     */
    public HistoryNewAdapter(Context context, List<HistoryMessageData.MessageListBean> datas, Activity activity) {
        mActivity = activity;
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
        imageInfoList = new ArrayList<>();
    }

    /**
     * Replaces the whole list. Both parse caches are cleared first because the keys (message ids
     * or conversation/time/type strings) may now point at different payloads. notifyDataSetChanged
     * then rebinds every visible row.
     */
    public void setData(List<HistoryMessageData.MessageListBean> data) {
        this.mDatas = data;
        customMessageCache.clear();
        allBeanCache.clear();
        notifyDataSetChanged();
    }

    /**
     * Every view type gets the same msg_item layout, and what a row shows is decided entirely by
     * visibility toggling in onBindViewHolder. A recycled row therefore has to hide again every
     * section it does not use, which is why each branch below starts with a long list of GONE
     * calls.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; the inflater is taken
        // from the same context as mInflater.
        View view = LayoutInflater.from(mContext).inflate(R.layout.msg_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sizes an image bubble from the image's own dimensions so that its longer side is 540 pixels.
     * Example: 1080x720 is wider than tall, giving width 540 and height 540*720/1080 = 360;
     * 600x900 gives width 540*600/900 = 360 and height 540; a square 800x800 takes the else branch
     * and gets 540x540. Integer division drops fractions, and the params object passed in is
     * changed and returned.
     */
    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams maskImgViewParams, MessageInfo info) {
        // Guard against dividing by zero below: an image without recorded dimensions keeps
        // whatever size the layout already had.
        if (info.getImgWidth() == 0 || info.getImgHeight() == 0) {
            return maskImgViewParams;
        }
        int width = 0;
        int height = 0;
        // Only strictly wider images take this branch; equal sides fall to the else branch, which
        // produces the same 540 by 540 result.
        if (info.getImgWidth() > info.getImgHeight()) {
            width = 540;
            height = (DEFAULT_MAX_SIZE * info.getImgHeight()) / info.getImgWidth();
        } else {
            width = (DEFAULT_MAX_SIZE * info.getImgWidth()) / info.getImgHeight();
            height = DEFAULT_MAX_SIZE;
        }
        maskImgViewParams.width = width;
        maskImgViewParams.height = height;
        return maskImgViewParams;
    }

    /**
     * Binds one row. Payload fields are all extracted up front through getters that fall back to
     * msgContent, then the row is routed to the time separator, the incoming left side or the
     * outgoing right side. Because rows are recycled, each branch hides the sections it does not
     * use. Both message branches sit in try blocks that swallow exceptions, so a malformed payload
     * leaves the row bound as far as it got instead of crashing the list.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryMessageData.MessageListBean data = mDatas.get(position);

        String payloadData = getPayloadData(data);
        String payloadText = getPayloadText(data);
        String payloadUrl = getPayloadUrl(data);
        String payloadSecond = getPayloadSecond(data);
        String payloadVideoUrl = getPayloadVideoUrl(data);
        // True when the conversation id (or the hosting chat's id, when the message has none) is a
        // collaboration group in which the current doctor holds the platform role. The flag
        // changes the wording of several card titles below.
        boolean selfEmployedCollaboration = isSelfEmployedCollaborationConversation(data);
        // Title prefix for patient-initiated cards; the collaboration variant drops the part
        // addressed to the viewing doctor.
        String senderBy = selfEmployedCollaboration ? "患者发起了" : "患者向您发起了";
        List<HistoryMessageData.MessageListBean.PayloadBean.ImageInfoArray> payloadImageInfoArray =
                getPayloadImageInfoArray(data);


        // A null entry binds nothing, so the recycled row keeps its previous content; the payload
        // getters above already return empty values for it.
        if (data != null) {
            // Time-separator rows hide the text, tip and two card containers and show only the
            // formatted timestamp strip.
            if (data.isShowTime()) {
                holder.tv_tips.setVisibility(View.GONE);
                holder.ll_text.setVisibility(View.GONE);
                holder.ll_item_hj.setVisibility(View.GONE);
                holder.ll_item_yhq.setVisibility(View.GONE);
                holder.ll_time.setVisibility(View.VISIBLE);
                // A new formatter is built per bind. It uses the device's default locale and time
                // zone, with year, month, day and 24-hour time joined by unit characters.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                // getTime holds seconds, so it is multiplied by 1000 for Date; the long literal
                // makes the multiplication happen in long arithmetic. Example: 1000 seconds
                // becomes 1,000,000 milliseconds.
                long milliSeconds = data.getTime() * 1000L;
                String dateTime = sdf1.format(new Date(milliSeconds));
                holder.tv_time_show.setText(dateTime);
            } else {
                // Message rows show the text container and hide the time strip by default; each
                // branch below narrows this further.
                holder.ll_text.setVisibility(View.VISIBLE);
                holder.ll_time.setVisibility(View.GONE);
                // flow must be non-null because equals is called on it, and only the values "in"
                // and "out" lead to anything being drawn.
                if (data.getFlow().equals("in")) {
                    // Every section that belongs to outgoing messages or to a specific custom card
                    // is hidden first, so a recycled row starts from the incoming defaults before
                    // the element type is examined.
                    holder.tv_tips.setVisibility(View.GONE);
                    holder.ll_item_hj.setVisibility(View.GONE);
                    holder.ll_item_yhq.setVisibility(View.GONE);
                    holder.iv_head_right.setVisibility(View.GONE);
                    holder.iv_head_right_2.setVisibility(View.GONE);
                    holder.iv_head_left.setVisibility(View.VISIBLE);
                    holder.iv_head_left_2.setVisibility(View.VISIBLE);
                    holder.iv_left_play.setVisibility(View.GONE);
                    holder.iv_right_play.setVisibility(View.GONE);

                    holder.ll_cfd.setVisibility(View.GONE);
                    holder.fl_left_custom_card.setVisibility(View.GONE);
                    holder.fl_right_custom_card.setVisibility(View.GONE);
                    holder.ll_gh.setVisibility(View.GONE);
                    holder.ll_finish_jz.setVisibility(View.GONE);
                    holder.ll_controller3.setVisibility(View.GONE);
                    holder.ll_30.setVisibility(View.GONE);
                    holder.ll_5001.setVisibility(View.GONE);
                    holder.cl_5004.setVisibility(View.GONE);
                    holder.ll_5016.setVisibility(View.GONE);
                    holder.ll_11.setVisibility(View.GONE);
                    holder.ll_jz.setVisibility(View.GONE);
                    holder.ll_mp.setVisibility(View.GONE);
                    holder.ll_left_mp.setVisibility(View.GONE);
                    holder.ll_drug_purchase.setVisibility(View.GONE);
                    holder.ll_item_yg.setVisibility(View.GONE);
                    //收到的是内部群聊消息
                    if (data.getConversationID() != null && data.getConversationID().startsWith("GROUP") && data.getConversationID().contains("@")) {
                        // Avatar choice by conversation: ids starting with GROUP and containing
                        // "@" use the sender avatar from the message; other GROUP ids use nurse
                        // info when the application holds it; anything else is treated as a
                        // patient chat and uses the current enquiry's head portrait.
                        Glide.with(mContext).load(data.getAvatar()).error(R.drawable.bg_drug).into(holder.iv_head_left);
                        //收到的是助手/客服消息
                    } else if (data.getConversationID() != null && data.getConversationID().startsWith("GROUP")
                            && MyApplication.getInstance().getNurseInfo().getData() != null) {
                        // An exclusive nurse shows that nurse's own avatar; otherwise the bundled
                        // nurse icon is loaded through Glide, so the same error drawable still
                        // applies.
                        NurseInfo.DataBean groupInfo = MyApplication.getInstance().getNurseInfo().getData();
                        if (groupInfo.isExclusive()) {
                            Glide.with(mContext).load(groupInfo.getNurseAvatarUrl()).error(R.drawable.bg_drug).into(holder.iv_head_left);
                        } else {
                            Glide.with(mContext).load(R.drawable.icon_nurse).error(R.drawable.bg_drug).into(holder.iv_head_left);
                        }
                        //收到的是患者消息
                    } else {
                        // The patient avatar and its tap target are only set when the enquiry has
                        // a head portrait; with an empty portrait neither the image nor the
                        // listener is touched.
                        if (!StringUtils.isEmpty(PatientDao.getEnquiryInfo().getHeadPortrait())) {
                            Glide.with(mContext).load(PatientDao.getEnquiryInfo().getHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_left);
                            holder.iv_head_left.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the patient detail web page for the current enquiry's
                                    // patient id, read when the avatar is tapped rather than when
                                    // the row is bound.
                                    String url = MyApplication.homeUrlNew + "/patient/detail?patientId=" + PatientDao.getEnquiryInfo().getPatientId();
                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                }
                            });
                        }
                    }
                    try {
                        // Voice messages hide both text bubbles and the image area and show only
                        // the left audio bar, labelled with the payload's second value followed by
                        // two apostrophes, for example 12 becomes 12''.
                        if (data.getType().equals("TIMSoundElem")) {
                            holder.ll_img.setVisibility(View.GONE);
                            holder.leftLayout.setVisibility(View.GONE);
                            holder.rightLayout.setVisibility(View.GONE);
                            holder.ll_left_audio.setVisibility(View.VISIBLE);
                            holder.ll_right_audio.setVisibility(View.GONE);
                            holder.tvDuration_left.setText(payloadSecond + "''");
                            // Playback starts on tap through the shared AudioPlayManager. The
                            // listener animates the left speaker icon only when its background is
                            // an AnimationDrawable; stop and complete both halt the animation and
                            // select frame 0, returning the icon to its first frame.
                            holder.leftAudio.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AudioPlayManager.getInstance()
                                            .startPlay(mContext, Uri.parse(payloadUrl),
                                                    new IAudioPlayListener() {
                                                        @Override
                                                        public void onStart(Uri uri) {
                                                            if (holder.ivAudio_left != null && holder.ivAudio_left.getBackground() instanceof AnimationDrawable) {
                                                                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio_left.getBackground();
                                                                animationDrawable.start();
                                                            }
                                                        }

                                                        @Override
                                                        public void onStop(Uri uri) {
                                                            if (holder.ivAudio_left != null && holder.ivAudio_left.getBackground() instanceof AnimationDrawable) {
                                                                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio_left.getBackground();
                                                                animationDrawable.stop();
                                                                animationDrawable.selectDrawable(0);
                                                            }
                                                        }

                                                        @Override
                                                        public void onComplete(Uri uri) {
                                                            if (holder.ivAudio_left != null && holder.ivAudio_left.getBackground() instanceof AnimationDrawable) {
                                                                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio_left.getBackground();
                                                                animationDrawable.stop();
                                                                animationDrawable.selectDrawable(0);
                                                            }
                                                        }
                                                    });
                                }
                            });
                        } else if (data.getType().equals("TIMVideoFileElem")) {
                            // Video messages reuse the left image bubble for a preview loaded from
                            // the video url, with the left play icon on top. Tapping opens
                            // VideoActivity with the url under the videoUrl extra.
                            holder.leftLayout.setVisibility(View.VISIBLE);
                            holder.rightLayout.setVisibility(View.GONE);
                            holder.leftMsg.setVisibility(View.GONE);
                            holder.leftImgMsg.setVisibility(View.VISIBLE);
                            holder.iv_left_play.setVisibility(View.VISIBLE);
                            holder.ll_text.setVisibility(View.GONE);
                            holder.ll_img.setVisibility(View.VISIBLE);
                            holder.rightImgMsg.setVisibility(View.GONE);
                            holder.left_layout_img.setVisibility(View.VISIBLE);
                            holder.right_layout_img.setVisibility(View.GONE);
                            // The preview is only loaded for a non-empty url; otherwise the image
                            // view is not reloaded.
                            if (!StringUtils.isEmpty(payloadVideoUrl)) {
                                Glide.with(mContext).load(payloadVideoUrl).error(R.drawable.bg_drug).into(holder.leftImgMsg);
                            }
                            // The second left avatar comes from the enquiry portrait; any
                            // exception is ignored so the click handler below is still attached.
                            try {
                                Glide.with(mContext).load(PatientDao.getEnquiryInfo().getHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_left_2);
                            } catch (Exception ignored) {
                            }
                            holder.leftImgMsg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, VideoActivity.class);
                                    intent.putExtra("videoUrl", payloadVideoUrl);
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            // All other incoming element types: an image when the payload carries
                            // an image array, plain text when the data string is empty, and
                            // otherwise data-bearing messages, including custom cards.
                            holder.leftLayout.setVisibility(View.VISIBLE);
                            holder.rightLayout.setVisibility(View.GONE);
                            holder.ll_left_audio.setVisibility(View.GONE);
                            holder.ll_right_audio.setVisibility(View.GONE);
                            // payloadImageInfoArray is null for every non-image message, because
                            // getPayloadImageInfoArray maps an empty array to null.
                            if (payloadImageInfoArray != null) {
                                holder.leftMsg.setVisibility(View.GONE);
                                holder.leftImgMsg.setVisibility(View.VISIBLE);
                                holder.ll_text.setVisibility(View.GONE);
                                holder.ll_img.setVisibility(View.VISIBLE);
                                holder.rightImgMsg.setVisibility(View.GONE);
                                holder.left_layout_img.setVisibility(View.VISIBLE);
                                holder.right_layout_img.setVisibility(View.GONE);
                                // With more than one entry the second entry of the image array is
                                // displayed, otherwise the first; the choice decides both the url
                                // and the dimensions passed to getImageParams.
                                if (payloadImageInfoArray.size() > 1) {
                                    String imageUrl = payloadImageInfoArray.get(1).getUrl();
                                    int heightData = payloadImageInfoArray.get(1).getHeight();
                                    int widthData = payloadImageInfoArray.get(1).getWidth();
                                    // A throwaway MessageInfo only carries width and height into
                                    // getImageParams, which takes that type.
                                    MessageInfo msg = new MessageInfo();
                                    msg.setImgWidth(widthData);
                                    msg.setImgHeight(heightData);
                                    // Params are read from the current layout so that
                                    // getImageParams can hand them back unchanged when either
                                    // dimension is zero.
                                    ViewGroup.LayoutParams maskImgViewParams = holder.leftImgMsg.getLayoutParams();
                                    ViewGroup.LayoutParams para = getImageParams(maskImgViewParams, msg);
                                    holder.leftImgMsg.setLayoutParams(para);

                                    // Rounded-corner load with radius 10, issued after the bubble
                                    // is resized so the image is fitted to the new bounds.
                                    GlideEngine.loadCornerImage(holder.leftImgMsg, imageUrl, null, 10);
                                    ImageInfo imageInfo = new ImageInfo();
                                    // Adds the url at index 0 of the shared pager list unless an
                                    // equal url is already present. The scan visits every entry,
                                    // so its cost grows with the number of images bound so far.
                                    if (imageInfoList.size() >= 1) {
                                        boolean ishas = false;
                                        for (int i = 0; i < imageInfoList.size(); i++) {
                                            if (imageInfoList.get(i).getImageUrl().equals(imageUrl)) {
                                                ishas = true;
                                            }
                                        }
                                        if (ishas == false) {
                                            imageInfo.setImageUrl(imageUrl);
                                            imageInfoList.add(0, imageInfo);
                                        }
                                    } else {
                                        imageInfo.setImageUrl(imageUrl);
                                        imageInfoList.add(0, imageInfo);
                                    }
                                    // The dialog receives the whole collected list plus this url,
                                    // so it can open on the tapped image and page to the others.
                                    holder.leftImgMsg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            new PhotoViewPagerDialog(mContext, imageInfoList, imageUrl).show();
                                        }
                                    });
                                } else {
                                    // Single-entry array: the same sizing, loading and list
                                    // handling using the first entry.
                                    String imageUrl = payloadImageInfoArray.get(0).getUrl();
                                    int heightData = payloadImageInfoArray.get(0).getHeight();
                                    int widthData = payloadImageInfoArray.get(0).getWidth();
                                    MessageInfo msg = new MessageInfo();
                                    msg.setImgWidth(widthData);
                                    msg.setImgHeight(heightData);
                                    ViewGroup.LayoutParams maskImgViewParams = holder.leftImgMsg.getLayoutParams();
                                    ViewGroup.LayoutParams para = getImageParams(maskImgViewParams, msg);
                                    holder.leftImgMsg.setLayoutParams(para);

                                    GlideEngine.loadCornerImage(holder.leftImgMsg, imageUrl, null, 10);
                                    ImageInfo imageInfo = new ImageInfo();
                                    if (imageInfoList.size() >= 1) {
                                        boolean ishas = false;
                                        for (int i = 0; i < imageInfoList.size(); i++) {
                                            if (imageInfoList.get(i).getImageUrl().equals(imageUrl)) {
                                                ishas = true;
                                            }
                                        }
                                        if (ishas == false) {
                                            imageInfo.setImageUrl(imageUrl);
                                            imageInfoList.add(0, imageInfo);
                                        }
                                    } else {
                                        imageInfo.setImageUrl(imageUrl);
                                        imageInfoList.add(0, imageInfo);
                                    }
                                    holder.leftImgMsg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new PhotoViewPagerDialog(mContext, imageInfoList, imageUrl).show();
                                        }
                                    });
                                }
                                // For image rows the left avatar goes into the second head view; a
                                // failure is printed and does not stop the row.
                                try {
                                    Glide.with(mContext).load(PatientDao.getEnquiryInfo().getHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_left_2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (TextUtils.isEmpty(payloadData)) {
                                // Long press on a plain-text bubble opens the copy popup built by
                                // initPopActions, which copies this message's payload text.
                                holder.leftMsg.setOnLongClickListener(v -> {
                                    // 长按监听
                                    initPopActions(v, data);
                                    return true;
                                });
                                // Messages whose ext is "fromOld" get the fixed fallback text
                                // instead of their payload text; both cases show only the left
                                // text bubble.
                                if (TextUtils.equals("fromOld", getPayloadExt(data))) {
                                    // 版本提示信息
                                    holder.ll_controller.setVisibility(View.GONE);
                                    holder.leftMsg.setVisibility(View.VISIBLE);
                                    holder.leftImgMsg.setVisibility(View.GONE);
                                    holder.ll_text.setVisibility(View.VISIBLE);
                                    holder.ll_img.setVisibility(View.GONE);
                                    holder.leftLayout.setVisibility(View.VISIBLE);
                                    holder.rightLayout.setVisibility(View.GONE);
                                    holder.leftMsg.setText("版本升级，暂不支持显示");
                                } else {
                                    holder.ll_controller.setVisibility(View.GONE);
                                    holder.leftMsg.setVisibility(View.VISIBLE);
                                    holder.leftImgMsg.setVisibility(View.GONE);
                                    holder.ll_text.setVisibility(View.VISIBLE);
                                    holder.ll_img.setVisibility(View.GONE);
                                    holder.leftLayout.setVisibility(View.VISIBLE);
                                    holder.rightLayout.setVisibility(View.GONE);
                                    holder.leftMsg.setText(payloadText);
                                }
                            } else {
                                // Messages that carry a data string: non-custom types print the
                                // raw data, custom types are parsed and routed by their type code.
                                holder.leftImgMsg.setVisibility(View.GONE);
                                holder.ll_text.setVisibility(View.VISIBLE);
                                holder.ll_img.setVisibility(View.GONE);

                                holder.rightLayout.setVisibility(View.GONE);
                                // The element type is compared directly, so it must be non-null
                                // here too; a null type throws into the catch at the end of the
                                // incoming branch.
                                if (!data.getType().equals("TIMCustomElem")) {
                                    holder.ll_controller.setVisibility(View.GONE);
                                    holder.leftMsg.setVisibility(View.VISIBLE);
                                    holder.leftImgMsg.setVisibility(View.GONE);
                                    holder.ll_text.setVisibility(View.VISIBLE);
                                    holder.ll_img.setVisibility(View.GONE);
                                    holder.leftLayout.setVisibility(View.VISIBLE);
                                    holder.rightLayout.setVisibility(View.GONE);
                                    LogUtil.e(payloadData);
                                    holder.leftMsg.setText(payloadData);
                                } else {
                                    holder.leftMsg.setVisibility(View.GONE);
                                    holder.leftLayout.setVisibility(View.GONE);
                                    holder.ll_controller.setVisibility(View.GONE);
                                    // Parsing goes through the cache, so rebinding a recycled row
                                    // does not run Gson again. A null result means the payload did
                                    // not parse and leads to the raw-text branch at the end.
                                    CustomMessage customMessage = getCachedCustomMessage(data, payloadData);
                                    if (customMessage != null) {
                                        String businessData = customMessage.allBean != null
                                                ? gson.toJson(customMessage.allBean)
                                                : gson.toJson(customMessage.data);
                                        // The business part of the custom message (allBean, or
                                        // data when allBean is absent) converted to AllBean. It
                                        // may be null, and the paths that read it sit inside try
                                        // blocks.
                                        AllBean all = getCachedAllBean(data, customMessage);

                                        String type = customMessage.type;

                                        LogUtils.d("左边展示的类型 type = " + type);

                                        // An empty type code shows the fixed fallback text. A
                                        // non-empty code is offered first to
                                        // bindHistoryCustomCard, which claims 5018, 5019 and 5020;
                                        // only if it declines does the chain of type checks below
                                        // run.
                                        if (StringUtils.isEmpty(type)) {
                                            holder.ll_controller.setVisibility(View.GONE);
                                            holder.leftMsg.setVisibility(View.VISIBLE);
                                            holder.leftImgMsg.setVisibility(View.GONE);
                                            holder.ll_text.setVisibility(View.VISIBLE);
                                            holder.ll_img.setVisibility(View.GONE);
                                            holder.leftLayout.setVisibility(View.VISIBLE);
                                            holder.rightLayout.setVisibility(View.GONE);
                                            holder.leftMsg.setText("版本升级，暂不支持显示");
                                        } else if (!bindHistoryCustomCard(holder, customMessage, type, false)) {
                                            // Order and record cards for codes 1, 2, 3, 500, 501
                                            // and 502 share the ll_controller layout. Its child
                                            // views are looked up on every bind, and each code
                                            // sets its own titles and visibility; the prescribe
                                            // button starts visible and is hidden for 2 and 500.
                                            if (type.equals("1") || type.equals("2") || type.equals("3") || type.equals("501") || type.equals("502") || type.equals("500")) {
                                                holder.ll_controller.setVisibility(View.VISIBLE);
                                                TextView btn_view_pres = holder.ll_controller.findViewById(R.id.btn_view_pres);
                                                btn_view_pres.setVisibility(View.VISIBLE);
                                                if ((customMessage.type.equals("2")) || (customMessage.type.equals("500"))) {
                                                    btn_view_pres.setVisibility(View.GONE);
                                                }
                                                TextView tv_title = holder.ll_controller.findViewById(R.id.tv_title);
                                                TextView tv_first_desc = holder.ll_controller.findViewById(R.id.tv_first_desc);
                                                TextView tv_first_value = holder.ll_controller.findViewById(R.id.tv_first_value);
                                                TextView tv_second_desc = holder.ll_controller.findViewById(R.id.tv_second_desc);
                                                TextView tv_second_value = holder.ll_controller.findViewById(R.id.tv_second_value);

                                                LinearLayout ll_ghf = holder.ll_controller.findViewById(R.id.ll_ghf);
                                                TextView tv_ghf_value = holder.ll_controller.findViewById(R.id.tv_ghf_value);
                                                TextView tv_info = holder.ll_controller.findViewById(R.id.tv_info);
                                                View btt_view_pres = holder.ll_controller.findViewById(R.id.view_visibi);
                                                LinearLayout ll_custom = holder.ll_controller.findViewById(R.id.ll_custom);

                                                LinearLayout ll_drug = holder.ll_controller.findViewById(R.id.ll_drug_501);
                                                TextView tvText501 = holder.ll_controller.findViewById(R.id.tvText501);
                                                ListView listView501 = holder.ll_controller.findViewById(R.id.listView501);

                                                TextView tvHerbName = holder.ll_controller.findViewById(R.id.tvHerbName);
                                                // The 501-only sections start hidden so a recycled
                                                // card does not keep them from an earlier 501
                                                // message.
                                                ll_drug.setVisibility(View.GONE);
                                                tvText501.setVisibility(View.GONE);
                                                tvHerbName.setVisibility(View.GONE);

                                                CustomMessage msgData = customMessage;
                                                // No business payload at all: a placeholder title is
                                                // shown, and code 500 is rebuilt from the flat
                                                // fields on CustomMessage instead.
                                                if (customMessage.allBean == null && customMessage.data == null) {
                                                    tv_title.setText("有消息提醒, 升级版本后可查看");
                                                    if (type.equals("500")) {
                                                        // Age text: years get the year suffix, then months
                                                        // are appended when non-empty and not "0". Example:
                                                        // age "3", month "6" gives "3岁6个月"; age "0", month
                                                        // "0" gives "0岁", which is cleared to empty; age
                                                        // "0", month "4" keeps "0岁4个月".
                                                        String patientAge = customMessage.getPatientAge();
                                                        if (!TextUtils.isEmpty(patientAge)) {
                                                            patientAge += "岁";
                                                            if (all != null && !TextUtils.isEmpty(all.getPatient().getMonth()) && !"0".equals(all.getPatient().getMonth())) {
                                                                patientAge += all.getPatient().getMonth() + "个月";
                                                            }

                                                            if ("0岁".equals(patientAge)) {
                                                                patientAge = "";
                                                            }
                                                        }

                                                        // Sex codes "1" and "2" map to the two gender
                                                        // characters; any other value is shown unchanged.
                                                        String sex = customMessage.getPatientSex();
                                                        String patientName = customMessage.patientName;
                                                        if ("1".equals(sex)) {
                                                            sex = "男";
                                                        } else if ("2".equals(sex)) {
                                                            sex = "女";
                                                        }
                                                        // A price of exactly "0" becomes "0.00"; every other
                                                        // string passes through as given, so "5" stays "5".
                                                        String actualPrice = customMessage.actualPrice;
                                                        if ("0".equals(actualPrice)) {
                                                            actualPrice = "0.00";
                                                        }

                                                        // Person label: the name, followed by "(age sex)"
                                                        // only when both age and sex are non-empty. Example:
                                                        // name "X", age "30岁", sex "男" gives "X(30岁 男)";
                                                        // without a sex it is just "X".
                                                        StringBuilder builder = new StringBuilder();
                                                        if (!TextUtils.isEmpty(patientName)) {
                                                            builder.append(patientName);
                                                        }
                                                        if (!TextUtils.isEmpty(patientAge) && !TextUtils.isEmpty(sex)) {
                                                            builder.append("(");
                                                            builder.append(patientAge);
                                                            builder.append(" ");
                                                            builder.append(sex);
                                                            builder.append(")");
                                                        }
                                                        // Cancellation card: fee row and info link shown,
                                                        // title and first label taken from InquiryCopyUtil,
                                                        // fee prefixed with the yuan sign, and the
                                                        // explanation taken from the message text.
                                                        ll_ghf.setVisibility(View.VISIBLE);
                                                        tv_info.setVisibility(View.VISIBLE);
                                                        tv_title.setText(InquiryCopyUtil.doctorText("问诊取消提醒", "咨询取消提醒"));
                                                        tv_first_desc.setText(InquiryCopyUtil.personLabelColon());
                                                        tv_first_value.setText(builder);
                                                        tv_ghf_value.setText("¥" + actualPrice);
                                                        tv_second_desc.setText("说明：");
                                                        tv_second_value.setText(customMessage.text);
                                                    }
                                                } else {
                                                    // Full-payload path. all may be null or lack a
                                                    // patient; any such field access throws into the
                                                    // catch at the end, which keeps whatever was set
                                                    // before the failure.
                                                    try {
                                                        String cases = all.cases;
                                                        String name = all.patient.getName();
                                                        // The first label is only rewritten when it does not
                                                        // already contain the person label.
                                                        boolean hasPersonLabel = tv_first_desc.getText().toString().contains(InquiryCopyUtil.personLabelColon());
                                                        if (!hasPersonLabel) {
                                                            tv_first_desc.setText(InquiryCopyUtil.personLabelColon());
                                                        }
                                                        // Same age rule as the cancellation card: years,
                                                        // optional months, and a bare "0岁" cleared to empty.
                                                        String age = all.getPatient().getAge();
                                                        if (!TextUtils.isEmpty(age)) {
                                                            age += "岁";
                                                            if (!TextUtils.isEmpty(all.getPatient().getMonth()) && !"0".equals(all.getPatient().getMonth())) {
                                                                age += all.getPatient().getMonth() + "个月";
                                                            }

                                                            if ("0岁".equals(age)) {
                                                                age = "";
                                                            }
                                                        }
                                                        // Unlike the code-500 path, sex may already arrive
                                                        // as a gender character here; the last two branches
                                                        // keep such values as they are.
                                                        String sex = all.getPatient().getSex();
                                                        String patientName = all.getPatient().getName();
                                                        // A fee of "0" becomes "0.00" before codes 2, 501
                                                        // and 502 show it after the yuan sign.
                                                        String ghfValue = all.registrationFee;
                                                        if ("0".equals(ghfValue)) {
                                                            ghfValue = "0.00";
                                                        }

                                                        if ("1".equals(sex)) {
                                                            sex = "男";
                                                        } else if ("2".equals(sex)) {
                                                            sex = "女";
                                                        } else if ("男".equals(sex)) {
                                                            sex = "男";
                                                        } else if ("女".equals(sex)) {
                                                            sex = "女";
                                                        }

                                                        StringBuilder builder = new StringBuilder();
                                                        if (!TextUtils.isEmpty(patientName)) {
                                                            builder.append(patientName);
                                                        }
                                                        if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(sex)) {
                                                            builder.append("(" + age + " " + sex + ")");
                                                        }

                                                        // Shared fields for every code; individual cases
                                                        // below may overwrite them, as 501 and 502 do for
                                                        // the second value.
                                                        tv_first_value.setText(builder);
                                                        tv_second_value.setText(cases);
                                                        // Per-code presentation. Code 500 with a full
                                                        // payload matches no case and keeps only the shared
                                                        // fields set above.
                                                        switch (type) {
                                                            case "3":
                                                                ll_ghf.setVisibility(View.GONE);
                                                                tv_title.setText("您给患者添加了病历");
                                                                ll_custom.setVisibility(View.VISIBLE);
                                                                tv_second_desc.setText("诊断：");
                                                                btt_view_pres.setVisibility(View.GONE);
                                                                tv_info.setVisibility(View.VISIBLE);
                                                                btn_view_pres.setVisibility(View.GONE);
                                                                break;
                                                            case "2":
                                                                ll_ghf.setVisibility(View.VISIBLE);
                                                                tv_info.setVisibility(View.VISIBLE);
                                                                tv_ghf_value.setText("¥" + ghfValue);
                                                                tv_title.setText(senderBy + InquiryCopyUtil.serviceTypeText(2));
                                                                tv_second_desc.setText("病情症状：");
                                                                break;
                                                            // Code 1 title starts with the patient name, with
                                                            // wording that depends on the collaboration flag
                                                            // computed at the top of the bind.
                                                            case "1":
                                                                ll_ghf.setVisibility(View.GONE);
                                                                btt_view_pres.setVisibility(View.GONE);
                                                                ll_custom.setVisibility(View.VISIBLE);
                                                                btn_view_pres.setVisibility(View.GONE);
                                                                tv_info.setVisibility(View.VISIBLE);
                                                                tv_title.setText(name + (selfEmployedCollaboration ? "发起了开药申请" : "向您发起了开药申请"));
                                                                tv_second_desc.setText("病情症状：");
                                                                break;
                                                            case "501":
                                                                // Code 501 shows the drug section, the fee and the
                                                                // condition text, which falls back to illnessDesc
                                                                // when cases is null or empty.
                                                                ll_drug.setVisibility(View.VISIBLE);
                                                                tv_first_desc.setText(InquiryCopyUtil.personLabelColon());
                                                                tv_first_value.setText(builder);

                                                                if (cases != null && !cases.equals("")) {
                                                                    tv_second_value.setText(cases);
                                                                } else {
                                                                    tv_second_value.setText(all.illnessDesc);
                                                                }
                                                                ll_ghf.setVisibility(View.VISIBLE);
                                                                ll_custom.setVisibility(View.VISIBLE);
                                                                tv_title.setText(InquiryCopyUtil.doctorText("图文问诊-购药", "图文咨询-用药咨询"));
                                                                btn_view_pres.setVisibility(View.GONE);
                                                                tv_info.setVisibility(View.VISIBLE);
                                                                tv_ghf_value.setText("¥" + ghfValue);
                                                                tv_second_desc.setText("病情症状：");

                                                                // The drug description line stays hidden unless a
                                                                // description is found on the business data or,
                                                                // failing that, on the CustomMessage itself.
                                                                tvText501.setVisibility(View.GONE);
                                                                // 说明:
                                                                String desc501 = all.getDrugsDesc();
                                                                if (TextUtils.isEmpty(desc501)) {
                                                                    desc501 = msgData.getDrugsDesc();
                                                                }
                                                                if (!TextUtils.isEmpty(desc501)) {
                                                                    tvText501.setVisibility(View.VISIBLE);
                                                                    tvText501.setText(desc501);
                                                                }

                                                                // 处方信息
                                                                if (all.getDrugType() == 2) { // 中药
                                                                    // Drug type 2 lists herb names as text instead of a
                                                                    // list: up to three names joined by a full-width
                                                                    // comma, then the dose count, and with more than
                                                                    // three names also the total. Example: drugs A, B,
                                                                    // C, D with 7 doses gives "A，B，C 等4味药" and a second
                                                                    // line "共7剂".
                                                                    tvHerbName.setVisibility(View.VISIBLE);
                                                                    int days = all.getDosageCount();
                                                                    List<PrescriptionBean.DrugBean> drugs = all.getDrugs();
                                                                    if (CollectionUtils.isNotEmpty(drugs)) {
                                                                        StringBuilder nameBuilder = new StringBuilder();
                                                                        for (int i = 0; i < drugs.size(); i++) {
                                                                            if (i < 3) {
                                                                                nameBuilder.append(drugs.get(i).getName() + "，"); // 显示前三个药品
                                                                            }
                                                                        }
                                                                        // Removes the single comma appended after the last
                                                                        // kept name; the builder is non-empty whenever the
                                                                        // drug list was.
                                                                        if (nameBuilder.length() > 0) {
                                                                            nameBuilder.deleteCharAt(nameBuilder.length() - 1); // 删除末尾的逗号
                                                                        }
                                                                        tvHerbName.setText(nameBuilder + "\n" + "共" + days + "剂");
                                                                        if (drugs.size() > 3) {
                                                                            tvHerbName.setText(nameBuilder + " " + "等" + drugs.size() + "味药\n" + "共" + days + "剂");
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Other drug types fill the embedded ListView, after
                                                                    // which setListViewHeightBasedOnChildren gives it an
                                                                    // explicit height computed from its items.
                                                                    PrescriptionAdapterLV adapter = new PrescriptionAdapterLV(mContext, all.getDrugs(), listView501, type);
                                                                    listView501.setAdapter(adapter);
                                                                    listView501.setDivider(null);
                                                                    setListViewHeightBasedOnChildren(listView501);
                                                                    adapter.notifyDataSetChanged();
                                                                }
                                                                break;
                                                            case "502":
                                                                if (cases != null && !cases.equals("")) {
                                                                    tv_second_value.setText(cases);
                                                                } else {
                                                                    tv_second_value.setText(all.illnessDesc);
                                                                }
                                                                ll_ghf.setVisibility(View.VISIBLE);
                                                                ll_custom.setVisibility(View.GONE);
                                                                tv_title.setText(InquiryCopyUtil.doctorText("图文问诊-续方", "图文咨询-用药咨询"));
                                                                tv_ghf_value.setText("¥" + ghfValue);
                                                                btn_view_pres.setVisibility(View.GONE);
                                                                tv_info.setVisibility(View.VISIBLE);
                                                                tv_second_desc.setText("病情症状：");
                                                                break;
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // Tapping the card itself acts only for codes 1 and
                                                // 3; the all captured by the lambda is read when the
                                                // tap happens.
                                                holder.ll_controller.setClickable(true);
                                                holder.ll_controller.setOnClickListener(v -> {
                                                    switch (type) {
                                                        case "1": {
                                                            String url = MyApplication.homeUrlNew + "/contacts/orderDetails?orderNo="
                                                                    + all.orderNo;
                                                            mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                        }
                                                        break;
                                                        case "3": {
                                                            String webUrl = MyApplication.homeUrlNew + "/patient/medicalRecordCreate?caseNo=" + all.caseNo;
                                                            String url;
                                                            // Case link choice: isNew equal to 1 picks the
                                                            // offline page when caseType is non-empty and the
                                                            // online page otherwise, both keyed by caseId; any
                                                            // other isNew uses the create page keyed by caseNo.
                                                            if (all.isNew == 1) {
                                                                if (all.caseType != null && !all.caseType.equals("")) {
                                                                    url = MyApplication.homeUrlNew + "/patient/medicalRecordOffline?caseId=" + all.caseNo;
                                                                } else {
                                                                    url = MyApplication.homeUrlNew + "/patient/medicalRecordOnline?caseId=" + all.caseNo;
                                                                }
                                                            } else {
                                                                url = webUrl;
                                                            }
                                                            mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                        }
                                                        break;
                                                    }
                                                });

                                                // The prescribe button starts a western prescription
                                                // in the NORMAL business mode for the current
                                                // enquiry's patient, passing the enum ordinal as the
                                                // business value.
                                                btn_view_pres.setOnClickListener(v -> {
                                                    // 去开处方
                                                    BasicRequest.WesternBusinessData initData = new BasicRequest.WesternBusinessData();
                                                    initData.setBusiness(PrescribingBus.NORMAL.ordinal());
                                                    initData.setLoginPatientId(PatientDao.getEnquiryInfo().getPatientId());
                                                    mContext.startActivity(WesternMedicinePrescriptionActivity.newIntent(mContext, initData));
                                                });
                                                // Service-detail link: code 500 reads orderNo from
                                                // the CustomMessage because its business payload may
                                                // be absent, other codes read it from all, and the
                                                // type code itself is sent as status. The transition
                                                // override after the launch casts mContext to
                                                // Activity.
                                                tv_info.setOnClickListener(v -> {
                                                    String url = null;
                                                    switch (msgData.type) {
                                                        case "500":
                                                            url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + msgData.orderNo
                                                                    + "&status=" + type;
                                                            break;
                                                        default:
                                                            url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + all.orderNo
                                                                    + "&status=" + type;
                                                            break;
                                                    }
                                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                    ((Activity) mContext).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);

                                                });

                                            } else if (type.equals("6")) {
                                                // Code 6 on the incoming side: a contact card
                                                // showing name, mobile and avatar, opening the
                                                // patient detail page for its patientId when tapped.
                                                holder.ll_left_mp.setVisibility(View.VISIBLE);
                                                TextView tv_name = holder.ll_left_mp.findViewById(R.id.tv_name);

                                                TextView tv_info_mp = holder.ll_left_mp.findViewById(R.id.tv_info_mp);
                                                ImageView image = holder.ll_left_mp.findViewById(R.id.image);

                                                // The contact data is parsed again from the raw
                                                // payload as CustomNurseMessage on every bind,
                                                // independently of the cached CustomMessage.
                                                CustomNurseMessage customNurseMessage = gson.fromJson(payloadData, CustomNurseMessage.class);
                                                try {
                                                    if (customNurseMessage.patientName != null) {
                                                        tv_name.setText(customNurseMessage.patientName);
                                                    }
                                                    tv_info_mp.setText(customNurseMessage.patientMobile);
                                                    if (customNurseMessage.avatar != null) {
                                                        Glide.with(mContext).load(customNurseMessage.avatar).into(image);
                                                    }
                                                    holder.ll_left_mp.setClickable(true);
                                                    holder.ll_left_mp.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            String url = MyApplication.homeUrlNew + "/patient/detail?patientId=" + customNurseMessage.patientId;
                                                            mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else if (type.equals("11") || type.equals("5008") || type.equals("5010") || type.equals("700")) {
                                                // Codes 11, 5008, 5010 and 700 draw a single text
                                                // line in ll_11 and hide the left avatar.
                                                holder.ll_11.setVisibility(View.VISIBLE);
                                                holder.iv_head_left.setVisibility(View.GONE);
                                                TextView tvContent = holder.ll_11.findViewById(R.id.tvContent);
                                                switch (type) {
                                                    case "700":
                                                        tvContent.setText(customMessage.getText());
                                                        // Code 700 starts from the plain text; an extension
                                                        // with extType 1, 2 or 9 replaces it with text plus
                                                        // a colored action and attaches a click handler.
                                                        CustomMessage.ExtensionData extensionData = customMessage.getExtensionData();
                                                        if (extensionData != null) {
                                                            String extType = extensionData.getExtType();
                                                            extensionData.getExtText();
                                                            String text = customMessage.getText();
                                                            // An empty extType returns from onBindViewHolder
                                                            // here, so the plain text set above is what the row
                                                            // shows.
                                                            if (com.blankj.utilcode.util.StringUtils.isEmpty(extType)) {
                                                                return;
                                                            }
                                                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                                                            switch (extType) {
                                                                case "1":
                                                                    // The appended action is four characters long, so
                                                                    // coloring from length - 4 to length covers exactly
                                                                    // the action and none of the message text.
                                                                    spannableStringBuilder.append("立即联系");
                                                                    // 设置文字颜色
                                                                    int textColor = Color.parseColor("#FF5C5C");
                                                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                                                                    // 应用文字颜色
                                                                    spannableStringBuilder.setSpan(colorSpan, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    tvContent.setText(spannableStringBuilder);
                                                                    tvContent.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            // The call dialog is built with the doctor's own
                                                                            // mobile number from DoctorDao, and its extra click
                                                                            // listener does nothing.
                                                                            CallPhoneDialog dialog = new CallPhoneDialog(mContext, DoctorDao.getDoctorData().getMobile());
                                                                            dialog.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {

                                                                                }
                                                                            });
                                                                            dialog.show();
                                                                        }
                                                                    });
                                                                    break;
                                                                case "2":
                                                                    spannableStringBuilder.append("立即处理");
                                                                    // 设置文字颜色
                                                                    int textColor2 = Color.parseColor("#FF5C5C");
                                                                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(textColor2);
                                                                    // 应用文字颜色
                                                                    spannableStringBuilder.setSpan(colorSpan2, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    tvContent.setText(spannableStringBuilder);
                                                                    tvContent.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            // 处理点击事件
                                                                            int status = PatientDao.getEnquiryInfo().getStatus();
                                                                            String orderNo = PatientDao.getEnquiryInfo().getOrderNo();
                                                                            LogCUtils.d("status = " + status + " orderNo = " + orderNo);
                                                                            // Builds the service-detail url from the H5 base
                                                                            // host with the enquiry's status and order number,
                                                                            // both read when tapped.
                                                                            String url = Host.getH5BaseUrl() + "/order/serviceDetail?orderNo=" + orderNo
                                                                                    + "&status=" + status + "&isNewApp=true";
                                                                            mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                                        }
                                                                    });
                                                                    break;
                                                                // The appended suffix is five characters including a
                                                                // leading comma, and the span covers length - 4 to
                                                                // length, so only the four characters after the
                                                                // comma are colored.
                                                                case "9":
                                                                    spannableStringBuilder.append("，查看详情");
                                                                    int textColor9 = Color.parseColor("#FF5C5C");
                                                                    ForegroundColorSpan colorSpan9 = new ForegroundColorSpan(textColor9);
                                                                    spannableStringBuilder.setSpan(colorSpan9, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    tvContent.setText(spannableStringBuilder);
                                                                    tvContent.setOnClickListener(v -> {
                                                                        // The extension text holds the checklist number.
                                                                        // Empty text ignores the tap, and a non-numeric
                                                                        // value is rethrown as an unchecked exception from
                                                                        // the click handler.
                                                                        String checklistNo = extensionData.getExtText();
                                                                        if (TextUtils.isEmpty(checklistNo)) {
                                                                            return;
                                                                        }
                                                                        try {
                                                                            ChecklistDetailActivity.Companion.startActivity(mContext, Long.parseLong(checklistNo));
                                                                        } catch (NumberFormatException e) {
                                                                            throw new RuntimeException(e);
                                                                        }
                                                                    });
                                                                    break;
                                                            }
                                                        }
                                                        break;
                                                    case "5010":
                                                        // Code 5010 builds its sentence with SpanUtils: only
                                                        // the middle segment is clickable, drawn in its own
                                                        // color without underline or shadow, and it records
                                                        // a page event before opening the patient detail
                                                        // page.
                                                        SpanUtils.with(tvContent)
                                                                .append("患者还未实名,您可以")
                                                                .append("补充患者信息")
                                                                .setClickSpan(new ClickableSpan() {
                                                                    @Override
                                                                    public void updateDrawState(TextPaint ds) {
                                                                        super.updateDrawState(ds);
                                                                        ds.setColor(Color.parseColor("#FF4D4D"));
                                                                        ds.setUnderlineText(false);
                                                                        ds.clearShadowLayer();
                                                                    }

                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "补充患者信息");
                                                                        String url = MyApplication.homeUrlNew + "/patient/detail?patientId=" + PatientDao.getEnquiryInfo().getPatientId();
                                                                        mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                                    }
                                                                })
                                                                .append(",方便您更好地管理患者")
                                                                .create();
                                                        break;
                                                    default:
                                                        // Codes 11 and 5008: a fixed sentence by default;
                                                        // 5008 with its own text replaces it, and appends a
                                                        // settings prompt when isSetFee is true.
                                                        try {
                                                            tvContent.setText("患者已完成实名认证，您可以为患者开处方了");
                                                            if (type.equals("5008") && !TextUtils.isEmpty(customMessage.getText())) {
                                                                tvContent.setText(customMessage.getText());
                                                                if (customMessage.isSetFee()) {
                                                                    tvContent.setText(customMessage.getText() + "，去设置>");
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                }
                                            } else if (type.equals("5003")) {
                                                // Code 5003 purchase card: drug type 1 shows the
                                                // western list taken from all, any other drug type
                                                // shows the herb summary taken from the
                                                // CustomMessage data. Both sections start hidden so
                                                // a recycled card shows only one.
                                                holder.ll_drug_purchase.setVisibility(View.VISIBLE);
                                                LinearLayout ll_western = holder.ll_drug_purchase.findViewById(R.id.ll_western_5003);
                                                RecyclerView rv_list = holder.ll_drug_purchase.findViewById(R.id.rv_list);
                                                TextView tv_join_prescription = holder.ll_drug_purchase.findViewById(R.id.tv_join_prescription);
                                                LinearLayout ll_herbs = holder.ll_drug_purchase.findViewById(R.id.ll_herbs_5003);
                                                TextView tvConfirm = holder.ll_drug_purchase.findViewById(R.id.tvConfirm);
                                                TextView tvHerbDosesCount = holder.ll_drug_purchase.findViewById(R.id.tvHerbDosesCount);
                                                TextView tvHerbName5003 = holder.ll_drug_purchase.findViewById(R.id.tvHerbName5003);
                                                ll_western.setVisibility(View.GONE);
                                                ll_herbs.setVisibility(View.GONE);
                                                if (customMessage.getDrugType() == 1) {
                                                    ll_western.setVisibility(View.VISIBLE);
                                                    try {
                                                        // When all is null the catch stops before the list
                                                        // and the purchase button are bound.
                                                        List<DrugPurchaseRequestData> drugList = all.getListDrug();
                                                        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                                                        // Each drug row shows the name, the count prefixed
                                                        // with x, and an image loaded from its url.
                                                        rv_list.setAdapter(new EasyAdapter<DrugPurchaseRequestData>(drugList, R.layout.item_drug_layout) {
                                                            @Override
                                                            protected void bind(com.lxj.easyadapter.ViewHolder viewHolder, DrugPurchaseRequestData drug, int index) {
                                                                TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
                                                                TextView tv_num = (TextView) viewHolder.getView(R.id.tv_num);
                                                                ImageView iv_header = (ImageView) viewHolder.getView(R.id.iv_header);
                                                                tv_name.setText(drug.getName());
                                                                tv_num.setText("x" + drug.getCnt());
                                                                Glide.with(mContext).load(drug.getImgUrl()).into(iv_header);
                                                            }
                                                        });
                                                        // The same drugs become RecordsBean entries (count,
                                                        // name, spec code) set on the request, so the
                                                        // prescription screen opens with this list in
                                                        // BUY_MEDICINE mode.
                                                        List<RecordsBean> recordsList = new ArrayList<>();
                                                        for (int i = 0; i < drugList.size(); i++) {
                                                            RecordsBean record = new RecordsBean();
                                                            record.setNumber(drugList.get(i).getCnt());
                                                            record.setSpuName(drugList.get(i).getName());
                                                            record.setSpecCode(drugList.get(i).getSpecCode());
                                                            recordsList.add(record);
                                                        }
                                                        // The request is built at bind time and captured by
                                                        // the click, so a tap uses the list from this bind.
                                                        BasicRequest.WesternBusinessData initData = new BasicRequest.WesternBusinessData();
                                                        initData.setBusiness(PrescribingBus.BUY_MEDICINE.ordinal());
                                                        initData.setLoginPatientId(PatientDao.getEnquiryInfo().getPatientId());
                                                        initData.setDrugList(recordsList);
                                                        tv_join_prescription.setOnClickListener(v -> {
                                                            mContext.startActivity(WesternMedicinePrescriptionActivity.newIntent(mContext, initData));
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    ll_herbs.setVisibility(View.VISIBLE);
                                                    List<HerbsItem> herbsList = new ArrayList<>();
                                                    // Herbs are read from customMessage.getData rather
                                                    // than all. Each becomes a HerbsItem whose weight is
                                                    // the drug count, and the first three names feed the
                                                    // summary as in code 501.
                                                    List<DrugPurchaseRequestData> herbsData = customMessage.getData().getListDrug();
                                                    if (CollectionUtils.isNotEmpty(herbsData)) {
                                                        StringBuilder herbName = new StringBuilder();
                                                        for (int i = 0; i < herbsData.size(); i++) {
                                                            if (i < 3) {
                                                                herbName.append(herbsData.get(i).getName() + "，"); // 显示前三个药品
                                                            }
                                                            HerbsItem item = new HerbsItem();
                                                            item.setHerbName(herbsData.get(i).getName());
                                                            item.setSpecCode(herbsData.get(i).getSpecCode());
                                                            item.setWeight(herbsData.get(i).getCnt());
                                                            herbsList.add(item);
                                                        }
                                                        if (herbName.length() > 0) {
                                                            herbName.deleteCharAt(herbName.length() - 1); // 删除末尾的逗号
                                                        }
                                                        tvHerbName5003.setText(herbName);

                                                        // More than three herbs adds the total, for example
                                                        // "A，B，C 等5味药" followed by a line break.
                                                        if (herbsData.size() > 3) {
                                                            tvHerbName5003.setText(herbName + " " + "等" + herbsData.size() + "味药\n");
                                                        }
                                                    }
                                                    // The dose count comes from the CustomMessage and is
                                                    // shown even when no herbs are listed.
                                                    tvHerbDosesCount.setText("共" + customMessage.getDosesCount() + "剂");
                                                    // 点击购买
                                                    tvConfirm.setOnClickListener(v -> {
                                                        // Patient id and inquiry number are parsed to long
                                                        // only when non-empty; a non-numeric value is
                                                        // rethrown as an unchecked exception from the click.
                                                        try {
                                                            HerbsPrescription.BusinessData herbsBusinessData = new HerbsPrescription.BusinessData();
                                                            herbsBusinessData.setBusiness(PrescribingBus.BUY_MEDICINE.ordinal());
                                                            if (!TextUtils.isEmpty(PatientDao.getEnquiryInfo().getPatientId())) {
                                                                herbsBusinessData.setPatientId(Long.parseLong(PatientDao.getEnquiryInfo().getPatientId()));
                                                            }
                                                            if (!TextUtils.isEmpty(customMessage.getInquiryNo())) {
                                                                herbsBusinessData.setInquiryNo(Long.parseLong(customMessage.getInquiryNo()));
                                                            }
                                                            herbsBusinessData.setHerbsItem(herbsList);
                                                            Intent intent1 = HerbsPrescriptionActivity.Companion.newInstance(mContext, herbsBusinessData);
                                                            mContext.startActivity(intent1);
                                                        } catch (NumberFormatException e) {
                                                            throw new RuntimeException(e);
                                                        }
                                                    });
                                                }
                                            } else if (type.equals("301") || type.equals("302") || type.equals("303") || type.equals("304") || type.equals("305")) {
                                                // Codes 301 to 305 share ll_gh: each sets its own
                                                // status line, and the tap target below routes by
                                                // the same code.
                                                holder.ll_gh.setVisibility(View.VISIBLE);
                                                TextView tv_title_info = holder.ll_gh.findViewById(R.id.tv_title_info);
                                                TextView tv_text = holder.ll_gh.findViewById(R.id.tv_text);
                                                switch (type) {
                                                    case "301":
                                                        tv_title_info.setText("患者超时未下单，处方已失效");
                                                        break;
                                                    case "302":
                                                        tv_title_info.setText("患者已用处方下单");
                                                        break;
                                                    case "303":
                                                        tv_title_info.setText("患者超时未支付，订单已取消");
                                                        break;
                                                    case "304":
                                                        tv_title_info.setText("患者已支付药品订单");
                                                        break;
                                                    case "305":
                                                        tv_title_info.setText("患者的诊前沟通记录");
                                                        break;
                                                }
                                                //跳转详情
                                                try {
                                                    // The try only guards attaching the listener;
                                                    // exceptions raised later inside the click are
                                                    // outside it.
                                                    tv_text.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            switch (type) {
                                                                case "301":
                                                                    // Code 301 routes by doctorType: "0" and "2" open
                                                                    // the western detail with busId 1, "1" opens the
                                                                    // herbs detail with orderNo parsed to long, and any
                                                                    // other value does nothing.
                                                                    switch (customMessage.doctorType) {
                                                                        case "0":
                                                                        case "2": {
                                                                            Intent intent = new Intent(mContext, WesternPrescriptionDetailActivity.class);
                                                                            intent.putExtra("orderNo", customMessage.orderNo);
                                                                            intent.putExtra("busId", 1);
                                                                            try {
                                                                                intent.putExtra("patientId", customMessage.patientId);
                                                                            } catch (Exception ignored) {
                                                                            }
                                                                            mContext.startActivity(intent);
                                                                            break;
                                                                        }
                                                                        case "1": {
                                                                            Intent intent = new Intent(mContext, HerbsPrescriptionDetailActivity.class);
                                                                            try {
                                                                                // The herbs detail screen receives orderNo as a
                                                                                // long; a non-numeric order number is rethrown as an
                                                                                // unchecked exception.
                                                                                intent.putExtra("orderNo", Long.parseLong(customMessage.orderNo));
                                                                            } catch (Exception e) {
                                                                                throw new RuntimeException(e);
                                                                            }
                                                                            mContext.startActivity(intent);
                                                                            break;
                                                                        }
                                                                        default:
                                                                            break;
                                                                    }
                                                                    break;
                                                                case "302":
                                                                case "303": {
                                                                    // 302 and 303 open the goods order page with
                                                                    // status=2, 304 with status=3, and 305 opens the
                                                                    // chat detail page by inquiryNo.
                                                                    String url = MyApplication.homeUrlNew + "/order/goods_order_detail?orderNo=" + customMessage.orderNo + "&status=2";
                                                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                                    break;
                                                                }
                                                                case "304": {
                                                                    String url = MyApplication.homeUrlNew + "/order/goods_order_detail?orderNo=" + customMessage.orderNo + "&status=3";
                                                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                                    break;
                                                                }
                                                                case "305": {
                                                                    String url = MyApplication.homeUrlNew + "/user/chatDetail?id=" + customMessage.inquiryNo;
                                                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                                    break;
                                                                }
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (type.equals("0x11312")) {
                                                // Code 0x11312 turns the row into a tip. The click
                                                // listener is cleared before any is attached, so a
                                                // recycled tip never keeps another row's handler.
                                                holder.tv_tips.setVisibility(View.GONE);
                                                holder.tv_tips.setVisibility(View.VISIBLE);
                                                holder.tv_tips.setOnClickListener(null);
                                                holder.ll_text.setVisibility(View.GONE);
                                                holder.ll_img.setVisibility(View.GONE);
                                                // Parsed with a fresh Gson as CustomTipsMessage,
                                                // independently of the cached CustomMessage; a null
                                                // des is shown as empty text.
                                                CustomTipsMessage customTipsMessage = new Gson().fromJson(payloadData, CustomTipsMessage.class);
                                                if (!StringUtils.isEmpty(customTipsMessage.des)) {
                                                    // Only the pre-consultation description gets the
                                                    // clickable suffix and the link to the chat record.
                                                    // Any other non-empty description is shown as it is.
                                                    if (customTipsMessage.des.equals("这里是助理与患者的诊前沟通信息")) {
                                                        String des = customTipsMessage.des;
                                                        // The suffix appended here is the text generateSp
                                                        // makes clickable; the whole tip is also clickable
                                                        // and opens the same chat detail page.
                                                        holder.tv_tips.setText(generateSp(customTipsMessage.des + "，点击可查看", customTipsMessage));
                                                        holder.tv_tips.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                String url = MyApplication.homeUrlNew + "/user/chatDetail?id=" + customTipsMessage.inquiryNo;
                                                                mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                            }
                                                        });
                                                    } else {
                                                        holder.tv_tips.setText(customTipsMessage.des);
                                                    }
                                                } else {
                                                    holder.tv_tips.setText(customTipsMessage.des);
                                                }
                                            } else {
                                                // Any other non-empty code shows the fixed fallback
                                                // text in the left bubble.
                                                holder.ll_controller.setVisibility(View.GONE);
                                                holder.leftMsg.setVisibility(View.VISIBLE);
                                                holder.leftImgMsg.setVisibility(View.GONE);
                                                holder.ll_text.setVisibility(View.VISIBLE);
                                                holder.ll_img.setVisibility(View.GONE);
                                                holder.leftLayout.setVisibility(View.VISIBLE);
                                                holder.rightLayout.setVisibility(View.GONE);
                                                holder.leftMsg.setText("版本升级，暂不支持显示");
                                            }
                                        }
                                    } else {
                                        // 数据解析异常的状态下会进这里
                                        holder.leftLayout.setVisibility(View.VISIBLE);
                                        // customMessage was null, so the raw payload string is
                                        // shown as text.
                                        holder.leftMsg.setVisibility(View.VISIBLE);
                                        holder.leftMsg.setText(payloadData);
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                } else if (data.getFlow().equals("out")) {
                    // Outgoing messages: incoming avatars and every card section are hidden first,
                    // then the branch for the element type shows its own parts.
                    holder.tv_tips.setVisibility(View.GONE);
                    holder.ll_item_hj.setVisibility(View.GONE);
                    holder.ll_item_yhq.setVisibility(View.GONE);
                    holder.iv_head_left.setVisibility(View.GONE);
                    holder.iv_head_left_2.setVisibility(View.GONE);
                    holder.iv_head_right.setVisibility(View.VISIBLE);
                    holder.iv_head_right_2.setVisibility(View.VISIBLE);
                    holder.iv_left_play.setVisibility(View.GONE);
                    holder.iv_right_play.setVisibility(View.GONE);
                    holder.ll_cfd.setVisibility(View.GONE);
                    holder.fl_left_custom_card.setVisibility(View.GONE);
                    holder.fl_right_custom_card.setVisibility(View.GONE);
                    holder.ll_gh.setVisibility(View.GONE);
                    holder.ll_jz.setVisibility(View.GONE);
                    holder.ll_30.setVisibility(View.GONE);
                    holder.ll_5001.setVisibility(View.GONE);
                    holder.cl_5004.setVisibility(View.GONE);
                    holder.ll_5016.setVisibility(View.GONE);
                    holder.ll_11.setVisibility(View.GONE);
                    holder.ll_finish_jz.setVisibility(View.GONE);
                    holder.ll_controller.setVisibility(View.GONE);
                    holder.ll_controller3.setVisibility(View.GONE);
                    holder.ll_item_yg.setVisibility(View.GONE);
                    // Outgoing voice: the right audio bar with the doctor's clinic portrait and
                    // the same duration label; playback animates ivAudio instead of the left icon.
                    if (data.getType().equals("TIMSoundElem")) {
                        holder.ll_img.setVisibility(View.GONE);
                        holder.rightLayout.setVisibility(View.GONE);
                        holder.leftLayout.setVisibility(View.GONE);
                        holder.ll_left_audio.setVisibility(View.GONE);
                        holder.ll_right_audio.setVisibility(View.VISIBLE);
                        holder.iv_head_right.setVisibility(View.VISIBLE);
                        try {
                            // Avatar failures, such as missing doctor data, are ignored so the
                            // duration and click handler are still bound.
                            Glide.with(mContext).load(DoctorDao.getDoctorData().getClinicHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_right);
                        } catch (Exception e) {

                        }
                        holder.iv_head_right_2.setVisibility(View.GONE);
                        holder.tvDuration.setText(payloadSecond + "''");

                        holder.rlAudio.setOnClickListener(v -> AudioPlayManager.getInstance()
                                .startPlay(mContext, Uri.parse(payloadUrl),
                                        new IAudioPlayListener() {
                                            @Override
                                            public void onStart(Uri uri) {
                                                if (holder.ivAudio != null && holder.ivAudio.getBackground() instanceof AnimationDrawable) {
                                                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio.getBackground();
                                                    animationDrawable.start();
                                                }
                                            }

                                            @Override
                                            public void onStop(Uri uri) {
                                                if (holder.ivAudio != null && holder.ivAudio.getBackground() instanceof AnimationDrawable) {
                                                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio.getBackground();
                                                    animationDrawable.stop();
                                                    animationDrawable.selectDrawable(0);
                                                }
                                            }

                                            @Override
                                            public void onComplete(Uri uri) {
                                                if (holder.ivAudio != null && holder.ivAudio.getBackground() instanceof AnimationDrawable) {
                                                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio.getBackground();
                                                    animationDrawable.stop();
                                                    animationDrawable.selectDrawable(0);
                                                }
                                            }
                                        }));
                    } else if (data.getType().equals("TIMVideoFileElem")) {
                        // Outgoing video mirrors the incoming case on the right bubble with the
                        // right play icon and the same VideoActivity launch.
                        holder.leftLayout.setVisibility(View.GONE);
                        holder.rightLayout.setVisibility(View.VISIBLE);
                        holder.iv_right_play.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(payloadVideoUrl)) {
                            Glide.with(mContext).load(payloadVideoUrl).error(R.drawable.bg_drug).into(holder.rightImgMsg);
                        }
                        holder.rightImgMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, VideoActivity.class);
                                intent.putExtra("videoUrl", payloadVideoUrl);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        // Other outgoing types: audio bars hidden, right bubble shown by default,
                        // and card sections hidden again before the image, text or custom split.
                        holder.ll_left_audio.setVisibility(View.GONE);
                        holder.ll_right_audio.setVisibility(View.GONE);
                        holder.rightLayout.setVisibility(View.VISIBLE);
                        holder.leftLayout.setVisibility(View.GONE);
                        holder.ll_finish_jz.setVisibility(View.GONE);
                        holder.ll_30.setVisibility(View.GONE);
                        holder.ll_5001.setVisibility(View.GONE);
                        holder.cl_5004.setVisibility(View.GONE);
                        holder.ll_5016.setVisibility(View.GONE);
                        holder.ll_11.setVisibility(View.GONE);
                        holder.ll_controller3.setVisibility(View.GONE);

                        try {
                            // Images need a payload and an image array. Image rows put the doctor
                            // avatar into the second right head view, text rows into the first.
                            if ((data != null) && (data.getPayload() != null) && (payloadImageInfoArray != null)) {
                                holder.rightImgMsg.setVisibility(View.VISIBLE);
                                holder.leftImgMsg.setVisibility(View.GONE);
                                holder.ll_text.setVisibility(View.GONE);
                                holder.left_layout_img.setVisibility(View.GONE);
                                holder.right_layout_img.setVisibility(View.VISIBLE);
                                holder.ll_img.setVisibility(View.VISIBLE);
                                holder.iv_head_right_2.setVisibility(View.VISIBLE);
                                holder.iv_head_right.setVisibility(View.GONE);
                                holder.ll_item_hj.setVisibility(View.GONE);
                                holder.ll_item_yhq.setVisibility(View.GONE);
                                // The doctor's clinic portrait, with the same error drawable as
                                // the other avatars.
                                Glide.with(mContext).load(DoctorDao.getDoctorData().getClinicHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_right_2);
                                // Same entry choice, sizing and shared url list as the incoming
                                // image case, applied to the right bubble.
                                if (payloadImageInfoArray.size() > 1) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    String imageUrl = payloadImageInfoArray.get(1).getUrl();
                                    int heightData = payloadImageInfoArray.get(1).getHeight();
                                    int widthData = payloadImageInfoArray.get(1).getWidth();
                                    MessageInfo msg = new MessageInfo();
                                    msg.setImgWidth(widthData);
                                    msg.setImgHeight(heightData);

                                    ViewGroup.LayoutParams maskImgViewParams = holder.rightImgMsg.getLayoutParams();
                                    ViewGroup.LayoutParams para = getImageParams(maskImgViewParams, msg);
                                    holder.rightImgMsg.setLayoutParams(para);
                                    if (imageInfoList.size() >= 1) {
                                        boolean ishas = false;
                                        for (int i = 0; i < imageInfoList.size(); i++) {
                                            if (imageInfoList.get(i).getImageUrl().equals(imageUrl)) {
                                                ishas = true;
                                            }
                                        }
                                        if (ishas == false) {
                                            imageInfo.setImageUrl(imageUrl);
                                            imageInfoList.add(0, imageInfo);
                                        }
                                    } else {
                                        imageInfo.setImageUrl(imageUrl);
                                        imageInfoList.add(0, imageInfo);
                                    }
                                    holder.rightImgMsg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new PhotoViewPagerDialog(mContext, imageInfoList, imageUrl).show();
                                        }
                                    });
                                    GlideEngine.loadCornerImage(holder.rightImgMsg, imageUrl, null, 10);
                                } else {
                                    ImageInfo imageInfo = new ImageInfo();
                                    String imageUrl = payloadImageInfoArray.get(0).getUrl();
                                    int heightData = payloadImageInfoArray.get(0).getHeight();
                                    int widthData = payloadImageInfoArray.get(0).getWidth();
                                    MessageInfo msg = new MessageInfo();
                                    msg.setImgWidth(widthData);
                                    msg.setImgHeight(heightData);

                                    ViewGroup.LayoutParams maskImgViewParams = holder.rightImgMsg.getLayoutParams();
                                    ViewGroup.LayoutParams para = getImageParams(maskImgViewParams, msg);
                                    holder.rightImgMsg.setLayoutParams(para);

                                    if (imageInfoList.size() >= 1) {
                                        boolean ishas = false;
                                        for (int i = 0; i < imageInfoList.size(); i++) {
                                            if (imageInfoList.get(i).getImageUrl().equals(imageUrl)) {
                                                ishas = true;
                                            }
                                        }
                                        if (ishas == false) {
                                            imageInfo.setImageUrl(imageUrl);
                                            imageInfoList.add(0, imageInfo);
                                        }

                                    } else {
                                        imageInfo.setImageUrl(imageUrl);
                                        imageInfoList.add(0, imageInfo);
                                    }
                                    holder.rightImgMsg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new PhotoViewPagerDialog(mContext, imageInfoList, imageUrl).show();
                                        }
                                    });
                                    GlideEngine.loadCornerImage(holder.rightImgMsg, imageUrl, null, 10);
                                }
                            } else if ((data != null) && (data.getPayload() != null) && TextUtils.isEmpty(payloadData)) {
                                // Outgoing plain text: long press opens the copy popup, and
                                // "fromOld" ext shows the fixed fallback text instead of the
                                // payload text.
                                holder.rightMsg.setOnLongClickListener(v -> {
                                    // 长按监听
                                    initPopActions(v, data);
                                    return true;
                                });
                                if (TextUtils.equals("fromOld", getPayloadExt(data))) {
                                    holder.ll_text.setVisibility(View.VISIBLE);
                                    holder.ll_img.setVisibility(View.GONE);
                                    holder.leftLayout.setVisibility(View.GONE);
                                    holder.rightLayout.setVisibility(View.VISIBLE);
                                    holder.iv_head_right.setVisibility(View.VISIBLE);
                                    holder.iv_head_right_2.setVisibility(View.GONE);
                                    Glide.with(mContext).load(DoctorDao.getDoctorData().getClinicHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_right);
                                    holder.rightMsg.setText("版本升级，暂不支持显示");
                                } else {
                                    holder.ll_text.setVisibility(View.VISIBLE);
                                    holder.ll_img.setVisibility(View.GONE);
                                    holder.leftLayout.setVisibility(View.GONE);
                                    holder.rightLayout.setVisibility(View.VISIBLE);
                                    holder.iv_head_right.setVisibility(View.VISIBLE);
                                    holder.iv_head_right_2.setVisibility(View.GONE);
                                    Glide.with(mContext).load(DoctorDao.getDoctorData().getClinicHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_right);
                                    holder.rightMsg.setText(payloadText);
                                }
                            } else {
                                // Data-bearing outgoing messages start with both bubbles hidden;
                                // non-custom types then reveal the right bubble with the raw data.
                                holder.ll_text.setVisibility(View.VISIBLE);
                                holder.ll_img.setVisibility(View.GONE);
                                holder.leftLayout.setVisibility(View.GONE);
                                holder.rightLayout.setVisibility(View.GONE);
                                holder.ll_controller3.setVisibility(View.GONE);
                                holder.ll_30.setVisibility(View.GONE);
                                holder.ll_5001.setVisibility(View.GONE);
                                holder.cl_5004.setVisibility(View.GONE);
                                holder.ll_5016.setVisibility(View.GONE);
                                holder.ll_11.setVisibility(View.GONE);
                                holder.ll_finish_jz.setVisibility(View.GONE);
                                if (!data.getType().equals("TIMCustomElem")) {
                                    holder.ll_text.setVisibility(View.VISIBLE);
                                    holder.ll_img.setVisibility(View.GONE);
                                    holder.leftLayout.setVisibility(View.GONE);
                                    holder.rightLayout.setVisibility(View.VISIBLE);
                                    holder.rightMsg.setText(payloadData);
                                } else {
                                    // 发送的消息
                                    Gson gson = new Gson();
                                    // Unparsable payloads show the raw string and return from
                                    // onBindViewHolder, so the doctor avatar set after the type
                                    // chain is skipped for them.
                                    CustomMessage customMessage = getCachedCustomMessage(data, payloadData);
                                    if (customMessage == null) {
                                        holder.rightLayout.setVisibility(View.VISIBLE);
                                        holder.rightMsg.setVisibility(View.VISIBLE);
                                        holder.rightMsg.setText(payloadData);
                                        return;
                                    }
                                    String businessData = customMessage.allBean != null
                                            ? gson.toJson(customMessage.allBean)
                                            : gson.toJson(customMessage.data);
                                    AllBean all = getCachedAllBean(data, customMessage);

                                    String type = customMessage.type;
                                    LogUtils.d("右边展示的消息type = " + type);

                                    // Right-side card containers are hidden before the type chain
                                    // so only the matched one becomes visible.
                                    holder.ll_cfd.setVisibility(View.GONE);
                                    holder.ll_gh.setVisibility(View.GONE);
                                    holder.ll_jz.setVisibility(View.GONE);
                                    holder.ll_mp.setVisibility(View.GONE);
                                    holder.ll_left_mp.setVisibility(View.GONE);
                                    holder.ll_drug_purchase.setVisibility(View.GONE);
                                    holder.ll_item_hj.setVisibility(View.GONE);
                                    holder.ll_item_yhq.setVisibility(View.GONE);
                                    // An empty code gets the fallback text; codes 5018 to 5020 are
                                    // claimed by bindHistoryCustomCard with isRight true and need
                                    // nothing more here.
                                    if (StringUtils.isEmpty(type)) {
                                        holder.tv_tips.setVisibility(View.GONE);
                                        holder.ll_mp.setVisibility(View.GONE);
                                        holder.ll_left_mp.setVisibility(View.GONE);
                                        holder.ll_drug_purchase.setVisibility(View.GONE);
                                        holder.ll_cfd.setVisibility(View.GONE);
                                        holder.ll_gh.setVisibility(View.GONE);
                                        holder.ll_jz.setVisibility(View.GONE);
                                        holder.ll_text.setVisibility(View.VISIBLE);
                                        holder.ll_img.setVisibility(View.GONE);
                                        holder.leftLayout.setVisibility(View.GONE);
                                        holder.rightLayout.setVisibility(View.VISIBLE);
                                        holder.iv_head_right.setVisibility(View.VISIBLE);
                                        holder.iv_head_right_2.setVisibility(View.GONE);
                                        Glide.with(mContext).load(DoctorDao.getDoctorData().getClinicHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_right);
                                        holder.rightMsg.setText("版本升级，暂不支持显示");
                                    } else if (bindHistoryCustomCard(holder, customMessage, type, true)) {
                                        // 已由通用卡片绑定
                                    } else if (type.equals("4") || type.equals("5")) {
                                        // Codes 4 and 5 fill the prescription card ll_cfd and hide
                                        // the plain right bubble.
                                        holder.rightLayout.setVisibility(View.GONE);
                                        holder.ll_cfd.setVisibility(View.VISIBLE);
                                        TextView title_name = holder.ll_cfd.findViewById(R.id.tv_title_name);
                                        TextView tv_sub_title = holder.ll_cfd.findViewById(R.id.tv_sub_title);
                                        LinearLayout ll_first = holder.ll_cfd.findViewById(R.id.ll_first);
                                        LinearLayout ll_second = holder.ll_cfd.findViewById(R.id.ll_second);
                                        TextView tv_first_desc1 = holder.ll_cfd.findViewById(R.id.tv_first_desc1);
                                        TextView tv_first_value1 = holder.ll_cfd.findViewById(R.id.tv_first_value1);
                                        TextView tv_first_desc2 = holder.ll_cfd.findViewById(R.id.tv_first_desc2);
                                        TextView tv_first_value2 = holder.ll_cfd.findViewById(R.id.tv_first_value2);
                                        TextView tv_second_desc1 = holder.ll_cfd.findViewById(R.id.tv_second_desc1);
                                        TextView tv_second_value1 = holder.ll_cfd.findViewById(R.id.tv_second_value1);
                                        TextView tv_second_desc2 = holder.ll_cfd.findViewById(R.id.tv_second_desc2);
                                        TextView tv_second_value2 = holder.ll_cfd.findViewById(R.id.tv_second_value2);
                                        ListView listview = holder.ll_cfd.findViewById(R.id.listview);
                                        TextView tvContent4 = holder.ll_cfd.findViewById(R.id.tvContent4);
                                        // The nested ListView asks its parents not to intercept
                                        // touches so it can scroll inside the RecyclerView;
                                        // returning false lets it still handle the event.
                                        listview.setOnTouchListener((view, event) -> {
                                            listview.getParent().requestDisallowInterceptTouchEvent(true); // 阻止父布局处理事件
                                            return false; // 让 ListView 处理事件
                                        });

                                        TextView tv_button = holder.ll_cfd.findViewById(R.id.btn_view_prescription);
                                        TextView tv_chinese_usage = holder.ll_cfd.findViewById(R.id.tv_chineseusage);
                                        // When there is nothing to show, the title falls back to a
                                        // placeholder and the subtitle is hidden.
                                        if (customMessage == null) {
                                            title_name.setText("有消息提醒, 升级版本后可查看");
                                            bindPrescriptionSubTitle(tv_sub_title, null);
                                        } else if (customMessage.allBean == null && customMessage.data == null) {
                                            // 业务数据解析异常
                                            title_name.setText("有消息提醒, 升级版本后可查看");
                                            bindPrescriptionSubTitle(tv_sub_title, null);
                                        } else {
                                            try {
                                                // The subtitle is bound first, so it is shown or
                                                // hidden before any field access below can throw.
                                                bindPrescriptionSubTitle(tv_sub_title, all);
                                                PrescriptionBean prescription = all.prescription;
                                                // Order number lookup falls back in order: the
                                                // prescription's own number, then all, then the
                                                // CustomMessage. The first non-empty value is
                                                // captured for the click handlers.
                                                String orderNo = "";
                                                if (prescription != null) {
                                                    orderNo = prescription.getOrderNo();
                                                }
                                                if (TextUtils.isEmpty(orderNo)) {
                                                    orderNo = all.getOrderNo();
                                                }
                                                if (TextUtils.isEmpty(orderNo)) {
                                                    orderNo = customMessage.getOrderNo();
                                                }
                                                final String finalOrderNo = orderNo;
                                                PatientBean patient = all.patient;
                                                String cases = all.cases;
                                                String prescriptTime = "";
                                                if (prescription != null) {
                                                    prescriptTime = prescription.getCreateTime();
                                                }
                                                // Without a prescription the list gets an empty
                                                // list, so a recycled card shows no earlier drugs.
                                                List<PrescriptionBean.DrugBean> prescriptionList;
                                                if (prescription == null) {
                                                    prescriptionList = new ArrayList<>();
                                                } else {
                                                    prescriptionList = prescription.getDrugs();
                                                }
                                                PrescriptionAdapterLV adapter = new PrescriptionAdapterLV(mContext, prescriptionList, listview, type);
                                                listview.setAdapter(adapter);
                                                listview.setDivider(null);
                                                setListViewHeightBasedOnChildren(listview);

                                                // The usage line appears only for prescription type
                                                // "2" with non-empty usage text.
                                                if (prescription != null && ("2".equals(prescription.getType())) && (!TextUtils.isEmpty(prescription.getChineseUsage()))) {
                                                    tv_chinese_usage.setVisibility(View.VISIBLE);
                                                    tv_chinese_usage.setText("用法：" + prescription.getChineseUsage());
                                                } else {
                                                    tv_chinese_usage.setVisibility(View.GONE);
                                                }

                                                // Code 5 shows name, gender, diagnosis and
                                                // prescription time, and its button opens the
                                                // editing web page; code 4 picks its layout from the
                                                // prescription type.
                                                switch (type) {
                                                    case "5":
                                                        // patient is read without a null check; a missing
                                                        // patient throws into the catch below and leaves the
                                                        // card partly bound.
                                                        String name = patient.getName();
                                                        String gender = patient.getSex();
                                                        title_name.setText(name + "向您发起了复方申请");
                                                        ll_first.setVisibility(View.VISIBLE);
                                                        ll_second.setVisibility(View.VISIBLE);
                                                        tv_first_desc1.setText("姓名：");
                                                        tv_first_value1.setText(name);
                                                        tv_first_desc2.setText("性别：");
                                                        tv_first_value2.setText(gender);
                                                        tv_second_value1.setText(cases);
                                                        tv_second_desc1.setText("临床诊断：");
                                                        tv_second_desc2.setText(prescriptTime);
                                                        tv_button.setText("确认添加到处方");
                                                        tv_button.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                // The edit url passes the enquiry's patient id as
                                                                // enquiryId together with the resolved order number.
                                                                String url = MyApplication.homeUrlNew + "/drug/prescription_edit/chat?enquiryId=" + PatientDao.getEnquiryInfo().getPatientId() + "&prescriptionOrderNo=" + finalOrderNo;
                                                                mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                            }
                                                        });

                                                        break;
                                                    case "4":
                                                        ll_first.setVisibility(View.GONE);
                                                        ll_second.setVisibility(View.GONE);
                                                        tv_button.setText("查看详情");
                                                        // A missing prescription yields an empty order type,
                                                        // so neither branch below runs and the button gets
                                                        // no new listener.
                                                        String orderType = prescription == null ? "" : prescription.getType();
                                                        if (prescription != null) {
                                                            prescription.getDosageType();
                                                        }
                                                        // Prescription type "2" replaces the list with a
                                                        // one-line summary built from the patient name
                                                        // (empty when there is no name) and opens the herbs
                                                        // detail. Long.valueOf throws in the click handler
                                                        // when the order number is not numeric.
                                                        if ("2".equals(orderType)) { // 中药饮片
                                                            title_name.setText("处方单(中药饮片)");
                                                            listview.setVisibility(View.GONE);
                                                            tvContent4.setVisibility(View.VISIBLE);
                                                            tvContent4.setText(TextUtils.isEmpty(patient.getName()) ? "" : patient.getName() + "的定制调理方案");
                                                            tv_button.setOnClickListener(view -> {
                                                                Intent intent = new Intent(mContext, HerbsPrescriptionDetailActivity.class);
                                                                intent.putExtra("orderNo", Long.valueOf(finalOrderNo));
                                                                intent.putExtra("patientId", PatientDao.getEnquiryInfo().getPatientId());
                                                                mContext.startActivity(intent);
                                                            });
                                                        } else if ("1".equals(orderType)) {
                                                            // Type "1" keeps the list and uses all's title when
                                                            // present. Its button passes busId 2 when
                                                            // shouldOpenMedicationSuggestionDetail returns true
                                                            // and 1 otherwise, plus the open-rx extras and the
                                                            // chat to return to.
                                                            title_name.setText("处方单");
                                                            String title = all.getTitle();
                                                            if (!TextUtils.isEmpty(title)) {
                                                                title_name.setText(title);
                                                            }
                                                            listview.setVisibility(View.VISIBLE);
                                                            tvContent4.setVisibility(View.GONE);
                                                            tv_button.setOnClickListener(view -> {
                                                                int busId = shouldOpenMedicationSuggestionDetail(all) ? 2 : 1;
                                                                Intent intent = new Intent(mContext, WesternPrescriptionDetailActivity.class);
                                                                intent.putExtra("orderNo", finalOrderNo);
                                                                intent.putExtra("patientId", PatientDao.getEnquiryInfo().getPatientId());
                                                                intent.putExtra("busId", busId);
                                                                // Open-rx type and audit status are passed only when
                                                                // non-null.
                                                                if (all.getOpenRxType() != null) {
                                                                    intent.putExtra("initialOpenRxType", all.getOpenRxType());
                                                                }
                                                                if (all.getOpenRxAuditStatus() != null) {
                                                                    intent.putExtra("initialOpenAuditStatus", all.getOpenRxAuditStatus());
                                                                }
                                                                // The hosting chat, when the activity intent carries
                                                                // one, is passed on under the chatInfo extra.
                                                                ChatInfo chatWindow = resolveReturnChatInfo();
                                                                if (chatWindow != null) {
                                                                    intent.putExtra("chatInfo", chatWindow);
                                                                }
                                                                mContext.startActivity(intent);
                                                            });
                                                        }
                                                }
                                                // Card taps act only for code 5, opening the
                                                // prescription detail page by the resolved order
                                                // number.
                                                holder.ll_cfd.setClickable(true);
                                                holder.ll_cfd.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        switch (type) {
                                                            case "5": {
                                                                String url = MyApplication.homeUrlNew + "/drug/prescription_detail/" + finalOrderNo;
                                                                mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                            }
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (type.equals("400")) {
                                        // Code 400: the title comes from a separate
                                        // CustomServiceMessage parse, and the link appends the
                                        // current time as v, so every tap builds a different url.
                                        holder.ll_item_yg.setVisibility(View.VISIBLE);
                                        TextView tv_title_yg = holder.ll_item_yg.findViewById(R.id.tv_title_yg);
                                        TextView tv_info_yg = holder.ll_item_yg.findViewById(R.id.tv_info_yg);
                                        // If this parse throws, the exception reaches the outer
                                        // catch and the card keeps its recycled content.
                                        CustomServiceMessage customServiceMessage = new Gson().fromJson(payloadData, CustomServiceMessage.class);
                                        if (customMessage == null) {
                                            tv_title_yg.setText("有消息提醒, 升级版本后可查看");
                                        } else {
                                            try {
                                                tv_title_yg.setText(customServiceMessage.getText());
                                                tv_info_yg.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        String url = "https://h5.example/doctorh5/#/activity/campaign365?_f=first-message&sku=" + customServiceMessage.getOldSku() + "&source=app&v=" + System.currentTimeMillis();
                                                        mContext.startActivity(WebViewActivityForWeb.newIntent(mContext, url, "示例365肝胆公益计划"));
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (type.equals("30") || type.equals("5002") || type.equals("5007")) {
                                        // Codes 30, 5002 and 5007 only show the CustomMessage text
                                        // in ll_30.
                                        holder.ll_30.setVisibility(View.VISIBLE);
                                        TextView tv_text_30 = holder.ll_30.findViewById(R.id.tv_text_30);
                                        try {
                                            tv_text_30.setText(customMessage.text);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (type.equals("5001") || type.equals("700")) {
                                        // Codes 5001 and 700 share ll_5001 on the outgoing side;
                                        // on the incoming side 700 uses ll_11 instead.
                                        holder.ll_5001.setVisibility(View.VISIBLE);
                                        TextView tvContent5001 = holder.ll_5001.findViewById(R.id.tv_content);
                                        switch (type) {
                                            case "5001":
                                                try {
                                                    tvContent5001.setText(customMessage.getDoctorSideContent());
                                                    // The suffix after the space is seven characters, so
                                                    // coloring length - 7 to length marks it blue and
                                                    // leaves the space and the content plain. The first
                                                    // setText is replaced at once by this spanned
                                                    // version.
                                                    SpannableStringBuilder detailBuilder = new SpannableStringBuilder(customMessage.getDoctorSideContent() + " 查看处方详情>");
                                                    detailBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), detailBuilder.length() - 7, detailBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    tvContent5001.setText(detailBuilder);
                                                    LogUtils.d("orderNo:" + customMessage.getPrescription());
                                                    // The western detail gets the order number from
                                                    // getPrescription on the CustomMessage, with busId
                                                    // 1.
                                                    tvContent5001.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            Intent intent = new Intent(mContext, WesternPrescriptionDetailActivity.class);
                                                            intent.putExtra("orderNo", customMessage.getPrescription());
                                                            LogUtils.d("患者ID = " + PatientDao.getEnquiryInfo().getPatientId());
                                                            intent.putExtra("patientId", PatientDao.getEnquiryInfo().getPatientId());
                                                            intent.putExtra("busId", 1);
                                                            mContext.startActivity(intent);
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            // Code 700 repeats the incoming logic on
                                            // tvContent5001, including the return from
                                            // onBindViewHolder on an empty extType and the same
                                            // colored actions.
                                            case "700":
                                                tvContent5001.setText(customMessage.getText());
                                                CustomMessage.ExtensionData extensionData5001 = customMessage.getExtensionData();
                                                if (extensionData5001 != null) {
                                                    String extType = extensionData5001.getExtType();
                                                    extensionData5001.getExtText();
                                                    String text = customMessage.getText();
                                                    if (com.blankj.utilcode.util.StringUtils.isEmpty(extType)) {
                                                        return;
                                                    }
                                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                                                    switch (extType) {
                                                        case "1":
                                                            spannableStringBuilder.append("立即联系");
                                                            // 设置文字颜色
                                                            int textColor = Color.parseColor("#FF5C5C");
                                                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                                                            // 应用文字颜色
                                                            spannableStringBuilder.setSpan(colorSpan, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvContent5001.setText(spannableStringBuilder);
                                                            tvContent5001.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    CallPhoneDialog dialog = new CallPhoneDialog(mContext, DoctorDao.getDoctorData().getMobile());
                                                                    dialog.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {

                                                                        }
                                                                    });
                                                                    dialog.show();
                                                                }
                                                            });
                                                            break;
                                                        case "2":
                                                            spannableStringBuilder.append("立即处理");
                                                            // 设置文字颜色
                                                            int textColor2 = Color.parseColor("#FF5C5C");
                                                            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(textColor2);
                                                            // 应用文字颜色
                                                            spannableStringBuilder.setSpan(colorSpan2, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvContent5001.setText(spannableStringBuilder);
                                                            tvContent5001.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    // 处理点击事件
                                                                    int status = PatientDao.getEnquiryInfo().getStatus();
                                                                    String orderNo = PatientDao.getEnquiryInfo().getOrderNo();
                                                                    LogCUtils.d("status = " + status + " orderNo = " + orderNo);
                                                                    String url = Host.getH5BaseUrl() + "/order/serviceDetail?orderNo=" + orderNo
                                                                            + "&status=" + status + "&isNewApp=true";
                                                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                                }
                                                            });
                                                            break;
                                                        case "9":
                                                            spannableStringBuilder.append("，查看详情");
                                                            int textColor9 = Color.parseColor("#FF5C5C");
                                                            ForegroundColorSpan colorSpan9 = new ForegroundColorSpan(textColor9);
                                                            spannableStringBuilder.setSpan(colorSpan9, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvContent5001.setText(spannableStringBuilder);
                                                            tvContent5001.setOnClickListener(v -> {
                                                                String checklistNo = extensionData5001.getExtText();
                                                                if (TextUtils.isEmpty(checklistNo)) {
                                                                    return;
                                                                }
                                                                try {
                                                                    ChecklistDetailActivity.Companion.startActivity(mContext, Long.parseLong(checklistNo));
                                                                } catch (NumberFormatException e) {
                                                                    throw new RuntimeException(e);
                                                                }
                                                            });
                                                            break;
                                                    }
                                                }
                                                break;
                                        }
                                    } else if (type.equals("5016")) {
                                        // Code 5016: checklist categories go into a nested
                                        // RecyclerView that claims touches from its parents like
                                        // the prescription list; a new adapter is created on every
                                        // bind.
                                        holder.ll_5016.setVisibility(View.VISIBLE);
                                        List<CustomMessage.Category> listData = customMessage.getCategories();
                                        RecyclerView rvChecklist = holder.ll_5016.findViewById(R.id.rvChecklist);
                                        rvChecklist.setOnTouchListener((view, event) -> {
                                            rvChecklist.getParent().requestDisallowInterceptTouchEvent(true); // 阻止父布局处理事件
                                            return false;
                                        });
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                        rvChecklist.setLayoutManager(layoutManager);
                                        CheckCategoryAdapter checkCategoryAdapter = new CheckCategoryAdapter();
                                        checkCategoryAdapter.setList(listData);
                                        rvChecklist.setAdapter(checkCategoryAdapter);

                                        TextView tvLookDetail = holder.ll_5016.findViewById(R.id.tvLookDetail);
                                        // The detail screen is started with the order-check number
                                        // carried by the CustomMessage.
                                        tvLookDetail.setOnClickListener(view -> {
                                            ViewExtensionsKt.onDebouncingClick(view, tvLookDetail, 1000L);
                                            ChecklistDetailActivity.Companion.startActivity(mContext, customMessage.getOrderCheckOrderNo());
                                        });

                                    } else if (type.equals("5004")) {
                                        // Code 5004: nurse card with avatar (nurse icon on load
                                        // error), intro as title and title as content. Tapping
                                        // opens a group chat; exceptions there, such as missing
                                        // nurse info, are swallowed.
                                        holder.cl_5004.setVisibility(View.VISIBLE);
                                        TextView tvTitle5004 = holder.cl_5004.findViewById(R.id.title);
                                        Rounded28ImageView ivHead5004 = holder.cl_5004.findViewById(R.id.iv_head);
                                        TextView tv5004Content = holder.cl_5004.findViewById(R.id.tv_5004_content);
                                        if (!com.blankj.utilcode.util.StringUtils.isEmpty(customMessage.getAvatarUrl())) {
                                            Glide.with(mContext)
                                                    .load(customMessage.getAvatarUrl())
                                                    .error(R.drawable.icon_nurse)
                                                    .into(ivHead5004);
                                        }
                                        tvTitle5004.setText(customMessage.getIntro());
                                        tv5004Content.setText(customMessage.getTitle());
                                        holder.cl_5004.setOnClickListener(v -> {
                                            try {
                                                ChatInfo chatInfo = new ChatInfo();
                                                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                                                // The chat id is GROUP followed by the doctor's user
                                                // id, and the chat name is the nurse name from the
                                                // application-wide nurse info.
                                                chatInfo.setId("GROUP" + DoctorDao.getDoctorData().getUserId());
                                                chatInfo.setChatName(MyApplication.getInstance().getNurseInfo().getData().getNurseName());
                                                mContext.startActivity(ChatNewActivity.Companion.newIntent(mContext, chatInfo));
                                            } catch (Exception ignore) {
                                            }
                                        });
                                    } else if (type.equals("23") || type.equals("701")) {
                                        // Codes 23 and 701 show the ended-inquiry card with the
                                        // CustomMessage text.
                                        holder.ll_jz.setVisibility(View.VISIBLE);
                                        TextView title = holder.ll_jz.findViewById(R.id.tv_title_jz);
                                        TextView tv_text_jz = holder.ll_jz.findViewById(R.id.tv_text_jz);
                                        try {
                                            title.setText(InquiryCopyUtil.inquiryEnded());
                                            tv_text_jz.setText(customMessage.text);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (type.equals("2203")) {
                                        holder.ll_item_yhq.setVisibility(View.GONE);
                                        holder.ll_item_hj.setVisibility(View.VISIBLE);
                                        TextView tv_title_2203 = holder.ll_item_hj.findViewById(R.id.tv_title_2203);
                                        Rounded10ImageView iv_image = holder.ll_item_hj.findViewById(R.id.iv_image);
                                        // Code 2203 article card parsed as CustomEduMessage: title
                                        // and thumbnail come from its data, and a missing data
                                        // object throws into the outer catch.
                                        CustomEduMessage customEduMessage = new Gson().fromJson(payloadData, CustomEduMessage.class);
                                        tv_title_2203.setText(customEduMessage.getData().getTitle());
                                        Glide.with(mContext)
                                                .load(customEduMessage.getData().getThumbnail())
                                                .into(iv_image);
                                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                        formatData("yyyy-MM-dd", 1414994617L);
                                        long milliSeconds = customEduMessage.getData().getTime();
                                        sdf1.format(new Date(milliSeconds));
                                        // The tap opens the education article page with the
                                        // article id passed both in the url and as an argument.
                                        holder.ll_item_hj.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                String url = MyApplication.homeUrlNew + "/article/patientEduArtDetail?id=" + customEduMessage.getData().getPatientEduId();
                                                mContext.startActivity(WebViewTitleEducationActivity.newIntent(mContext, url, customEduMessage.getData().getPatientEduId(), 1));
                                            }
                                        });
                                    } else if (type.equals("77")) {
                                        // Code 77 coupon card: deduct mode 1 shows the free icon
                                        // instead of an amount, mode 2 shows the amount; any other
                                        // mode leaves the visibilities as recycled.
                                        holder.ll_item_hj.setVisibility(View.GONE);
                                        holder.ll_item_yhq.setVisibility(View.VISIBLE);
                                        TextView tn_money = holder.ll_item_yhq.findViewById(R.id.tv_money);
                                        TextView tv_type = holder.ll_item_yhq.findViewById(R.id.tv_type);
                                        TextView tv_time = holder.ll_item_yhq.findViewById(R.id.tv_time);
                                        ImageView iv_free = holder.ll_item_yhq.findViewById(R.id.iv_free);
                                        TextView tv_money_num = holder.ll_item_yhq.findViewById(R.id.tv_money_num);
                                        CustomCoupMessage myCustom = new Gson().fromJson(payloadData, CustomCoupMessage.class);
                                        try {
                                            tv_type.setText(myCustom.getCouponTitle());
                                            tv_time.setText("有效期至: " + myCustom.getTime());

                                            if (myCustom.getDeductMode() == 1) {
                                                tv_money_num.setVisibility(View.GONE);
                                                iv_free.setVisibility(View.VISIBLE);
                                                tn_money.setVisibility(View.GONE);
                                            } else if (myCustom.getDeductMode() == 2) {
                                                tn_money.setVisibility(View.VISIBLE);
                                                iv_free.setVisibility(View.GONE);
                                                tv_money_num.setVisibility(View.VISIBLE);
                                                tn_money.setText("" + myCustom.getAmount());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (type.equals("8")) {
                                        // Code 8 only reveals a static card.
                                        holder.ll_finish_jz.setVisibility(View.VISIBLE);
                                    } else if (type.equals("6")) {
                                        // Code 6 outgoing contact card, like the incoming one but
                                        // drawn in ll_mp.
                                        holder.ll_mp.setVisibility(View.VISIBLE);
                                        TextView tv_name = holder.ll_mp.findViewById(R.id.tv_name);

                                        TextView tv_info_mp = holder.ll_mp.findViewById(R.id.tv_info_mp);
                                        ImageView image = holder.ll_mp.findViewById(R.id.image);
                                        CustomNurseMessage customNurseMessage = gson.fromJson(payloadData, CustomNurseMessage.class);
                                        if (customMessage == null) {
                                            tv_name.setText("有消息提醒, 升级版本后可查看");
                                        } else {
                                            try {
                                                if (customNurseMessage.patientName != null) {
                                                    tv_name.setText(customNurseMessage.patientName);
                                                }
                                                tv_info_mp.setText(customNurseMessage.patientMobile);
                                                if (customNurseMessage.avatar != null) {
                                                    Glide.with(mContext).load(customNurseMessage.avatar).into(image);
                                                }
                                                holder.ll_mp.setClickable(true);
                                                holder.ll_mp.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (customMessage == null) {
                                                            return;
                                                        }
                                                        switch (type) {
                                                            case "6":
                                                                // 跳转到患者详情
                                                                String url = MyApplication.homeUrlNew + "/patient/detail?patientId=" + customNurseMessage.patientId;
                                                                mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (type.equals("1") || type.equals("2") || type.equals("3") || type.equals("502") || type.equals("500")) {
                                        // Outgoing order and record card in ll_controller3 for
                                        // codes 1, 2, 3, 502 and 500; code 501 falls through to
                                        // the fallback on this side. The prescribe button is
                                        // visible except for 2 and 500.
                                        holder.ll_controller3.setVisibility(View.VISIBLE);
                                        TextView btn_view_pres3 = holder.ll_controller3.findViewById(R.id.btn_view_pres3);
                                        if (!customMessage.type.equals("2") && !customMessage.type.equals("500")) {
                                            btn_view_pres3.setVisibility(View.VISIBLE);
                                        } else {
                                            btn_view_pres3.setVisibility(View.GONE);
                                        }
                                        TextView tv_title3 = holder.ll_controller3.findViewById(R.id.tv_title3);
                                        TextView tv_first_desc3 = holder.ll_controller3.findViewById(R.id.tv_first_desc3);
                                        TextView tv_first_value3 = holder.ll_controller3.findViewById(R.id.tv_first_value3);
                                        TextView tv_second_desc3 = holder.ll_controller3.findViewById(R.id.tv_second_desc3);
                                        TextView tv_second_value3 = holder.ll_controller3.findViewById(R.id.tv_second_value3);
                                        LinearLayout ll_ghf3 = holder.ll_controller3.findViewById(R.id.ll_ghf3);
                                        TextView tv_ghf_value3 = holder.ll_controller3.findViewById(R.id.tv_ghf_value3);
                                        TextView tv_info3 = holder.ll_controller3.findViewById(R.id.tv_info3);
                                        View btt_view_pres3 = holder.ll_controller3.findViewById(R.id.btn_view_pres3);
                                        LinearLayout ll_custom3 = holder.ll_controller3.findViewById(R.id.ll_custom3);
                                        // Without business data, code 500 fills the cancellation
                                        // card from flat CustomMessage fields; unlike the incoming
                                        // card, name and price are shown without formatting.
                                        if (customMessage.allBean == null && customMessage.data == null) {
                                            tv_title3.setText("有消息提醒, 升级版本后可查看");
                                            if (type.equals("500")) {
                                                ll_ghf3.setVisibility(View.VISIBLE);
                                                tv_info3.setVisibility(View.VISIBLE);
                                                tv_title3.setText(InquiryCopyUtil.doctorText("问诊取消提醒", "咨询取消提醒"));
                                                tv_first_desc3.setText(InquiryCopyUtil.personLabelColon());
                                                tv_first_value3.setText(customMessage.patientName);
                                                tv_ghf_value3.setText(customMessage.actualPrice);
                                                tv_second_desc3.setText("说明：");
                                                tv_second_value3.setText(customMessage.text);
                                            }
                                        } else {
                                            try {
                                                String cases = all.cases;
                                                String name = all.patient.getName();
                                                // The label is only rewritten when it lacks the
                                                // person label, and the first value is the bare name
                                                // without age or sex.
                                                if (!tv_first_desc3.getText().toString().contains(InquiryCopyUtil.personLabelColon())) {
                                                    tv_first_desc3.setText(InquiryCopyUtil.personLabelColon());
                                                }
                                                tv_first_value3.setText(name);
                                                tv_second_value3.setText(cases);
                                                // Fees here are shown as given, without the yuan
                                                // sign or the "0" padding used on the incoming card.
                                                switch (type) {
                                                    case "1":
                                                        ll_ghf3.setVisibility(View.GONE);
                                                        btt_view_pres3.setVisibility(View.GONE);
                                                        ll_custom3.setVisibility(View.VISIBLE);
                                                        btn_view_pres3.setVisibility(View.GONE);
                                                        tv_info3.setVisibility(View.VISIBLE);
                                                        tv_title3.setText(name + (selfEmployedCollaboration ? "发起了开药申请" : "向您发起了开药申请"));
                                                        tv_second_desc3.setText(InquiryCopyUtil.contentLabelColon());
                                                        break;
                                                    case "2":
                                                        ll_ghf3.setVisibility(View.VISIBLE);
                                                        tv_info3.setVisibility(View.VISIBLE);
                                                        tv_ghf_value3.setText(all.registrationFee);
                                                        tv_title3.setText(senderBy + InquiryCopyUtil.serviceTypeText(2));
                                                        tv_second_desc3.setText(InquiryCopyUtil.contentLabelColon());
                                                        break;
                                                    case "3":
                                                        ll_ghf3.setVisibility(View.GONE);
                                                        tv_title3.setText("您给患者添加了病历");
                                                        ll_custom3.setVisibility(View.VISIBLE);
                                                        tv_second_desc3.setText("诊断：");
                                                        btt_view_pres3.setVisibility(View.GONE);
                                                        tv_info3.setVisibility(View.VISIBLE);
                                                        btn_view_pres3.setVisibility(View.GONE);
                                                        break;
                                                    case "500":
                                                        ll_ghf3.setVisibility(View.VISIBLE);
                                                        tv_info3.setVisibility(View.VISIBLE);
                                                        tv_ghf_value3.setText(all.registrationFee);
                                                        tv_title3.setText(InquiryCopyUtil.doctorText("问诊取消提醒", "咨询取消提醒"));
                                                        tv_second_desc3.setText("说明：");
                                                        break;
                                                    case "502":
                                                        if (cases != null && !cases.equals("")) {
                                                            tv_second_value3.setText(cases);
                                                        } else {
                                                            tv_second_value3.setText(all.illnessDesc);
                                                        }
                                                        ll_ghf3.setVisibility(View.VISIBLE);
                                                        ll_custom3.setVisibility(View.GONE);
                                                        tv_title3.setText(InquiryCopyUtil.doctorText("图文问诊-续方", "图文咨询-用药咨询"));
                                                        tv_ghf_value3.setText(all.registrationFee);
                                                        btn_view_pres3.setVisibility(View.GONE);
                                                        tv_info3.setVisibility(View.VISIBLE);
                                                        tv_second_desc3.setText(InquiryCopyUtil.contentLabelColon());
                                                        break;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Same prescribe action as the incoming card: NORMAL
                                        // business mode for the enquiry's patient.
                                        btn_view_pres3.setOnClickListener(v -> {
                                            // 去开处方
                                            BasicRequest.WesternBusinessData initData = new BasicRequest.WesternBusinessData();
                                            initData.setBusiness(PrescribingBus.NORMAL.ordinal());
                                            initData.setLoginPatientId(PatientDao.getEnquiryInfo().getPatientId());
                                            mContext.startActivity(WesternMedicinePrescriptionActivity.newIntent(mContext, initData));
                                        });
                                        // Taps route like the incoming card for 1 and 3; 500 reads
                                        // orderNo from the CustomMessage and casts mContext to
                                        // Activity for the transition.
                                        tv_info3.setOnClickListener(v -> {
                                            switch (type) {
                                                case "1": {
                                                    String url = MyApplication.homeUrlNew + "/contacts/orderDetails?orderNo=" + all.orderNo;
                                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                    break;
                                                }
                                                case "3": {
                                                    String webUrl = MyApplication.homeUrlNew + "/patient/medicalRecordCreate?caseNo=" + all.caseNo;
                                                    String url;
                                                    if (all.isNew == 1) {
                                                        if (all.caseType != null && !all.caseType.equals("")) {
                                                            url = MyApplication.homeUrlNew + "/patient/medicalRecordOffline?caseId=" + all.caseNo;
                                                        } else {
                                                            url = MyApplication.homeUrlNew + "/patient/medicalRecordOnline?caseId=" + all.caseNo;
                                                        }
                                                    } else {
                                                        url = webUrl;
                                                    }
                                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                    break;
                                                }
                                                case "500": {
                                                    String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + customMessage.orderNo + "&status=" + type;
                                                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                                                    ((Activity) mContext).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                                                    break;
                                                }
                                                default:
                                                    break;
                                            }
                                        });
                                    } else if (type.equals("0x11312")) {
                                        // Outgoing 0x11312 shows a fixed ended-session tip instead
                                        // of parsing a description.
                                        holder.tv_tips.setVisibility(View.VISIBLE);
                                        holder.tv_tips.setText("本次会话已结束");
                                        holder.tv_tips.setOnClickListener(null);
                                        holder.ll_text.setVisibility(View.GONE);
                                        holder.ll_img.setVisibility(View.GONE);
                                    } else {
                                        // Unknown codes show the fallback text in the right bubble
                                        // with the doctor avatar.
                                        holder.tv_tips.setVisibility(View.GONE);
                                        holder.ll_mp.setVisibility(View.GONE);
                                        holder.ll_left_mp.setVisibility(View.GONE);
                                        holder.ll_drug_purchase.setVisibility(View.GONE);
                                        holder.ll_cfd.setVisibility(View.GONE);
                                        holder.ll_gh.setVisibility(View.GONE);
                                        holder.ll_jz.setVisibility(View.GONE);
                                        holder.ll_text.setVisibility(View.VISIBLE);
                                        holder.ll_img.setVisibility(View.GONE);
                                        holder.leftLayout.setVisibility(View.GONE);
                                        holder.rightLayout.setVisibility(View.VISIBLE);
                                        holder.iv_head_right.setVisibility(View.VISIBLE);
                                        holder.iv_head_right_2.setVisibility(View.GONE);
                                        Glide.with(mContext).load(DoctorDao.getDoctorData().getClinicHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_right);
                                        holder.rightMsg.setText("版本升级，暂不支持显示");
                                    }
                                }
                                // 医生头像
                                holder.iv_head_right.setVisibility(View.VISIBLE);
                                holder.iv_head_right_2.setVisibility(View.GONE);
                                Glide.with(mContext).load(DoctorDao.getDoctorData().getClinicHeadPortrait()).error(R.drawable.bg_drug).into(holder.iv_head_right);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

            }
        }
    }

    /**
     * Binds a row as either a time separator or a system notice. The separator strip and notice
     * container are toggled first, null-checked because the layout may lack them, then the time is
     * formatted or the notice filled.
     */
    private void bindSystemNoticeHolder(@NonNull ViewHolder holder, HistoryMessageData.MessageListBean bean) {
        // A null bean hides both containers and returns before anything is formatted.
        boolean isTimeSeparator = bean != null && bean.isShowTime();
        if (holder.ll_time != null) {
            holder.ll_time.setVisibility(isTimeSeparator ? View.VISIBLE : View.GONE);
        }
        if (holder.ll_system_notice != null) {
            holder.ll_system_notice.setVisibility(bean == null || bean.isShowTime() ? View.GONE : View.VISIBLE);
        }

        if (bean == null) return;
        // Time rows format seconds times 1000 with the same pattern as message rows and stop
        // there.
        if (bean.isShowTime()) {
            if (holder.tv_time_show != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                holder.tv_time_show.setText(sdf.format(new Date(bean.getTime() * 1000L)));
            }
            return;
        }

        bindSystemNoticeItem(holder, bean);
    }

    /**
     * Fills a system-notice row. The reset hides every section, including the notice container
     * itself, so the container is shown again right after it.
     */
    private void bindSystemNoticeItem(@NonNull ViewHolder holder, HistoryMessageData.MessageListBean bean) {
        if (holder.ll_text != null) {
            resetForSystemNotice(holder);
        }
        if (holder.ll_system_notice != null) {
            holder.ll_system_notice.setVisibility(View.VISIBLE);
        }

        // Avatar: the adapter-wide url wins, then the message avatar; with neither, the bundled
        // notice drawable is set directly without Glide.
        String avatarUrl = firstNonEmpty(systemNoticeAvatarUrl, bean == null ? "" : bean.getAvatar());
        if (TextUtils.isEmpty(avatarUrl)) {
            holder.iv_system_notice_avatar.setImageResource(R.drawable.icon_notice_bg);
        } else {
            Glide.with(mContext).load(avatarUrl).error(R.drawable.icon_notice_bg).into(holder.iv_system_notice_avatar);
        }

        holder.tv_system_notice_content.setText(resolveSystemNoticeText(bean));
    }

    /**
     * Notice text fallback chain: text derived from the custom data JSON, then payload text, then
     * payload desc, then the raw data string. A null bean or payload gives empty text.
     */
    @NonNull
    private String resolveSystemNoticeText(HistoryMessageData.MessageListBean bean) {
        if (bean == null || bean.getPayload() == null) {
            return "";
        }

        // Exceptions from the JSON route are ignored so the remaining fallbacks are still tried.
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

    /**
     * Picks display text from notice JSON by type, which comes from the root type or else
     * data.type. Each known type tries keys in its own order: 100 starts with subTitle; 201 to
     * 204, 208 and 215 with title; 211 with content; 212 with the mass-notification builder; 216
     * with typeName and a fixed label. Unknown types try content first. JSON that does not parse
     * returns empty so the caller falls back.
     */
    @NonNull
    private String resolveSystemNoticeTextFromCustomData(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            // The data string must be a JSON object; arrays or plain text throw and return empty.
            org.json.JSONObject root = new org.json.JSONObject(data);
            org.json.JSONObject rootData = root.optJSONObject("data");
            String type = firstNonEmpty(
                    root.optString("type"),
                    rootData == null ? "" : rootData.optString("type")
            );

            // Example: type 100 with an empty subTitle and content "A" returns "A".
            if (TextUtils.equals("100", type)) {
                return firstNonEmpty(root.optString("subTitle"), root.optString("content"), root.optString("title"), root.optString("text"), root.optString("des"));
            }

            // 101 yields a fixed new-message sentence regardless of the other keys.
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

            // 212 tries the structured summary first, then typeName, title, subTitle, content and
            // a fixed label.
            if (TextUtils.equals("212", type)) {
                String massText = resolveMassNotificationText(root);
                if (!TextUtils.isEmpty(massText)) {
                    return massText;
                }
                return firstNonEmpty(root.optString("typeName"), root.optString("title"), root.optString("subTitle"), root.optString("content"), "群发通知");
            }

            if (TextUtils.equals("216", type)) {
                return firstNonEmpty(root.optString("typeName"), root.optString("title"), root.optString("subTitle"), root.optString("content"), "提现通知");
            }

            return firstNonEmpty(root.optString("content"), root.optString("subTitle"), root.optString("text"), root.optString("des"), root.optString("title"));
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Builds a multi-line summary of a mass notification. The heading is typeName, else title,
     * else a fixed label, so it is never empty. content is parsed as JSON, and target and message
     * each come from the first non-empty of several keys, appended after a blank line with their
     * labels. Example: heading "N", content {"target":"T","message":"M"} gives "N", a blank line,
     * "群发对象：T", a blank line, "患教内容：M". Content that is not JSON returns the heading.
     */
    @NonNull
    private String resolveMassNotificationText(JSONObject root) {
        if (root == null) {
            return "";
        }
        String typeName = firstNonEmpty(root.optString("typeName"), root.optString("title"), "群发通知");
        String content = root.optString("content");
        if (TextUtils.isEmpty(content)) {
            return typeName;
        }
        try {
            JSONObject contentObj = new JSONObject(content);
            // Keys are tried in order, the Chinese keys before the English ones.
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
            return firstNonEmpty(typeName, content);
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or empty text when there is none
     * or the array itself is null. Example: ("", null, "b") gives "b".
     */
    @NonNull
    private String firstNonEmpty(String... values) {
        if (values == null) return "";
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) return value;
        }
        return "";
    }

    /**
     * Decides whether the conversation is a self-employed collaboration group. The id comes from
     * the message, or from the chatInfo extra on the host activity when the message has none.
     * Spaces are trimmed and a leading "group_" in any letter case is removed, so "GROUP_42 "
     * becomes "42", before CollaborationUiMapper checks both the group id and the doctor's role.
     * Empty ids give false.
     */
    private boolean isSelfEmployedCollaborationConversation(HistoryMessageData.MessageListBean bean) {
        String conversationId = bean == null ? "" : bean.getConversationID();
        if (TextUtils.isEmpty(conversationId)) {
            ChatInfo info = resolveReturnChatInfo();
            conversationId = info == null ? "" : info.getId();
        }
        if (TextUtils.isEmpty(conversationId)) {
            return false;
        }
        String groupId = conversationId.trim();
        if (groupId.regionMatches(true, 0, "group_", 0, 6)) {
            groupId = groupId.substring(6);
        }
        return CollaborationUiMapper.isGroupId(groupId)
                && CollaborationUiMapper.isCurrentDoctorPlatformRole(groupId);
    }

    /**
     * Binds the shared custom card for codes 5018, 5019 and 5020 and returns true. Any other code,
     * a null message or a missing container returns false without touching the row, so callers
     * fall through to their own type chain.
     */
    private boolean bindHistoryCustomCard(@NonNull ViewHolder holder, CustomMessage customMessage, String businessId, boolean isRight) {
        if (TextUtils.isEmpty(businessId) || customMessage == null) {
            return false;
        }
        if (!"5018".equals(businessId) && !"5019".equals(businessId) && !"5020".equals(businessId)) {
            return false;
        }

        FrameLayout container = isRight ? holder.fl_right_custom_card : holder.fl_left_custom_card;
        if (container == null) {
            return false;
        }

        // Every other section is hidden and only the container for the requested side is shown.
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

        holder.fl_left_custom_card.setVisibility(isRight ? View.GONE : View.VISIBLE);
        holder.fl_right_custom_card.setVisibility(isRight ? View.VISIBLE : View.GONE);

        // Inflated cards are tagged with their layout id. A container whose first child already
        // carries the wanted id reuses it; otherwise the container is emptied and a fresh card
        // inflated, so switching layouts on a recycled row never stacks two cards.
        int layoutId = resolveHistoryCustomCardLayout(customMessage, businessId);
        View cardView = null;
        if (container.getChildCount() > 0) {
            View currentChild = container.getChildAt(0);
            Object tag = currentChild.getTag();
            if (tag instanceof Integer && (Integer) tag == layoutId) {
                cardView = currentChild;
            }
        }
        if (cardView == null) {
            container.removeAllViews();
            cardView = mInflater.inflate(layoutId, container, false);
            cardView.setTag(layoutId);
            container.addView(cardView);
        }

        // Dispatch: 5019 has its own layout; 5020 uses the 5020 layout when isSupplementUpload is
        // true and otherwise the 5018 layout with re-upload wording; 5018 reaches the last call.
        // This order must match resolveHistoryCustomCardLayout, or a binder would look up ids in
        // the wrong layout.
        if ("5019".equals(businessId)) {
            bindHistory5019(cardView, customMessage);
            return true;
        }

        if ("5020".equals(businessId) && customMessage.isSupplementUpload()) {
            bindHistory5020(cardView, customMessage);
            return true;
        }

        if ("5020".equals(businessId)) {
            bindHistory5020Reupload(cardView, customMessage);
            return true;
        }

        bindHistory5018(cardView, customMessage);
        return true;
    }

    /**
     * Maps a code to a card layout; anything other than 5019 or a supplement-upload 5020 uses the
     * 5018 layout.
     */
    private int resolveHistoryCustomCardLayout(CustomMessage customMessage, String businessId) {
        if ("5019".equals(businessId)) {
            return R.layout.custom_msg_5019;
        }
        if ("5020".equals(businessId) && customMessage != null && customMessage.isSupplementUpload()) {
            return R.layout.custom_msg_5020;
        }
        return R.layout.custom_msg_5018;
    }

    /**
     * Fills the default card: the title falls back to a fixed label, content prefers text over
     * content, and the tip hides when warn is empty. The divider and upload action appear when
     * status is not 0 or a diagnosis is present; status 0 with an empty diagnosis hides both.
     */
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

        boolean showAction = customMessage.getStatus() != 0 || !TextUtils.isEmpty(customMessage.getDiagnosis());
        viewLine.setVisibility(showAction ? View.VISIBLE : View.GONE);
        tvUp.setVisibility(showAction ? View.VISIBLE : View.GONE);
        if (showAction) {
            tvUp.setText("帮患者上传病历");
        }
    }

    /**
     * Supplement-upload 5020 card: the content field as text and the upload action with its
     * divider always shown.
     */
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

    /**
     * 5020 without supplement upload, drawn on the 5018 layout: content set visible as in the 5018
     * binder, and the action labelled for re-upload.
     */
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

    /**
     * The 5019 card shows the text and disables its survey-result button, so taps on it do nothing
     * here.
     */
    private void bindHistory5019(View view, CustomMessage customMessage) {
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvShowSurveyResult = view.findViewById(R.id.tvShowSurveyResult);

        tvContent.setText(customMessage.getText());
        tvShowSurveyResult.setClickable(false);
        tvShowSurveyResult.setEnabled(false);
    }

    /**
     * Makes a long card text scroll inside the row: scrolling movement, a reset to the top for
     * recycled views, a scrollbar, and a touch listener that stops parents from intercepting while
     * returning false so the TextView still scrolls.
     */
    private void bindScrollableText(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.scrollTo(0, 0);
        textView.setVerticalScrollBarEnabled(true);
        textView.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    /**
     * Shows text on an optional line, hiding the line when the text is null or empty.
     */
    private void bindOptionalTip(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Looks up or parses the CustomMessage for a row. The result, null for empty or malformed
     * data, is stored under the row's key, so the first parse stands until setData clears the
     * cache. Gson exceptions are swallowed.
     */
    private CustomMessage getCachedCustomMessage(HistoryMessageData.MessageListBean bean, String data) {
        String cacheKey = buildCacheKey(bean);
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

    /**
     * Looks up or builds the AllBean for a row by serializing allBean (or data when allBean is
     * null) back to JSON and parsing it as AllBean. Gson writes a null source as the text null,
     * which is skipped. The self-employed proxy flag is copied from the CustomMessage when the
     * business data lacks it, and null results are cached as well.
     */
    private AllBean getCachedAllBean(HistoryMessageData.MessageListBean bean, CustomMessage customMessage) {
        String cacheKey = buildCacheKey(bean);
        if (allBeanCache.containsKey(cacheKey)) {
            return allBeanCache.get(cacheKey);
        }

        AllBean allBean = null;
        if (customMessage != null) {
            try {
                String allBeanJson = gson.toJson(customMessage.allBean != null ? customMessage.allBean : customMessage.data);
                if (!TextUtils.isEmpty(allBeanJson) && !"null".equals(allBeanJson)) {
                    allBean = gson.fromJson(allBeanJson, AllBean.class);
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

    /**
     * Cache key: the message id when present, else conversation id, time and type joined by
     * underscores; conversation "c1", time 1000 and type "TIMCustomElem" give
     * "c1_1000_TIMCustomElem". Rows without an id that match on all three share one entry, and a
     * null bean maps to the empty key.
     */
    private String buildCacheKey(HistoryMessageData.MessageListBean bean) {
        if (bean == null) {
            return "";
        }
        if (!TextUtils.isEmpty(bean.getId())) {
            return bean.getId();
        }
        return firstNonEmpty(bean.getConversationID(), "") + "_" + bean.getTime() + "_" + firstNonEmpty(bean.getType(), "");
    }

    /**
     * Payload data string: the top-level field when non-empty, else msgContent's, else empty. The
     * payload getters below follow the same two-level fallback.
     */
    private String getPayloadData(HistoryMessageData.MessageListBean bean) {
        if (bean == null || bean.getPayload() == null) {
            return "";
        }
        HistoryMessageData.MessageListBean.PayloadBean payload = bean.getPayload();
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

    /**
     * A null list renders as empty.
     */
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Each row's id is its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnLoadMoreClickListener(OnLoadMoreClickListener onLoadMoreClickListener) {
        this.onLoadMoreClickListener = onLoadMoreClickListener;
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
        // Formats a timestamp given in seconds with the supplied pattern; 0 returns empty text.
        // Multiplying by 1000 converts to milliseconds in long arithmetic, and a new
        // SimpleDateFormat is built per call with the default locale and time zone.
        String timeStr = "";
        if (timestamp == 0) {
            return timeStr;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format); // 格式化时间
        timeStr = sdf.format(new Date(timestamp * 1000));
        return timeStr;
    }

    /***
     * 将点击可查看添加可点击跳转
     */
    private SpannableString generateSp(final String content,CustomTipsMessage customTipsMessage) {
        // Colors every occurrence of the view prompt in content and makes it clickable. The search
        // resumes five characters after each match, the prompt's length, so matches never overlap;
        // a prompt at index 20 gets a span over 20 to 25. Each span opens the chat detail page for
        // the tip's inquiry number.
        final SpannableString sp = new SpannableString(content);
        int start;
        int index = 0;
        while ((start = content.indexOf("点击可查看", index)) > -1) {
            index = start + 5;
            QMUITouchableSpan span = new QMUITouchableSpan(mContext.getResources().getColor(R.color.bcb_blue_dark), mContext.getResources().getColor(R.color.bcb_blue_dark),
                    mContext.getResources().getColor(R.color.transparent), mContext.getResources().getColor(R.color.transparent)) {
                @Override
                public void onSpanClick(View widget) {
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
        // A null AllBean or an empty subtitle clears and hides the line, so a recycled card never
        // shows an old subtitle.
        if (tvSubTitle == null) {
            return;
        }
        String subTitle = all == null ? "" : all.getSubTitle();
        if (TextUtils.isEmpty(subTitle)) {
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
        // Decides whether the prescription detail opens in the mode the caller passes as busId 2.
        // In order: no open-rx type or self-pay mode gives false, proxy prescribing by a
        // self-employed doctor gives false, forbidden mode gives true, and otherwise true unless
        // the audit status is 1. Example: a non-self-pay, non-forbidden type with audit status 0
        // or null gives true; with 1 it gives false.
        if (all == null || all.getOpenRxType() == null) {
            return false;
        }
        if (OpenRxModeHelper.isSelfPayMode(all.getOpenRxType())) {
            return false;
        }
        // Boolean.TRUE.equals keeps a null flag from being unboxed.
        if (Boolean.TRUE.equals(all.getSelfEmployedDoctorProxyOpenRx())) {
            return false;
        }
        if (OpenRxModeHelper.isForbiddenMode(all.getOpenRxType())) {
            return true;
        }
        Integer auditStatus = all.getOpenRxAuditStatus();
        // The null check short-circuits before auditStatus is unboxed for the comparison.
        return auditStatus == null || auditStatus != 1;
    }

    /**
     * Reads the chatInfo serializable extra from the host activity's intent; a missing activity,
     * intent or extra, or one of another type, yields null.
     */
    private ChatInfo resolveReturnChatInfo() {
        if (mActivity == null || mActivity.getIntent() == null) {
            return null;
        }
        Object obj = mActivity.getIntent().getSerializableExtra("chatInfo");
        if (obj instanceof ChatInfo) {
            return (ChatInfo) obj;
        }
        return null;
    }

    /**
     * Gives a ListView nested in a row an explicit height. The adapter must be a
     * PrescriptionAdapterLV or the cast throws, and a null adapter leaves the view alone. Each
     * item is inflated and measured against the screen width; three or more items are then
     * overridden by a fixed 613 pixels. Example: two items 100 pixels tall with no divider give
     * 150 + 150 = 300.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取 listView 对应的 Adapter
        PrescriptionAdapterLV listAdapter = (PrescriptionAdapterLV) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // The display width is an at-most bound, so items wrap as if they could span the full
        // screen; the height spec 0 means unspecified.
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
            // Lists of three or fewer items add 50 pixels to each measured item.
            itemWidth = listAdapter.getCount() <= 3 ? 50 + listItem.getMeasuredHeight() : listItem.getMeasuredHeight();
            totalHeight += itemWidth;
        }
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置 listView 的最终高度
        if (listAdapter.getCount() >= 3) {
            // Three or more items ignore the measured total and get this fixed height.
            params.height = 613;
        } else {
            // The divider term adds count + 1 divider heights to the summed items.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() + 1));
        }
        // 设置 listView 的布局参数
        listView.setLayoutParams(params);
    }

    /**
     * Voice duration text shown with the two-apostrophe suffix in both audio bars.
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

    /**
     * ext is compared with "fromOld" by both plain-text branches.
     */
    private String getPayloadExt(HistoryMessageData.MessageListBean item) {
        if (item == null || item.getPayload() == null) return "";
        HistoryMessageData.MessageListBean.PayloadBean payload = item.getPayload();
        if (!TextUtils.isEmpty(payload.getExt())) return payload.getExt();
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent mc = payload.getMsgContent();
        return mc == null ? "" : firstNonEmpty(mc.getExt());
    }

    /**
     * desc is the third fallback in resolveSystemNoticeText.
     */
    private String getPayloadDesc(HistoryMessageData.MessageListBean item) {
        if (item == null || item.getPayload() == null) return "";
        HistoryMessageData.MessageListBean.PayloadBean payload = item.getPayload();
        if (!TextUtils.isEmpty(payload.getDesc())) return payload.getDesc();
        HistoryMessageData.MessageListBean.PayloadBean.MessageContent mc = payload.getMsgContent();
        return mc == null ? "" : firstNonEmpty(mc.getDesc());
    }

    /**
     * Image array from the payload, else from msgContent. An empty list is treated like a missing
     * one, so callers use null as the test for "not an image".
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
        // Hides every section of a row, including the notice container itself; a caller that wants
        // any section shown must set it visible afterwards.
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

    /**
     * Shows a one-item copy popup anchored on the long-pressed bubble. The menu labels come from
     * the PopMenuAction list, but the copy happens in onPopupListClick for any position: the
     * payload text is put on the clipboard as plain text and a short toast confirms it.
     */
    private void initPopActions(View view, final HistoryMessageData.MessageListBean messageListBean) {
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
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("聊天记录", getPayloadText(messageListBean));
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("已复制");
            }
        }, 100);
    }

    /**
     * Holds every section of msg_item, found once per inflated row; a field is null when the
     * layout lacks its id.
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
        /**
         * Containers for the shared 5018 to 5020 cards; bindHistoryCustomCard keeps one tagged
         * card in each.
         */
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
