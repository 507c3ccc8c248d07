/*
 * Turns an RxJava observer of list responses into two callbacks. onNext sends a successful
 * response that has data to onSuccess and everything else to onFail. Stream errors pass through
 * ExceptionHandle and a shared tip converter before reaching onFail. Subclasses override only the
 * callbacks they need.
 */
package com.zenrilix.common.network

import com.zenrilix.common.temp.ExceptionHandle
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class BaseListObserver<T> : Observer<BaseListResult<T>> {

    companion object {

        /**
         * Shared by every instance; the default ignores the error and returns the same
         * network-failure tip each time.
         */
        private var ERROR_TIP_CONVERTER: NetErrorTipConverter  = object : NetErrorTipConverter {
            override fun convertTip(e: Throwable): String = "网络连接失败,请检查网络"
        }

        /**
         * 统一设置异常转换器
         * @param converter NetErrorTipConverter
         */
        fun setConverter(converter: NetErrorTipConverter) {
            ERROR_TIP_CONVERTER = converter
        }
    }


    override fun onSubscribe(d: Disposable) {

    }

    /**
     * The code comes from the handled exception and the text from the converter, so with the
     * default converter every error gives the same message.
     */
    override fun onError(e: Throwable) {
        val throwable = ExceptionHandle.handleException(e)
        onFail(throwable.code, ERROR_TIP_CONVERTER.convertTip(throwable))
    }

    override fun onNext(result: BaseListResult<T>) {
        // Both checks are needed: Gson can leave data null despite its non-null type, and then
        // even code 200 or 0 goes to onFail.
        if (result.isSuccess && result.data != null) {
            onSuccess(result.data)
        } else {
            onFail(result.code, result.msg())
        }
    }

    open fun onSuccess(data: List<T>) {

    }

    open fun onFail(code: Int, msg: String) {

    }

    override fun onComplete() {

    }
}
