/*
 * One page of Record entries with page number, size and totals.
 */
package com.zenrilix.common.network.entiry.prescription

data class StandardDiagnosis(
    val currentPage: Int,
    val pageSize: Int,
    val records: List<Record>,
    val totalCount: Int,
    val totalPages: Int
)
