/*
 * Backs the welcome screen with independent network requests and sends each result to the UI or to
 * local storage. Welcome data and its failures reach observers through two LiveData fields.
 * Config, doctor profile and gray-mode results are written to app config, the doctor store, the
 * database and shared preferences. No shown method depends on another having run first.
 */
package com.zenrilix.doctorapp.ui.welcome

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import android.text.TextUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.storage.AppConfig
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.temp.ResponseThrowable
import com.zenrilix.data.DatabaseManager
import com.zenrilix.data.entity.DoctorEntity
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.common.util.LoginUtils

class WelcomeVM : BaseViewModel() {

    /**
     * Filled with postValue, so it can be set from a background thread.
     */
    val resultWelcomeData: MutableLiveData<BasicResponse.WelcomeData> = MutableLiveData()

    /**
     * Only loadWelcomeData failures are posted here; the other requests do not report to it.
     */
    var resultError: MutableLiveData<ResponseThrowable> = MutableLiveData()


    private fun responseError(responseThrowable: ResponseThrowable) {
        resultError.postValue(responseThrowable)
    }

    private fun logOut() {
        LogUtils.i("退出登录", "===getDoctorInfo")
        LoginUtils.logOut(MyApplication.getAppContext())
    }

    /**
     * 获取启动页数据
     */
    fun loadWelcomeData() {
        this.launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().loadWelcomeData()
        }, {
            resultWelcomeData.postValue(it)
        }, {
            responseError(it)
        })
    }

    /**
     * 获取应用配置
     */
    fun getConfig() {
        // The config is read before the request, so on success the flag is copied onto this
        // snapshot and the whole snapshot is saved back, overwriting any config change stored
        // while the call was pending.
        val config: AppConfig = AppConfigManager.getConfig()

        RetrofitManager.getInstance().apiAppManager().getConfig()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.Config>() {
                override fun onSuccess(data: BasicResponse.Config) {
                    super.onSuccess(data)
                    config.enableBuryingPoint = data.enableBuryingPoint
                    AppConfigManager.edit(config)
                    // Runs after the new flag is stored, so page-event tracking starts with the
                    // updated setting.
                    PageEventManager.getInstance().onAppStart(false)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    /**
     * 获取医生信息
     */
    fun updateDoctorInfo() {
        RetrofitManager.getInstance().apiDoctor().getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(data: DoctorData) {
                    super.onSuccess(data)
                    // The full profile is saved first; the database row below keeps only the id.
                    DoctorDao.saveDoctorData(data)
                    try {
                        val doctor = DatabaseManager.getInstance().doctor
                        // A row is inserted only when no doctor with this id exists, so repeated
                        // calls add no duplicate; an empty userId inserts nothing.
                        if (doctor.queryDoctor(data.userId) == null) {
                            val entity = DoctorEntity()
                            if (!TextUtils.isEmpty(data.userId)) {
                                entity.doctorId = data.userId.toLong()
                                doctor.insertDoctor(entity)
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // A non-numeric userId, such as "abc", fails toLong and is rethrown
                        // unchecked from onSuccess.
                        throw RuntimeException(e)
                    }
                }
            })
    }

    /**
     * 获取项目灰色模式
     */

    fun getGray() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getGray()
        }, {
            SPStaticUtils.put("isGray", it)
        }, {
            // On failure the flag is reset to false, so an earlier true value is not kept.
            SPStaticUtils.put("isGray", false)
        })
    }

}
