/*
 * Base layout for call views; each subclass defines its own clear.
 */
package com.tencent.liteav.tuicallkit.view.root

import android.content.Context
import android.widget.RelativeLayout

abstract class BaseCallView(context: Context) : RelativeLayout(context) {
    abstract fun clear()
}
