/*
 * Chooses between two wordings of the consultation screens' text, depending on whether the
 * signed-in doctor counts as unregistered, as read from DoctorDao on every call. Each label method
 * passes a fixed pair of strings to doctorText, which asks shouldUseRegisteredCopy. That check is
 * true while the push/pop override counter is above zero or the doctor is registered. For text
 * that already exists, replaceForUnregisteredDoctor rewrites registered phrases into their
 * unregistered forms, and applyToViewTree applies it to every TextView text and hint in a view
 * hierarchy. Nothing is cached, so a change in the stored doctor data or in the counter shows up
 * on the next call.
 */
package com.zenrilix.common.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;

import java.util.concurrent.atomic.AtomicInteger;

public final class InquiryCopyUtil {

    /**
     * Nesting depth of the registered-wording override: any value above zero forces registered
     * text whatever the doctor's state. It is atomic so that pushes and pops from different
     * threads are not lost.
     */
    private static final AtomicInteger FORCE_REGISTERED_COPY_COUNTER = new AtomicInteger(0);

    private InquiryCopyUtil() {
    }

    /**
     * Each push should be matched by one pop, since the override stays on while the count is
     * positive; for example, two pushes and one pop leave the count at 1 and the override active.
     */
    public static void pushRegisteredCopyOverride() {
        FORCE_REGISTERED_COPY_COUNTER.incrementAndGet();
    }

    /**
     * Decrements without ever going below zero, so a pop with no matching push does nothing.
     */
    public static void popRegisteredCopyOverride() {
        while (true) {
            int current = FORCE_REGISTERED_COPY_COUNTER.get();
            if (current <= 0) {
                return;
            }
            // compareAndSet fails if another thread changed the count between the read and this
            // line; the loop then rereads and tries again instead of writing a stale value.
            if (FORCE_REGISTERED_COPY_COUNTER.compareAndSet(current, current - 1)) {
                return;
            }
        }
    }

    private static boolean shouldUseRegisteredCopy() {
        // The override is tested first, so while it is active DoctorDao is not read at all.
        return FORCE_REGISTERED_COPY_COUNTER.get() > 0 || !isUnregisteredDoctor();
    }

    /**
     * With no stored doctor data the doctor is treated as registered, so registered wording is the
     * default until doctor data exists.
     */
    public static boolean isUnregisteredDoctor() {
        DoctorData doctorData = DoctorDao.getDoctorData();
        if (doctorData == null) {
            return false;
        }
        Integer registeredState = doctorData.getRegisteredState();
        // The null test has to come first, because the comparisons with 0 and 1 unbox the Integer
        // and would throw on null. States 0 and 1 count as unregistered; any other value, such as
        // 2, gives registered wording.
        return registeredState == null || registeredState == 0 || registeredState == 1;
    }

    /**
     * Neither argument is checked; whichever one is chosen is returned as it is, null included.
     */
    public static String doctorText(String registeredText, String unregisteredText) {
        return shouldUseRegisteredCopy() ? registeredText : unregisteredText;
    }

    public static String personLabel() {
        return doctorText("就诊人", "咨询人");
    }

    public static String personLabelColon() {
        // Appends a full-width colon to suit the Chinese label.
        return personLabel() + "：";
    }

    public static String cardNoLabel() {
        return doctorText("就诊卡号", "卡号");
    }

    public static String contentLabel() {
        return doctorText("问诊内容", "咨询内容");
    }

    public static String contentLabelColon() {
        return contentLabel() + "：";
    }

    public static String inquiryFeeLabel() {
        return doctorText("问诊费", "咨询费");
    }

    public static String registrationFeeLabel() {
        return doctorText("挂号费", "咨询费");
    }

    public static String consultationFeeLabel() {
        return doctorText("诊查费", "咨询费");
    }

    public static String inquiryTodo() {
        return doctorText("问诊待办", "咨询待办");
    }

