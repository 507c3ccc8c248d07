/*
 * Formats BigDecimal amounts as plain strings with a capped number of decimals.
 */
package com.zenrilix.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtils {

    public static String formatBigDecimalMost4(BigDecimal bigDecimal) {
        // FLOOR rounds toward negative infinity before trailing zeros are dropped, e.g. 1.23459
        // gives "1.2345", 2.5000 gives "2.5", and -1.23451 gives "-1.2346".
        return bigDecimal.setScale(4, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
    }

    public static String formatBigDecimalMost2(BigDecimal bigDecimal) {
        return bigDecimal.setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
    }

    public static String formatBigDecimalMost2Round(BigDecimal bigDecimal) {
        // HALF_UP rounds halves away from zero, e.g. 1.005 gives "1.01".
        return bigDecimal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatBigDecimal2(BigDecimal bigDecimal) {
        // Always shows two decimals, e.g. 2 gives "2.00", using the default locale's decimal
        // separator.
        return String.format("%.2f", bigDecimal);
    }
}
