/*
 * Wraps a Kotlin function as an Observer that passes each changed value straight to that function.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit): Observer<Any?>,
        FunctionAdapter {

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun  getFunctionDelegate(): Function<*>  = function

        /**
         * Two wrappers are equal when they hold the same function, and hashCode follows that
         * function. So a new wrapper around the same function matches an earlier one.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
