/*
 * Sends patient-education paper requests to the doctor API and publishes each result on its own
 * LiveData field, which screens observe instead of receiving callbacks. Most methods read the
 * stored doctor's userId from DoctorDao, build a request object, and run it through
 * launchOnlyResult. Each success is posted to the matching field, and each error message goes to
 * defUI.toastEvent. getUsedPaperLabelList instead uses an Rx chain with NetworkScheduler and
 * BaseListObserver, and it also sends failures to the toast event. The calls don't depend on one
 * another, and every result uses postValue, so it may arrive from a background thread.
 */
package com.zenrilix.doctorapp.ui.patienteducation

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest.AddUsedPaperLabel
import com.zenrilix.common.network.entiry.BasicRequest.DeletePapersGroupReq
import com.zenrilix.common.network.entiry.BasicRequest.PapersGroupReq
import com.zenrilix.common.network.entiry.BasicRequest.PropagandaReq
import com.zenrilix.common.network.entiry.BasicRequest.SendPropagandaReq
import com.zenrilix.common.network.entiry.BasicRequest.TopPropagandaReq
import com.zenrilix.common.network.entiry.BasicRequest.UpdatePapersItem
import com.zenrilix.common.network.entiry.BasicRequest.UpdatePapersReq
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao

class PropagandaVM : BaseViewModel() {
    /**
     * These three list fields share the PropagandaRsn type but are fed by different endpoints, so
     * an observer knows which list it got only by which field fired.
     */
    val propagandaLiveData = MutableLiveData<BasicResponse.PropagandaRsn>()
    val commonPapersLiveData = MutableLiveData<BasicResponse.PropagandaRsn>()
    val myPapersLiveData = MutableLiveData<BasicResponse.PropagandaRsn>()
    val usedPaperLabelListLiveData = MutableLiveData<List<BasicResponse.PapersSelfRes>>()
    val addUsedPaperLabelLiveData = MutableLiveData<BasicResponse.AddUsedPaperLabelRsp>()
    /**
     * Unlike the other action results, this is an Int: whatever the cancel endpoint returns is
     * posted unchanged.
     */
    val cancelPaperUsedLiveData = MutableLiveData<Int>()
    val savePaperToUsedLiveData = MutableLiveData<Boolean>()
    val deletePaperLabelLiveData = MutableLiveData<Boolean>()
    val updatePaperLabelLiveData = MutableLiveData<Boolean>()
    val sendPaperLiveData = MutableLiveData<Boolean>()
    val setTopLiveData = MutableLiveData<Boolean>()

