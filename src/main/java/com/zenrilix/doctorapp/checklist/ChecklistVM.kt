/*
 * Holds the check-item state: categories, one category's items, the user's selection and the id
 * returned by submitting an order. Categories and items are served cache-first: a copy saved in
 * CheckDao is posted at once, then a network request refreshes both the cache and the LiveData, so
 * observers may receive two values. The selection is shared with ChecklistDialog, which mutates
 * and reposts it.
 */
package com.zenrilix.doctorapp.checklist

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.CheckDao
import java.math.BigDecimal

class ChecklistVM : BaseViewModel() {
    val checkCategoryResult = MutableLiveData<List<BasicResponse.CheckCategoryRsp>>()
    val checklistResult = MutableLiveData<BasicResponse.CheckRsp>()
    val selectedChecklist: MutableLiveData<MutableList<BasicResponse.CheckProItem>> by lazy { MutableLiveData() }
    val submitResult = MutableLiveData<Long>()

    fun updateSelectedChecklist(mutableList: MutableList<BasicResponse.CheckProItem>) {
        selectedChecklist.postValue(mutableList)
    }

    /**
     * A null list gives zero, and any item without a standardPrice counts as zero. For example,
     * prices 10.5, null and 4 sum to 14.5.
     */
    fun getTotalPrice(mutableList: MutableList<BasicResponse.CheckProItem>?): BigDecimal {
        return mutableList?.map { the -> the.standardPrice ?: BigDecimal(0) }?.reduce { acc, bigDecimal -> acc.add(bigDecimal) } ?: BigDecimal(
            0
        )
    }

    /**
     * 加载检查分类
     */
    private fun loadCheckType() {
        RetrofitManager.getInstance().apiDoctor().getCheckCategory()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.CheckCategoryRsp>() {
                override fun onSuccess(data: List<BasicResponse.CheckCategoryRsp>) {
                    super.onSuccess(data)
                    // The data is saved before being posted, so a later getCheckCategoryFromCache
                    // can show it immediately.
                    val checkCategory = BasicResponse.CheckCategory(data.toMutableList())
                    CheckDao.saveCheckCategory(checkCategory)
                    checkCategoryResult.postValue(data.toMutableList())
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    fun getCheckCategoryFromCache() {
        CheckDao.getCheckCategory()?.let {
            checkCategoryResult.postValue(it.records)
        }
        loadCheckType()
    }

    fun getCheckProFromCache(categoryId: Int, pageIndex: Int, pageSize: Int) {
        CheckDao.getCheckAllPro()?.let {
            // The item cache is one map keyed by categoryId, and only this category's entry is
            // posted.
            val checkRsp = it.checkCacheMap[categoryId]
            if (checkRsp != null) {
                checklistResult.postValue(checkRsp)
            }

        }
        loadChecklist(categoryId, pageIndex, pageSize)
    }

    /**
     * 加载检查service列表
     */
    fun loadChecklist(categoryId: Int, pageIndex: Int, pageSize: Int) {
        launchOnlyResult({ RetrofitManager.getInstance().apiDoctor().getCheckItem(BasicRequest.CheckItemReq(categoryId, pageIndex, pageSize)) }, {
            //拿到总条数
            val totalCount = it.totalCount
            // A category larger than one page is re-requested as a single page sized to the total.
            // For example, totalCount 45 with pageSize 20 re-requests page 1 with size 45, which
            // then passes this check and is cached whole.
            if (totalCount > pageSize) {
                loadChecklist(categoryId, 1, totalCount)
            } else {
                // The result is merged into the existing map so entries for other categories
                // survive. Without a cache, a new one-entry map is saved.
                val checkCacheMap = CheckDao.getCheckAllPro()
                if (checkCacheMap != null) {
                    checkCacheMap.checkCacheMap[categoryId] = it
                    CheckDao.saveCheckItem(BasicResponse.CheckPro(checkCacheMap.checkCacheMap))
                } else {
                    val checkCacheMapNew = mutableMapOf(categoryId to it)
                    CheckDao.saveCheckItem(BasicResponse.CheckPro(checkCacheMapNew))
                }
                checklistResult.postValue(it)
            }
        }, {

        })
    }

    fun submitChecklist(patientId: Long) {
        val checklist : MutableList<BasicRequest.CheckOrderProduct> = mutableListOf()
        selectedChecklist.value?.forEach {
            // Each selected item becomes a product of title, remark and skuCode, with a missing
            // remark sent as an empty string.
            val remark = it.remark?: ""
            checklist.add(BasicRequest.CheckOrderProduct(it.title,remark , it.skuCode))
        }
        val addCheckReq = BasicRequest.AddCheckReq(checklist, patientId)
        launchOnlyResult(
            { RetrofitManager.getInstance().apiDoctor().addCheck(addCheckReq) },
            { submitResult.postValue(it) },
            { ToastUtils.showShort(it.errMsg) })
    }
}
