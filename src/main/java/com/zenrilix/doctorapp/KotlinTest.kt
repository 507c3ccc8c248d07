/*
 * Debug helpers that are kept apart from the screens: one logs the app's heap limits, the
 * logged-in user's id and mobile number, and the OS version. Another pads a prescription drug list
 * with test entries cloned from its first record, using varied names, codes, usage days and sex or
 * age limits. One more reads the doctor's Chinese-drug flag from DoctorDao.
 */
package com.zenrilix.doctorapp

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.UserDao

object KotlinTest {

    private const val TAG = "bqf"

    private var mTestFlag = false

    @JvmStatic
    fun main(args: Array<String>) {
    }

    class B {
        fun print() {
            Log.d(TAG, "print: B")
        }

    }

    /**
     * memoryClass and largeMemoryClass are the per-app heap limits in megabytes, without and with
     * a large-heap manifest request.
     */
    fun loadSystemInfo(context: Context){
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memClass: Int = am.memoryClass
        val largeMemClass: Int = am.largeMemoryClass
        Log.d(TAG,"loadSystemInfo: 普通内存限制 memoryClass = $memClass, \n 大内存限制 largeMemoryClass = $largeMemClass")
        // Login credentials are masked so they never end up in the log
        Log.d(
            TAG,
            "用户信息 userID = ${UserDao.getLoginUserId()} " +
                    "\n,Token = *** " +
                    "\n ,UserSig=*** " +
                    "\n,MobileNum=${UserDao.getLoginMobileNum()} " +
                    "\n,系统版本号${DeviceUtils.getSDKVersionName()}" +
                    " \n,系统版本码 = ${DeviceUtils.getSDKVersionCode()}"
        )

    }



    /**
     * Mock参数
     */
    fun mockDrugs(recordsBeanList: MutableList<RecordsBean>){
        // Every clone below copies the first record, so an empty list is left untouched.
        if (recordsBeanList.isEmpty()){
            return
        }
        // Each clone sets its own remainUsedDay, so this 90 stays only on the original first
        // record.
        recordsBeanList[0].remainUsedDay = 90

        // This range holds only index 1, so it adds a single entry named 测试1 whose codes are
        // combined with 2.
        for (index in 1 until 2){
            // The Gson round trip gives an independent copy, so changes to the clone leave the
            // first record alone.
            val json = Gson().toJson(recordsBeanList.first())
            val bean = Gson().fromJson(json, RecordsBean::class.java)
            bean.spuName = "测试$index"
            bean.longRxLimit = 85
            bean.spuCode = bean.spuCode + (index + 1)
            bean.specCode = bean.specCode + (index + 1)
            bean.remainUsedDay = 50
            bean.sexLimit = "男"
            bean.ageMax = 15
            bean.ageMin = 10
            bean.overAgeMax = 20
            bean.overAgeMin = 14

            recordsBeanList.add(bean)
        }
        // Two entries named 测试2 and 测试3, with codes combined with 1 and 2.
        for (index in 0 until 2){
            val json = Gson().toJson(recordsBeanList.first())
            val bean = Gson().fromJson(json, RecordsBean::class.java)
            bean.spuName = "测试${index + 2}"
            bean.longRxLimit = 90
            bean.spuCode = bean.spuCode + (index + 1)
            bean.specCode = bean.specCode + (index + 1)
            bean.remainUsedDay = 60
            bean.sexLimit = "女"
            bean.ageMax = 35
            bean.ageMin = 18
            bean.overAgeMax = 40
            bean.overAgeMin = 15

            recordsBeanList.add(bean)
        }
        // Two entries named 测试4 and 测试5. sexLimit is not set, so they keep the first record's
        // value. After the call the list holds six entries.
        for (index in 0 until 2){
            val json = Gson().toJson(recordsBeanList.first())
            val bean = Gson().fromJson(json, RecordsBean::class.java)
            bean.spuName = "测试${index + 4}"
            bean.longRxLimit = 89
            bean.spuCode = bean.spuCode + (index + 1)
            bean.specCode = bean.specCode + (index + 1)
            bean.remainUsedDay = 70
            bean.ageMax = 15
            bean.ageMin = 10
            bean.overAgeMax = 40
            bean.overAgeMin = 35

            recordsBeanList.add(bean)
        }
    }
    /**
     * Both branches read insuChineseDrugDoctor from the stored doctor data, so the result does not
     * depend on testFlag.
     */
    fun mockChineseDrugDoctor(testFlag : Boolean = false):Boolean{
        if (testFlag){
            return DoctorDao.getDoctorData().insuChineseDrugDoctor
        }
        return DoctorDao.getDoctorData().insuChineseDrugDoctor
    }


    fun mockWesternPatientInfo( patientBean: PatientBean.DataBean, testFlag : Boolean = false){

    }
    fun mockHerbsDoctorInfo( testFlag : Boolean = false,data: DoctorData){


    }
    fun mockHerbsPatientInfo( testFlag : Boolean = false,patientBean: BasicResponse.PatientInfo){

    }
}
