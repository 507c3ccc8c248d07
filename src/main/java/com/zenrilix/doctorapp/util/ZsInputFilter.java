package com.zenrilix.doctorapp.util;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Word-count notice of a text field: when an entry would make the text longer than max
 * characters, the user is told the limit. It lets the entry through; cutting it to the limit is
 * {@link LengthListener}'s part (the two are set together).
 */
public class ZsInputFilter implements InputFilter {
    private final int max;
    private final Activity activity;

    public ZsInputFilter(int max, Activity activity) {
        this.max = max;
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int length = dest.length() - (dend - dstart) + (end - start);
        if (length > max && activity != null) {
            Toast.makeText(activity, "最多输入" + max + "个字", Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
