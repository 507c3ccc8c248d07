package com.zenrilix.doctorapp.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of a price field: digits with at most one point, at most decimalLength decimal
 * places, and no value above the maximum. The minimum cannot be checked while a price is typed
 * digit by digit (typing "12" passes through "1"), so values below it are let through here and
 * left to the screen's own range check.
 */
public class MoneyInputFilter implements InputFilter {
    private int decimalLength = 2;
    private double minValue = 0;
    private double maxValue = Double.MAX_VALUE;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*\\.?\\d*")) {
            return "";
        }
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > decimalLength) {
            return "";
        }
        if (".".equals(result)) {
            return null;
        }
        double value = Double.parseDouble(result);
        if (value > maxValue) {
            return "";
        }
        return null;
    }
}
