/*
 * Observer for single-object responses that works like the list variant, with one addition. A
 * response with code 999, meaning the account logged in on another device, skips both callbacks.
 * It calls the app-wide onSessionInvalid hook instead.
 */
package com.zenrilix.common.network

import com.zenrilix.common.temp.ExceptionHandle
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class BaseObjectObserver<T> : Observer<BaseObjectResult<T>> {

    companion object {
        const val CODE_LOGGED_OUT_ELSEWHERE = 999

        /**
         * Separate from BaseListObserver's converter, so setConverter must be called on both
         * classes to change every tip.
         */
        private var ERROR_TIP_CONVERTER: NetErrorTipConverter = object : NetErrorTipConverter {
            override fun convertTip(e: Throwable): String {
                return "网络连接失败,请检查网络"
            }
        }

        /**
         * Set by the app; while it is null, a 999 response is dropped and neither callback fires.
         */
        var onSessionInvalid: (() -> Unit)? = null
        /**
         * 统一设置异常转换器
         *
         * @param converter NetErrorTipConverter
         */
        fun setConverter(converter: NetErrorTipConverter) {
            ERROR_TIP_CONVERTER = converter
        }
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        val throwable = ExceptionHandle.handleException(e)
        onFail(throwable.code, ERROR_TIP_CONVERTER.convertTip(throwable))
    }

    override fun onNext(result: BaseObjectResult<T>) {
        if (result.code == CODE_LOGGED_OUT_ELSEWHERE) {// 其他设备登录，当前设备登录状态失效, 离线登录
            onSessionInvalid?.invoke()
            return
        }
        // For example, code 0 with data "ok" calls onSuccess("ok"), while code 500 calls
        // onFail(500, msg).
        if (result.isSuccess && result.data != null) {
            onSuccess(result.data)
        } else {
            onFail(result.code, result.msg())
        }
    }

    open fun onSuccess(data: T) {}

    open fun onFail(code: Int, msg: String) {}

    override fun onComplete() {}
}
