/*
 * Holds shared constants: five consecutive page indices from 0 to 4, and four fixed strings.
 */
package com.zenrilix.doctorapp.util;

public class ParameterDataUtil {
    public static final int MSG_PAGE1 = 0;
    public static final int MSG_PAGE2 = 1;
    public static final int MSG_PAGE3 = 2;
    public static final int MSG_PAGE4 = 3;
    public static final int MSG_PAGE5 = 4;

    public static final String CARDATA = "car.nodata";

    public static final String PAY_ACTION = "com.pay";

    public static final String AUTO_ACTION = "auto.getaction";

    public static final String PAYORDER_ACTION = "com.orderpay";



}
