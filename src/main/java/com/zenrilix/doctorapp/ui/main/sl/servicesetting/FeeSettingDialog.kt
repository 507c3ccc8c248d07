/*
 * Bottom dialog that offers fixed fee amounts plus a custom entry and returns the choice as a
 * string through onBasicInterface. Tapping a preset marks only that row selected and remembers its
 * value. The OK button then sends that value, if there is one, and closes. Tapping the custom row
 * sends its value at once and closes without waiting for OK. The title is shown after passing
 * through InquiryCopyUtil, while the raw title is kept in mTitle.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.BasicModel
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogDefaultFeeSettingBinding
import com.zenrilix.doctorapp.databinding.ItemFeeBinding

/**
 * 自定义选择数据
 **/
@SuppressLint("CheckResult")
class FeeSettingDialog(
    context: Context, title: String,
    obi: OnBasicInterface
) : BaseDialog<DialogDefaultFeeSettingBinding>(
    context,
    R.style.BaseDialog, obi
) {

    /**
     * Title strings for the phone and video default fee variants, and a tag name for this dialog.
     */
    companion object{
        const val DeFaultTitle = "默认电话问诊费用"
        const val VideoTitle = "默认视频问诊费用"
        const val TAG = "DefaultFeeDialog"
    }

    /*初始化标题*/
    private var mTitle: String = ""

    /**
     * The list is built with nothing selected each time the dialog is constructed, so a choice
     * from an earlier instance is not carried over.
     */
    init {
        DoctorDao.getDoctorClinicData()
        mBinding.tvTitle.text = InquiryCopyUtil.replaceForUnregisteredDoctor(title)
        mTitle = title

        /*选择框数据*/
        val selectList: MutableList<BasicModel.SelectItem> = ArrayList<BasicModel.SelectItem>()
        // Preset amounts come first and the custom entry last; the click handler tells the custom
        // entry apart by its value string alone.
        selectList.add(BasicModel.SelectItem(0, "50元", "50", false))
        selectList.add(BasicModel.SelectItem(1, "80元", "80", false))
        selectList.add(BasicModel.SelectItem(3, "100元", "100", false))
        selectList.add(BasicModel.SelectItem(4, "150元", "150", false))
        selectList.add(BasicModel.SelectItem(5, "200元", "200", false))
        selectList.add(BasicModel.SelectItem(6, "自定义", "自定义", false))
        /*最后选中*/
        var updateIndex: String? = ""
        mBinding.rvDefault.layoutManager =
            LinearLayoutManager(context)
        val bidPlanAdapter: FeeSettingAdapter = FeeSettingAdapter()
        bidPlanAdapter.setList(selectList);
        // Example: tapping position 2 sets updateIndex to "100" and marks only item 2 selected.
        // Tapping the last row skips selection and hands its value straight to the callback.
        bidPlanAdapter.setOnItemClickListener { _, _, position: Int ->
            if (selectList[position].value == "自定义"){
                onBasicInterface.onSuccess(selectList[position].value)
                dismiss()
            }else{
                updateIndex = selectList.get(position).value
                for (i in selectList.indices) {
                    if (i == position) {
                        selectList[i].isSelected = true
                    } else {
                        selectList[i].isSelected = false
                    }
                }
                // A full refresh repaints both the previously selected row and the new one, since
                // the old position is not tracked.
                bidPlanAdapter.notifyDataSetChanged()
            }

        }
        mBinding.rvDefault.adapter = bidPlanAdapter
        // updateIndex starts empty, so pressing OK before choosing a preset closes the dialog
        // without calling onSuccess.
        mBinding.tvOK.setOnClickListener {
            if (!TextUtils.isEmpty(updateIndex)){
                onBasicInterface.onSuccess(updateIndex!!)
            }
            dismiss()
        }
    }


    override fun initViews() {
        super.initViews()
    }

    public override fun initData() {
        super.initData()
    }

    /**
     * Layout is applied on every start. The window is anchored to the bottom and made as wide as
     * the display, since widthPixels * 100 / 100 is the full width. It keeps the height already in
     * the window attributes and gets a transparent background. getWindow()!! throws if the dialog
     * has no window.
     */
    override fun onStart() {
        super.onStart()
        val window = getWindow()!!
        val params = window.getAttributes()
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        window.getWindowManager().getDefaultDisplay().getMetrics(dm)
        window.setLayout((dm.widthPixels * 100 / 100), params.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Adapter定义
     **/
    class FeeSettingAdapter() :
        BaseAdapter<BasicModel.SelectItem, ItemFeeBinding>(ItemFeeBinding::inflate) {
        /**
         * Both branches set a color because holders are reused; without the else branch, a
         * recycled row could keep the selected color.
         */
        override fun convert(
            holder: BaseViewHolder<ItemFeeBinding>,
            item: BasicModel.SelectItem,
        ) {
            if (item.isSelected) holder.binding_2.tvContent.setTextColor(Color.parseColor("#FF6767")) else holder.binding_2.tvContent.setTextColor(
                        Color.parseColor("#313131"))
            holder.binding_2.tvContent.text= item.name
        }
    }
}
