/*
 * Binds the shared frame of a chat message row: the avatars, the sender name and role tag, send
 * progress and failed-send retry, the bubble background and its tint, the read/unread label, and
 * the centring of system-card rows. Subclasses then fill the message content through
 * layoutVariableViews. layoutViews runs in a fixed order: base layout, avatar and name setup,
 * bubble choice, click listeners and placing the content frame. messageShow then resets the layout
 * rules and applies the read-state and custom-payload rules, and two restore passes can change
 * visibility again. Custom payloads come from the IM message's custom element or from the
 * message's extra object. They are parsed with Gson into CustomMessage, with a raw JsonParser
 * fallback that also looks inside a nested "data" object.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.utils.ViewUtils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息内容展示父类
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {

    /**
     * Width in dp forced on every visible child of the content frame when a highlighted
     * collaboration suggestion is shown. It is converted to pixels through ScreenUtil.dip2px at
     * use.
     */
    private static final int COLLABORATION_SUGGESTION_CARD_WIDTH_DP = 256;
    /**
     * Padding in dp set on msgContentFrame around a highlighted suggestion card. The vertical
     * amount comes from the next constant.
     */
    private static final int COLLABORATION_SUGGESTION_HIGHLIGHT_HORIZONTAL_PADDING_DP = 16;
    private static final int COLLABORATION_SUGGESTION_HIGHLIGHT_VERTICAL_PADDING_DP = 10;

    /**
     * Exactly one of the two icons is visible for a normal row: left for incoming messages, right
     * for the user's own. System cards hide both.
     */
    public UserIconView leftUserIcon;
    public UserIconView rightUserIcon;
    public TextView usernameText;
    /**
     * Small role label next to the sender name. It is looked up from the layout and null-checked
     * on every use, as is userNameContainer.
     */
    public TextView userRoleTagText;
    public LinearLayout userNameContainer;
    /**
     * Row container that holds the avatars' neighbour msgContentFrame. The frame is removed and
     * re-added on each bind, so its index follows the sender side.
     */
    public LinearLayout msgContentLinear;
    public ImageView statusImage;
    /**
     * Shown only for messages whose status is send-fail. Tapping it posts the MessageInfo on the
     * default EventBus.
     */
    public TextView tv_send_status;
    public ProgressBar sendingProgress;

    /**
     * Read/unread label, used for own one-to-one messages and for own collaboration messages (the
     * patient read state).
     */
    public TextView isReadText;
    public TextView unreadAudioText;

    /**
     * Looks up the shared row views once per holder. rootView is assigned here because
     * applyMentionHighlight and the suggestion highlight read resources and background from it.
     */
    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        userNameContainer = itemView.findViewById(R.id.user_name_container);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        userRoleTagText = itemView.findViewById(R.id.user_role_tag_tv);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        statusImage = itemView.findViewById(R.id.message_status_iv);
        tv_send_status = itemView.findViewById(R.id.tv_send_status);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        isReadText = itemView.findViewById(R.id.is_read_tv);
        unreadAudioText = itemView.findViewById(R.id.audio_unread);
        // Registration happens per holder at construction. greenrobot EventBus rejects registering
        // an object with no @Subscribe method, so the empty onMessageEvent at the end of the class
        // must stay. The row unregisters when its view leaves the window (the list recycles it or
        // the chat closes) and registers again when it comes back.
        EventBus.getDefault().register(this);
        // The isRegistered check is needed because the constructor has already registered this
        // holder, and greenrobot EventBus throws when the same subscriber registers twice. The
        // first attach right after construction would otherwise fail.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(MessageContentHolder.this)) {
                    EventBus.getDefault().register(MessageContentHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Once detached, the holder receives no events until it is attached again.
                EventBus.getDefault().unregister(MessageContentHolder.this);
            }
        });
    }

    /**
     * Acts only on messages of type 128. It first clears the frame's padding and background, so a
     * recycled row that showed a highlight before loses it. It also drops whatever bubble the
     * frame had, including one chosen in layoutViews. If the message is not flagged as a
     * highlighted suggestion, the frame is left bare.
     */
    public void applyCollaborationSuggestionHighlight(MessageInfo msg) {
        if (msg == null || msg.getMsgType() != 128) {
            return;
        }

        msgContentFrame.setPadding(0, 0, 0, 0);
        msgContentFrame.setBackground(null);
        if (!msg.isCollaborationSuggestionHighlight()) {
            return;
        }

        // Padding is set before the background, so the card's size comes from these insets plus
        // the centred fixed-width child rather than from the drawable.
        int horizontalPadding = ScreenUtil.dip2px(COLLABORATION_SUGGESTION_HIGHLIGHT_HORIZONTAL_PADDING_DP);
        int verticalPadding = ScreenUtil.dip2px(COLLABORATION_SUGGESTION_HIGHLIGHT_VERTICAL_PADDING_DP);
        msgContentFrame.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        centerCollaborationHighlightChild();
        // The wrapper reports no intrinsic size and a minimum of zero. The view's suggested
        // minimum size therefore ignores the highlight drawable, and the frame is not enlarged to
        // the image's own dimensions.
        msgContentFrame.setBackground(new NoMinimumDrawable(rootView.getResources()
                .getDrawable(R.drawable.bg_collaboration_suggestion_highlight)));
    }

    /**
     * The row is tinted grey at alpha 70 of 255 (about 27% opacity) when the message is flagged as
     * a mention. Otherwise it is set transparent, so a recycled row never keeps an earlier tint. A
     * null message counts as not highlighted.
     */
    public void applyMentionHighlight(MessageInfo msg) {
        boolean highlighted = msg != null && msg.isMentionHighlight();
        rootView.setBackgroundColor(highlighted ? Color.argb(70, 128, 128, 128) : Color.TRANSPARENT);
    }

    /**
     * Every child that is non-null and not GONE gets the card layout. INVISIBLE children are still
     * resized because they keep their space.
     */
    private void centerCollaborationHighlightChild() {
        if (msgContentFrame.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
            View child = msgContentFrame.getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            centerCollaborationHighlightChild(child);
        }
    }

    /**
     * Reuses FrameLayout params when the child already has them. Otherwise it builds new ones from
     * the old width and height, or WRAP_CONTENT when the child has no params. Either way the
     * result is 256 dp wide, wrap-content high and centred in the frame, and setLayoutParams
     * triggers a new layout pass.
     */
    private void centerCollaborationHighlightChild(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        FrameLayout.LayoutParams frameParams;
        if (params instanceof FrameLayout.LayoutParams) {
            frameParams = (FrameLayout.LayoutParams) params;
        } else {
            frameParams = new FrameLayout.LayoutParams(
                    params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width,
                    params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
        }
        frameParams.width = ScreenUtil.dip2px(COLLABORATION_SUGGESTION_CARD_WIDTH_DP);
        frameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameParams.gravity = Gravity.CENTER;
        child.setLayoutParams(frameParams);
    }

    /**
     * Bind entry point for each row. super.layoutViews runs first because msgContentFrame,
     * properties, mAdapter and the listeners are inherited state it prepares. The method ends with
     * layoutVariableViews, so subclasses fill content only after the frame is placed and the
     * header state is decided.
     */
    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        // This first side choice can be changed later by messageShow,
        // restoreCollaborationSystemMessage and restoreCollaborationTextAvatar.
        if (msg.isSelf()) {
            leftUserIcon.setVisibility(View.GONE);
            rightUserIcon.setVisibility(View.VISIBLE);
        } else {
            leftUserIcon.setVisibility(View.VISIBLE);
            rightUserIcon.setVisibility(View.GONE);
        }

        // An avatar resource of 0 means none is configured, so the built-in default_head image is
        // used as the placeholder on both icons.
        if (properties.getAvatar() != 0) {
            leftUserIcon.setDefaultImageResId(properties.getAvatar());
            rightUserIcon.setDefaultImageResId(properties.getAvatar());
        } else {
            leftUserIcon.setDefaultImageResId(R.drawable.default_head);
            rightUserIcon.setDefaultImageResId(R.drawable.default_head);
        }

        // A radius of 0 likewise means unset and falls back to 8.
        if (properties.getAvatarRadius() != 0) {
            leftUserIcon.setRadius(properties.getAvatarRadius());
            rightUserIcon.setRadius(properties.getAvatarRadius());
        } else {
            leftUserIcon.setRadius(8);
            rightUserIcon.setRadius(8);
        }

        // A custom size is applied only when the array holds exactly two values, read as [width,
        // height] in pixels. The icons' existing layout params are edited in place, so the
        // inflated layout must already give them params.
        if (properties.getAvatarSize() != null && properties.getAvatarSize().length == 2) {
            ViewGroup.LayoutParams params = leftUserIcon.getLayoutParams();
            params.width = properties.getAvatarSize()[0];
            params.height = properties.getAvatarSize()[1];
            leftUserIcon.setLayoutParams(params);

            params = rightUserIcon.getLayoutParams();
            params.width = properties.getAvatarSize()[0];
            params.height = properties.getAvatarSize()[1];
            rightUserIcon.setLayoutParams(params);
        }

        leftUserIcon.invokeInformation(msg);
        rightUserIcon.invokeInformation(msg);

        // For own messages a right-name visibility of 0 hides the name. For incoming messages a
        // left-name visibility of 0 hides it only in one-to-one chats and still shows it in
        // groups. Any non-zero value shows it.
        if (msg.isSelf()) {
            if (properties.getRightNameVisibility() == 0) {
                usernameText.setVisibility(View.GONE);
            } else {
                usernameText.setVisibility(View.VISIBLE);
            }
        } else {
            if (properties.getLeftNameVisibility() == 0) {
                if (msg.isGroup()) {
                    usernameText.setVisibility(View.VISIBLE);
                } else {
                    usernameText.setVisibility(View.GONE);
                }
            } else {
                usernameText.setVisibility(View.VISIBLE);
            }
        }
        // The container mirrors the text's visibility. This must happen before bindSenderRoleTag,
        // which shows the tag only when the container is visible.
        if (userNameContainer != null) {
            userNameContainer.setVisibility(usernameText.getVisibility());
        }

        // A colour or size of 0 keeps whatever the layout defines.
        if (properties.getNameFontColor() != 0) {
            usernameText.setTextColor(properties.getNameFontColor());
        }

        if (properties.getNameFontSize() != 0) {
            usernameText.setTextSize(properties.getNameFontSize());
        }
        // The name starts from MessageInfo's group name card, then its sender id. When the IM
        // message is present, its name card, friend remark, nickname and sender id are tried
        // first, in that order. Example: name card "", remark "R", nickname "N" gives "R". With
        // all of them empty, the MessageInfo fallback stays.
        V2TIMMessage senderMessage = msg.getTimMessage();
        String senderDisplayName = firstNonEmpty(msg.getGroupNameCard(), msg.getFromUser());
        String senderAvatarUrl = msg.getAvatarUrl();
        String senderUserId = msg.getFromUser();
        if (senderMessage != null) {
            senderDisplayName = firstNonEmpty(
                    senderMessage.getNameCard(),
                    senderMessage.getFriendRemark(),
                    senderMessage.getNickName(),
                    senderMessage.getSender(),
                    senderDisplayName);
            senderAvatarUrl = firstNonEmpty(senderMessage.getFaceUrl(), senderAvatarUrl);
            // The user id prefers getUserID over getSender, then the MessageInfo sender.
            senderUserId = firstNonEmpty(senderMessage.getUserID(), senderMessage.getSender(), senderUserId);
        }
        // In collaboration groups the adapter's member directory wins. The lookup id here prefers
        // getSender over getUserID, the reverse of the line above, and the resolved user id is
        // tried as a second key. If the adapter knows neither id, the name resolved above is kept.
        if (msg.isGroup() && isCollaborationMessage(msg) && mAdapter != null) {
            String memberUserId = senderMessage == null ? senderUserId : firstNonEmpty(
                    senderMessage.getSender(), senderMessage.getUserID(), senderUserId);
            String memberDisplayName = firstNonEmpty(
                    mAdapter.getCollaborationMemberDisplayName(memberUserId),
                    mAdapter.getCollaborationMemberDisplayName(senderUserId),
                    senderDisplayName);
            senderDisplayName = memberDisplayName;
        }
        usernameText.setText(senderDisplayName);
        // Runs after the name and its container visibility are final, because the tag depends on
        // both.
        bindSenderRoleTag(msg);
        //加载头像
        boolean senderAvatarLoaded = false;
        // Any exception thrown while setting the assistant name or loading avatars is swallowed.
        // The rest of the bind still runs, and the icons keep whatever they showed before.
        try {
            // For non-collaboration group messages with an IM payload, the computed sender name is
            // replaced. It becomes the configured nurse name when nurse info with an avatar URL
            // exists, otherwise the fixed label "医生助理".
            if(msg.isGroup() && senderMessage != null && !isCollaborationMessage(msg)) {
                if(TUIKitConfigs.getConfigs().getNurseInfo()!=null && TUIKitConfigs.getConfigs().getNurseInfo().getData()!=null
                        && TUIKitConfigs.getConfigs().getNurseInfo().getData().getNurseAvatarUrl() !=null){
                    usernameText.setText(TUIKitConfigs.getConfigs().getNurseInfo().getData().getNurseName());
                }else{
                    usernameText.setText("医生助理");
                }
            }

            // A URL is needed for image loading. Without one, the text-avatar fallback below is
            // used.
            if (!TextUtils.isEmpty(senderAvatarUrl)) {
            List<Object> imgList = new ArrayList<>();
            imgList.add(senderAvatarUrl);

                if (msg.isSelf()) {
                    rightUserIcon.setIconUrls(imgList);
                } else {
                    // The extra true argument is passed only for non-collaboration group messages.
                    // Other incoming messages use the one-argument form.
                    if (msg.isGroup() && senderMessage != null && !isCollaborationMessage(msg)) {
                        leftUserIcon.setIconUrls(imgList, true);
                    } else {
                        // For other incoming messages, the stored enquiry's head portrait replaces
                        // the message's URL when it is non-empty and the sender id starts with
                        // "4". Otherwise the message's own URL is used.
                        BasicResponse.EnquiryInfo enquiryInfo = PatientDao.getEnquiryInfo();
                        if (enquiryInfo != null && !StringUtils.isEmpty(enquiryInfo.getHeadPortrait())
                                && !TextUtils.isEmpty(senderUserId)
                                && senderUserId.startsWith("4")) {
                            imgList.clear();
                            imgList.add(PatientDao.getEnquiryInfo().getHeadPortrait());
                            leftUserIcon.setIconUrls(imgList);
                        } else {
                            leftUserIcon.setIconUrls(imgList);
                        }
                    }
                }
                // Set only when a URL existed, so the fallback below runs only for URL-less rows.
                senderAvatarLoaded = true;
            }

            // Incoming rows without a URL get a bitmap made from the last character of the
            // nickname, or of the display name if the nickname is empty. Example: the name "ABC"
            // produces an avatar for "C". Own messages never get this fallback.
            if (!senderAvatarLoaded && !msg.isSelf()) {
                String avatarText = firstNonEmpty(senderMessage == null ? null : senderMessage.getNickName(), senderDisplayName);
                if (!StringUtils.isEmpty(avatarText)) {
                    Bitmap name = ViewUtils.GetUserImageByNickName(avatarText.substring(avatarText.length() - 1));
                    leftUserIcon.setIconUrls(name);
                }
            }
        }catch (Exception e){}


        //加载发送状态
        if (msg.isSelf()) {
            // The spinner hides once the status is send-fail or send-success, or the peer has read
            // the message. It shows for any other status, such as sending, and never shows for
            // incoming rows.
            if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                    || msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                    || msg.isPeerRead()) {
                sendingProgress.setVisibility(View.GONE);
            } else {
                sendingProgress.setVisibility(View.VISIBLE);
            }
        } else {
            sendingProgress.setVisibility(View.GONE);
        }

        // Configured bubbles are re-created through getConstantState().newDrawable(), so each row
        // holds its own drawable object instead of the shared configured instance. When there is
        // no configured bubble or constant state, the built-in default resource is used.
        if (msg.isSelf()) {
            if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                msgContentFrame.setBackground(properties.getRightBubble().getConstantState().newDrawable());
            } else {
                msgContentFrame.setBackgroundResource(R.drawable.chat_bubble_myself);
            }
        } else {
            if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                msgContentFrame.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                // Re-setting the same params requests a new layout pass after the background
                // changes.
                msgContentFrame.setLayoutParams(msgContentFrame.getLayoutParams());
            } else {
                msgContentFrame.setBackgroundResource(R.drawable.chatbg);
            }
        }
        // From this method only type-0 messages are tinted. applyCollaborationMessageBackground is
        // protected, so subclasses can call it for other types.
        if (msg.getMsgType() == 0) {
            applyCollaborationMessageBackground(msgContentFrame, msg);
        }

        // Listeners are attached only when a listener exists. Each handler reads the adapter
        // position at click time rather than capturing the bound position, because the row may
        // have moved since binding. A position of -1 means the row has no current position, and
        // the event is dropped.
        if (onItemClickListener != null) {
            msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final int position = getCurrentAdapterPosition();
                    if (position == -1) {
                        return false;
                    }
                    onItemClickListener.onMessageLongClick(v, position, msg);
                    return true;
                }
            });

            leftUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getCurrentAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            });

            rightUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getCurrentAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            });
        }
        // For failed sends, a plain tap on the bubble opens the same long-click menu, and tapping
        // the status text posts the MessageInfo itself on the default EventBus.
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            tv_send_status.setVisibility(View.VISIBLE);
            msgContentFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        final int position = getCurrentAdapterPosition();
                        if (position == -1) {
                          return;
                        }
                        onItemClickListener.onMessageLongClick(msgContentFrame,position,msg);
                    }

                }
            });
            tv_send_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("msg:"+msg);
                    EventBus.getDefault().post(msg);
                }
            });

        } else {
            // Non-failed rows clear the bubble's click listener, so a recycled row does not keep
            // the failed-send tap behaviour.
            msgContentFrame.setOnClickListener(null);
            tv_send_status.setVisibility(View.GONE);
        }


        // The frame is removed before it is re-added because adding a view that still has a parent
        // throws IllegalStateException. Own messages append it last, after the right-side
        // children. Incoming messages insert it at index 0, so it sits on the left.
        if (msg.isSelf()) {
            msgContentLinear.removeView(msgContentFrame);
            msgContentLinear.addView(msgContentFrame);
        } else {
            msgContentLinear.removeView(msgContentFrame);
            msgContentLinear.addView(msgContentFrame, 0);
        }
        msgContentLinear.setVisibility(View.VISIBLE);
        // Order matters here. messageShow first resets avatar, name and layout rules, then applies
        // read-state and custom-card rules. The two restore passes then override it for
        // collaboration system messages and collaboration text. The unread-audio marker is hidden
        // by default before the subclass binds its content.
        messageShow(msg);
        restoreCollaborationSystemMessage(msg);
        restoreCollaborationTextAvatar(msg);
        unreadAudioText.setVisibility(View.GONE);
        layoutVariableViews(msg, position);
    }

    /**
     * Returns the first argument that is neither null nor empty. It returns "" when there is none
     * or the array is null, so callers never get null. Whitespace-only strings count as non-empty.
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
     * The group id must start with "GROUP" and contain "@". A null message or group id yields ""
     * and so false.
     */
    private boolean isConsultationGroupMessage(V2TIMMessage message) {
        String groupId = message == null ? "" : message.getGroupID();
        return !TextUtils.isEmpty(groupId) && groupId.startsWith("GROUP") && groupId.contains("@");
    }

    /**
     * For non-system type-0 collaboration group messages, the side-based avatar choice is applied
     * again. Any hiding done earlier by messageShow's custom-card rules is undone for these rows.
     */
    private void restoreCollaborationTextAvatar(MessageInfo msg) {
        if (msg == null) {
            return;
        }

        if (msg.isCollaborationGroupMessage()
                && msg.getMsgType() == 0
                && !isCollaborationSystemMessage(msg)) {
            if (msg.isSelf()) {
                leftUserIcon.setVisibility(View.GONE);
                rightUserIcon.setVisibility(View.VISIBLE);
            } else {
                leftUserIcon.setVisibility(View.VISIBLE);
                rightUserIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recolours the target's current background and returns true only when a tint was applied. It
     * refuses when the target or background is missing, and for non-collaboration messages, system
     * messages, type-128 system payloads and 5018/5020 cards. It also refuses when the colour is
     * empty or cannot be parsed, leaving the original background in place.
     */
    protected boolean applyCollaborationMessageBackground(View target, MessageInfo msg) {
        if (target == null) {
            return false;
        }
        if (!isCollaborationMessage(msg) || isCollaborationSystemMessage(msg)) {
            return false;
        }
        if (msg.getMsgType() == 128 && isSystemCustomMessage(msg)) {
            return false;
        }
        if (isStandaloneWhiteCardCustomMessage(msg)) {
            return false;
        }

        // Example: "0xFF8800" normalizes to "#FF8800", and "null" or "abc" normalize to "", which
        // skips tinting.
        String colorLine = normalizeColorValue(msg.getMessageBackgroundColor());
        if (TextUtils.isEmpty(colorLine)) {
            return false;
        }
        try {
            Drawable background = target.getBackground();
            if (background == null) {
                return false;
            }
            // Copying through the constant state and calling mutate gives this row a drawable
            // whose colour filter does not spread to other drawables sharing the same state.
            // SRC_IN keeps the bubble's shape but fills it with the given colour.
            Drawable drawable = background.getConstantState() == null ? background.mutate()
                    : background.getConstantState().newDrawable().mutate();
            // Color.parseColor throws IllegalArgumentException for a malformed string. The catch
            // then returns false, and the untinted background stays.
            drawable.setColorFilter(Color.parseColor(colorLine), PorterDuff.Mode.SRC_IN);
            target.setBackground(drawable);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * A message counts as collaboration when MessageInfo flags it so, or when its group id matches
     * the consultation pattern.
     */
    private boolean isCollaborationMessage(MessageInfo msg) {
        return msg != null && (msg.isCollaborationGroupMessage()
                || isConsultationGroupMessage(msg.getTimMessage()));
    }

    /**
     * For type 128 the payload decides, through isSystemCustomMessage. Every other type counts as
     * system only when its sender role is "system", in any letter case.
     */
    private boolean isCollaborationSystemMessage(MessageInfo msg) {
        if (msg == null || !isCollaborationMessage(msg)) {
            return false;
        }
        if (msg.getMsgType() == 128) {
            return isSystemCustomMessage(msg);
        }
        return "system".equalsIgnoreCase(msg.getFromRole());
    }

    /**
     * This is a no-op for non-system messages. Otherwise it hides the name row, both avatars and
     * the read label.
     */
    private void restoreCollaborationSystemMessage(MessageInfo msg) {
        if (!isCollaborationSystemMessage(msg)) {
            return;
        }
        setUserNameRowVisible(false);
        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
        isReadText.setVisibility(View.GONE);
    }

    /**
     * Showing the row never shows the role tag; bindSenderRoleTag alone decides that. Hiding the
     * row always hides the tag as well.
     */
    private void setUserNameRowVisible(boolean visible) {
        if (userNameContainer != null) {
            userNameContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (usernameText != null) {
            usernameText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (!visible && userRoleTagText != null) {
            userRoleTagText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a tag only for incoming messages whose name row is visible. The role text is the
     * sender tag, or the sender role when the tag is empty. Categories are tried in order:
     * patient, platform doctor, specialist, else hidden. Example: tag "主任医师" with sender role
     * "user" is classed as patient, because the patient check also reads the sender role.
     */
    private void bindSenderRoleTag(MessageInfo msg) {
        if (userRoleTagText == null) {
            return;
        }
        if (msg == null || msg.isSelf() || userNameContainer == null || userNameContainer.getVisibility() != View.VISIBLE) {
            userRoleTagText.setVisibility(View.GONE);
            return;
        }

        String role = firstNonEmpty(msg.getFromTag(), msg.getFromRole());
        if (TextUtils.isEmpty(role)) {
            userRoleTagText.setVisibility(View.GONE);
            return;
        }

        // The patient and team-doctor tags use fixed sizes and fixed text. The specialist tag
        // wraps the raw role text.
        if (isPatientRoleLabel(role, msg)) {
            applyRoleTagSize(51, 16);
            userRoleTagText.setText("患者");
            userRoleTagText.setTextColor(Color.parseColor("#4FC68E"));
            userRoleTagText.setBackgroundResource(R.drawable.bg_chat_role_patient);
            userRoleTagText.setVisibility(View.VISIBLE);
            return;
        }
        if (isPlatformDoctorRoleLabel(role, msg)) {
            applyRoleTagSize(62, 16);
            userRoleTagText.setText("团队医生");
            userRoleTagText.setTextColor(Color.parseColor("#49AEF3"));
            userRoleTagText.setBackgroundResource(R.drawable.bg_chat_role_platform_doctor);
            userRoleTagText.setVisibility(View.VISIBLE);
            return;
        }
        if (isSpecialistDoctorRoleLabel(role, msg)) {
            applyRoleTagWrapContent(15, 6);
            userRoleTagText.setText(role);
            userRoleTagText.setTextColor(Color.parseColor("#ffcd7014"));
            userRoleTagText.setBackgroundResource(R.drawable.bg_chat_role_specialist);
            userRoleTagText.setVisibility(View.VISIBLE);
            return;
        }

        userRoleTagText.setVisibility(View.GONE);
    }

    /**
     * Undoes what the system-card branch of messageShow may have done on an earlier bind of this
     * recycled row. It restores side avatars and name-row visibility, using the same rules as
     * layoutViews, and puts back the LEFT_OF and RIGHT_OF anchoring while dropping
     * CENTER_HORIZONTAL.
     */
    private void resetMessageItemDisplayState(MessageInfo msg) {
        if (msg == null) {
            return;
        }

        if (msg.isSelf()) {
            leftUserIcon.setVisibility(View.GONE);
            rightUserIcon.setVisibility(View.VISIBLE);
        } else {
            leftUserIcon.setVisibility(View.VISIBLE);
            rightUserIcon.setVisibility(View.GONE);
        }

        boolean showUserName;
        if (msg.isSelf()) {
            showUserName = properties.getRightNameVisibility() != 0;
        } else {
            showUserName = properties.getLeftNameVisibility() != 0 || msg.isGroup();
        }
        setUserNameRowVisible(showUserName);
        bindSenderRoleTag(msg);

        // RelativeLayout rules persist on the params object, so the centring rule must be removed
        // explicitly. The row only uses these rules when its parent is a RelativeLayout, which the
        // instanceof check guards.
        if (userNameContainer != null) {
            ViewGroup.LayoutParams params = userNameContainer.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) params;
                rlParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                rlParams.addRule(RelativeLayout.LEFT_OF, R.id.right_user_icon_view);
                rlParams.addRule(RelativeLayout.RIGHT_OF, R.id.left_user_icon_view);
                userNameContainer.setLayoutParams(rlParams);
            }
        }

        if (msgContentLinear != null) {
            ViewGroup.LayoutParams params = msgContentLinear.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) params;
                rlParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                rlParams.addRule(RelativeLayout.LEFT_OF, R.id.right_user_icon_view);
                rlParams.addRule(RelativeLayout.RIGHT_OF, R.id.left_user_icon_view);
                msgContentLinear.setLayoutParams(rlParams);
            }
        }
    }

    /**
     * Fixed-size tag with padding cleared, because the wrap-content variant sets side padding on
     * the same view. If the view has no params, new LinearLayout params are created.
     */
    private void applyRoleTagSize(int widthDp, int heightDp) {
        if (userRoleTagText == null) {
            return;
        }
        ViewGroup.LayoutParams params = userRoleTagText.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(widthDp), ScreenUtil.dip2px(heightDp));
        } else {
            params.width = ScreenUtil.dip2px(widthDp);
            params.height = ScreenUtil.dip2px(heightDp);
        }
        userRoleTagText.setLayoutParams(params);
        userRoleTagText.setGravity(Gravity.CENTER);
        userRoleTagText.setPadding(0, 0, 0, 0);
    }

    /**
     * Wrap-content width with fixed height. The side padding gives the text room; for example, 6
     * dp of padding on each side of the text.
     */
    private void applyRoleTagWrapContent(int heightDp, int horizontalPaddingDp) {
        if (userRoleTagText == null) {
            return;
        }
        ViewGroup.LayoutParams params = userRoleTagText.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(heightDp));
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ScreenUtil.dip2px(heightDp);
        }
        userRoleTagText.setLayoutParams(params);
        int horizontalPadding = ScreenUtil.dip2px(horizontalPaddingDp);
        userRoleTagText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        userRoleTagText.setGravity(Gravity.CENTER);
    }

    /**
     * Case-insensitive substring match on the trimmed role and also on the sender role. Any text
     * containing "user", for example "superuser", therefore counts as patient.
     */
    private boolean isPatientRoleLabel(String role, MessageInfo msg) {
        String value = safeLower(role);
        return value.contains("患者")
                || value.contains("patient")
                || value.contains("user")
                || safeLower(msg == null ? "" : msg.getFromRole()).contains("患者")
                || safeLower(msg == null ? "" : msg.getFromRole()).contains("patient")
                || safeLower(msg == null ? "" : msg.getFromRole()).contains("user");
    }

    /**
     * Matches several Chinese doctor labels or "platform" in either the chosen role or the sender
     * role, using the same lowercasing as the patient check.
     */
    private boolean isPlatformDoctorRoleLabel(String role, MessageInfo msg) {
        String value = safeLower(role);
        return value.contains("平台医生")
                || value.contains("团队医生")
                || value.contains("自营医生")
                || value.contains("platform")
                || safeLower(msg == null ? "" : msg.getFromRole()).contains("平台医生")
                || safeLower(msg == null ? "" : msg.getFromRole()).contains("团队医生")
                || safeLower(msg == null ? "" : msg.getFromRole()).contains("自营医生")
                || safeLower(msg == null ? "" : msg.getFromRole()).contains("platform");
    }

    /**
     * Patient and platform-doctor matches are excluded first, so a role matching several label
     * sets lands in one category only. Unlike the other checks, only the chosen role text is
     * tested, not the sender role.
     */
    private boolean isSpecialistDoctorRoleLabel(String role, MessageInfo msg) {
        if (isPatientRoleLabel(role, msg) || isPlatformDoctorRoleLabel(role, msg)) {
            return false;
        }
        String value = safeLower(role);
        return value.contains("医师")
                || value.contains("医生")
                || value.contains("主任")
                || value.contains("specialist");
    }

    /**
     * Null or empty becomes "". Other values are trimmed and lowercased with the default locale.
     */
    private String safeLower(String value) {
        return TextUtils.isEmpty(value) ? "" : value.trim().toLowerCase();
    }

    /**
     * A leading "#" is accepted as is, and parseColor rejects it later if malformed. Otherwise
     * "0x" or "0X" is stripped, and a remaining length of 6 or 8 gets a "#" prefix. Only the
     * length is checked here. Example: "ff112233" becomes "#ff112233", while a 5-character value
     * becomes "".
     */
    private String normalizeColorValue(String colorValue) {
        if (TextUtils.isEmpty(colorValue)) {
            return "";
        }
        String value = colorValue.trim();
        if (TextUtils.isEmpty(value) || TextUtils.equals("null", value)) {
            return "";
        }
        if (value.startsWith("#")) {
            return value;
        }
        if (value.startsWith("0x") || value.startsWith("0X")) {
            value = value.substring(2);
        }
        if (value.length() == 6 || value.length() == 8) {
            return "#" + value;
        }
        return "";
    }

    /**
     * Drawable wrapper that draws and forwards alpha and colour filter to the wrapped drawable. It
     * reports no intrinsic size and a zero minimum. A null wrapped drawable draws nothing.
     */
    private static class NoMinimumDrawable extends Drawable {
        private final Drawable wrapped;

        NoMinimumDrawable(Drawable wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void draw(Canvas canvas) {
            if (wrapped == null) {
                return;
            }
            // Bounds are copied on every draw because the wrapped drawable is never told of this
            // wrapper's bound changes.
            wrapped.setBounds(getBounds());
            wrapped.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            if (wrapped != null) {
                wrapped.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (wrapped != null) {
                wrapped.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            // Always reports translucent, whatever the wrapped drawable's opacity.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            return -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return -1;
        }

        @Override
        public int getMinimumWidth() {
            return 0;
        }

        @Override
        public int getMinimumHeight() {
            return 0;
        }
    }

    /**
     * The read label starts hidden and is shown when either read-state rule applies. Custom-card
     * rules may then hide it, but the patient read state is re-shown afterwards, so it wins over
     * card hiding. Parse failures in the custom payload are printed and skip only the card rules.
     */
    private void messageShow(MessageInfo msg) {
        resetMessageItemDisplayState(msg);
        isReadText.setVisibility(View.GONE);
        boolean showPatientReadState = shouldShowPatientReadState(msg);
        boolean showDefaultReadState = shouldShowDefaultReadState(msg);
        if (showPatientReadState || showDefaultReadState) {
            isReadText.setVisibility(View.VISIBLE);
        }

        try {
            V2TIMMessage timMessage = msg.getTimMessage();
            if (timMessage != null) {
                V2TIMCustomElem v2TIMCustomElem = timMessage.getCustomElem();
                if (v2TIMCustomElem != null) {
                    // new String(byte[]) uses the platform default charset, which is UTF-8 on
                    // Android.
                    String customData = new String(v2TIMCustomElem.getData());
                    CustomMessage customMessage = new Gson().fromJson(customData, CustomMessage.class);
                    String customType = getCustomType(customMessage, customData);
                    String customRole = getCustomRole(customMessage, customData);
                    if (customMessage != null && !TextUtils.isEmpty(customType)) {
                        // Whether a 5020 card is treated as a system card depends on its role and
                        // sender. See shouldTreat5020AsSystemCard.
                        boolean should5020SystemCard = shouldTreat5020AsSystemCard(msg, customMessage, customData);
                        // Rows of these custom types lose the read label and both avatars, and
                        // their content is centred.
                        boolean shouldHideIms = customType.equals("11") || customType.equals("5001")
                                || customType.equals("5005") || customType.equals("5008")
                                || customType.equals("5010") || customType.equals("5012")
                                || customType.equals("301") || customType.equals("304") || customType.equals("5014")
                                || customType.equals("700");
                        // System cards also hide the name row. Types 5008 and 5010 count as system
                        // cards here even when isSystemCustomMessage says otherwise.
                        boolean systemCard = isSystemCustomMessage(msg, customMessage, customData)
                                || "5008".equals(customType) || "5010".equals(customType)
                                || should5020SystemCard;
                        if (shouldHideIms || should5020SystemCard) {
                            isReadText.setVisibility(View.GONE);
                            leftUserIcon.setVisibility(View.GONE);
                            rightUserIcon.setVisibility(View.GONE);
                            if (systemCard) {
                                setUserNameRowVisible(false);
                            }
                            // A type-700 payload from role "user" (exact case) shows the left
                            // avatar again, unless its extension type is "11", in which case the
                            // right avatar shows instead.
                            if (customType.equals("700") && "user".equals(customRole)) {
                                leftUserIcon.setVisibility(View.VISIBLE);
                                CustomMessage.ExtensionData extensionData = customMessage.getExtensionData();
                                if (null != extensionData) {
                                    String extType = extensionData.getExtType();
                                    if (null != extType && extType.equals("11")) {
                                        leftUserIcon.setVisibility(View.GONE);
                                        rightUserIcon.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Both branches centre the content and drop the side anchoring in the
                            // same way. resetMessageItemDisplayState undoes this at the start of
                            // the next bind.
                            if (systemCard) {
                                ViewGroup.LayoutParams params = msgContentLinear.getLayoutParams();
                                if (params instanceof RelativeLayout.LayoutParams) {
                                    RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) params;
                                    rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    rlParams.removeRule(RelativeLayout.LEFT_OF);
                                    rlParams.removeRule(RelativeLayout.RIGHT_OF);
                                    msgContentLinear.setLayoutParams(rlParams);
                                }
                            } else if (shouldHideIms) {
                                ViewGroup.LayoutParams params = msgContentLinear.getLayoutParams();
                                if (params instanceof RelativeLayout.LayoutParams) {
                                    RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) params;
                                    rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    rlParams.removeRule(RelativeLayout.LEFT_OF);
                                    rlParams.removeRule(RelativeLayout.RIGHT_OF);
                                    msgContentLinear.setLayoutParams(rlParams);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Re-asserted after the card rules, which may have hidden the label inside the try block.
        if (showPatientReadState) {
            isReadText.setVisibility(View.VISIBLE);
        }

        V2TIMMessage timMessage = msg.getTimMessage();
        Log.d("IM_DEBUG", "messageShow msgId="
                + msg.getId()
                + ", patientReadField=MessageInfo.peerRead"
                + ", patientReadValue=" + msg.isPeerRead()
                + ", timIsPeerRead=" + (timMessage == null ? "null" : String.valueOf(timMessage.isPeerRead()))
                + ", isSelf=" + msg.isSelf()
                + ", isGroup=" + msg.isGroup()
                + ", msgType=" + msg.getMsgType()
                + ", showPatientReadState=" + showPatientReadState
                + ", showDefaultReadState=" + showDefaultReadState);

        // The text and colour are set even when the label is hidden. Read shows the patient-read
        // text or the has_read string in grey. Unread shows the patient-unread text in blue, or
        // the unread string in red.
        if (msg.isPeerRead()) {
            isReadText.setText(showPatientReadState
                    ? "患者已读"
                    : TUIKit.getAppContext().getString(R.string.has_read));
            isReadText.setTextColor(TUIKit.getAppContext().getResources()
                    .getColor(R.color.color_8B8D8F));
        } else {
            isReadText.setTextColor(showPatientReadState
                    ? Color.parseColor("#1989FA")
                    : TUIKit.getAppContext().getResources().getColor(R.color.red_ff4d));
            isReadText.setText(showPatientReadState
                    ? "患者未读"
                    : TUIKit.getAppContext().getString(R.string.unread));
        }
    }

    /**
     * Own one-to-one messages only, with status send-success or 0. Group messages never use this
     * label.
     */
    private boolean shouldShowDefaultReadState(MessageInfo msg) {
        return msg != null
                && msg.isSelf()
                && !msg.isGroup()
                && (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                || msg.getStatus() == 0);
    }

    /**
     * Own collaboration messages with a type below 256 that are not a hidden kind. The status must
     * be sending, send-success or 0, so the label can show while a send is in flight.
     */
    private boolean shouldShowPatientReadState(MessageInfo msg) {
        return msg != null
                && msg.isSelf()
                && isCollaborationMessage(msg)
                && msg.getMsgType() < 256
                && !shouldHidePatientReadState(msg)
                && (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING
                || msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                || msg.getStatus() == 0);
    }

    /**
     * System messages and system payloads hide the read state. Non-128 types are decided only by
     * the sender role. Type 128 parses its payload for the type and role.
     */
    private boolean shouldHidePatientReadState(MessageInfo msg) {
        if (msg == null) {
            return false;
        }
        if (isCollaborationSystemMessage(msg) || isSystemCustomMessage(msg)) {
            return true;
        }
        if (msg.getMsgType() != 128) {
            return "system".equalsIgnoreCase(msg.getFromRole());
        }

        V2TIMMessage timMessage = msg.getTimMessage();
        String customType = "";
        String customRole = "";
        if (timMessage != null && timMessage.getCustomElem() != null && timMessage.getCustomElem().getData() != null) {
            String data = new String(timMessage.getCustomElem().getData());
            try {
                CustomMessage customMessage = new Gson().fromJson(data, CustomMessage.class);
                customType = getCustomType(customMessage, data);
                customRole = getCustomRole(customMessage, data);
            } catch (Exception ignored) {
            }
        }
        // The extra object's toString is parsed as JSON only when the custom element gave no type.
        // A parse failure leaves both values empty, and the result is then false.
        if (TextUtils.isEmpty(customType) && msg.getExtra() != null) {
            String data = msg.getExtra().toString();
            try {
                CustomMessage customMessage = new Gson().fromJson(data, CustomMessage.class);
                customType = getCustomType(customMessage, data);
                customRole = getCustomRole(customMessage, data);
            } catch (Exception ignored) {
            }
        }

        if ("system".equalsIgnoreCase(customRole)) {
            return true;
        }
        // Type 700 hides the read state unless its role is "user" in any letter case.
        return "11".equals(customType)
                || "5001".equals(customType)
                || "5005".equals(customType)
                || "5008".equals(customType)
                || "5010".equals(customType)
                || "5012".equals(customType)
                || "301".equals(customType)
                || "304".equals(customType)
                || "5014".equals(customType)
                || ("700".equals(customType) && !"user".equalsIgnoreCase(customRole));
    }

    /**
     * The custom element takes precedence. Extra is consulted only when there is no custom element
     * data, and a parse failure returns false.
     */
    private boolean isSystemCustomMessage(MessageInfo msg) {
        if (msg == null) {
            return false;
        }

        V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage != null && timMessage.getCustomElem() != null && timMessage.getCustomElem().getData() != null) {
            String data = new String(timMessage.getCustomElem().getData());
            try {
                CustomMessage customMessage = new Gson().fromJson(data, CustomMessage.class);
                return isSystemCustomMessage(msg, customMessage, data);
            } catch (Exception ignored) {
                return false;
            }
        }

        if (msg.getExtra() != null) {
            String data = msg.getExtra().toString();
            try {
                CustomMessage customMessage = new Gson().fromJson(data, CustomMessage.class);
                return isSystemCustomMessage(msg, customMessage, data);
            } catch (Exception ignored) {
                return false;
            }
        }

        return false;
    }

    /**
     * True only for type-128 messages whose payload type is 5018 or 5020. These cards keep their
     * own background and are never tinted.
     */
    private boolean isStandaloneWhiteCardCustomMessage(MessageInfo msg) {
        if (msg == null || msg.getMsgType() != 128) {
            return false;
        }
        V2TIMMessage timMessage = msg.getTimMessage();
        String data = "";
        if (timMessage != null && timMessage.getCustomElem() != null && timMessage.getCustomElem().getData() != null) {
            data = new String(timMessage.getCustomElem().getData());
        } else if (msg.getExtra() != null) {
            data = String.valueOf(msg.getExtra());
        }
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            CustomMessage customMessage = new Gson().fromJson(data, CustomMessage.class);
            String customType = getCustomType(customMessage, data);
            return "5018".equals(customType) || "5020".equals(customType);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The Gson-mapped field is used first. An empty field falls back to the raw JSON key, top
     * level or inside "data".
     */
    private String getCustomType(CustomMessage customMessage, String rawData) {
        if (customMessage != null && !TextUtils.isEmpty(customMessage.type)) {
            return customMessage.type;
        }
        return getCustomDataString(rawData, "type");
    }

    private String getCustomRole(CustomMessage customMessage, String rawData) {
        if (customMessage != null && !TextUtils.isEmpty(customMessage.role)) {
            return customMessage.role;
        }
        return getCustomDataString(rawData, "role");
    }

    /**
     * Reads the key at the top level, then inside a nested "data" object. A non-object root or any
     * parse error yields "". Example: {"data":{"type":"5020"}} with key "type" gives "5020".
     */
    private String getCustomDataString(String rawData, String key) {
        if (TextUtils.isEmpty(rawData) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            JsonObject root = JsonParser.parseString(rawData).getAsJsonObject();
            String value = getJsonString(root.get(key));
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            if (root.has("data") && root.get("data").isJsonObject()) {
                return getJsonString(root.getAsJsonObject("data").get(key));
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Same lookup as the string variant. A missing or unreadable top-level value falls through to
     * "data", and the result is null when neither has an integer.
     */
    private java.lang.Integer getCustomDataInt(String rawData, String key) {
        if (TextUtils.isEmpty(rawData) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            JsonObject root = JsonParser.parseString(rawData).getAsJsonObject();
            java.lang.Integer value = getJsonInt(root.get(key));
            if (value != null) {
                return value;
            }
            if (root.has("data") && root.get("data").isJsonObject()) {
                return getJsonInt(root.getAsJsonObject("data").get(key));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * A top-level value is returned as found, even false, without checking "data". Example:
     * {"isSupplementUpload":false,"data":{"isSupplementUpload":true}} gives false.
     */
    private boolean getCustomDataBoolean(String rawData, String key) {
        if (TextUtils.isEmpty(rawData) || TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            JsonObject root = JsonParser.parseString(rawData).getAsJsonObject();
            java.lang.Boolean value = getJsonBoolean(root.get(key));
            if (value != null) {
                return value;
            }
            if (root.has("data") && root.get("data").isJsonObject()) {
                value = getJsonBoolean(root.getAsJsonObject("data").get(key));
                return value != null && value;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Checks run in order. Types 11, 5012 and 304 are always system. Type 5020 is decided only by
     * shouldTreat5020AsSystemCard, returning before any later check. Then a role of "system", the
     * supplement-upload rule, and type 700 without role "user". Finally the raw JSON is checked,
     * top-level and nested, for a system role or a nested 700 without a user role.
     */
    private boolean isSystemCustomMessage(MessageInfo msg, CustomMessage customMessage, String rawData) {
        if (customMessage == null) {
            return false;
        }
        String customType = getCustomType(customMessage, rawData);
        if ("11".equals(customType) || "5012".equals(customType)) {
            return true;
        }
        if ("5020".equals(customType)) {
            return shouldTreat5020AsSystemCard(msg, customMessage, rawData);
        }
        if ("304".equals(customType)) {
            return true;
        }
        if ("system".equalsIgnoreCase(customMessage.role)) {
            return true;
        }
        if (isSupplementUploadSystemCard(customMessage, rawData)) {
            return true;
        }
        if ("700".equals(customMessage.type) && !"user".equals(customMessage.role)) {
            return true;
        }
        try {
            JsonObject root = JsonParser.parseString(rawData).getAsJsonObject();
            if (isSystemRole(root.get("role"))) {
                return true;
            }
            if (root.has("data") && root.get("data").isJsonObject()) {
                JsonObject data = root.getAsJsonObject("data");
                return isSystemRole(data.get("role"))
                        || ("700".equals(getJsonString(data.get("type"))) && !isUserRole(data.get("role")));
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * An explicit role decides alone, and only "system" makes it a system card. Without a role, an
     * incoming message with a known sender is a normal card. Otherwise the supplement-upload rule
     * decides.
     */
    private boolean shouldTreat5020AsSystemCard(MessageInfo msg, CustomMessage customMessage, String rawData) {
        if (!"5020".equals(getCustomType(customMessage, rawData))) {
            return false;
        }

        String customRole = getCustomRole(customMessage, rawData);
        if (!TextUtils.isEmpty(customRole)) {
            return "system".equalsIgnoreCase(customRole);
        }

        if (hasSenderIdentity(msg)) {
            return false;
        }

        return isSupplementUploadSystemCard(customMessage, rawData);
    }

    /**
     * Own messages never count as having an identity. A role or tag other than "system" is an
     * identity, and "system" is not. With neither set, a non-empty group name card or sender id
     * counts.
     */
    private boolean hasSenderIdentity(MessageInfo msg) {
        if (msg == null || msg.isSelf()) {
            return false;
        }
        String identity = firstNonEmpty(msg.getFromRole(), msg.getFromTag());
        if (!TextUtils.isEmpty(identity)) {
            return !"system".equalsIgnoreCase(identity.trim());
        }
        return !TextUtils.isEmpty(firstNonEmpty(msg.getGroupNameCard(), msg.getFromUser()));
    }

    /**
     * Applies only to 5020 payloads without any role. An isSupplementUpload flag makes it a system
     * card. Otherwise the audit status, openRxAuditStatus or else openAuditStatus, must be 2 or
     * 21, and the title must contain the fixed upload prompt. Example:
     * {"type":"5020","openAuditStatus":"21","title":"…请上传合格的病历…"} gives true.
     */
    private boolean isSupplementUploadSystemCard(CustomMessage customMessage, String rawData) {
        if (!"5020".equals(getCustomType(customMessage, rawData))) {
            return false;
        }
        if (hasExplicitCustomRole(customMessage, rawData)) {
            return false;
        }
        if (getCustomDataBoolean(rawData, "isSupplementUpload")) {
            return true;
        }

        java.lang.Integer openRxAuditStatus = getCustomDataInt(rawData, "openRxAuditStatus");
        if (openRxAuditStatus == null) {
            openRxAuditStatus = getCustomDataInt(rawData, "openAuditStatus");
        }
        boolean rejectedOrRegenerate = openRxAuditStatus != null
                && (openRxAuditStatus == 2 || openRxAuditStatus == 21);
        return rejectedOrRegenerate && isRejectedUploadMedicalRecordCard(rawData);
    }

    private boolean hasExplicitCustomRole(CustomMessage customMessage, String rawData) {
        if (customMessage != null && !TextUtils.isEmpty(customMessage.role)) {
            return true;
        }
        return !TextUtils.isEmpty(getCustomDataString(rawData, "role"));
    }

    /**
     * Substring match on the title, read top-level or inside "data".
     */
    private boolean isRejectedUploadMedicalRecordCard(String rawData) {
        String title = getCustomDataString(rawData, "title");
        return !TextUtils.isEmpty(title) && title.contains("请上传合格的病历");
    }

    private boolean isSystemRole(JsonElement element) {
        return "system".equalsIgnoreCase(getJsonString(element));
    }

    private boolean isUserRole(JsonElement element) {
        return "user".equalsIgnoreCase(getJsonString(element));
    }

    /**
     * Returns "" for null, JSON null, or any element Gson cannot read as a string, such as an
     * object.
     */
    private String getJsonString(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        try {
            return element.getAsString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Numbers are read directly. Otherwise the string form is parsed, so "12" gives 12 and "abc"
     * or "" give null.
     */
    private java.lang.Integer getJsonInt(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        try {
            return element.getAsInt();
        } catch (Exception ignored) {
            try {
                String value = element.getAsString();
                return TextUtils.isEmpty(value) ? null : Integer.parseInt(value);
            } catch (Exception ignoredAgain) {
                return null;
            }
        }
    }

    /**
     * Null and JSON null give null. Otherwise Gson's getAsBoolean is tried, and only when it
     * throws is the string form checked for empty, "1", "0", or passed to Boolean.parseBoolean.
     */
    private java.lang.Boolean getJsonBoolean(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        try {
            return element.getAsBoolean();
        } catch (Exception ignored) {
            try {
                String value = element.getAsString();
                if (TextUtils.isEmpty(value)) {
                    return null;
                }
                if ("1".equals(value)) {
                    return true;
                }
                if ("0".equals(value)) {
                    return false;
                }
                return Boolean.parseBoolean(value);
            } catch (Exception ignoredAgain) {
                return null;
            }
        }
    }

    /**
     * Called last from layoutViews, after the frame's side, background and header state are set.
     * Implementations bind the message content into msgContentFrame.
     */
    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /**
     * The parameter type is Object, so with EventBus's default event inheritance every posted
     * event reaches this method on the main thread. That includes the MessageInfo posted from the
     * failed-send status tap, which this method ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }
}
