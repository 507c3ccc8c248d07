package com.zenrilix.common.network.entiry

/**
 * Groups request payload types as nested classes; holds no state of its own.
 */
class BasicRequest{
    /**
     * All fields are mutable and non-null, so every value must be supplied.
     */
    data class WesternDrug(
        var amount: Int,
        var description: String,
        var name: String,
        var platformCode: String,
        var skuCode: String,
        var specCode: String,
        var usageDosage: String,
        var usageFrequency: String,
        var usageTimeAndMethod: String
    )
}
