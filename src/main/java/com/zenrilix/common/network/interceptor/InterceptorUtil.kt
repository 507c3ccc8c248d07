package com.zenrilix.common.network.interceptor

import android.os.Build
import com.zenrilix.common.base.BaseApplication
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.storage.UserDao
import com.zenrilix.common.utils.AppUtils
import com.zenrilix.common.utils.DeviceUtil
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The interceptors every API client has.
 */
object InterceptorUtil {

    /**
     * Adds the app's request headers: the session token (`accessToken`), and the device and app
     * facts the server logs (brand, platform, system version and model, app version).
     */
    fun getHeadQlkInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request().newBuilder()
            .header("accessToken", UserDao.getToken())
            .header("brand", Build.MANUFACTURER ?: "")
            .header("platform", DeviceUtil.getOs())
            .header("SystemVersion", Build.VERSION.RELEASE ?: "")
            .header("SystemModel", Build.MODEL ?: "")
            .header("version", AppUtils.getVersionName(BaseApplication.getContext()))
            .build()
        chain.proceed(request)
    }

    /**
     * Logs requests and responses at [level], through the app's log (so nothing is logged before
     * the user has agreed to the privacy policy).
     */
    fun getLoggerInterceptor(level: HttpLoggingInterceptor.Level): Interceptor =
        HttpLoggingInterceptor { message -> LogCUtils.d("OkHttp", message) }.apply { this.level = level }
}