    public static String returnVisitTodo() {
        return doctorText("复诊待办", "用药待办");
    }

    public static String acceptInquiry() {
        return doctorText("接问诊", "接咨询");
    }

    public static String openReturnVisit() {
        return doctorText("开复诊", "续用药建议");
    }

    public static String pendingAccept() {
        return doctorText("待接诊", "待应答");
    }

    public static String acceptButton() {
        return doctorText("接诊", "接受咨询");
    }

    public static String confirmAcceptButton() {
        return doctorText("确认接诊", "接受咨询");
    }

    public static String rejectButton() {
        return doctorText("退诊", "拒绝咨询");
    }

    public static String goAccept() {
        return doctorText("去接诊", "去处理");
    }

    public static String waitingDoctorAccept() {
        return doctorText("等待医生接诊", "等待医生处理");
    }

    public static String pendingDoctorAccept() {
        return doctorText("待医生接诊", "待医生应答");
    }

    public static String doctorAccepted() {
        return doctorText("医生已接诊", "医生已应答");
    }

    public static String doctorNotAcceptedWithReason() {
        return doctorText("医生未接诊+理由", "医生拒绝咨询+理由");
    }

    public static String doctorTimeoutNotAccepted() {
        return doctorText("医生超时未接诊", "医生超时未应答");
    }

    public static String inquiryCanceled() {
        return doctorText("问诊已取消", "咨询已取消");
    }

    public static String inquiryFinished() {
        return doctorText("问诊已完成", "咨询已完成");
    }

    public static String inquiryEnded() {
        return doctorText("问诊已结束", "咨询已结束");
    }

    public static String inquiryEnding() {
        return doctorText("问诊结束", "咨询结束");
    }

    public static String inquiryInProgress() {
        return doctorText("问诊进行中", "咨询进行中");
    }

    public static String newInquiry() {
        return doctorText("新问诊", "新咨询");
    }

    public static String paidInquiryInProgress() {
        return doctorText("付费问诊中", "付费咨询中");
    }

    public static String freeInquiryInProgress() {
        return doctorText("免费问诊中", "免费咨询中");
    }

    public static String medicationInquiryInProgress() {
        return doctorText("续药问诊中", "用药咨询中");
    }

    public static String paidTextInquiryInProgress() {
        return doctorText("购药问诊中", "用药咨询中");
    }

    public static String timeoutNotAccepted() {
        return doctorText("超时未接诊", "超时未处理");
    }

    public static String returnVisitPending() {
        return doctorText("待复诊", "待处理");
    }

    public static String needReturnVisitPatient() {
        return doctorText("需要复诊的患者", "需要用药的患者");
    }

    public static String timelyReturnVisit() {
        return doctorText("及时复诊", "及时处理");
    }

    public static String goReturnVisit() {
        return doctorText("去复诊", "去处理");
    }

    public static String orderDetailTitle() {
        return doctorText("问诊订单详情页", "咨询订单详情页");
    }

    /**
     * Types 1 to 4 each have their own pair; any other value, including 0 or a negative number,
     * falls back to the same pair as type 2.
     */
    public static String serviceTypeText(int serviceType) {
        switch (serviceType) {
            case 1:
                return doctorText("购药问诊", "用药咨询");
            case 2:
                return doctorText("图文问诊", "图文咨询");
            case 3:
                return doctorText("电话问诊", "电话咨询");
            case 4:
                return doctorText("视频问诊", "视频咨询");
            default:
                return doctorText("图文问诊", "图文咨询");
        }
    }

