/*
 * Limits an EditText to decimal or integer input. setupDecimalInput repairs the text after each
 * change. It pads a leading dot with 0 and rolls back to the text from before the edit on a
 * leading zero, an extra dot or a disallowed minus. It then cuts extra fraction digits and reports
 * the parsed value. setIntegerInputFilter instead rejects bad edits before they apply, using an
 * InputFilter, and a TextWatcher reports the value or 0.
 */
package com.zenrilix.common.extensions

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

/**
 * 限制只能输入小数（如价格、金额），小数位数可设置
 * @param maxDecimalDigits - 小数点后允许的最大位数（如 2 表示保留两位小数），默认 2
 * @param allowNegative - 是否允许负数，默认 false
 * @param onValidDecimalChanged - 输入合法后实时回调（可选）
 */
fun EditText.setupDecimalInput(
    maxDecimalDigits: Int = 2,
    allowNegative: Boolean = false,
    onValidDecimalChanged: ((Double) -> Unit)? = null
) {
    // 数字键盘，允许小数点
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    // 记录上一次的文本（用于非法输入时回滚）
    var previousText = ""

    // previousText is captured in beforeTextChanged for every edit and is the only rollback
    // target, so a rollback restores the whole text from just before the latest change.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText = s?.toString() ?: ""
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            removeTextChangedListener(this) // 避免循环触发

            val input = s?.toString() ?: ""
            // Example: typing 5 after 0 gives 05, which rolls back to 0, and typing a dot into
            // empty text gives 0., which the later rules leave alone.
            var newText = input

            // 规则1：处理开头的“.”和多余的“0”
            if (newText == ".") {
                // 只输入“.”时，补为“0.”
                newText = "0."
            } else if (newText.startsWith(".") && newText.length > 1) {
                // 输入以“.”开头且后续有内容（如 ".123" → "0.123"）
                newText = "0$newText"
            } else if (newText.length >= 2 && newText.startsWith("0") && newText[1] != '.') {
                // 以“0”开头且第二位不是小数点时回滚
                newText = previousText
            }

            // 规则2：检查小数点数量（仅允许1个）
            val pointCount = newText.count { it == '.' }
            // The rules run in order on newText, so text restored here still passes through the
            // later checks, and pasting 1.2.3 restores the previous text.
            if (pointCount > 1) {
                newText = previousText
            }

            // 规则3：不允许负数时，含负号则回滚
            if (!allowNegative && newText.contains("-")) {
                newText = previousText
            }

            // 规则4：检查小数点后位数（不超过最大位数）
            val dotIndex = newText.indexOf(".")
            if (dotIndex != -1) {
                val decimalPart = newText.substring(dotIndex + 1) // 小数点后的内容
                // With maxDecimalDigits 2, 3.14159 has dotIndex 1 and is cut to substring(0, 4),
                // giving 3.14.
                if (decimalPart.length > maxDecimalDigits) {
                    // 截断小数点后的多余位数
                    newText = newText.substring(0, dotIndex + maxDecimalDigits + 1)
                }
            }

            // 若文本有修正（如回滚或截断位数），更新 EditText
            if (newText != input) {
                // Accepted input is not rewritten, so the cursor stays where the user left it, and
                // only corrected text is replaced.
                setText(newText)
                setSelection(newText.length) // 光标移到末尾
            }

            // 回调合法的数值
            val validDecimal = newText.toDoubleOrNull()
            // Partial input such as empty text or a lone minus does not parse and fires no
            // callback, while 0. parses as 0.0.
            if (validDecimal != null) {
                onValidDecimalChanged?.invoke(validDecimal)
            }

            // The same watcher object is registered again, so previousText carries over between
            // edits.
            addTextChangedListener(this) // 重新注册监听
        }
    })
}
/**
 * 限制 EditText 只能输入非负整数（支持长度限制、范围限制）
 * @param allowLeadingZero 是否允许开头的“0”（默认 false，即输入 0 后不能再输入其他数字，也不能直接输入 0 开头多位数）
 * @param maxLength 数字最大长度（默认不限制）
 * @param min 最小值（可选，默认不限制）
 * @param max 最大值（可选，默认不限制）
 * @param onValueChanged 输入变化后实时回调（可选，返回输入的整数，无效或超出范围时为 0）
 */
fun EditText.setIntegerInputFilter(
    allowLeadingZero: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    min: Int? = null,
    max: Int? = null,
    onValueChanged: ((Int) -> Unit)? = null
) {
    // 1. 输入过滤：校验输入后的完整内容
    filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                // 删除操作直接放行
                if (source.isEmpty()) return@InputFilter null

                // 拼接当前输入框内容（模拟输入后的完整字符串）
                val newText = dest.subSequence(0, dstart).toString() +
                        source.subSequence(start, end) +
                        dest.subSequence(dend, dest.length).toString()

                // 正则校验：核心规则（区分是否允许开头 0）
                val isValid = if (allowLeadingZero) {
                    // 允许开头 0：可以直接输入 0 或其他数字（如 "0"→"05"→"056"），长度不超 maxLength
                    newText.matches(Regex("^\\d{0,${maxLength}}$"))
                } else {
                    // For maxLength 3 this is ^(0|[1-9]\d{0,2})$, which accepts 0 and 1 to 999 and
                    // rejects 05 or 1000. Deletions skip the check, so removing the 1 from 105
                    // leaves 05.
                    val validRegex = "^(0|[1-9]\\d{0,${maxLength - 1}})$"
                    // 禁止开头 0：输入 0 后不能再输入其他数字，且 0 只能作为单独输入
                    newText.matches(Regex(validRegex))
                }

                // Returning null keeps the typed source, while an empty string drops it, so an
                // invalid keystroke or paste is discarded whole. This array replaces any filters
                // already set on the view.
                if (isValid) null else "" // 合法则放行，非法则拦截
            })

    // 2. 实时监听输入变化：处理合法性、回调值
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val input = s?.toString().orEmpty()
            var validInt = 0
            try {
                // Empty text, values outside min and max, and numbers too large for Int all report
                // 0, the same as a typed 0. For example, with min 1 and max 100, 150 reports 0 and
                // 42 reports 42.
                val parsed = input.toInt()
                // 超出范围时保持为 0
                if ((min == null || parsed >= min) && (max == null || parsed <= max)) {
                    validInt = parsed
                }
            } catch (e: NumberFormatException) {
                // 非数字格式（如空内容）时回调 0
            }
            onValueChanged?.invoke(validInt)
        }
    })
}
