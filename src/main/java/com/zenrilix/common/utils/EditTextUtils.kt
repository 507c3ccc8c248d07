/*
 * Adds decimal-input rules to any EditText through one TextWatcher, with no subclass and no input
 * filter. Before each edit the watcher saves the old text. Afterwards it runs every rule in turn
 * on the new text, reverting to the saved text or trimming it. It then writes the result back
 * while detached and passes any parsable value to the callback.
 */
package com.zenrilix.common.utils

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

/**
 * EditText限制输入小数工具类
 */
object EditTextUtils {
    /**
     * 为EditText添加小数输入限制
     * 输入过程中始终返回正确的小数有效值
     *
     * @param editText 目标EditText
     * @param maxDecimalDigits 最大小数位数
     * @param allowNegative 是否允许负数
     * @param onValidDecimalChanged 小数有效值变化回调（参数为处理后的小数值）
     */
    @JvmStatic
    fun setupDecimalInput(
        editText: EditText,
        maxDecimalDigits: Int = 2,
        allowNegative: Boolean = false,
        onValidDecimalChanged: ((Double) -> Unit)? = null
    ) {
        // 设置输入类型
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
                (if (allowNegative) InputType.TYPE_NUMBER_FLAG_SIGNED else 0)

        var previousText = ""

        // previousText is captured per call, so calling this twice on one EditText stacks two
        // watchers, each with its own copy.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 暂时移除监听器避免递归
                editText.removeTextChangedListener(this)

                val text = s?.toString() ?: ""
                var filteredText = text

                // 处理特殊情况
                if (text == ".") {
                    filteredText = "0."
                } else if (text.startsWith(".") && text.length > 1) {
                    filteredText = "0$text"
                }

                // 限制第一个字符是0，第二个字符不是.的情况
                if (filteredText.length >= 2 && filteredText.startsWith("0") && filteredText[1] != '.') {
                    // Rejects a zero followed by a digit, so "05" reverts to "0"; "0" and "0.x"
                    // stay.
                    filteredText = previousText
                }

                // 限制多个点的情况
                if (filteredText.count { it == '.' } > 1) {
                    filteredText = previousText
                }

                // 负数支持
                if (!allowNegative && filteredText.contains("-")) {
                    filteredText = previousText
                }

                // 限制小数位数
                val dotIndex = filteredText.indexOf(".")
                if (dotIndex != -1) {
                    val decimalPart = filteredText.length - dotIndex - 1
                    if (decimalPart > maxDecimalDigits) {
                        // Runs after any revert or "0" prefix, so with 2 digits ".123" becomes
                        // "0.123" and then "0.12".
                        filteredText = filteredText.substring(0, dotIndex + maxDecimalDigits + 1)
                    }
                }

                // 设置处理后的文本
                if (filteredText != text) {
                    editText.setText(filteredText)
                    // After any rewrite the cursor jumps to the end, wherever the user was typing.
                    editText.setSelection(filteredText.length)
                }

                // 尝试解析为Double
                val doubleValue = filteredText.toDoubleOrNull()
                // Empty text or a lone "-" does not parse, so no callback fires; any other
                // parsable edit calls it, even when the value is unchanged.
                if (doubleValue != null) {
                    onValidDecimalChanged?.invoke(doubleValue)
                }

                // 重新添加监听器
                editText.addTextChangedListener(this)
            }
        })
    }
}
