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
            // Checks the old text with the new text appended, not the text at the cursor position.
            // Unparseable input is rejected, and in-range input or a lone "." is accepted.
            double input = Double.parseDouble(dest.toString() + source.toString());
            if (source.toString().equals(".")) {
                return source;
            }
            if (!(input < min) && !(input > max)) {
                return source;
            }
        } catch (Exception nfe) {
            return "";
        }
        // Returning null here keeps out-of-range input unchanged rather than blocking it.
        return null;
    }

    private boolean isInRange(double a, double b, double c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
