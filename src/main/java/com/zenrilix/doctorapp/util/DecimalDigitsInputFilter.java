/*
 * Rebuilds the text as it would read after the edit. If more than decimalDigits characters follow
 * the first point, it returns an empty string, which rejects the edit. With 2, typing 1 into 3.14
 * gives 3.141, which has three decimals, so the keystroke is dropped. Otherwise it returns null,
 * which keeps the edit.
 */
package com.zenrilix.doctorapp.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field take at most the given count of decimal places.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > decimalDigits) {
            return "";
        }
        return null;
    }
}
