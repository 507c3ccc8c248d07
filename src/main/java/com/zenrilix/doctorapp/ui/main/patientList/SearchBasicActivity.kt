package com.zenrilix.doctorapp.ui.main.patientList

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.KeyboardUtils
import com.zenrilix.common.SearchBusinessEnum
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.business.BasicBus
import com.zenrilix.common.business.PapersBus
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivitySearchBasicBinding
import com.zenrilix.doctorapp.ui.main.patientList.fragment.SearchDefFragment
import com.zenrilix.doctorapp.ui.main.patientList.fragment.SearchResultFragment
import com.zenrilix.doctorapp.ui.main.patientList.vm.SearchViewModel
import com.zenrilix.doctorapp.ui.patienteducation.fragment.AllPropagandaFragment
import com.zenrilix.doctorapp.ui.patienteducation.fragment.CommonPropagandaFragment
import com.zenrilix.doctorapp.ui.patienteducation.fragment.MyPropagandaFragment

/**
 * The search screen for patients (business SEARCH_PATIENT_HOME) and education articles
 * (SEARCH_PAPER). It opens on the recent searches ([SearchDefFragment]); searching a keyword, from
 * the box or a recent entry, shows the results in the content frame: matching patients
 * ([SearchResultFragment]) or the article list the search came from (l3BusId 0 mine, 1 common,
 * 2 all), filtered by the keyword.
 */
class SearchBasicActivity : BaseActivity<SearchViewModel, ActivitySearchBasicBinding>() {

    companion object {
        private const val EXTRA_BUS = "business"

        @JvmStatic
        fun newInstance(context: Context, bus: BasicBus) {
            val intent = Intent(context, SearchBasicActivity::class.java)
            intent.putExtra(EXTRA_BUS, bus)
            context.startActivity(intent)
        }
    }

    /** The manager the search pages use to swap the content frame. */
    val mFragmentManager: FragmentManager
        get() = supportFragmentManager

    private lateinit var basicBus: BasicBus

    override fun initViews() {
        super.initViews()
        basicBus = intent.getParcelableExtra(EXTRA_BUS) ?: BasicBus()
        mFragmentManager.beginTransaction()
            .replace(R.id.content_frame, SearchDefFragment.newInstance(basicBus))
            .commit()
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mBinding.etSearch.text.toString().trim())
                true
            } else {
                false
            }
        }
        mBinding.tvCancel.setOnClickListener {
            hideKey()
            finish()
        }
    }

    /** Puts [key] in the search box (a recent search was chosen). */
    fun setKeyWord(key: String) {
        mBinding.etSearch.setText(key)
        mBinding.etSearch.setSelection(key.length)
    }

    fun hideKey() {
        KeyboardUtils.hideSoftInput(this)
    }

    private fun search(key: String) {
        when (SearchBusinessEnum.values()[basicBus.busId]) {
            SearchBusinessEnum.SEARCH_PATIENT_HOME -> {
                mFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, SearchResultFragment.newInstance(key, basicBus.busId))
                    .commit()
            }
            SearchBusinessEnum.SEARCH_PAPER -> {
                mViewModel.savaText(key, basicBus.busId)
                val papersBus = PapersBus()
                papersBus.keyWord = key
                papersBus.busId = basicBus.l2BusId ?: 0
                papersBus.patientId = PatientDao.getEnquiryInfo().patientId
                hideKey()
                val fragment = when (basicBus.l3BusId) {
                    1 -> CommonPropagandaFragment.newInstance(papersBus)
                    2 -> AllPropagandaFragment.newInstance(papersBus)
                    else -> MyPropagandaFragment.newInstance(papersBus)
                }
                mFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit()
            }
        }
    }
}
