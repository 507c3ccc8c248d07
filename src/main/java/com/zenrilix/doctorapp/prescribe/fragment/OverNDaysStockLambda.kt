/*
 * Zero-argument function that, when invoked, runs the host fragment's herb stock check.
 */
package com.zenrilix.doctorapp.prescribe.fragment

internal class OverNDaysStockLambda(private val host: HerbsPrescriptionFragment) : () -> Unit {
        override fun invoke() = host.checkHerbsStock()
}