    /**
     * Returns the input unchanged when registered wording applies or when the text is null or
     * empty.
     */
    public static String replaceForUnregisteredDoctor(String text) {
        if (shouldUseRegisteredCopy() || TextUtils.isEmpty(text)) {
            return text;
        }
        // Order matters, because a longer phrase that contains a shorter one must be replaced
        // first. For example, "医生超时未接诊" must become "医生超时未应答"; if the "超时未接诊" rule ran first, the
        // result would be "医生超时未处理". Likewise the bare "问诊" rule comes after the compounds, so
        // "问诊服务" becomes "在线咨询" rather than "咨询服务". A lone "接诊" has no rule of its own, so only
        // the listed compounds containing it change.
        return text
                .replace("医生超时未接诊", "医生超时未应答")
                .replace("医生未接诊+理由", "医生拒绝咨询+理由")
                .replace("等待医生接诊", "等待医生处理")
                .replace("待医生接诊", "待医生应答")
                .replace("医生已接诊", "医生已应答")
                .replace("立即挂号", "立即咨询")
                .replace("立即接诊", "立即接受咨询")
                .replace("免费接诊", "免费接受咨询")
                .replace("确认接诊", "接受咨询")
                .replace("接诊回复", "咨询回复")
                .replace("在线接诊", "在线接受咨询")
                .replace("接诊后", "接受咨询后")
                .replace("超72小时未接诊", "超72小时未处理")
                .replace("超时未接诊", "超时未处理")
                .replace("问诊订单详情页", "咨询订单详情页")
                .replace("问诊已取消", "咨询已取消")
                .replace("问诊已完成", "咨询已完成")
                .replace("问诊已结束", "咨询已结束")
                .replace("问诊进行中", "咨询进行中")
                .replace("问诊结束", "咨询结束")
                .replace("问诊待办", "咨询待办")
                .replace("新问诊", "新咨询")
                .replace("待接诊", "待应答")
                .replace("去接诊", "去处理")
                .replace("免费问诊中", "免费咨询中")
                .replace("付费问诊中", "付费咨询中")
                .replace("续药问诊中", "用药咨询中")
                .replace("购药问诊中", "用药咨询中")
                .replace("复诊待办", "用药待办")
                .replace("待复诊", "待处理")
                .replace("需要复诊的患者", "需要用药的患者")
                .replace("及时复诊", "及时处理")
                .replace("去复诊", "去处理")
                .replace("挂号票", "诊室票")
                .replace("问诊票", "咨询票")
                .replace("问诊券", "咨询券")
                .replace("图文问诊", "图文咨询")
                .replace("续药问诊", "用药咨询")
                .replace("购药问诊", "用药咨询")
                .replace("电话问诊", "电话咨询")
                .replace("视频问诊", "视频咨询")
                .replace("问诊服务", "在线咨询")
                .replace("问诊费", "咨询费")
                .replace("诊查费", "咨询费")
                .replace("挂号费", "咨询费")
                .replace("问诊时间", "咨询时间")
                .replace("问诊类型", "咨询类型")
                .replace("问诊内容", "咨询内容")
                .replace("问诊", "咨询")
                .replace("就诊卡号", "卡号")
                .replace("就诊人", "咨询人");
    }

    /**
     * Walks the hierarchy depth first, and must run on the thread that owns the views, as Android
     * requires. It returns at once when registered wording applies, so nothing is touched for
     * registered doctors.
     */
    public static void applyToViewTree(View view) {
        if (shouldUseRegisteredCopy() || view == null) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text)) {
                String replaced = replaceForUnregisteredDoctor(text.toString());
                // toString drops any styling spans, so setText is called only when a replacement
                // actually changed something; unchanged styled text keeps its spans.
                if (!TextUtils.equals(text, replaced)) {
                    textView.setText(replaced);
                }
            }
            // Hints are rewritten the same way, so placeholder text in an input field also
            // switches wording.
            CharSequence hint = textView.getHint();
            if (!TextUtils.isEmpty(hint)) {
                String replaced = replaceForUnregisteredDoctor(hint.toString());
                if (!TextUtils.equals(hint, replaced)) {
                    textView.setHint(replaced);
                }
            }
        }
        // Recurses into every child; a null child is ignored by the null check at the top.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyToViewTree(group.getChildAt(i));
            }
        }
    }
}
