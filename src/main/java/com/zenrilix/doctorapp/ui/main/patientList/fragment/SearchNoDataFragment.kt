/*
 * Shown in place of search results when a search matches nothing. newInstance stores the business
 * code in the arguments. initViews maps that code to a SearchBusinessEnum and, for
 * SEARCH_PATIENT_HOME only, builds the text "没有找到相关结果" followed by a clickable "移除名单" link. The
 * link opens the patient block-list web page. For other business values, tvContent keeps whatever
 * the layout defines.
 */
package com.zenrilix.doctorapp.ui.main.patientList.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.SearchBusinessEnum
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.databinding.FragmentNoDataSearchBinding
import com.zenrilix.doctorapp.ui.main.patientList.vm.SearchViewModel
import com.zenrilix.doctorapp.ui.webview.WebViewActivity

class SearchNoDataFragment :
    BaseFragment<SearchViewModel, FragmentNoDataSearchBinding>() {

    companion object {
        fun newInstance(business: Int): SearchNoDataFragment {
            val args = Bundle()
            val fragment =
                SearchNoDataFragment()
            args.putInt("business", business)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        super.initViews()
        val businessCode = requireArguments().getInt("business")
        // The business code is used as an ordinal index into values(). A missing argument reads as
        // 0, and a code outside the enum's range throws.
        when (SearchBusinessEnum.values()[businessCode]) {
            SearchBusinessEnum.SEARCH_PATIENT_HOME -> {
                SpanUtils.with(mBinding.tvContent)
                    .appendLine("没有找到相关结果")
                    .append("去").append("移除名单")
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Hides the host activity's soft keyboard before the block-list page
                            // is started.
                            KeyboardUtils.hideSoftInput(activity)
                            val nowUrl =
                                MyApplication.homeUrlNew.toString() + "/patient/blockList"
                            startActivity(WebViewActivity.newIntent(context, nowUrl, ""))
                        }

                        // This styling applies only to the clickable span: red text, no underline,
                        // and a white background, so the link does not take the default link look.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.RED
                            ds.isUnderlineText = false
                            ds.bgColor = Color.WHITE
                        }
                    })
                    .append("找找")
                    .create()
            }
            else -> {}
        }
    }

}
