/*
 * Filters the patients cached in the application against a keyword and shows the matches.
 * newInstance stores the keyword and business code. initData reads them and, for
 * SEARCH_PATIENT_HOME, either binds a PatientSearchAdapter or swaps this fragment for
 * SearchNoDataFragment in the host activity. The isMobil flag is written by filter and read right
 * after it, when the adapter is built. initListener runs last, so it only wires clicks when an
 * adapter was created.
 */
package com.zenrilix.doctorapp.ui.main.patientList.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.zenrilix.common.SearchBusinessEnum
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.base.PatientListBean
import com.zenrilix.doctorapp.databinding.FragmentSearchResultBinding
import com.zenrilix.doctorapp.ui.main.patientList.PatientSearchAdapter
import com.zenrilix.doctorapp.ui.main.patientList.SearchBasicActivity
import com.zenrilix.doctorapp.ui.main.patientList.vm.SearchViewModel
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import java.util.Locale

class SearchResultFragment : BaseFragment<SearchViewModel, FragmentSearchResultBinding>() {

    //是否按手机号匹配到
    private var isMobil = false

    companion object {
        fun newInstance(keyWord: String, business: Int): SearchResultFragment {
            val args = Bundle()
            val fragment =
                SearchResultFragment()
            args.putInt("business", business)
            args.putString("keyWord", keyWord)
            fragment.arguments = args
            return fragment
        }
    }

    private var business = 0
    /**
     * Stays null when nothing matched, when the cache is null, or for other business values, so
     * initListener then does nothing.
     */
    private var mAdapter: PatientSearchAdapter? = null
    private lateinit var keyWord: String
    override fun initViews() {
        super.initViews()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        super.initData()
        // The keyword argument must be present; newInstance always puts it, and a missing one
        // throws here.
        keyWord = requireArguments().getString("keyWord")!!
        business = requireArguments().getInt("business")
        when (SearchBusinessEnum.values()[business]) {
            SearchBusinessEnum.SEARCH_PATIENT_HOME -> {
                val list = MyApplication.getInstance().getmDatas()
                // A null cache shows neither results nor the no-data fragment.
                list?.let {
                    val mList = filter(it, keyWord)
                    if (mList.size > 0) {
                        // isMobil is passed after filter has returned, so it reflects this
                        // keyword's matches.
                        mAdapter = PatientSearchAdapter(context, mList, isMobil)
                        mBinding.recyclerView.adapter = mAdapter
                    } else {
                        val newFragment = SearchNoDataFragment.newInstance(business)
                        // The host activity must be a SearchBasicActivity, or this cast throws.
                        val mActivity = activity as SearchBasicActivity
                        val mFragmentManager = mActivity.mFragmentManager
                        val beginTransaction = mFragmentManager.beginTransaction()
                        // Replacing content_frame removes this fragment from view in favour of the
                        // no-data message.
                        beginTransaction.replace(R.id.content_frame, newFragment)
                        beginTransaction.commit()
                    }
                }
            }
            else -> {}
        }
        // Must follow the adapter assignment above; calling it earlier would always see a null
        // adapter.
        initListener()
    }

    fun initListener() {
        mAdapter?.let {
            it.setOnItemClickListener { _, data ->
                mViewModel.savaText(keyWord, business)
                val nowUrl =
                    MyApplication.homeUrlNew + "/patient/detail?patientId=" + data + "&isMyPatientPush=true"
                startActivity(WebViewActivity.newIntent(context, nowUrl, ""))
                KeyboardUtils.hideSoftInput(activity)
            }
        }
    }

    /**
     * 对象模糊搜索
     */
    private fun filter(
        models: List<PatientListBean.DataBean.PatientsBean>,
        str: String
    ): java.util.ArrayList<PatientListBean.DataBean.PatientsBean> {
        // Reset on every call so a phone match from an earlier search does not carry over.
        isMobil = false
        val filterList = java.util.ArrayList<PatientListBean.DataBean.PatientsBean>()
        // An empty keyword yields an empty list, which leads initData to show the no-data
        // fragment.
        if (StringUtils.isEmpty(str)) {
            return filterList
        }
        // The keyword and each field are lowercased with the default locale, so matching is
        // case-insensitive: "Li" matches "LIU" because "liu" contains "li".
        val s = str.lowercase(Locale.getDefault())
        try {
            // Fields are checked in the order name, note, mobile, and continue skips the rest
            // after a match. Each patient is added at most once, and isMobil is set only when
            // neither the name nor the note matched. For example, "138" against a mobile of
            // "13812345678" adds the patient and sets isMobil.
            for (bean in models) {
                val patientName = bean.patientName
                if (patientName != null) {
                    val name = patientName.lowercase(Locale.getDefault())
                    if (name.contains(s)) {
                        filterList.add(bean)
                        continue
                    }
                }
                val patientNote = bean.patientNote
                if (patientNote != null) {
                    val note = patientNote.lowercase(Locale.getDefault())
                    if (note.contains(s)) {
                        filterList.add(bean)
                        continue
                    }
                }
                val patientMobile = bean.patientMobile
                if (patientMobile != null) {
                    val mobile = patientMobile.lowercase(Locale.getDefault())
                    if (mobile.contains(s)) {
                        filterList.add(bean)
                        isMobil = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return filterList
    }
}
