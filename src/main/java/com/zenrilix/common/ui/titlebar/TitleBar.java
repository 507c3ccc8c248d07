package com.zenrilix.common.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrilix.common.R;

/**
 * Title bar of a screen: a left view (back icon), a centred title and a right view (text action).
 * The texts and the left icon can be set in XML (app:title, app:rightTitle, app:leftIcon) or in
 * code; callers attach their own click listeners to the left and right views.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setMinHeight(dp(48));   // the bar's height, whatever size a screen gives the right view
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setTextColor(Color.BLACK);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getText(R.styleable.TitleBar_title));
        rightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        // Without app:leftIcon the left view shows the default back icon.
        setLeftIcon(a.getResourceId(R.styleable.TitleBar_leftIcon, R.drawable.ui_ic_back));
        a.recycle();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public void setRightTitle(CharSequence rightTitle) {
        rightView.setText(rightTitle);
    }

    /**
     * Shows the drawable at the start of the left view; 0 removes the icon.
     */
    public void setLeftIcon(int drawableId) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
    }
}
