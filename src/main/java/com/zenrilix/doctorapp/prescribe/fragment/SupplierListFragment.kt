/*
 * Lets the user pick a herb supplier for a dosage form and passes the choice back through a
 * ViewModel shared across the navigation graph. onCreate builds a deduplicated dosage list and a
 * flat supplier list from JSON cached in SPStaticUtils. initViews marks the previously chosen
 * dosage and supplier, then initSwitchData fills the supplier list for the selected dosage. When
 * herbs come in the navigation arguments, suppliers are fetched through viewModel.getSupplierList
 * and arrive via the supplierListLiveData observer; otherwise they are filtered locally from the
 * cache. Tapping a supplier sends it to switchSelectHerbsValue and pops back.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicRequest.DosageInfo
import com.zenrilix.common.network.entiry.BasicResponse.SupplierAssociationDosageRsn
import com.zenrilix.common.network.entiry.BasicResponse.SupplierInfoRsn
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentSupplierListBinding
import com.zenrilix.doctorapp.prescribe.adapter.DosageTypeAdapter
import com.zenrilix.doctorapp.prescribe.adapter.HerbsSupplierAdapter
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SupplierListFragment :
    BaseFragment<HerbsPrescriptionViewModel, FragmentSupplierListBinding>() {
    private var dosageTypeAdapter: DosageTypeAdapter? = null
    private var herbsSupplierAdapter: HerbsSupplierAdapter? = null
    private var supplierAssociationDosage: SupplierAssociationDosageRsn? = null
    /**
     * Scoped to the prescription_chinese navigation graph, so this instance, including
     * selectSupplierLiveData and supplierListLiveData, is shared with the other destinations of
     * that graph rather than owned by this fragment.
     */
    private val viewModel: HerbsPrescriptionViewModel by navGraphViewModels(R.id.prescription_chinese) {
        defaultViewModelProviderFactory
    }
    private var pageIndex = 1
    /**
     * Starts as the cached suppliers built in onCreate, and each supplierListLiveData result
     * replaces its contents. Supplier clicks index into it only when herbs are selected.
     */
    private var supplierList: MutableList<SupplierInfoRsn> = mutableListOf()

    // 选中的药材和剂型
    private var selectHerbs: List<HerbsItem> = mutableListOf()
    private var dosageList: MutableList<DosageInfo> = mutableListOf()
    /**
     * Holds the suppliers shown when no herbs are selected. It is rebuilt from copies on every
     * dosage switch, and supplier clicks in that mode index into it.
     */
    private var filterList: MutableList<SupplierInfoRsn> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args by navArgs<SupplierListFragmentArgs>()
        selectHerbs = args.selectHerbs.herbsItem
        KeyboardUtils.hideSoftInput(requireActivity())
        // Reads the cached supplier and dosage associations as JSON; an absent or empty string
        // makes Gson return null, and the lists then stay empty.
        val supplierList: List<SupplierAssociationDosageRsn>? =
            Gson().fromJson(
                SPStaticUtils.getString("SUPPLIER_GL_DOSAGE"),
                object : TypeToken<MutableList<SupplierAssociationDosageRsn>>() {}.type
            )
        dosageList = mutableListOf()
        // Each cached entry adds one supplier, but a dosage is added only the first time its type
        // appears. For example, entries (type A, supplier 1), (A, 2), (B, 1) give dosageList [A,
        // B] and three suppliers, all unselected.
        supplierList?.forEach { supplierInfo ->
            var dosageFlag = false
            dosageList.forEach { dosageInfo ->
                if (supplierInfo.dosageType == dosageInfo.doseType) {
                    dosageFlag = true
                }
            }
            if (!dosageFlag) {
                val newDosageInfo =
                    DosageInfo(supplierInfo.dosageType, supplierInfo.dosageName, false)
                dosageList.add(newDosageInfo)
            }

            val newSupplierInfo = SupplierInfoRsn(
                supplierInfo.dosageType,
                supplierInfo.dosageName,
                supplierInfo.chineseMedicineSupplierType,
                supplierInfo.supplierName,
                false
            )
            // Adds to the field, not to the local list that shadows its name inside this method.
            this.supplierList.add(newSupplierInfo)
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.title.leftView.setOnClickListener {
            findNavController().popBackStack()
        }

        val refreshLayout: RefreshLayout = mBinding.refreshLayout
        // 外部监听方式
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))

        refreshLayout.setOnRefreshListener {
            // A pull does not reload any list; it only resets pageIndex before closing the header.
            pageIndex = 1
            it.finishRefresh(100) // Finish the refresh operation after 100ms delay
        }

        mBinding.apply {
            rvDosage.layoutManager = LinearLayoutManager(mContext)
            rvSupplier.layoutManager = LinearLayoutManager(mContext)

            dosageTypeAdapter = DosageTypeAdapter(dosageList)
            rvDosage.adapter = dosageTypeAdapter
            herbsSupplierAdapter = HerbsSupplierAdapter(selectHerbs)
            rvSupplier.adapter = herbsSupplierAdapter

            supplierAssociationDosage =
                viewModel.selectSupplierLiveData.value as SupplierAssociationDosageRsn?
            LogCUtils.d("supplierAssociationDosage = $supplierAssociationDosage")

            // If several dosages match the stored selection, the last match wins. With no stored
            // selection it stays 0, so the first dosage is loaded even though none is marked
            // selected.
            var selectItemIndex = 0
            supplierAssociationDosage?.let { data ->
                for (i in 0 until dosageList.size) {
                    if (data.dosageType == dosageList[i].doseType) {
                        dosageList[i].select = true
                        selectItemIndex = i
                    }
                }
            }

            LogCUtils.d("supplierList333 = $supplierList")
            selectSupplier(supplierList)
            // Guarded because initSwitchData indexes dosageList, and an empty cache would
            // otherwise throw.
            if (dosageList.isNotEmpty()) initSwitchData(selectItemIndex)

            dosageTypeAdapter?.setOnItemClickListener { _, _, position ->
                dosageList.forEach {
                    // Exactly the tapped dosage ends up selected, because doseType values are
                    // unique after the deduplication in onCreate.
                    it.select = it.doseType == dosageList[position].doseType
                }
                initSwitchData(position)
                dosageTypeAdapter?.setList(dosageList)
                dosageTypeAdapter?.notifyDataSetChanged()
            }

            herbsSupplierAdapter?.setOnItemClickListener { _, _, position ->
                LogCUtils.d("position = $position")
                if (CollectionUtils.isNotEmpty(selectHerbs)) {
                    supplierList.forEach {
                        // Matches on supplier type and dosage type rather than identity, so any
                        // duplicate of the tapped pair is flagged too.
                        it.select = (it.supplierType == supplierList[position].supplierType
                                && it.dosageType == supplierList[position].dosageType)
                    }
                    viewModel.switchSelectHerbsValue(
                        supplierList[position]
                    )
                } else {
                    // Flags only the tapped copy; other entries keep whatever select value they
                    // were copied with.
                    filterList[position].select = true
                    LogCUtils.d("filterList = $filterList")
                    LogCUtils.d("filterList[position] = ${filterList[position]}")
                    viewModel.switchSelectHerbsValue(
                        filterList[position]
                    )
                }
                // Leaves the screen in both branches once the choice has been handed to the shared
                // ViewModel.
                findNavController().popBackStack()
            }
        }
    }

    private fun initSwitchData(position: Int) {
        LogCUtils.d("position = $position")
        // With herbs selected, the suppliers come from a query for the dosage type, which answers
        // asynchronously through supplierListLiveData. Without herbs, they are filtered from the
        // cache right here.
        if (CollectionUtils.isNotEmpty(selectHerbs)) {
            // 调用 supplier 列表接口
            viewModel.getSupplierList(dosageList[position].doseType)
        } else {
            val cloneSupplierList = ArrayList<SupplierInfoRsn>(10)
            supplierList.forEach {
                // copy() gives each entry its own object, so later select changes on filterList do
                // not touch supplierList. Flags already set by selectSupplier still carry over to
                // the copies.
                cloneSupplierList.add(it.copy())
            }
            LogCUtils.d("cloneSupplierList = $cloneSupplierList")
            // For dosage B in the onCreate example, this keeps entry (B, 1) unless its supplier
            // type is 30.
            filterList = cloneSupplierList.filter {
                it.dosageType == dosageList[position].doseType && it.supplierType != 30
            }.toMutableList()
            LogCUtils.d("filterList = $filterList")
            herbsSupplierAdapter?.setList(filterList)
            herbsSupplierAdapter?.notifyDataSetChanged()
        }
    }

    override fun addObserve() {
        super.addObserve()
        viewModel.apply {
            supplierListLiveData.observe(this@SupplierListFragment) {
                LogCUtils.d("supplierListLiveData it= $it")
                // Replaces rather than appends, so each result fully overrides the cached or
                // earlier list, and the stored selection is reapplied before display.
                supplierList.clear()
                supplierList.addAll(it)
                selectSupplier(supplierList)
                herbsSupplierAdapter?.setList(supplierList)
                herbsSupplierAdapter?.notifyDataSetChanged()
            }

        }
    }

    private fun selectSupplier(data: List<SupplierInfoRsn>) {
        supplierAssociationDosage?.let { supplierAssociation ->
            for (i in data.indices) {
                // Only sets flags and never clears them; nothing happens when no selection is
                // stored.
                if (supplierAssociation.chineseMedicineSupplierType == data.get(i).supplierType
                    && supplierAssociation.dosageType == data.get(i).dosageType
                ) {
                    data.get(i).select = true
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        LogCUtils.d("SupplierListFragment onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogCUtils.d("SupplierListFragment onDestroy")
        herbsSupplierAdapter?.let {
            herbsSupplierAdapter = null
        }
        dosageTypeAdapter?.let {
            dosageTypeAdapter = null
        }
        dosageList.clear()
        supplierList.clear()
        // Empties the list held by the shared ViewModel in place without setting a new value, so
        // its observers are not notified.
        viewModel.supplierListLiveData.value?.clear()
    }
}
