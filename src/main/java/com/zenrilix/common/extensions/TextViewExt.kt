/*
 * Turns a long text into a collapsed form that fits a set number of lines and ends with a
 * clickable expand label, and restores the full text on tap. Both public functions first show the
 * full text with no line limit. Then, in a posted callback, they read the laid-out line count, cut
 * a prefix, and append the label as a ClickableSpan driven by LinkMovementMethod.
 * setExpandableLimitText searches for the cut by building StaticLayouts through
 * createStaticLayoutForTextView, which copies the view's spacing and break settings. setLimitText
 * trims the last visible line by measured width and keeps the full text in view tags.
 */
package com.zenrilix.common.extensions

import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zenrilix.common.R

/**
 * Falls back to the full, unlimited text when the layout is missing, when the text already fits
 * within the limit, when there is no width, or when no cut is found. The expanded state is stored
 * nowhere, so calling this again collapses the text again.
 */
fun TextView.setExpandableLimitText(
    fullText: String,
    maxLinesWhenCollapsed: Int = 3,
    expandText: String = "查看完整限制>>",
    expandTextColor: Int = Color.parseColor("#FF4D4D")
) {
    // 先恢复初始状态，避免旧的 movementMethod/span 影响
    movementMethod = null
    highlightColor = Color.TRANSPARENT
    setOnClickListener(null)

    // An empty label would leave nothing to click, so the text is shown in full without measuring.
    if (expandText.isEmpty()) {
        text = fullText
        maxLines = Int.MAX_VALUE
        return
    }

    // 把文本设为全部以便测量
    text = fullText
    maxLines = Int.MAX_VALUE

    // Posting lets the layout pass run first, so layout and width reflect fullText; if layout is
    // still null, the callback does nothing and the full text stays.
    post {
        val lay = layout ?: return@post
        val lineCount = lay.lineCount
        if (lineCount <= maxLinesWhenCollapsed) {
            text = fullText
            maxLines = Int.MAX_VALUE
            return@post
        }

        // The measuring width is the content width inside the padding, which is where the TextView
        // wraps its text.
        val availableWidth = width - paddingLeft - paddingRight
        if (availableWidth <= 0) {
            // 父宽度未准备好时兜底不折叠
            text = fullText
            maxLines = Int.MAX_VALUE
            return@post
        }

        // Copies the view's paint so measurement uses the same typeface and size.
        val paint = TextPaint(paint)

        // 第 maxLinesWhenCollapsed 行的文本范围（在原始全文中）
        val collapsedLineStart = lay.getLineStart(maxLinesWhenCollapsed - 1)
        val collapsedLineEnd = lay.getLineEnd(maxLinesWhenCollapsed - 1)

        // 我们尝试寻找 cut 的最大值 where prefix+expandText 的布局刚好是 maxLinesWhenCollapsed 行
        val minPos = collapsedLineStart
        val maxPos = collapsedLineEnd.coerceAtMost(fullText.length)
        var lo = minPos
        var hi = maxPos
        var best = -1

        // 二分查找：希望返回的 prefix 能占满 maxLinesWhenCollapsed 行（最后一行应该填满）
        while (lo <= hi) {
            // Each step lays out prefix plus label. Fewer lines than allowed moves the cut right,
            // and more moves it left. Exactly the limit is accepted only when the whole label sits
            // on the last line; that cut is recorded in best and longer cuts are then tried.
            val mid = (lo + hi) / 2
            val candidate = fullText.substring(0, mid) + expandText
            val staticLayout = createStaticLayoutForTextView(this, candidate, paint, availableWidth)
            val lc = staticLayout.lineCount

            if (lc <= maxLinesWhenCollapsed) {
                // 找到 prefix+expandText 能放进 maxLinesWhenCollapsed 行，尝试加长（加入更多 prefix）
                if (lc < maxLinesWhenCollapsed) {
                    // prefix 太短，还能放更多 -> 提高最小值
                    lo = mid + 1
                } else {
                    // lc == maxLinesWhenCollapsed -> 检查 expandText 是否完整在最后一行（防止被断开）
                    val lastLine = maxLinesWhenCollapsed - 1
                    val lastStart = staticLayout.getLineStart(lastLine)
                    val lastEnd = staticLayout.getLineEnd(lastLine)
                    // candidate 中 expandText 的起始位置为 mid
                    val linkStartIndex = candidate.length - expandText.length
                    val linkEndIndex = candidate.length // exclusive
                    // getLineEnd is exclusive, so the label fits when it starts at or after the
                    // last line's start and ends no later than that line's end.
                    val linkFullyInLastLine = (linkStartIndex >= lastStart && linkEndIndex <= lastEnd)
                    if (linkFullyInLastLine) {
                        // 这个 mid 可行（prefix 能填满 maxLinesWhenCollapsed 行且 expandText 在最后一行完整）
                        best = mid
                        // 我们希望找到更大的 mid，所以继续向上搜索
                        lo = mid + 1
                    } else {
                        // expandText 被断开 -> 需要缩短 prefix
                        hi = mid - 1
                    }
                }
            } else {
                // 太长，缩短
                hi = mid - 1
            }
        }

        // 如果二分没有找到 best（也就是不存在满足“最后一行被填满且expandText完整”的 mid），
        // 退而求其次：从 maxPos 向下找 prefix+expandText 占 >=2 行且 expandText 完整在最后一行的 prefix，
        // 优先取行数最多的那个。
        if (best == -1) {
            // Scans cuts downward from maxPos one character at a time, building a new layout for
            // each. It keeps the cut whose layout has the most lines between 2 and the limit with
            // the label whole on its last line, and stops at once on reaching the limit.
            var found = -1
            var foundLineCount = 0
            var headLen = maxPos
            // Ends at collapsedLineStart + 2, so at least two characters of the last line's span
            // stay in the prefix.
            while (headLen > collapsedLineStart + 1) { // 至少留2个字符
                val candidate = fullText.substring(0, headLen) + expandText
                val staticLayout = createStaticLayoutForTextView(this, candidate, paint, availableWidth)
                val lc = staticLayout.lineCount
                if (lc >= 2 && lc <= maxLinesWhenCollapsed) {
                    val lastLine = lc - 1
                    val lastStart = staticLayout.getLineStart(lastLine)
                    val lastEnd = staticLayout.getLineEnd(lastLine)
                    val linkStartIndex = candidate.length - expandText.length
                    val linkEndIndex = candidate.length
                    val linkFullyInLastLine = (linkStartIndex >= lastStart && linkEndIndex <= lastEnd)
                    if (linkFullyInLastLine && lc > foundLineCount) {
                        // 降序遍历，第一个占满 maxLinesWhenCollapsed 行的即为最佳
                        if (lc == maxLinesWhenCollapsed) {
                            found = headLen
                            break
                        }
                        found = headLen
                        foundLineCount = lc
                    }
                }
                headLen--
            }
            if (found != -1) best = found
        }

        // 最终构造收起时的字符串
        val collapsedStr = if (best > 0) {
            fullText.substring(0, best) + expandText
        } else {
            // 无法将 prefix+expandText 放到 maxLinesWhenCollapsed 行的情况（兜底），直接返回完整全文（不折叠）
            fullText
        }

        // 如果最终 string 等于原 fullText -> 不需要折叠
        if (collapsedStr == fullText) {
            text = fullText
            maxLines = Int.MAX_VALUE
            return@post
        }

        // 构造 Spannable，并为 expandText 设置可点击效果
        val ss = SpannableStringBuilder(collapsedStr)
        // The label is always the tail of collapsedStr, so its span covers the last
        // expandText.length characters.
        val linkStart = ss.length - expandText.length
        val linkEnd = ss.length
        val clickable = object : ClickableSpan() {
            // Expanding clears the movement method and replaces the spanned text, so no clickable
            // label remains afterward.
            override fun onClick(widget: View) {
                // 展开
                maxLines = Int.MAX_VALUE
                text = fullText
                movementMethod = null
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = expandTextColor
                ds.isUnderlineText = false
            }
        }
        ss.setSpan(clickable, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 应用折叠态
        text = ss
        maxLines = maxLinesWhenCollapsed
        // LinkMovementMethod is what routes taps to ClickableSpan.onClick; without it the label
        // would not respond.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }
}

/**
 * Builds a measuring layout with the view's alignment, line spacing, break strategy, hyphenation
 * and, from API 26, justification. This makes its line count track what the TextView shows at the
 * same width. Include-padding is off.
 */
private fun createStaticLayoutForTextView(
    tv: TextView,
    text: CharSequence,
    textPaint: TextPaint,
    availableWidth: Int
): StaticLayout {
    val alignment = Layout.Alignment.ALIGN_NORMAL
    val lineSpacingMultiplier = tv.lineSpacingMultiplier
    val lineAdditionalVerticalPadding = tv.lineSpacingExtra

    // StaticLayout.Builder exists from API 23. Older versions use the deprecated constructor,
    // which takes the spacing multiplier before the extra spacing.
    return if (Build.VERSION.SDK_INT >= 23) {
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, availableWidth)
            .setAlignment(alignment)
            .setLineSpacing(lineAdditionalVerticalPadding, lineSpacingMultiplier)
            .setIncludePad(false)
            .setEllipsize(null)
            .setMaxLines(Int.MAX_VALUE) // 我们只用它测量，所以允许多行
            .setBreakStrategy(tv.breakStrategy)
            .setHyphenationFrequency(tv.hyphenationFrequency)
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(tv.justificationMode)
        }
        builder.build()
    } else {
        @Suppress("DEPRECATION")
        StaticLayout(text, textPaint, availableWidth, alignment, lineSpacingMultiplier, lineAdditionalVerticalPadding, false)
    }
}

