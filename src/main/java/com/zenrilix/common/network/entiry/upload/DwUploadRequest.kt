/*
 * Bundles a list of Item records with fourteen other values into one immutable request; every
 * property is non-null with no default, so callers must supply all of them.
 */
package com.zenrilix.common.network.entiry.upload

/**
 * As a data class, equals and copy cover all fifteen properties, including the itemList contents.
 */
data class DwUploadRequest(
    val c_app_v: String,
    val c_brand: String,
    val c_dev_id: String,
    val c_height: String,
    val c_mini_basic_lib_v: String,
    val c_mini_v: String,
    val c_model: String,
    val c_os: String,
    val c_os_v: String,
    val c_src: Int,
    val c_uid: String,
    val c_up_time: Int,
    val c_width: String,
    val itemList: List<Item>,
    val key: String
)
