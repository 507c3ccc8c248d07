package com.zenrilix.doctorapp.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditText设置范围
 *
 */
public class InputFilterMinMax implements InputFilter {

    private double min, max;

    public InputFilterMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Checks the text as it will be after the change at the cursor position.
            // Unparseable input is rejected, and input up to max, an empty field or a lone "." is accepted.
            // The minimum cannot be checked while a price is typed digit by digit (typing "12"
            // passes through "1"), so values below it are left to the screen's own range check.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty() || result.equals(".")) {
                return source;
            }
            double input = Double.parseDouble(result);
            if (!(input > max)) {
                return source;
            }
        } catch (Exception nfe) {
            return "";
        }
        // Returning "" here blocks input above max.
        return "";
    }

    private boolean isInRange(double a, double b, double c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
