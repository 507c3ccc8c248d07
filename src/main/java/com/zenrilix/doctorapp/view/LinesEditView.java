package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 多行输入框：文字通过 get/setContentText 读写，文字变化时通知 {@link OnTextChangeListener}。
 */
public class LinesEditView extends FrameLayout {
    private final EditText editText;
    private OnTextChangeListener onTextChangeListener;

    /**
     * 文字变化回调
     */
    public interface OnTextChangeListener {
        void onTextChangeListener();
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.addTextChangedListener(new TextWatcher() {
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
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getContentText() {
        return editText.getText().toString();
    }

    /**
     * Replaces the text (null clears it) and puts the cursor at its end.
     */
    public void setContentText(String content) {
        editText.setText(content);
        editText.setSelection(editText.getText().length());
    }

    /**
     * true: the input takes the focus and the keyboard opens; false: the focus is dropped.
     */
    public void setFocus(boolean focus) {
        if (focus) {
            editText.requestFocus();
            KeyboardUtils.showSoftInput(editText);
        } else {
            editText.clearFocus();
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }
}
