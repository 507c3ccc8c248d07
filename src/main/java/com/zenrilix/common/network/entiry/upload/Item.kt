/*
 * Holds one immutable entry of DwUploadRequest.itemList: seventeen non-null properties with no
 * defaults, made up of strings, Int values and Boolean flags.
 */
package com.zenrilix.common.network.entiry.upload

/**
 * e_local_time_start and e_local_time_end are Int, so each holds at most Int.MAX_VALUE, and
 * nothing here checks that start precedes end.
 */
data class Item(
    val e_carrier: String,
    val e_ele_name: String,
    val e_first_start: Boolean,
    val e_local_time_end: Int,
    val e_local_time_start: Int,
    val e_net_type: String,
    val e_page_name: String,
    val e_page_title: String,
    val e_page_url: String,
    val e_reason: String,
    val e_ref_title: String,
    val e_resume: Boolean,
    val e_scene: String,
    val e_type: Int,
    val e_v_num: Int,
    val e_v_per: Int,
    val e_wifi: Boolean
)
