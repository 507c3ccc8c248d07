// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.liteav.beauty;

/** Face beautification applied to captured video; with no capture here there is nothing to apply it to. */
public class TXBeautyManager {

    public static final int TXBeautyStyleNature = 1;

    public void setBeautyStyle(int style) {
    }

    public void setBeautyLevel(float level) {
    }
}
