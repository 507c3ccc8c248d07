package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * The multi-line input box of the app screens: {@link com.zenrilix.common.ui.LinesEditView} that
 * also tells an {@link OnTextChangeListener} after every change of its text.
 */
public class LinesEditView extends com.zenrilix.common.ui.LinesEditView {
    private OnTextChangeListener onTextChangeListener;

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((EditText) getChildAt(0)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChangeListener();
                }
            }
        });
    }

    /**
     * true: the input takes the focus and the keyboard opens; false: the focus is dropped.
     */
    public void setFocus(boolean focus) {
        EditText editText = (EditText) getChildAt(0);
        if (focus) {
            editText.requestFocus();
            KeyboardUtils.showSoftInput(editText);
        } else {
            editText.clearFocus();
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChangeListener();
    }
}
