/*
 * Asks the user to confirm clearing stored search history for one business type. On confirm it
 * deletes the records, then notifies the caller through CallBack and closes. onStart centers the
 * window at a fixed width.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.data.DatabaseManager
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogClearSearchRecordBinding

/**
 * 清除搜索记录
 */
class ClearSearchRecordDialog(context: Context, private val business: Int, back:CallBack) : BaseDialog<DialogClearSearchRecordBinding>(context, R.style.BaseDialog) {

    /**
     * Holds the listener from the constructor; it is called only after the delete for business has
     * run.
     */
    private var callBack: CallBack = back

    override fun initData() {
        super.initData()
        mBinding.tvClear.setOnClickListener {
            // Deletion is scoped by the business value given to the constructor.
            DatabaseManager.getInstance().rSearchDao.deleteAll(business)
            callBack.clearData()
            dismiss()
        }
        mBinding.tvClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val window = window //得到当前的窗体
        window!!.setGravity(Gravity.CENTER) //设置窗体位置为居中
        window.setWindowAnimations(R.style.dialog_centre) //窗体动画
        val dm = DisplayMetrics()
        LogUtils.d("width" + dm.widthPixels / 100 * 80)
        window.windowManager.defaultDisplay.getMetrics(dm)
        // 900 is a raw pixel count, so the share of the screen the dialog takes changes with
        // display width and density.
        window.setLayout(900, window.attributes.height) //宽度固定为900像素，高度由预布局自动设置
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
    }

    /**
     * Called after the records are deleted and before the dialog closes.
     */
    interface CallBack {
        /**
         * 清除
         */
        fun clearData()
    }
}
