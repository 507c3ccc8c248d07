/*
 * Function object that shows any message it receives as a long toast.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import com.blankj.utilcode.util.ToastUtils

/**
 * 以长 Toast 提示消息
 */
internal object AddObserveLambda: (String) -> Unit {
        override fun invoke(message: String) {
            ToastUtils.showLong(message)
        }
    }
