/*
 * Bottom sheet for publishing a live broadcast. It shows a start time, a title and a host name,
 * lets the user edit each one, and hands the time and title to the caller's callback on publish.
 * The constructor fills the fields, builds the time picker and writes the starting values into the
 * views, so mBinding must already exist when the constructor body runs. Title and host edits open
 * LiveInputTitleDialog with busId 0 or 1 and write the returned text back here. The host name
 * never goes through the callback; it lives in the caller's StringBuilder, which this dialog edits
 * in place.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnBasicTowInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogIssuanceLiveBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class IssuanceLiveDialog : BaseDialog<DialogIssuanceLiveBinding>, OnTabSelectListener {
    private var time: String
    private var title: String
    private var anchor: StringBuilder
    private lateinit var pvTime: TimePickerView
    private var onBasicTowInterface: OnBasicTowInterface

    companion object {
        private const val TAG = "IssuanceLiveDialog"
    }

    constructor(
        context: Context,
        time: String,
        title: String,
        anchor: StringBuilder,
        onBasicInterface: OnBasicTowInterface
    ) : super(context, R.style.BaseDialog) {
        this.time = time
        this.title = title
        this.anchor = anchor
        LogCUtils.d(TAG, "init")
        initCsTimeSelect(context)
        mBinding.tvTime.text = time
        mBinding.tvTitle.text = title
        mBinding.tvAnchor.text = anchor
        onBasicTowInterface = onBasicInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogCUtils.d(TAG, "onCreate")
    }

    override fun initViews() {
        super.initViews()
        LogCUtils.d(TAG, "initViews")
        // 直播时间
        mBinding.clTime.setOnClickListener {
            pvTime.show()
        }

        // 直播标题
        mBinding.clTitle.setOnClickListener {
            LiveInputTitleDialog(context, 0, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    mBinding.tvTitle.text = any.toString()
                    title = any.toString()
                }
            }).show()
        }

        //发布
        mBinding.tvIssuance.setOnClickListener {
            // Sends the time and title held now, which are the constructor values if nothing was
            // edited; the caller reads the host name from its own anchor reference.
            onBasicTowInterface.onSuccess(time, title)
            dismiss()
        }

        //主播
        mBinding.clAnchor.setOnClickListener {
            LiveInputTitleDialog(context, 1, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    mBinding.tvAnchor.text = any.toString()
                    // Clear then append keeps the same StringBuilder instance the caller holds, so
                    // the new name is visible outside this dialog.
                    anchor.clear()
                    anchor.append(any.toString())
                }

            }).show()
        }
    }

    override fun onTabSelect(position: Int) {

    }

    override fun onTabReselect(position: Int) {

    }

    private fun initCsTimeSelect(context: Context) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.setTime(Date())
        endDate.setTime(Date())
        // The picker range ends exactly seven days after the dialog is built; for example, a
        // dialog built at 10:00 allows times up to 10:00 seven days later.
        endDate.add(Calendar.DATE, 7)
        pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            if (date.getTime() < System.currentTimeMillis()) {  //选中时间不能小于当前时间
                // The range start is fixed at build time and the picker shows no seconds. Choosing
                // the current minute therefore gives 10:00:00 while the clock reads 10:00:30, and
                // that earlier value is rejected here while the picker stays open.
                ToastUtils.showShort("请选择大于当前时间")
                return@OnTimeSelectListener
            }
            pvTime.dismiss()
            time = getTime(date)
            mBinding.tvTime.text = time
        })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)  //可选范围为当前时间起7天内
            .setLayoutRes(
                R.layout.pickerview_custom_time
            ) { v ->
                val ivFinish = v.findViewById<View>(
                    R.id.tv_finish
                ) as TextView
                val ivCancel = v.findViewById<View>(
                    R.id.tvCancel
                ) as TextView
                ivFinish.setOnClickListener {
                    // returnData reads the wheels and calls the OnTimeSelectListener above, which
                    // checks the time and closes the picker.
                    pvTime.returnData()
                }
                // Cancel closes without calling returnData, so time and its label keep their
                // previous value.
                ivCancel.setOnClickListener { pvTime.dismiss() }
            }
            .setOutSideCancelable(false)//点击屏幕以外是否可以取消
            .isCyclic(false)//是否循环滚动
            .setContentTextSize(18)//滚轮文字大小
            .setItemVisibleCount(5)
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    true,
                    false
                )
            )
            .setLabel("", "月", "日", "", "", "")
            .setLineSpacingMultiplier(2.2f)
            .setTextXOffset(0, 0, 0, 10, 0, -10)
            .isCenterLabel(false)  //是否只显示中间选中项的label文字，false则每项item全部都带有label
            .setDividerColor(Color.parseColor("#E4E5E6"))
            .setBgColor(Color.parseColor("#FFFFFF"))
            .isDialog(true) //是否显示为对话框样式
            .build();
    }

    private fun getTime(date: Date): String { //可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime())
        // The pattern gives year-month-day, then the AM/PM marker, then the 24-hour hour and
        // minute. No locale is passed, so the default locale decides the marker text.
        val format = SimpleDateFormat("yyyy-MM-dd a HH:mm")
        return format.format(date)
    }

    override fun onStart() {
        super.onStart()
        LogCUtils.d(TAG, "onStart")
        val window = window!!
        // Pins the sheet to the bottom and spans the full screen width, keeping the height from
        // the window attributes. The window background is cleared so only the layout's own drawing
        // shows.
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        //获取屏幕宽度 设置对话框宽高
        val dm = DisplayMetrics()
        val manager = window.windowManager
        manager.defaultDisplay.getMetrics(dm)
        window.setLayout(dm.widthPixels * 100 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
