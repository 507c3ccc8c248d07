/*
 * A function-typed object that can be passed as an error callback: it logs errMsg, then shows it
 * in a short toast.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.temp.ResponseThrowable

object CheckHerbsStockError: (ResponseThrowable) -> Unit{
    override fun invoke(it: ResponseThrowable)  {
        LogCUtils.d("it = ${it.errMsg}")
        ToastUtils.showShort(it.errMsg.toString())
    }


}
