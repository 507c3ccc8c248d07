/*
 * Fetches the current doctor's profile from the doctor API. On success it saves the profile
 * through DoctorDao before calling onSuccess, so code run by the callback can already read the
 * stored data. On failure it passes the code and reason to onError and saves nothing.
 */
package com.zenrilix.doctorapp.login

import com.bqf.login.di.DoctorInfoFetcher
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.storage.DoctorDao

// 应用层实现 DoctorInfoFetcher（调用 API + 保存）
class AppDoctorInfoFetcher : DoctorInfoFetcher {
    override fun fetchDoctorInfo(onSuccess: (DoctorData) -> Unit, onError: (Int, String) -> Unit) {
        RetrofitManager.getInstance().apiDoctor().getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(obj: DoctorData) {
                    DoctorDao.saveDoctorData(obj)
                    onSuccess(obj)
                }

                override fun onFail(code: Int, reason: String) {
                    onError(code, reason)
                }
            })
    }
}
