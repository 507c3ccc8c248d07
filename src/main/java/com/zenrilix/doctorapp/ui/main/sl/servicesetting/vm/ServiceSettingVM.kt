/*
 * ServiceSettingVM loads and saves a doctor's service settings: the insurance registration fee
 * service type, the prescription check, the cloud service data, the clinic detail, the
 * prescription type, and the phone and video inquiry fees. Each public method passes one backend
 * call to launchOnlyResult and, on success, posts the result to its own LiveData or
 * SingleLiveEvent for the screen to observe. Five of the seven methods treat
 * CODE_LOGGED_OUT_ELSEWHERE as a signal to log the user out and show a toast for every other
 * error.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting.vm

import com.zenrilix.common.network.BaseObjectObserver
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.SingleLiveEvent
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.entiry.BasicRequest.DoctorInsuRegistrationFeeServiceTypeModifyReq
import com.zenrilix.common.network.entiry.BasicRequest.PhoneInquirySettingReq
import com.zenrilix.common.network.entiry.BasicRequest.UpdatePrescriptionTypeReq
import com.zenrilix.common.network.entiry.BasicRequest.VideoInquirySettingReq
import com.zenrilix.common.network.entiry.BasicResponse.ClinicDetail
import com.zenrilix.common.network.entiry.BasicResponse.DoctorCService
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.common.util.LoginUtils

class ServiceSettingVM : BaseViewModel() {

    /**
     * The service data that getDoctorCloudService loads, for the screen to observe.
     */
    val mServiceSettingLiveData = MutableLiveData<DoctorCService>()

    /**
     * Posted only after getClinicDetail has stored the same ClinicDetail through DoctorDao.
     */
    val mClinicDetail = SingleLiveEvent<ClinicDetail>()

    val savePrescriptionTypeLiveData = MutableLiveData<String>()

    /**
     * These carry the caller's bus argument, not a server value, so observers can match a save
     * result to the call that made it.
     */
    val phoneInquirySettingLiveData = MutableLiveData<Int>()
    val videoInquirySettingLiveData = MutableLiveData<Int>()

    /**
     * Only ever receives true, and only on success, because a failure shows a toast instead.
     */
    val registrationFeeServiceLiveData = SingleLiveEvent<Boolean>()
    val checkPrescriptionLiveData = SingleLiveEvent<Boolean>()

    fun modifyInsRegistrationFeeServiceType(
        type: Int
    ) {
        val req = DoctorInsuRegistrationFeeServiceTypeModifyReq(type)
        // This call goes through getNewService, and its errors are posted to defUI.toastEvent
        // rather than shown with ToastUtils, so the logged-out code gets no special handling here.
        launchOnlyResult(block = {
                RetrofitManager.getNewService().modifyInsuRegistrationFeeServiceType(req)
            },
            success = {
                registrationFeeServiceLiveData.postValue(true)
            },
            error = { throwable ->
                defUI.toastEvent.postValue(throwable.errMsg)
            })
    }

    fun checkPrescription() {
        // Posts the server's Boolean answer as it is, and any error, including the logged-out
        // code, only shows a toast.
        launchOnlyResult(block = {
            RetrofitManager.getNewService().checkPrescription()
        },
            success = {
                checkPrescriptionLiveData.postValue(it)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            })
    }

    // get doctor service
    fun getDoctorCloudService() {
        // The DoctorCService result goes to mServiceSettingLiveData, and an error never posts a
        // value there.
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiDoctor().getDoctorCloudService()
        },
            success = {
                mServiceSettingLiveData.postValue(it)
            },
            error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    // The session was ended elsewhere, so the user is logged out without a toast.
                    LoginUtils.logOut(MyApplication.getAppContext())
                } else {
                    ToastUtils.showShort(it.errMsg)
                }
            })
    }

    //get clinic detail
    fun getClinicDetail() {
        // Saves the clinic data through DoctorDao first, then posts the same object to
        // mClinicDetail.
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiDoctor().getClinicDetail()
        },
            success = {
                DoctorDao.saveDoctorClinicData(it)
                mClinicDetail.postValue(it)
            },
            error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    LoginUtils.logOut(MyApplication.getAppContext())
                } else {
                    ToastUtils.showShort(it.errMsg)
                }
            })
    }

    //save prescription type
    fun savePrescriptionType(type: Int) {
        // The type goes out wrapped in UpdatePrescriptionTypeReq, and the String the server
        // returns is posted to savePrescriptionTypeLiveData.
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiDoctor().savePrescriptionType(
                UpdatePrescriptionTypeReq(
                    type
                )
            )
        },
            success = {
                savePrescriptionTypeLiveData.postValue(it)
            },
            error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    LoginUtils.logOut(MyApplication.getAppContext())
                } else {
                    ToastUtils.showShort(it.errMsg)
                }
            })
    }

    //save phone inquiry fee
    fun saveTelephoneInquiryFee(
        fee: Int,
        status: Boolean,
        forceSwitch: Boolean,
        serviceTime: Int,
        bus: Int
    ) {
        // bus is never sent to the server; for example, a call with bus = 2 posts 2 on success,
        // and isShowDialog = true asks launchOnlyResult to show its dialog during the request.
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiDoctor().phoneInquirySetting(
                PhoneInquirySettingReq(fee, status, forceSwitch, serviceTime)
            )
        },
            success = {
                phoneInquirySettingLiveData.postValue(bus)
            },
            error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    LoginUtils.logOut(MyApplication.getAppContext())
                } else {
                    ToastUtils.showShort(it.errMsg)
                }
            }, isShowDialog = true)
    }

    //save video inquiry fee
    fun saveVideoInquiryFee(
        fee: Int,
        status: Boolean,
        bus: Int
    ) {
        // Works like saveTelephoneInquiryFee, but the request carries only fee and status, and bus
        // is echoed to videoInquirySettingLiveData.
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiDoctor().videoInquirySetting(
                VideoInquirySettingReq(fee, status)
            )
        },
            success = {
                videoInquirySettingLiveData.postValue(bus)
            },
            error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    LoginUtils.logOut(MyApplication.getAppContext())
                } else {
                    ToastUtils.showShort(it.errMsg)
                }
            }, isShowDialog = true)
    }

}
