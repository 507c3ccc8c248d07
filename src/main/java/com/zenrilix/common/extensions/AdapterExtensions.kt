/*
 * Builds the text of two TextViews for a list item. flag1Text gets optional 保 and 慢 badges, then
 * position-1 labels, then spuName. flag2Text gets position-2 labels and is made visible only when
 * one exists. Each badge is a bitmap from ImgUtils.createBitMap, appended as an image through
 * SpanUtils with a 10-unit space after it.
 */
package com.zenrilix.common.extensions

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.R
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.ImgUtils

/**
 * 设置标签，按位置 1、2 分别显示在两个文本上
 */
fun RecyclerView.Adapter<*>.setLabels(
    context: Context,
    flag1Text: TextView,
    flag2Text: TextView,
    insuranceFlag: Boolean,
    chronicFlag: Boolean,
    showLabels: MutableList<BasicResponse.ShowLabel>?,
    spuName: String
) {
    val labelBuilder = SpanUtils.with(flag1Text)
    val specialLabelBuilder = SpanUtils.with(flag2Text)

    if (insuranceFlag) {
        labelBuilder.appendImage(
            ImgUtils.createBitMap("保", context, R.drawable.bg_ff4d4d_r3, "#ffffff", 11),
        ).appendSpace(10)
    }
    if (chronicFlag) {
        labelBuilder.appendImage(
            ImgUtils.createBitMap("慢", context, R.drawable.bg_white_stk_ff4d4d_r3, "#ff4d4d", 11),
        ).appendSpace(10)
    }

    // Records whether any position-2 label appeared, so flag2Text is rebuilt only when it has
    // content; otherwise its current text and visibility are left as they are.
    var isSpecial = false
    showLabels?.let { labelsList ->
        labelsList?.forEachIndexed { _, label ->
            val name = label.name
            val location = label.position
            val style = label.style
            LogCUtils.d("location:" + location + "  name:" + name + "  style:" + style + "  spuName:" + spuName)
            var bgColor: Int = R.drawable.bg_ff4d4d_r3
            var textColor: String = "#ffffff"
            // Style 3 uses the lighter background with red text, and any other style value keeps
            // white text on the red background.
            if (style == 3) {
                bgColor = R.drawable.bg_ff6767_r3
                textColor = "#ff4d4d"
            }
            // Labels whose position is neither 1 nor 2 are skipped.
            when (location) {
                1 -> {
                    labelBuilder.appendImage(
                        ImgUtils.createBitMap(name, context, bgColor, textColor, 11),
                    ).appendSpace(10)
                }
                2 -> {
                    isSpecial = true
                    flag2Text.visibility = View.VISIBLE
                    specialLabelBuilder.appendImage(
                        ImgUtils.createBitMap(name, context, bgColor, textColor, 11),
                    ).appendSpace(10)
                }
            }
        }
    }
    // The product name always follows the badges on the first line, even when no label was added.
    labelBuilder.append(spuName)
    labelBuilder.create()
    if (isSpecial) {
        specialLabelBuilder.create()
    }
}
