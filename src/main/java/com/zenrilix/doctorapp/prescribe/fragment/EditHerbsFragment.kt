/*
 * Provides the screen where a doctor builds the herb list of a Chinese-medicine prescription.
 * Herbs are added from a recommended row or a search dialog and given a gram weight through a
 * dialog; they can also be deleted, given a decoction type, scaled by a multiple or cleared. All
 * edits go into editHerbsList, which is taken from the nav-graph-scoped view model in onCreate,
 * and each change ends in updateHerbs, which refreshes the summary and styling and redraws the
 * selected list. A running original total weight is kept in PatientDao alongside the list: adding
 * or re-weighing a herb can reset it, deleting shrinks it in proportion, and the multiple dialog
 * reads it to rescale weights. On back, or on a Complete that passes its checks, editHerbs is
 * posted to selectHerbsLiveData and the fragment navigates up.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.databinding.ItemCommonDoseTextBinding
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.data.DatabaseManager
import com.zenrilix.data.dao.DoctorSetDao
import com.zenrilix.data.entity.DoctorEntity
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentEditHerbsBinding
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity
import com.zenrilix.doctorapp.prescribe.adapter.RecommendHerbsAdapter
import com.zenrilix.doctorapp.prescribe.adapter.SelectHerbsAdapter
import com.zenrilix.doctorapp.prescribe.dialog.CheckHerbsDialog
import com.zenrilix.doctorapp.prescribe.dialog.ClearHerbsTipDialog
import com.zenrilix.doctorapp.prescribe.dialog.DeOptionSelectorDialog
import com.zenrilix.doctorapp.prescribe.dialog.InputHerbWeightDialog
import com.zenrilix.doctorapp.prescribe.dialog.LookTipDialog
import com.zenrilix.doctorapp.prescribe.dialog.SearchHerbsDialog
import com.zenrilix.doctorapp.prescribe.dialog.UpdateWeightDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import java.math.BigDecimal

class EditHerbsFragment : BaseFragment<HerbsPrescriptionViewModel, FragmentEditHerbsBinding>() {
    /**
     * Every fragment that uses navGraphViewModels with this graph id gets this same instance, so
     * selectHerbsLiveData posted here is visible to the screen reached by navigateUp.
     */
    private val viewModel: HerbsPrescriptionViewModel by navGraphViewModels(R.id.prescription_chinese) {
        // 而且 ViewModel 的创建范围也绑定了这个导航图
        defaultViewModelProviderFactory
    }

    /**
     * Adapter for the horizontal row of preset doses; created in initData.
     */
    private var commonDoseAdapter: CommonDoseAdapter? = null
    /**
     * Stored settings row for the signed-in doctor; null when none is stored, and created on the
     * first click of the tip banner's dismiss button.
     */
    private var doctorEntity: DoctorEntity? = null
    /**
     * Builds the fixed preset gram values 6, 9, 12, 15 and 20 shown in rvCommonDose; each call
     * returns a new list.
     */
    private fun initCommonDoseList(): MutableList<Int> {
        val commonDoseList = mutableListOf<Int>()
        commonDoseList.add(6)
        commonDoseList.add(9)
        commonDoseList.add(12)
        commonDoseList.add(15)
        commonDoseList.add(20)
        return commonDoseList
    }

    /**
     * Binds each preset dose to a text item, so 12 is shown as "12g"; no selection handling is
     * attached to it here.
     */
    class CommonDoseAdapter(diagnosis: MutableList<Int>) :
        BaseAdapter<Int, ItemCommonDoseTextBinding>(
            ItemCommonDoseTextBinding::inflate, diagnosis
        ) {

        override fun convert(holder: BaseViewHolder<ItemCommonDoseTextBinding>, item: Int) {
            holder.binding.tvContent.text = "${item}g"
        }

    }

    /**
     * Adapters are nullable, and initListener registers on them with safe calls, so it must run
     * after initData creates them or those listeners are skipped.
     */
    private var recommendHerbsAdapter: RecommendHerbsAdapter? = null
    private var selectHerbsAdapter: SelectHerbsAdapter? = null

    /**
     * The working herb list, replaced in onCreate by editHerbs.herbsItem; the selected-herbs
     * adapter and the dialogs are all handed this same list object.
     */
    internal var editHerbsList = mutableListOf<HerbsItem>()
    /**
     * The selected-herbs prescription taken from viewModel.herbsPreInfo; it is the object posted
     * back and passed to the supplier and detail screens.
     */
    private var editHerbs = HerbsPrescription.SelectHerbs()

    private val commonDoseList = initCommonDoseList()
    /**
     * Backing list of recommendHerbsAdapter, refilled in place from recommendHerbsLiveData so the
     * adapter keeps the same reference.
     */
    private val recommendHerbsList = mutableListOf<HerbsPrescription.RecommendHerbsItem>()
    private var keyWord: String = ""
    /**
     * When true, updateHerbs overwrites the stored original total with the current sum. It is set
     * true after a weight is entered and false after a multiple is applied.
     */
    internal var isUpdateOrg = false
    /**
     * Row index of the herb whose weight is being edited; set before the input dialog opens and
     * read in its success callback.
     */
    private var selectedPosition = 0
    private var doctorDao: DoctorSetDao = DatabaseManager.getInstance().doctor
    /**
     * Read once when the fragment object is built; used as doctorId when a new DoctorEntity is
     * inserted.
     */
    private val userId = DoctorDao.getDoctorData().userId

    /**
     * Changes the soft input mode of the whole host activity window, so the mode stays in effect
     * after this fragment leaves.
     */
    fun setSoftInputMode(mode: Int) {
        requireActivity().window.setSoftInputMode(mode)
    }

    /**
     * Loads the doctor's stored settings and binds the working list, then makes sure a stored
     * original total exists. With no stored data, or a stored total of 0, the total is set to the
     * current sum; for example, herbs of 10, 15 and 20 g give 45.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doctorDao = DatabaseManager.getInstance().doctor
        doctorEntity = doctorDao.queryDoctor(DoctorDao.getDoctorData().userId)

        editHerbs = viewModel.herbsPreInfo.selectHerbs
        editHerbsList = editHerbs.herbsItem
        val currentHerbsPreInfo = PatientDao.getCurrentHerbsPreInfo()
        if (currentHerbsPreInfo == null) {
            var total = 0
            for (i in editHerbsList) {
                total += i.weight
            }
            PatientDao.saveCurrentHerbsPreInfo(HerbsPrescription.HerbsLocalData(total))
        } else {
            if (currentHerbsPreInfo.totalOriginalWeight == 0) {
                var dose = 0
                for (i in editHerbsList) {
                    dose += i.weight
                }
                currentHerbsPreInfo.totalOriginalWeight = dose
                PatientDao.saveCurrentHerbsPreInfo(currentHerbsPreInfo)
            }
        }
    }

    /**
     * Resize mode lets the layout shrink when the keyboard opens; the activity's static
     * isShouldHideKeyboard flag is turned off here.
     */
    override fun initViews() {
        super.initViews()
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        HerbsPrescriptionActivity.isShouldHideKeyboard = false
    }

    /**
     * onStart and onStop report page start and page end as a pair for PAGE_HERBS_EDIT.
     */
    override fun onStart() {
        super.onStart()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_HERBS_EDIT)
    }

    override fun onStop() {
        super.onStop()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_HERBS_EDIT)
    }

    /**
     * Creates the three lists and their adapters, enables dragging of selected herbs, and only
     * then registers listeners, because initListener works on the adapters.
     */
    override fun initData() {
        super.initData()
        mBinding.rvCommonDose.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        commonDoseAdapter = CommonDoseAdapter(commonDoseList)
        mBinding.rvCommonDose.adapter = commonDoseAdapter

        mBinding.rvCommonlyUsedHerbs.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recommendHerbsAdapter = RecommendHerbsAdapter(recommendHerbsList, viewModel)
        mBinding.rvCommonlyUsedHerbs.adapter = recommendHerbsAdapter

        mBinding.rvSelectedHerbs.layoutManager = LinearLayoutManager(mContext)
        // The adapter gets the working list and the view model; its callback does nothing here.
        selectHerbsAdapter = SelectHerbsAdapter(editHerbsList, viewModel, object : OnBasicInterface {
            override fun onSuccess(any: Any) {
            }
        })
        selectHerbsAdapter?.draggableModule?.isDragEnabled = true
        mBinding.rvSelectedHerbs.adapter = selectHerbsAdapter
        initListener()
    }

    override fun addObserve() {
        super.addObserve()
        // On a supplier change, the summary and supplier label are refreshed and the recommended
        // herbs are requested again. Each selected herb's showDeyType is also recomputed, so the
        // decoction-type display follows the new supplier.
        viewModel.selectSupplierLiveData.observe(this) {
            LogCUtils.d("selectSupplierLiveData it = $it")
            updateUI()
            viewModel.getRecommendHerbs()
            for (i in editHerbsList) {
                i.showDeyType = viewModel.isShowDeType()
            }
            selectHerbsAdapter?.notifyDataSetChanged()
        }

        // Replaces the recommended row's contents with the latest result and redraws it.
        viewModel.recommendHerbsLiveData.observe(this) {
            recommendHerbsList.clear()
            recommendHerbsList.addAll(it)
            mBinding.rvCommonlyUsedHerbs.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shown by Complete when checkHerbs fails; it receives the working list.
     */
    private fun showCheckDialog() {
        CheckHerbsDialog(requireContext(), editHerbsList).show()
    }

    /**
     * Opens the weight dialog for one herb; callers pass exactly one of the three sources: a
     * search record, a recommended herb or an existing row. The success value is the entered
     * weight as an Int, and the matching view-model call adds or updates the row before
     * updateHerbs runs.
     */
    private fun inputHerbsDialog(
        searchHersItem: BasicResponse.Record? = null,
        recommendHerbs: HerbsPrescription.RecommendHerbsItem? = null,
        herbsItem: HerbsItem? = null
    ) {
        LogCUtils.d("222222222222222")
        // The search bar area is hidden while the dialog is open and shown again in onClose.
        mBinding.llHerbsAndSearch.visibility = View.GONE
        InputHerbWeightDialog(
            requireContext(),
            searchHersItem,
            recommendHerbs,
            herbsItem,
            object : OnCloseInterface {
                override fun onClose(any: Any) {
                    LogCUtils.d("onClose 监听")
                    KeyboardUtils.hideSoftInput(requireActivity())
                    mBinding.llHerbsAndSearch.visibility = View.VISIBLE
                }

                override fun onSuccess(any: Any) {
                    // Marks the stored original total for reset, so updateHerbs saves the new sum
                    // as the baseline for later multiples.
                    isUpdateOrg = true
                    val text = mBinding.etSearch.text.toString()
                    // The keyboard is reopened on the search field only when it still holds text;
                    // otherwise it is hidden.
                    if (text.isNotEmpty()) {
                        LogCUtils.d("111111 text:${text}")
                        KeyboardUtils.showSoftInput(mBinding.etSearch)
                    } else {
                        KeyboardUtils.hideSoftInput(mBinding.etSearch)
                    }
                    if (searchHersItem != null) {
                        viewModel.addSearchToSelectHerbs(
                            any as Int,
                            searchHersItem,
                            editHerbsList
                        )
                        updateHerbs()
                    }

                    if (recommendHerbs != null) {
                        viewModel.addRecommendToSelectHerbs(
                            any as Int,
                            recommendHerbs,
                            editHerbsList
                        )
                        updateHerbs()
                    }

                    // Updates the row at selectedPosition rather than looking up herbsItem;
                    // selectedPosition is set just before this dialog opens from the etHerbsWeight
                    // click.
                    if (herbsItem != null) {
                        viewModel.updateHerbsItem(
                            selectedPosition,
                            any as Int,
                            editHerbsList
                        )
                        updateHerbs()
                    }
                }

            }
        ).show()
    }


    private fun initListener() {
        // Opens the supplier list with the current editHerbs; the keyboard is hidden first.
        mBinding.tvHerbsDosageAndSupplier.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_HERBS_EDIT, "剂型.供应商")
            KeyboardUtils.hideSoftInput(mBinding.etSearch)
            val action =
                EditHerbsFragmentDirections.actionEditHerbsFragmentToSupplierListFragment(editHerbs)
            findNavController().navigate(action)
        }
        selectHerbsAdapter?.draggableModule?.setOnItemDragListener(
            object : OnItemDragListener {
                override fun onItemDragStart(
                    viewHolder: RecyclerView.ViewHolder,
                    pos: Int
                ) {
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                }

                override fun onItemDragEnd(
                    viewHolder: RecyclerView.ViewHolder,
                    pos: Int
                ) {
                }
            })

        // Adds a recommended herb only after two checks: stock must be above 0, and
        // viewModel.isContains must not find it in the list. If either check fails, a toast is
        // shown and no dialog opens.
        recommendHerbsAdapter?.setOnItemClickListener { adapter, view, position ->

            val recommendHerbs = recommendHerbsList[position]
            if (recommendHerbs.stock <= 0) {
                ToastUtils.showShort("药材库存不足，请重新选择")
                return@setOnItemClickListener
            }
            // This HerbsItem is used only for the duplicate check; the dialog gets recommendHerbs
            // itself, and the view model creates the row on success.
            val herbsItem = HerbsItem(
                recommendHerbs.spuName,
                recommendHerbs.unitDose,
                BigDecimal(recommendHerbs.clinicPrice.toString()),
                recommendHerbs.stock,
                recommendHerbs.specCode,
                recommendHerbs.platformCode
            )
            if (viewModel.isContains(herbsItem, editHerbsList)) {
                ToastUtils.showShort(recommendHerbs.spuName + "已存在，请勿重复添加")
                return@setOnItemClickListener
            }

            inputHerbsDialog(recommendHerbs = recommendHerbs)
        }

        // The recommended row's tip icon opens the same LookTipDialog as the selected list's tip
        // icon.
        recommendHerbsAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivReTip -> {
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_HERBS_PRE, "常用药材-提示")
                    LookTipDialog(mContext, 4).show()
                }
            }
        }

        selectHerbsAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Deletes the row and shrinks the stored original total in proportion to the
                // removed weight. Example: current sum 45, stored original 90, removing a 15 g
                // herb gives 90 - 15 * 90 / 45 = 60. The sum is taken before removeAt, and a sum
                // of 0 skips the adjustment so there is no division by zero.
                R.id.ivHerbsDelete -> {
                    // The bounds check skips removal for a position past the end; updateHerbs
                    // still runs.
                    if (position < editHerbsList.size) {
                        val dose = editHerbsList.sumOf { it.weight }
                        val removed = editHerbsList.removeAt(position)
                        PatientDao.getCurrentHerbsPreInfo()?.let {
                            if (dose > 0) {
                                it.totalOriginalWeight -= removed.weight * it.totalOriginalWeight / dose
                                PatientDao.saveCurrentHerbsPreInfo(it)
                            }
                        }
                    }
                    updateHerbs()
                }
                // Does nothing unless the current supplier shows decoction types, and no dialog
                // opens while doctorRemindLiveData has no value.
                R.id.tvHerbName -> {
                    if (!viewModel.isShowDeType()) {
                        return@setOnItemChildClickListener
                    }
                    var deTypes = mutableListOf<HerbsPrescription.DeType>()
                    deTypes.clear()
                    viewModel.doctorRemindLiveData.value?.let {
                        LogCUtils.d("deTypes:${it.decoctionTypeList}")
                        // Each option is copied into a new list, so appending the extra entry does
                        // not touch the list held by doctorRemindLiveData.
                        val deyCodeList = it.decoctionTypeList.map { deType -> deType.copy() }
                        deTypes = deyCodeList.toMutableList()
                        // Appended as the last option, with code 999 and not selected.
                        deTypes.add(HerbsPrescription.DeType(999, "无", false))
                        val deOptionSelectorDialog = DeOptionSelectorDialog(
                            mContext,
                            deTypes,
                            editHerbsList[position].deyType,
                            object : OnBasicInterface {
                                override fun onSuccess(any: Any) {
                                    // A String result becomes a DeType with code 0 marked
                                    // selected; an empty string changes nothing.
                                    if (any is String) {
                                        if (TextUtils.isEmpty(any)) {
                                            return
                                        }
                                        val deType = HerbsPrescription.DeType(0, any, true)
                                        editHerbsList[position].deyType = deType
                                        updateHerbs()
                                        return
                                    }
                                    val deType = any as HerbsPrescription.DeType
                                    PageEventManager.getInstance()
                                        .onEventMessage(
                                            PageEventConstants.PAGE_HERBS_EDIT,
                                            "选择前服法-${deType.name}"
                                        )

                                    // code 为 999 的选项表示“无”，清除该药材的煎服法
                                    if (deType.code != null && deType.code == 999) {
                                        editHerbsList[position].deyType = null
                                        updateHerbs()
                                    } else {
                                        editHerbsList[position].deyType =
                                            deType
                                        updateHerbs()
                                    }

                                }
                            })
                        deOptionSelectorDialog.show()

                    }
                }


                R.id.ivReTip -> {
                    PageEventManager.getInstance().onEventMessage(
                        PageEventConstants.PAGE_HERBS_PRE,
                        "提示-ICON"
                    )
                    LookTipDialog(mContext, 4).show()
                }

                // Remembers the row before opening the dialog, because the dialog's success path
                // updates by selectedPosition.
                R.id.etHerbsWeight -> {
                    selectedPosition = position
                    inputHerbsDialog(herbsItem = editHerbsList[position])
                }
            }
        }

        // Persists the choice to hide the tip banner: a new DoctorEntity keyed by userId is
        // inserted when none exists, otherwise the loaded one is written back with the flag off.
        mBinding.tvNoTips.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_HERBS_EDIT, "不再提示")
            if (doctorEntity == null) {
                doctorEntity = DoctorEntity()
                doctorEntity?.doctorId = userId.toLong()
                doctorEntity?.showEditHerbsTip = false
                doctorDao.insertDoctor(doctorEntity!!)
            } else {
                doctorEntity?.showEditHerbsTip = false
                doctorDao.insertDoctor(doctorEntity!!)
            }
            mBinding.clTips.visibility = View.GONE
        }
        // The banner shows by default and is hidden only when stored settings exist with
        // showEditHerbsTip false.
        mBinding.clTips.visibility = View.VISIBLE
        doctorEntity?.let {
            if (!it.showEditHerbsTip) {
                mBinding.clTips.visibility = View.GONE
            }
        }
        // Back posts editHerbs without any of the checks that Complete runs.
        mBinding.ivBack.setOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.etSearch)
            viewModel.selectHerbsLiveData.value = editHerbs
            findNavController().navigateUp()
        }

        mBinding.tvLookDetail.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_HERBS_EDIT, "查看明细")
            KeyboardUtils.hideSoftInput(mBinding.etSearch)
            val action =
                EditHerbsFragmentDirections.actionEditHerbsFragmentToHerbsDetailFragment(editHerbs)
            findNavController().navigate(action)

        }
        // Complete checks in order: an empty list returns silently, a 0 g herb shows a toast
        // naming it, and a failed checkHerbs opens the check dialog. Only when all three pass is
        // editHerbs posted and the fragment closed.
        mBinding.tvComplete.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_EDIT, "完成")
            if (editHerbsList.isEmpty()) {
                return@setOnClickListener
            }

            for (i in editHerbsList) {
                if (i.weight == 0) {
                    ToastUtils.showShort("${i.herbName} 克数不能为空")
                    return@setOnClickListener
                }
            }

            if (!checkHerbs()) {
                showCheckDialog()
                return@setOnClickListener
            }

            KeyboardUtils.hideSoftInput(mBinding.etSearch)
            viewModel.selectHerbsLiveData.value = editHerbs
            findNavController().navigateUp()
        }

        // Applies a multiple chosen in UpdateWeightDialog, relative to the stored original total
        // rather than the current weights. Example: original 45 and current 90 give doseRatio 2,
        // so choosing 3 turns 20 g into 20 * 3 / 2 = 30 g.
        mBinding.tvUpdate.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_HERBS_EDIT, "倍数修改")
            if (CollectionUtils.isEmpty(editHerbsList)) {
                return@setOnClickListener
            }


            UpdateWeightDialog(requireContext(), editHerbsList, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    val multiple = any as Int
                    var dose = 0
                    for (i in editHerbsList) {
                        dose += i.weight
                    }
                    val currentHerbsPreInfo = PatientDao.getCurrentHerbsPreInfo()

                    currentHerbsPreInfo?.takeIf { it.totalOriginalWeight != 0 }?.let {
                        // doseRatio is integer division of the current total weight by the saved original
                        // total, so a ratio below 1 truncates to 0 and leaves weights unchanged. A
                        // saved original total of 0 leaves them unchanged too.
                        val doseRatio = dose / it.totalOriginalWeight
                        LogCUtils.d("原来 的背书 rr:${doseRatio}")
                        if (doseRatio >= 1) {
                            for (i in editHerbsList) {
                                // Weights are first multiplied by the chosen multiple and then
                                // scaled back to the original dose by doseRatio, all in Int arithmetic.
                                // For example, weight 18 with doseRatio 3 and multiple 2 becomes 18 * 2 /
                                // 3 = 12, and weight 11 with doseRatio 3 becomes 22 / 3 = 7 because the
                                // remainder is dropped.
                                i.weight = i.weight * multiple / doseRatio
                            }
                        }
                    }

                    // Cleared so updateHerbs keeps the stored original total; otherwise the scaled
                    // sum would become the new baseline for the next multiple.
                    isUpdateOrg = false
                    updateHerbs()
                }

            }).show()
        }

        // Clearing asks for confirmation first and does nothing on an empty list.
        mBinding.tvClear.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_EDIT, "清空药材")
            if (CollectionUtils.isEmpty(editHerbsList)) {
                return@setOnClickListener
            }
            ClearHerbsTipDialog(requireContext(), object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    editHerbsList.clear()
                    updateHerbs()
                }

            }).show()

        }

        // Only empties the search field; selected herbs are unchanged.
        mBinding.ivClear.setOnClickListener {
            keyWord = ""
            mBinding.etSearch.setText(keyWord)
        }


        // Tapping the search field opens SearchHerbsDialog; a picked record goes on to the weight
        // dialog.
        mBinding.etSearch.setOnClickListener {
            SearchHerbsDialog(mContext, viewModel,editHerbsList, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    inputHerbsDialog(searchHersItem = any as BasicResponse.Record)
                }
            }).show()
        }
    }

    /**
     * Returns false when any herb has 0 stock or a weight above its stock; for example, 30 g with
     * stock 20 fails. An empty list passes.
     */
    private fun checkHerbs(): Boolean {
        for (i in editHerbsList) {
            if (i.stock == 0) {
                return false
            }
        }

        for (i in editHerbsList) {
            if (i.weight > i.stock) {
                return false
            }
        }

        return true

    }

    /**
     * Applies the enabled styling first and then overrides it with the greyed styling and the
     * empty hint when the list is empty, so each call fully resets the state. The pharmacy name
     * replaces the supplier label only when it is not empty.
     */
    private fun updateUI() {
        updateStatistics()
        mBinding.tvNoHerbs.visibility = View.GONE
        mBinding.tvUpdate.setTextColor(Color.parseColor("#313113"))
        mBinding.tvClear.setTextColor(Color.parseColor("#313113"))
        mBinding.tvComplete.setBackgroundResource(R.drawable.bg_gradient_ff4d4d_fc7373_r20)
        if (editHerbsList.isEmpty()) {
            mBinding.tvUpdate.setTextColor(Color.parseColor("#8B8D8F"))
            mBinding.tvClear.setTextColor(Color.parseColor("#8B8D8F"))
            mBinding.tvNoHerbs.visibility = View.VISIBLE
            mBinding.tvComplete.setBackgroundResource(R.drawable.bg_d6d9dc_r18)
        }


        if (!TextUtils.isEmpty(viewModel.getPharmacyName())) {
            mBinding.tvHerbsDosageAndSupplier.text = viewModel.getPharmacyName()
        }
    }


    /**
     * Builds the summary line from the herb count, the total grams and the single-dose price from
     * the view model; for example, herbs of 10, 15 and 20 g show 3 herbs and 45 g. The price is
     * formatted with FormatUtils.formatBigDecimalMost4.
     */
    private fun updateStatistics() {
        val singleDoseHerbsPrice = viewModel.getSingleDoseHerbsPrice(editHerbsList)
        SpanUtils.with(mBinding.tvStatistics)
            .append("单剂:")
            .appendSpace(30)
            .append(editHerbsList.size.toString())
            .setForegroundColor(Color.parseColor("#FF4D4D"))
            .append("味")
            .appendSpace(30)
            .append(
                run {
                    var count = 0
                    for (i in editHerbsList) {
                        count += i.weight
                    }
                    count.toString()
                }
            )
            .setForegroundColor(Color.parseColor("#FF4D4D"))

            .append("g")
            .appendSpace(30)
            .append("￥" + FormatUtils.formatBigDecimalMost4(singleDoseHerbsPrice))
            .setForegroundColor(Color.parseColor("#FF4D4D"))
            .create()
    }


    /**
     * Common end point of every edit: refreshes the summary, saves the current sum as the new
     * original total when isUpdateOrg is set, scrolls to the last row and redraws the whole list.
     */
    private fun updateHerbs() {
        updateUI()
        if (isUpdateOrg) {
            var total = 0
            for (i in editHerbsList) {
                total += i.weight
            }
            PatientDao.saveCurrentHerbsPreInfo(
                HerbsPrescription.HerbsLocalData(total)
            )
        }

        if (editHerbsList.size > 0) {
            mBinding.rvSelectedHerbs.smoothScrollToPosition(editHerbsList.size - 1)
        }
        mBinding.rvSelectedHerbs.adapter?.notifyDataSetChanged()
    }


}
