/*
 * An EditText that takes only digits and dots and keeps its text a non-negative decimal with at
 * most maxDecimalDigits places, passing each parsable value to one listener. An input filter
 * screens typed or pasted chunks. A TextWatcher saves the text in previousText before each edit,
 * then rewrites or reverts the new text in afterTextChanged. It detaches itself around its own
 * setText so the rewrite is not processed again.
 */
package com.zenrilix.common.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class DecimalEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {


    private var onValidDecimalChanged: ((Double) -> Unit)? = null
    init {
        setup()
    }

    private var previousText: String = ""

    private fun setup() {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source.isEmpty()) return@InputFilter null
            // One bad character rejects the whole inserted chunk, so pasting "1,5" adds nothing;
            // an empty source is a deletion and passes.
            if (!source.matches("[0-9.]+".toRegex())) "" else null
        })


        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s?.toString().orEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                removeTextChangedListener(this)
                val str = s?.toString().orEmpty()
                var processed = when {
                    str == "." -> "0."
                    str.startsWith(".") -> "0$str"
                    // A lone "0" becomes "0." so a leading zero is followed by a decimal point,
                    // unless that point was just deleted.
                    str.startsWith("0") && str.length == 1 && previousText != "0." -> "0."
                    // A second dot reverts to the text before this edit: "1.2" plus "." stays
                    // "1.2".
                    str.count { it == '.' } > 1 -> previousText
                    str.contains(".") -> {
                        val index = str.indexOf(".")
                        val decimalLen = str.length - index - 1
                        // With the default 2, "3.145" has its dot at index 1 and 3 decimals, so it
                        // becomes substring(0, 4) = "3.14".
                        if (decimalLen > maxDecimalDigits) {
                            str.substring(0, index + maxDecimalDigits + 1)
                        } else str
                    }
                    else -> str
                }
                if (processed != str) {
                    setText(processed)
                    setSelection(processed.length)
                }

                // 校验有效数值
                val value = processed.toDoubleOrNull()
                // Empty text does not parse, so clearing the field reports nothing; any other
                // parsable edit fires the listener, even when the value is unchanged.
                if (value != null) {
                    onValidDecimalChanged?.invoke(value)
                }

                if (text?.contains("-") == true) {
                    setText(previousText)
                    setSelection(previousText.length)
                }
                addTextChangedListener(this)
            }
        })
    }

    /**
     * Set after the init block runs; the watcher only reads it on later edits.
     */
    private var maxDecimalDigits = 2



    /**
     * Applies only to later edits; text already shown is not trimmed again.
     */
    fun setMaxDecimalDigits(digits: Int) {
        maxDecimalDigits = digits
    }
    fun setOnValidDecimalChangedListener(listener: (Double) -> Unit) {
        onValidDecimalChanged = listener
    }
}
