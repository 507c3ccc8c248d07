/*
 * Shows the details of one drug record. The Record passed to newInstance is stored in the fragment
 * arguments and read back in initViews. Its image is loaded with Glide, and its text fields are
 * copied into pairs of label and content views. After layout, each content view copies its
 * measured height onto its matching label, so both cells of a row are equally tall. If the record
 * has a merchantSpu, tapping the detail view opens a web page for it; otherwise no listener is set
 * here.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist

import android.os.Bundle
import android.view.ViewGroup
import com.zenrilix.common.GlideEngine
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicResponse.Record
import com.zenrilix.doctorapp.databinding.FragmentAgreementRxDrugInfoBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.AgreementRxViewModel
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import kotlin.jvm.JvmStatic

class AgreementRxDrugInfoFragment :
    BaseFragment<AgreementRxViewModel, FragmentAgreementRxDrugInfoBinding>() {

    /**
     * Null until initViews reads the argument. It stays null if the bundle holds no "drugInfo"
     * Parcelable, and then every view is left unfilled.
     */
    private var drugInfo: Record? = null

    companion object {
        @JvmStatic
        fun newInstance(drugInfo: Record): AgreementRxDrugInfoFragment {
            val fragment = AgreementRxDrugInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("drugInfo", drugInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        super.initViews()

        // requireArguments throws IllegalStateException when the fragment was built with the plain
        // constructor instead of newInstance.
        drugInfo = this.requireArguments().getParcelable("drugInfo")
        drugInfo?.let {
            GlideEngine.createGlideEngine().loadImage(mContext, it.mainImageUrl, mBinding.ivDrugImg)
            mBinding.tvName.text = it.drugName
            // packagingSpec fills three views (tvSpec, tvGuigeContent, tvBzContent), and
            // manufacturer fills two, so changing either field changes each of them.
            mBinding.tvSpec.text = it.packagingSpec
            mBinding.tvCompany.text = it.manufacturer
            mBinding.tvDrugNameContent.text = it.drugName
            mBinding.tvDrugCommonNameContent.text = it.commonName
            mBinding.tvDrugCfContent.text = it.mainIngredient
            mBinding.tvDrugXzContent.text = it.traits
            mBinding.tvSyzContent.text = it.indications
            mBinding.tvGuigeContent.text = it.packagingSpec
            mBinding.tvYfylContent.text = it.useDosage
            mBinding.tvBlfyContent.text = it.adverseReactions
            mBinding.tvJJContent.text = it.inhibition
            mBinding.tvYxqContent.text = it.validityPeriod
            mBinding.tvPzwhContent.text = it.approvalNumber
            mBinding.tvCcContent.text = it.storage
            mBinding.tvBzContent.text = it.packagingSpec
            mBinding.tvScqyContent.text = it.manufacturer
            mBinding.tvZysxContent.text = it.precautions

            // Once laid out, match each label's height to its content view's height
            mBinding.tvDrugNameContent.post {
                // Posting defers this until after the current layout pass. Reading height directly
                // in initViews would give 0. For example, if a long value wraps to 180 px, the
                // label becomes exactly 180 px. It also shrinks when its content is shorter,
                // because the height is set exactly rather than as a minimum.
                val height: Int = mBinding.tvDrugNameContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvDrugName.layoutParams
                lp.height = height
                // Reassigning layoutParams is what requests a new layout; changing lp.height alone
                // would not redraw the label. The same pattern repeats for each following row.
                mBinding.tvDrugName.layoutParams = lp
            }

            mBinding.tvDrugCommonNameContent.post {
                val height: Int = mBinding.tvDrugCommonNameContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvDrugCommonName.layoutParams
                lp.height = height
                mBinding.tvDrugCommonName.layoutParams = lp
            }

            mBinding.tvDrugCfContent.post {
                val height: Int = mBinding.tvDrugCfContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvDrugCf.layoutParams
                lp.height = height
                mBinding.tvDrugCf.layoutParams = lp
            }

            mBinding.tvDrugXzContent.post {
                val height: Int = mBinding.tvDrugXzContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvDrugXz.layoutParams
                lp.height = height
                mBinding.tvDrugXz.layoutParams = lp
            }

            mBinding.tvSyzContent.post {
                val height: Int = mBinding.tvSyzContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvSyz.layoutParams
                lp.height = height
                mBinding.tvSyz.layoutParams = lp
            }

            mBinding.tvGuigeContent.post {
                val height: Int = mBinding.tvGuigeContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvGuige.layoutParams
                lp.height = height
                mBinding.tvGuige.layoutParams = lp
            }

            mBinding.tvYfylContent.post {
                val height: Int = mBinding.tvYfylContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvYfyl.layoutParams
                lp.height = height
                mBinding.tvYfyl.layoutParams = lp
            }

            mBinding.tvBlfyContent.post {
                val height: Int = mBinding.tvBlfyContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvBlfy.layoutParams
                lp.height = height
                mBinding.tvBlfy.layoutParams = lp
            }

            mBinding.tvJJContent.post {
                val height: Int = mBinding.tvJJContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvJJ.layoutParams
                lp.height = height
                mBinding.tvJJ.layoutParams = lp
            }

            mBinding.tvYxqContent.post {
                val height: Int = mBinding.tvYxqContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvYxq.layoutParams
                lp.height = height
                mBinding.tvYxq.layoutParams = lp
            }

            mBinding.tvPzwhContent.post {
                val height: Int = mBinding.tvPzwhContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvPzwh.layoutParams
                lp.height = height
                mBinding.tvPzwh.layoutParams = lp
            }

            mBinding.tvCcContent.post {
                val height: Int = mBinding.tvCcContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvCc.layoutParams
                lp.height = height
                mBinding.tvCc.layoutParams = lp
            }

            mBinding.tvBzContent.post {
                val height: Int = mBinding.tvBzContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvBz.layoutParams
                lp.height = height
                mBinding.tvBz.layoutParams = lp
            }

            mBinding.tvScqyContent.post {
                val height: Int = mBinding.tvScqyContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvScqy.layoutParams
                lp.height = height
                mBinding.tvScqy.layoutParams = lp
            }

            // This is the last row. Any new label and content pair added to the layout needs its
            // own post block like these, or its label keeps its XML height.
            mBinding.tvZysxContent.post {
                val height: Int = mBinding.tvZysxContent.height
                val lp: ViewGroup.LayoutParams = mBinding.tvZysx.layoutParams
                lp.height = height
                mBinding.tvZysx.layoutParams = lp
            }
            // The listener is installed only when merchantSpu is non-null, so without it the view
            // does not react to taps.
            it.merchantSpu?.let {merchantSpu->
                mBinding.tvLookDetail.setOnClickListener {
                    // The spu is appended as a query parameter to the H5 base URL. For example, a
                    // merchantSpu of 123 gives base + "/drug/drugDetail?merchantSpu=123".
                    val url = Host.getH5BaseUrl() + "/drug/drugDetail?merchantSpu=$merchantSpu"
                    startActivity(WebViewActivity.newIntent(context, url, ""))
                }
            }
        }
    }

    /**
     * Nothing is fetched through the ViewModel here; the screen depends only on the argument
     * record.
     */
    override fun initData() {
        super.initData()

    }

    /**
     * Unlike the other overrides, this one does not call super.
     */
    override fun loadData() {

    }

    /**
     * No observers are registered, so nothing refreshes the views after initViews.
     */
    override fun addObserve() {
        super.addObserve()

    }

}
