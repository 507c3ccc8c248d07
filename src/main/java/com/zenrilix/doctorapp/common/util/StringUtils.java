package com.zenrilix.doctorapp.common.util;

import java.math.BigDecimal;

/**
 * Text helpers of the older screens.
 */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A number without trailing zeros ("1.50" → "1.5", "2.00" → "2"); text that is not a number is returned as it is. */
    public static String stripTrailingZeros(String number) {
        if (isEmpty(number)) return number;
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
