/*
 * Multiplies dp by the screen density and rounds to nearest: 3dp at density 1.5 gives 5 px.
 */
package com.zenrilix.doctorapp.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
