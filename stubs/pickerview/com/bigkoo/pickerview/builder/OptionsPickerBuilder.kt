// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context?, listener: OnOptionsSelectListener?) {

    private val options = PickerOptions()

    init {
        options.context = context
        options.optionsSelectListener = listener
    }

    fun setSelectOptions(option1: Int): OptionsPickerBuilder {
        options.option1 = option1
        return this
    }

    /** The layout shown above the wheels; listener wires its buttons (call returnData / dismiss). */
    fun setLayoutRes(res: Int, listener: CustomListener?): OptionsPickerBuilder {
        options.layoutRes = res
        options.customListener = listener
        return this
    }

    /** Row spacing of the wheels: a look only, the framework wheels keep their own. */
    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float): OptionsPickerBuilder = this

    fun isRestoreItem(restoreItem: Boolean): OptionsPickerBuilder {
        options.restoreItem = restoreItem
        return this
    }

    fun setOutSideCancelable(cancelable: Boolean): OptionsPickerBuilder {
        options.outSideCancelable = cancelable
        return this
    }

    /** build<Item>(): a picker of Item. */
    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options)

    /**
     * build() without a type argument, for a picker whose item type comes from the variable it is
     * assigned to or the type it is cast to.
     */
    @JvmName("buildUntyped")
    fun build(): OptionsPickerView<Nothing> = OptionsPickerView(options)
}