/**
 * 给任何 TextView 设置“可展开”文本：
 *  - 折叠态显示最多 [maxLinesWhenCollapsed] 行
 *  - 如果当前没有折叠（行数 <= maxLinesWhenCollapsed）则直接显示全部
 *  - 否则在末尾追加可点击的 [moreText]，点击展开显示全部
 *
 * 注意：方法依赖于 view 已布局完成以获得宽度（使用 post）
 */
fun TextView.setLimitText(
    fullText: CharSequence,
    maxLinesWhenCollapsed: Int = 3,
    moreText: String = "查看完整限制>>",
    moreColor: Int = Color.parseColor("#FF4D4D")
) {
    // 将完整文本保存到 tag，展开时可以直接还原
    setTag(R.id.tag_limit_full_text, fullText)
    // The expanded flag starts false and is set to true only in the click handler; this function
    // never reads it.
    setTag(R.id.tag_limit_is_expanded, false)

    // 初始显示全部，post 中再决定是否收起
    text = fullText
    maxLines = Int.MAX_VALUE

    // Runs after layout, so the line count reflects fullText at the current width; with no layout
    // yet, the text is left in full.
    post {
        val lay = layout ?: return@post
        val total = lay.lineCount
        if (total <= maxLinesWhenCollapsed) {
            // 行数不超过折叠行数，直接显示全部
            return@post
        }

        // 取到第 maxLinesWhenCollapsed 行的末尾字符索引（exclusive）
        val endOfLineIdx = lay.getLineEnd(maxLinesWhenCollapsed - 1)
        // 截取前面的文本（注意可能在中间字符处截，找一个合适的断点可以优化）
        val truncated = fullText.subSequence(0, endOfLineIdx)

        // 使用 paint 逐字符测量找出可放下 truncated + moreText 的最大前缀长度
        val paint: TextPaint = this.paint
        val maxWidth = this.width.toFloat() // 由于 post 在测量完成后执行，width 是可用的
        val lastLineStart = lay.getLineStart(maxLinesWhenCollapsed - 1)
        // Shrinks from the end of the last visible line one character at a time until that line's
        // remaining text plus moreText measures within maxWidth. For example, a line spanning
        // 60..100 that is too wide with the label is cut back to 95 if 60..95 plus the label fits.
        var length = truncated.length
        // 从后往前逐字符缩短，直到 truncated[lastLineStart..length) + moreText 的宽度 <= maxWidth
        while (length > lastLineStart && paint.measureText(truncated.subSequence(lastLineStart, length).toString() + moreText) > maxWidth) {
            length--
        }

        // 连一个字符都放不下时不折叠
        if (length <= lastLineStart) return@post

        // 构造最终的折叠文本 (含 moreText)
        val stringCollapsed = truncated.subSequence(0, length).toString() + moreText

        // 把 moreText 做成可点击 span
        val spannable = SpannableStringBuilder(stringCollapsed)
        // moreText is the tail of the collapsed string, so its span covers the last
        // moreText.length characters.
        val startMore = spannable.length - moreText.length
        val endMore = spannable.length
        val clickSpan = object : ClickableSpan() {
            // Reads the full text back from the tag rather than the parameter; if the tag is
            // missing or not a CharSequence, the tap does nothing.
            override fun onClick(widget: View) {
                // 点击展开
                val full = getTag(R.id.tag_limit_full_text) as? CharSequence ?: return
                // 恢复原始全部文本并取消行数限制
                text = full
                maxLines = Int.MAX_VALUE
                // 标记为展开态
                setTag(R.id.tag_limit_is_expanded, true)
                // 取消 movementMethod（可选）
                movementMethod = null
            }

            override fun updateDrawState(ds: TextPaint) {
                // 去掉下划线，改颜色
                ds.isUnderlineText = false
                ds.color = moreColor
            }
        }
        spannable.setSpan(clickSpan, startMore, endMore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 应用到 TextView：折叠到 maxLinesWhenCollapsed
        text = spannable
        maxLines = maxLinesWhenCollapsed
        movementMethod = LinkMovementMethod.getInstance() // 支持 span 点击
        // 如果需要防止点击后选中文本等，可设置 linkTextColor, highlightColor 等
        highlightColor = Color.TRANSPARENT
    }
}
