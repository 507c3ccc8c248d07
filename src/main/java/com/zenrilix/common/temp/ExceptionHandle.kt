package com.zenrilix.common.temp

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns whatever a request threw into a [ResponseThrowable]. A [ResponseThrowable] (a business
 * error) passes through unchanged; transport and parsing failures get a code of their own and a
 * message the user can read.
 */
object ExceptionHandle {

    /** 未知错误 */
    private const val UNKNOWN = 1000

    /** 解析错误 */
    private const val PARSE_ERROR = 1001

    /** 网络错误 */
    private const val NETWORK_ERROR = 1002

    /** 证书出错 */
    private const val SSL_ERROR = 1005

    /** 连接超时 */
    private const val TIMEOUT_ERROR = 1006

    @JvmStatic
    fun handleException(e: Throwable): ResponseThrowable {
        return when (e) {
            is ResponseThrowable -> e
            // An HTTP status other than 2xx: the status code is kept as the error code.
            is HttpException -> ResponseThrowable(e.code(), "网络错误(${e.code()})", e)
            is JsonParseException, is JSONException, is ParseException ->
                ResponseThrowable(PARSE_ERROR, "数据解析错误", e)
            is SocketTimeoutException -> ResponseThrowable(TIMEOUT_ERROR, "网络连接超时,请稍后重试", e)
            is ConnectException, is UnknownHostException ->
                ResponseThrowable(NETWORK_ERROR, "网络连接失败,请检查网络", e)
            is SSLException -> ResponseThrowable(SSL_ERROR, "证书验证失败", e)
            else -> ResponseThrowable(UNKNOWN, e.message ?: "未知错误", e)
        }
    }
}
