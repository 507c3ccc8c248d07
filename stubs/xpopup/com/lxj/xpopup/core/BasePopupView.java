// Stand-in for XPopup (not served): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.KeyboardUtils;

/**
 * A popup laid over the activity's content: this view is a dimmed layer that closes the popup when
 * tapped, holding the layout from getImplLayoutId(). The layout is inflated and onCreate() runs on
 * the first show(); onShow() / onDismiss() and the callback's onShow / onDismiss on each show and
 * close.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean creating;
    private boolean dismissedWhileCreating;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            // taps on the popup's own layout must not reach the dimmed layer behind it
            content.setClickable(true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity());
            addView(content, params);
            creating = true;
            onCreate();
            creating = false;
            if (dismissedWhileCreating) {
                return this;
            }
        }
        FrameLayout host = findActivity(getContext()).findViewById(android.R.id.content);
        host.addView(this, layoutParamsIn(host));
        showing = true;
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText input = findEditText(this);
            if (input != null) {
                KeyboardUtils.showSoftInput(input);
            }
        }
        return this;
    }

    public void dismiss() {
        if (creating) {
            dismissedWhileCreating = true;
            return;
        }
        if (!showing) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        showing = false;
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    /** Where the popup's layout sits in the dimmed layer. */
    protected int contentGravity() {
        return Gravity.CENTER;
    }

    /** How the dimmed layer covers the activity's content view. */
    protected FrameLayout.LayoutParams layoutParamsIn(FrameLayout host) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("A popup needs an activity context");
        }
        return (Activity) context;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
