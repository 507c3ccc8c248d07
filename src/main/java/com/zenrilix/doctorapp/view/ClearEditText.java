/*
 * An edit text that shows a clear icon in its end compound slot only while it holds text. The
 * constructor loads and sizes the icon, hides it, then adds a text watcher that shows or hides it
 * on every change. onTouchEvent checks whether a release landed on the icon; if so it empties the
 * field and calls the listener.
 */
package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zenrilix.doctorapp.R;

/**
 * A search box with a clear button at its end: the button shows while there is text and, when
 * tapped, empties the box and tells the {@link OnClearListener}.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private OnClearListener onClearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ui_ic_close);
        if (clearDrawable != null) {
            // setCompoundDrawablesRelative draws a drawable at its own bounds, so without this the
            // icon would have zero size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also runs for the setText("") done by a tap on the icon, which hides the icon
                // again.
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    private void showClear(boolean show) {
        // The array holds start, top, end and bottom; only index 2 (end) is swapped, so any other
        // compound drawables stay.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hit needs all three: a release, the icon currently shown (slot 2 not null), and x
        // inside the icon's width before the end padding. E.g. width 600, paddingEnd 20, icon 48:
        // x of 532 or more clears.
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null
                && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clearDrawable.getBounds().width()) {
            setText("");
            if (onClearListener != null) {
                onClearListener.onClearListener();
            }
            // The release is consumed here, so the base handling does not also act on it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnClearListener {
        void onClearListener();
    }
}
