/*
 * Holds one Retrofit service per API interface and hands it to callers. Each service is built on
 * first access and reused afterwards. All services except the Moshi one come from
 * GsonRetrofitProvider. The object can be reached as instance or through getInstance().
 */
package com.zenrilix.common.network

import com.zenrilix.common.api.AppManagerService
import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.api.DwService
import com.zenrilix.common.api.MoshiService
import com.zenrilix.common.api.NewService
import com.zenrilix.common.api.PatientService
import com.zenrilix.common.api.UploadService
import okhttp3.logging.HttpLoggingInterceptor

/** Retrofit管理类  */
object RetrofitManager {
    /**
     * By default, lazy is synchronized, so concurrent first calls still build only one service.
     */
    private val doctorService: DoctorService by lazy { GsonRetrofitProvider.api(DoctorService::class.java) }
    private val patientService: PatientService by lazy { GsonRetrofitProvider.api(PatientService::class.java) }
    private val appManagerService: AppManagerService by lazy { GsonRetrofitProvider.api(AppManagerService::class.java) }
    private val uploadService: UploadService by lazy { GsonRetrofitProvider.api(UploadService::class.java, HttpLoggingInterceptor.Level.HEADERS) }
    /**
     * The only service given a third argument, the URL from Host.getEventUrl(), with its logging
     * set to NONE.
     */
    private val dwService: DwService by lazy { GsonRetrofitProvider.api(DwService::class.java, HttpLoggingInterceptor.Level.NONE, Host.getEventUrl()) }
     val moshiService: MoshiService by lazy { MoshiRetrofitProvider.api(MoshiService::class.java) }
     val newService: NewService by lazy { GsonRetrofitProvider.api(NewService::class.java) }

    /** The same services as [moshiService] / [newService], for Kotlin callers that write the getter form. */
    @JvmName("moshiServiceOf")
    fun getMoshiService(): MoshiService = moshiService
    @JvmName("newServiceOf")
    fun getNewService(): NewService = newService



     fun apiDoctor(): DoctorService = doctorService
      fun apiPatient(): PatientService = patientService
      fun apiAppManager(): AppManagerService = appManagerService
      fun apiUploadManager(): UploadService = uploadService
      fun apiDw(): DwService = dwService



    /**
     * The JVM getter is renamed to instance so that it does not clash with the getInstance()
     * function below.
     */
    @get:JvmName("instance")
    val instance get() = this

    /**
     * The same as [instance], for callers that write `RetrofitManager.getInstance()`.
     */
    fun getInstance() = this
}
