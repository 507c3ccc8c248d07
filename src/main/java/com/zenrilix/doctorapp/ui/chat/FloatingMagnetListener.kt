/*
 * Saves the floating inquiry window's position when the user releases it. The other callbacks do
 * nothing.
 */
package com.zenrilix.doctorapp.ui.chat

import com.blankj.utilcode.util.SPUtils
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.ui.FloatingMagnetView

class FloatingMagnetListener : FloatingMagnetView.MagnetViewListener {
    override fun onClick(magnetView: FloatingMagnetView) {}
    override fun onRemove(magnetView: FloatingMagnetView) {}
    override fun onDown(magnetView: FloatingMagnetView) {}
    override fun onUp(magnetView: FloatingMagnetView) {
        val x = magnetView.x
        val y = magnetView.y
        LogCUtils.d("x = $x,y = $y")
        // The position is stored as one string of the view's float coordinates, such as
        // "120.0,480.5". Any reader must split it on the comma and parse each part as a float.
        SPUtils.getInstance().put("CHAT_INQUIRY_WINDOW_LOCATION", "$x,$y")
    }
}
