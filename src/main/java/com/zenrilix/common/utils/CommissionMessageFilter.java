/*
 * Decides whether a commission notice should be hidden. A notice is hidden only when the stored
 * doctor profile explicitly turns commission display off and the notice's type equals the
 * score-arrival code. The JSON overload parses the message and delegates to the field overload,
 * and both hide methods combine the profile check with the type check.
 */
package com.zenrilix.common.utils;

import android.text.TextUtils;

import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;

import org.json.JSONObject;

public final class CommissionMessageFilter {

    private static final String SCORE_ARRIVAL_TYPE = "101";

    private CommissionMessageFilter() {
    }

    public static boolean shouldHideCommissionNotice(String messageJson) {
        // Short-circuits, so the message is not parsed while commission is shown.
        return !shouldShowCommission() && isCommissionNotice(messageJson);
    }

    public static boolean shouldHideCommissionNotice(
            String type,
            String title,
            String subTitle,
            String content,
            String to
    ) {
        return !shouldShowCommission() && isCommissionNotice(type, title, subTitle, content, to);
    }

    public static boolean shouldShowCommission() {
        DoctorData doctorData = DoctorDao.getDoctorData();
        Boolean showCommission = doctorData == null ? null : doctorData.getShowCommission();
        // A missing profile or a null flag counts as showing; only an explicit FALSE hides.
        return !Boolean.FALSE.equals(showCommission);
    }

    public static boolean isCommissionNotice(String messageJson) {
        if (TextUtils.isEmpty(messageJson)) {
            return false;
        }
        // Absent keys become empty strings through optString, and any parse error returns false,
        // so malformed messages are never hidden.
        try {
            JSONObject message = new JSONObject(messageJson);
            return isCommissionNotice(
                    message.optString("type"),
                    message.optString("title"),
                    message.optString("subTitle"),
                    message.optString("content"),
                    message.optString("to")
            );
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean isCommissionNotice(String type, String title, String subTitle, String content, String to) {
        // Only the type decides the result, e.g. "101" gives true and "102" gives false.
        return SCORE_ARRIVAL_TYPE.equals(type);
    }
}
