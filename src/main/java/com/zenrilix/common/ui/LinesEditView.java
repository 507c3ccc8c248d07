package com.zenrilix.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A multi-line text input box; its text is read and written through get/setContentText.
 */
public class LinesEditView extends FrameLayout {
    private final EditText editText;

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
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
}
