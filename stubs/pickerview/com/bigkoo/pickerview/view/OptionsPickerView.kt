// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.view

import android.view.View
import android.widget.NumberPicker
import com.bigkoo.pickerview.configure.PickerOptions
import com.contrarywind.interfaces.IPickerViewData

/**
 * One or two linked wheels: the second shows the list that belongs to the first wheel's item.
 * Items show getPickerViewText() when they are IPickerViewData, else toString().
 *
 * T is declared out so that the builder's untyped build() (an OptionsPickerView<Nothing>) can be
 * assigned to, or cast to, a picker of any item type.
 */
class OptionsPickerView<out T>(options: PickerOptions) : BasePickerView(options) {

    private val wheel1: NumberPicker = addWheel()
    private val wheel2: NumberPicker = addWheel()
    private var items1: List<@UnsafeVariance T> = emptyList()
    private var items2: List<List<@UnsafeVariance T>?>? = null
    private var option1 = options.option1
    private var option2 = options.option2

    init {
        wheel2.visibility = View.GONE
        wheel1.setOnValueChangedListener { _, _, newVal ->
            option1 = newVal
            if (options.restoreItem) {
                option2 = 0
            }
            showSecond()
        }
        wheel2.setOnValueChangedListener { _, _, newVal -> option2 = newVal }
    }

    fun setPicker(options1Items: List<@UnsafeVariance T>?) {
        setPicker(options1Items, null)
    }

    fun setPicker(options1Items: List<@UnsafeVariance T>?, options2Items: List<List<@UnsafeVariance T>?>?) {
        items1 = options1Items ?: emptyList()
        items2 = options2Items
        showFirst()
    }

    fun setSelectOptions(option1: Int) {
        this.option1 = option1
        showFirst()
    }

    fun setSelectOptions(option1: Int, option2: Int) {
        this.option1 = option1
        this.option2 = option2
        showFirst()
    }

    override fun returnData() {
        if (wheel1.value != option1) {
            option1 = wheel1.value
            showSecond()
        }
        option2 = wheel2.value
        options.optionsSelectListener?.onOptionsSelect(option1, if (items2 == null) 0 else option2, 0, contentView)
    }

    private fun showFirst() {
        option1 = clamp(option1, items1.size)
        setTexts(wheel1, texts(items1), option1)
        showSecond()
    }

    private fun showSecond() {
        val second = items2
        if (second == null) {
            wheel2.visibility = View.GONE
            return
        }
        wheel2.visibility = View.VISIBLE
        val list = second.getOrNull(option1) ?: emptyList()
        option2 = clamp(option2, list.size)
        setTexts(wheel2, texts(list), option2)
    }

    private fun clamp(index: Int, size: Int): Int = maxOf(0, minOf(index, size - 1))

    private fun texts(items: List<@UnsafeVariance T>): Array<String> =
        Array(items.size) { i ->
            val item = items[i]
            if (item is IPickerViewData) item.pickerViewText else item.toString()
        }
}
