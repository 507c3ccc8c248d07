/*
 * Wraps a Kotlin function as a lifecycle Observer that hands each changed value to that function.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WesternEditPreObserverAdapter(
    private val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap the same function object.
     */
    override fun equals(other: Any?): Boolean {
        return  if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    /**
     * Exposes the wrapped function so equals can compare it.
     */
    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Hashes the wrapped function so hashCode stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
