package com.fapon.core.ui.ext

import android.content.Context
import kotlin.math.roundToInt

/** Converts [dp] density-independent pixels to whole pixels on this context's display. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
