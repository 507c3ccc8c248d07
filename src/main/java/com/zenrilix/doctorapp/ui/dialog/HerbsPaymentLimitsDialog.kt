/*
 * Lists the selected herbs that limit medical insurance payment, and asks the doctor to continue
 * prescribing or adjust. initViews binds selectHerbs.herbsItem to a vertical list through
 * PayLimitHerbsAdapter and then wires the buttons. Continue and adjust each log a page event and
 * call callBack.onSuccess or onClose before dismissing, while the close icon only dismisses.
 * onStart centres the window at 90% of its attribute width, over a transparent background.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.base.LinearItemDecoration
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogHerbsPamentLimitBinding
import com.zenrilix.doctorapp.prescribe.adapter.PayLimitHerbsAdapter

/**
 * 处方限制药品医保支付
 */
class HerbsPaymentLimitsDialog(context: Context, private var selectHerbs: HerbsPrescription.SelectHerbs, private var callBack: OnTowInterface) : BaseDialog<DialogHerbsPamentLimitBinding>(context, R.style.BaseDialog) {
    /**
     * The adapter is created lazily on its first use in initViews, and the same instance backs the
     * list afterwards.
     */
    private val payLimitHerbsAdapter  by lazy { PayLimitHerbsAdapter() }
    override fun initViews() {
        super.initViews()
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(context)
        mBinding.rvDrugs.addItemDecoration(LinearItemDecoration(10))
        mBinding.rvDrugs.adapter = payLimitHerbsAdapter
        // The rows are exactly the herbsItem of the selectHerbs passed to the constructor.
        payLimitHerbsAdapter.setList(selectHerbs.herbsItem)
        // 扩大点击区域
        ClickUtils.expandClickArea(mBinding.ivClose, 20)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvCommit.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_PRE,"处方限制医保支付提醒-继续开方")
            // Both callback arguments are empty strings, so the caller learns only that continue
            // was chosen.
            callBack.onSuccess("","")
            dismiss()
        }
        mBinding.tvAdjustment.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_PRE,"处方限制医保支付提醒-调整用量")
            // Adjusting reports through onClose, which separates it from the continue path above.
            callBack.onClose("")
            dismiss()
        }
        // Taps outside the dialog don't dismiss it, so an outside tap never produces a callback.
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre) //动画效果

        //获取宽高
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A width of 1000 gives 10 * 90 = 900. Any part of the width below a multiple of 100 is
        // dropped before scaling.
        window.setLayout(((window.attributes.width) / 100) * 90,
            window.attributes.height)

        //背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
