/*
 * Shows a top-anchored note on why a permission is needed, with its title and body chosen from the
 * bus code given at construction. The dialog ignores back presses and outside taps, so neither
 * closes it. Each start sizes it to 95% of the display width.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogPermissionDescriptionBinding

class PermissionDescriptionDialog(
    context: Context,
    bus: Int,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogPermissionDescriptionBinding>(
        context,
        R.style.BaseDialog,
        onBasicInterface
    ) {
    init {

        var title = ""
        var content = ""

        // 0: camera, 1/4: storage, 2: audio, 3: phone
        when (bus) {
            0 -> {
                title = "摄像头权限使用说明"
                content = "用于拍照、录制视频、扫一扫及实名认证等场景。"
            }
            2 -> {
                title = "录音权限使用说明"
                content = "为了向您提供语音输入，我们需要您允许石榴\n云医使用录音权限，以便获取语音信息。您可\n以随时在设备系统设置中管理对石榴云医的授\n权，拒绝或取消授权不会影响您使用其他服务。"
            }
            3 -> {
                title = "电话权限使用说明"
                content = "为了向您提供电话功能，我们需要您授予石榴云\n医电话权限，您可以在设备系统设置中随时管理\n对石榴云医的电话权限，拒绝或取消授权不会影\n响您使用其他服务。"
            }
            1, 4 -> {
                title = "存储权限使用说明"
                content = "用在与添加、制作、上传、发布、下载图片和\n视频以及实名认证等场景中读取和写入相册和\n文件内容。"
            }
        }

        mBinding.tvTitle.text = title
        mBinding.tvContent.text = content
    }

    override fun initData() {
        super.initData()
        setCanceledOnTouchOutside(false)
    }

    /**
     * Left empty so the back key does not close the dialog.
     */
    override fun onBackPressed() {

    }

    override fun onStart() {
        super.onStart()
        val window: Window = this.window!!
        window.setGravity(Gravity.TOP)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)

        // Multiplying before dividing keeps precision: a 1080-pixel display gives 1080 * 95 / 100
        // = 1026 pixels.
        window.setLayout((dm.widthPixels * 95).div(100), window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
