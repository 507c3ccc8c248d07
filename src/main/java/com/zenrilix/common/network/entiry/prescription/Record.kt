/*
 * One diagnosis entry in a paged result, with codes, names, keywords, editor, timestamps kept as
 * strings, and two weight values.
 */
package com.zenrilix.common.network.entiry.prescription

data class Record(
    val alias: String,
    val attachCode: String,
    val commonKeywords: String,
    val createTime: String,
    val editor: String,
    val id: Int,
    val insuranceCode: String,
    val insuranceName: String,
    val mainCode: String,
    val name: String,
    val type: String,
    val updateTime: String,
    val weightCustom: Int,
    val weightDef: Int
)