    fun getPropagandaList(
        pageIndex: Int,
        pageSize: Int,
        categoryId: Long?,
        eduType: Int?,
        keyWord: String?,
        publisher: String? = null,
        hospital: String? = null
    ) {
        // The userId is read on every call rather than cached, so each request uses the doctor
        // stored at call time.
        val userId = DoctorDao.getDoctorData().userId
        // publisher and hospital are passed by name, and any later PropagandaReq parameters keep
        // their defaults; with the defaults here both are null.
        val propagandaReq = PropagandaReq(userId, pageIndex, pageSize, categoryId, eduType, keyWord,
            publisher = publisher, publisherHospitalName = hospital)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().getPaperList(propagandaReq) },
            success = { propagandaLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    fun getCommonPaperList(pageIndex: Int, pageSize: Int, selfCategoryId: Long?, keyWord: String?) {
        val userId = DoctorDao.getDoctorData().userId
        // categoryId and eduType are null here. The seventh slot, which getMyPaperList sets to
        // true, is null, the eighth is true, and the category filter comes from selfCategoryId
        // instead of categoryId.
        val propagandaReq = PropagandaReq(userId, pageIndex, pageSize, null, null, keyWord, null, true, selfCategoryId)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().getCommonPaperList(propagandaReq) },
            success = { commonPapersLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    fun getMyPaperList(pageIndex: Int, pageSize: Int, keyWord: String?) {
        val userId = DoctorDao.getDoctorData().userId
        // Only the seventh positional argument is set to true, and every parameter after it keeps
        // its PropagandaReq default.
        val propagandaReq = PropagandaReq(userId, pageIndex, pageSize, null, null, keyWord, true)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().getMyPaperList(propagandaReq) },
            success = { myPapersLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    fun sendPropaganda(patientEduId: Long?, patientId: String?, context: Context, patientEduIdList: List<String>? = null, specDoctorId: String? = null) {
        val userId = DoctorDao.getDoctorData().userId
        // A null patientId leaves this list empty, so the request carries no patient;
        // patientEduIdList can still carry several papers for one send.
        val patientIdList = arrayListOf<Long>()
        if (patientId != null) {
            // String.toLong throws NumberFormatException on text like "12a", and that exception is
            // raised before any request is launched.
            patientIdList.add(patientId.toLong())
        }
        // Falls back to the current doctor when no valid specDoctorId is given
        val doctorId = specDoctorId?.toLongOrNull() ?: userId.toLong()
        // userId is sent as its own field beside doctorId. For example, with specDoctorId "7" and
        // userId "3", doctorId is 7 and the user field is 3; with specDoctorId null or "x", both
        // are 3.
        val sendReq = SendPropagandaReq(false, userId.toLong(), patientEduId, patientIdList, doctorId, patientEduIdList)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().sendPropaganda(sendReq) },
            success = { sendPaperLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    fun getUsedPaperLabelList() {
        // Unlike the other calls, this uses Rx: NetworkScheduler's transformer is applied with
        // compose before subscribing.
        RetrofitManager.getInstance().apiDoctor().getPaperSelfGroup()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.PapersSelfRes>() {
                override fun onSuccess(data: List<BasicResponse.PapersSelfRes>) {
                    // The super calls keep BaseListObserver's own success and failure handling
                    // before the LiveData and toast are posted.
                    super.onSuccess(data)
                    // toMutableList posts a new list, so observers that edit it do not change the
                    // list handed to the observer.
                    usedPaperLabelListLiveData.postValue(data.toMutableList())
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    defUI.toastEvent.postValue(msg)
                }
            })
    }

    fun savePaperToUsed(patientEduId: Long) {
        val userId = DoctorDao.getDoctorData().userId
        // savePaperToUsed and cancelPaperUsed build the same request from the doctor and paper
        // ids; only the endpoint differs.
        val papersGroupReq = PapersGroupReq(userId.toLong(), patientEduId)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().savePaperToUsed(papersGroupReq) },
            success = { savePaperToUsedLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    fun cancelPaperUsed(patientEduId: Long) {
        val userId = DoctorDao.getDoctorData().userId
        val papersGroupReq = PapersGroupReq(userId.toLong(), patientEduId)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().cancelPaperUsed(papersGroupReq) },
            success = { cancelPaperUsedLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    fun deletePaperLabel(id: Long) {
        // Only the label id is sent; no userId goes into this request.
        val papersGroupReq = DeletePapersGroupReq(id)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().deletePaperLabel(papersGroupReq) },
            success = { deletePaperLabelLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    fun updatePaperLabel(items: MutableList<UpdatePapersItem>) {
        // All items go in one request, and the list passed in is used as given.
        val papersGroupReq = UpdatePapersReq(items)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().updatePaperLabel(papersGroupReq) },
            success = { updatePaperLabelLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    /**
     * patientEduId defaults to null, so a label can be created from just a name.
     */
    fun createPaperLabel(patientEduId: Long? = null, name: String) {
        val addUsedPaperLabel = AddUsedPaperLabel(patientEduId, name)
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().addUsedPaperLabel(addUsedPaperLabel) },
            success = { addUsedPaperLabelLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    /**
     * Only the paper id is sent to pin it; no userId is added.
     */
    fun setTop(id: Long) {
        val topPropagandaReq = TopPropagandaReq(id)
        // Errors from pinning go to the shared toast event; setTopLiveData is not posted on
        // failure.
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().setTop(topPropagandaReq) },
            success = { setTopLiveData.postValue(it) },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }
}
