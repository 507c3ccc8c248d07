// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import java.util.List;

/**
 * The chat header: a 50 dp bar (back icon, title with an optional "exclusive" label, and on the right
 * a prescription icon and a right icon), then a row of patient tags (blue, then orange) shown only
 * when there are tags.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private static final int BAR_HEIGHT_DP = 50;
    private static final int TAG_ROW_HEIGHT_DP = 30;

    private final ImageView leftIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView exclusiveText;
    private final TextView rightTitle;
    private final LinearLayout rightGroup;
    private final ImageView rxChatIcon;
    private final ImageView rightIcon;
    private final HorizontalScrollView tagScroll;
    private final LinearLayout blueTags;
    private final LinearLayout orangeTags;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(context);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(BAR_HEIGHT_DP)));

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(R.drawable.tuikit_ic_back);
        leftIcon.setPadding(dp(12), dp(12), dp(12), dp(12));
        left.addView(leftIcon, new LayoutParams(dp(BAR_HEIGHT_DP), dp(BAR_HEIGHT_DP)));
        leftTitle = text(context, 15, Color.parseColor("#333333"));
        leftTitle.setVisibility(GONE);
        left.addView(leftTitle);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(left, leftParams);

        LinearLayout middle = new LinearLayout(context);
        middle.setGravity(Gravity.CENTER);
        middleTitle = text(context, 17, Color.parseColor("#333333"));
        middleTitle.setTypeface(Typeface.DEFAULT_BOLD);
        middleTitle.setSingleLine(true);
        middleTitle.setEllipsize(TextUtils.TruncateAt.END);
        middleTitle.setMaxWidth(dp(200));
        middle.addView(middleTitle);
        exclusiveText = text(context, 11, Color.parseColor("#FF8A00"));
        exclusiveText.setPadding(dp(4), 0, dp(4), 0);
        exclusiveText.setVisibility(GONE);
        middle.addView(exclusiveText);
        RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        middleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(middle, middleParams);

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightTitle = text(context, 15, Color.parseColor("#333333"));
        rightTitle.setVisibility(GONE);
        rightGroup.addView(rightTitle);
        rxChatIcon = new ImageView(context);
        rxChatIcon.setImageResource(R.drawable.tuikit_ic_rx);
        rxChatIcon.setPadding(dp(12), dp(13), dp(4), dp(13));
        rightGroup.addView(rxChatIcon, new LayoutParams(dp(40), dp(BAR_HEIGHT_DP)));
        rightIcon = new ImageView(context);
        rightIcon.setPadding(dp(12), dp(13), dp(12), dp(13));
        rightGroup.addView(rightIcon, new LayoutParams(dp(BAR_HEIGHT_DP), dp(BAR_HEIGHT_DP)));
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(rightGroup, rightParams);

        tagScroll = new HorizontalScrollView(context);
        tagScroll.setHorizontalScrollBarEnabled(false);
        LinearLayout tags = new LinearLayout(context);
        tags.setGravity(Gravity.CENTER_VERTICAL);
        tags.setPadding(dp(12), 0, dp(12), 0);
        blueTags = new LinearLayout(context);
        orangeTags = new LinearLayout(context);
        tags.addView(blueTags);
        tags.addView(orangeTags);
        tagScroll.addView(tags, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tagScroll.setVisibility(GONE);
        addView(tagScroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(TAG_ROW_HEIGHT_DP)));
    }

    @Override
    public void setTitle(String title, POSITION position) {
        TextView target = position == POSITION.LEFT ? leftTitle : position == POSITION.RIGHT ? rightTitle : middleTitle;
        target.setText(title);
        if (target != middleTitle) {
            target.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    /** The right part: prescription icon and right icon. */
    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    /** The prescription (Rx) icon left of the right icon. */
    public ImageView getRxChatIcon() {
        return rxChatIcon;
    }

    public void setIvRxChatClickListener(View.OnClickListener listener) {
        rxChatIcon.setOnClickListener(listener);
    }

    /** A small label after the title; empty hides it. */
    public void setExclusive(String text) {
        exclusiveText.setText(text);
        exclusiveText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setChatHeaderBlueTags(List<String> tags) {
        fillTags(blueTags, tags, "#1989FA", "#E8F3FF");
    }

    public void setChatHeaderOrangeTags(List<String> tags) {
        fillTags(orangeTags, tags, "#FF8A00", "#FFF3E6");
    }

    /** Height of the header in dp: 50, or 80 while a row of tags is shown. */
    public int getChatHeaderHeight() {
        return BAR_HEIGHT_DP + (tagScroll.getVisibility() == VISIBLE ? TAG_ROW_HEIGHT_DP : 0);
    }

    private void fillTags(LinearLayout row, List<String> tags, String textColor, String backgroundColor) {
        row.removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                TextView view = text(getContext(), 11, Color.parseColor(textColor));
                view.setText(tag);
                view.setPadding(dp(6), dp(2), dp(6), dp(2));
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor(backgroundColor));
                background.setCornerRadius(dp(4));
                view.setBackground(background);
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginEnd(dp(6));
                row.addView(view, params);
            }
        }
        tagScroll.setVisibility(blueTags.getChildCount() + orangeTags.getChildCount() > 0 ? VISIBLE : GONE);
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
