/*
 * Adapts a one-argument function into an Observer that forwards each changed value, including
 * null, to it.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class WesternMedicinePrescriptionObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so adapters
     * over the same function match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        if (functionDelegate != other.functionDelegate) return false
        return true
    }

    /**
     * Hashes only the delegate so that equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

}
