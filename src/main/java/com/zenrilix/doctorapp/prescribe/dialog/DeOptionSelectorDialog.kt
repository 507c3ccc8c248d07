/*
 * Shows a bottom sheet for choosing how herbs are decocted: a three-column grid of the given
 * decoction types, plus a text field for a custom method. Tapping a grid item reports that DeType
 * through onBasicInterface and closes the sheet. Tapping the text opens InputContent2BtnDialog,
 * and any non-empty text is reported as a plain String. Callers must therefore handle both a
 * DeType and a String arriving at onSuccess.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSelectDecoctionMethodBinding
import com.zenrilix.doctorapp.databinding.ItemDeSelectorBinding

/**
 * @Description: 煎煮方式选择
 */
class DeOptionSelectorDialog(
    context: Context,
    private val data: List<HerbsPrescription.DeType>,
    deyType: HerbsPrescription.DeType?,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogSelectDecoctionMethodBinding>(context, R.style.BaseDialog, onBasicInterface) {

    /**
     * Holds the grid's adapter so initViews can attach the click handler after init has built it.
     */
    private var deOptionSelectorAdapter: DeOptionSelectorAdapter? = null

    init {
        // A preset type with code 0 is shown as text in the custom-input field, not as a grid
        // choice, so reopening the sheet restores that custom text.
        deyType?.run {
            if (code == 0) {
                mBinding.tvInputContent.text = name
            }
        }

        mBinding.rvDeMethod.layoutManager = GridLayoutManager(context,3)
        // The adapter receives the same list as the data field, so an adapter position indexes
        // straight into data in the click handler.
        deOptionSelectorAdapter = DeOptionSelectorAdapter(data)
        mBinding.rvDeMethod.adapter = deOptionSelectorAdapter

    }

    override fun initViews() {
        super.initViews()
        deOptionSelectorAdapter?.run {
            // Reports the tapped DeType, looked up by position in data, then closes the sheet.
            setOnItemClickListener { adapter, view, position ->
                onBasicInterface.onSuccess(this@DeOptionSelectorDialog.data[position])
                dismiss()
            }
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Opens the text dialog prefilled with the current custom text. A non-empty result updates
        // the field and is reported, but this sheet stays open.
        mBinding.tvInputContent.setOnClickListener {
            InputContent2BtnDialog(mContext,mBinding.tvInputContent.text.toString(),object : OnBasicInterface{
                override fun onSuccess(any: Any) {
                    val inputContent = any as String
                    // InputContent2BtnDialog already refuses empty input, so this check is only a
                    // second guard.
                    if (TextUtils.isEmpty(inputContent)){
                        return
                    }
                    mBinding.tvInputContent.text = inputContent
                    onBasicInterface.onSuccess(inputContent)
                }
            }).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Throws if the dialog has no window.
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        //创建display对象
        val display = window.windowManager.defaultDisplay
        //获取屏幕解析度
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // Stretches the sheet to the full screen width and keeps the height from the layout.
        window.setLayout(displayMetrics.widthPixels, window.attributes.height)
        // A transparent window background lets the layout's own background and shape show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }


    /**
     * Binds each DeType to one grid cell and shows only its name.
     */
    class DeOptionSelectorAdapter(data: List<HerbsPrescription.DeType>) : BaseAdapter<HerbsPrescription.DeType,ItemDeSelectorBinding>(
        ItemDeSelectorBinding::inflate,data){
        override fun convert(holder: BaseViewHolder<ItemDeSelectorBinding>, item: HerbsPrescription.DeType) {
            holder.binding_2.tvName.text = item.name
        }
    }

}
