/*
 * Converts between dp, sp and pixels using the display metrics from MyApplication's resources,
 * rounding each result to the nearest int.
 */
package com.zenrilix.doctorapp.util;

import com.zenrilix.doctorapp.MyApplication;

/**
 * 尺寸转换
 *
 *
 */
public class SizeUtils {
    /**
     * dp2px
     * @param dp
     * @return
     */
    public static int dp2px(float dp) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number. With
        // density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px2dp
     * @param px
     * @return
     */
    public static int px2dp(float px) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * sp2px
     * @param spValue
     * @return
     */
    public static int sp2px(float spValue){
        // scaledDensity also reflects the user's font size setting, so sp results change with that
        // setting while dp results do not.
        final float fontScale = MyApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * px2sp
     * @param pxValue
     * @return
     */
    public static int px2sp(float pxValue){
        final float fontScale = MyApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
