package com.fapon.core.ui.ext

import android.content.Context
import kotlin.math.roundToInt

/** [dp] density-independent pixels in this context's pixels, rounded to the nearest pixel. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
