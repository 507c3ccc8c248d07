package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A multi-line text input box: its text is read and written through get/setContentText, and a
 * listener hears every change of the text.
 */
public class LinesEditView extends FrameLayout {
    private final EditText editText;
    private OnTextChangeListener onTextChangeListener;

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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
     * true: the input takes the focus and the soft keyboard opens; false: it gives the focus up.
     */
    public void setFocus(boolean focus) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus) {
            editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            editText.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChangeListener();
    }
}
