/*
 * Warns that some drug dosages exceed their limits and shows the given message with every
 * bracketed segment in red. initViews builds a title with a bold middle part and turns msg into
 * spanned text through buildContentSpan and highlightBracketContent. It also makes the adjust
 * button report success and close. Tapping outside does not cancel the dialog, and onStart sets
 * the window to 80% of the screen width.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogDrugDosageLimitBinding

class DrugDosageLimitDialog(
    context: Context,
    private val msg: String,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogDrugDosageLimitBinding>(
    context, R.style.BaseDialog, onBasicInterface
) {

    override fun initViews() {
        super.initViews()
        SpanUtils.with(mBinding.tvTitle)
            .append("以下").append("药品的用量").setBold()
            .append("已超限制。为保障用药安全，请调整后再提交：").create()
        mBinding.tvContent.text = buildContentSpan(msg)
        mBinding.tvAdjustment.setOnClickListener {
            // The callback runs before dismiss, with an empty string as its value.
            onBasicInterface.onSuccess("")
            dismiss()
        }
        setCanceledOnTouchOutside(false)
    }

    /** 将 [] / 【】 连同括号内的内容标红；括号未闭合时标到末尾。 */
    private fun buildContentSpan(rawMsg: String): CharSequence {
        // Literal backslash escapes in the text, such as backslash followed by n, become real
        // newlines. Then CRLF is folded to LF and outer whitespace is trimmed.
        val normalized = rawMsg
            .replace("\\r\\n", "\n")
            .replace("\\n", "\n")
            .replace("\r\n", "\n")
            .trim()
        val spannable = SpannableStringBuilder(normalized)
        highlightBracketContent(spannable, normalized)
        return spannable
    }

    private fun highlightBracketContent(spannable: SpannableStringBuilder, text: String) {
        // start holds the index of the outermost open bracket, or -1 when none is open. depth
        // counts open brackets of either style, so a '[' can be closed by '】' and nested pairs
        // form one span. Example: "a[b【c】d]e" gets one red span covering "[b【c】d]".
        var start = -1
        var depth = 0
        for (i in text.indices) {
            val ch = text[i]
            when (ch) {
                '[', '【' -> {
                    if (depth == 0) start = i
                    depth++
                }

                ']', '】' -> {
                    // A stray closing bracket at depth 0 leaves depth at 0 and start at -1, so
                    // nothing is coloured.
                    if (depth > 0) depth--
                    if (depth == 0 && start >= 0) {
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF4D4D")),
                            start,
                            i + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        start = -1
                    }
                }
            }
        }
        // An unclosed bracket is coloured from its position to the end; for example, in "x【y" the
        // part "【y" turns red.
        if (depth > 0 && start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF4D4D")),
                start,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the dialog has no window, leaving its size and background unchanged.
        val dialogWindow = window ?: return
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        val horizontalMargin = dm.widthPixels * 80 / 100
        dialogWindow.setLayout(horizontalMargin, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
