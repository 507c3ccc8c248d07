/*
 * Returns "harmony" when the reflective BuildEx brand lookup reports it, otherwise "android",
 * including when the class is absent.
 */
package com.zenrilix.common.utils;

public class DeviceUtil {

    private static final String HARMONY_OS = "harmony";

    public static String getOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // The receiver is ignored when the invoked method is static.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return HARMONY_OS.equals(osBrand) ? HARMONY_OS : "android";
        } catch (Exception e) {
            e.printStackTrace();
            return "android";
        }
    }
}
