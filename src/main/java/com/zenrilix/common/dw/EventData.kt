/*
 * Builds an upload payload that pairs a list of events with app and device metadata.
 * createEventData takes the app version from AppUtils and the brand and model from Build, sets
 * c_os to "Android", leaves both mini fields empty and takes every other value from the caller.
 */
package com.zenrilix.common.dw

import android.os.Build
import com.blankj.utilcode.util.AppUtils

data class EventData @JvmOverloads constructor(
    val c_app_v: String = "",
    val c_brand: String = "",
    val c_dev_id: String = "",
    val c_height: String = "",
    val c_mini_basic_lib_v: String = "",
    val c_mini_v: String = "",
    val c_model: String = "",
    val c_os: String = "",
    val c_os_v: String = "",
    val c_src: Int,
    val c_uid: String = "",
    val c_up_time: Long,
    val c_width: String = "",
    val itemList: List<Event>,
    val key: String = "",
) {
    companion object {
        fun createEventData(
            itemList: List<Event>,
            c_width: String,
            c_height: String,
            c_os_v: String,
            c_src: Int,
            c_uid: String,
            c_up_time: Long,
            key: String,
            c_dev_id: String
        ): EventData {
            val c_app_v: String = AppUtils.getAppVersionName()
            val c_brand: String = Build.BRAND
            val c_model: String = Build.MODEL
            // Arguments are positional and many are Strings, so any reordering here still compiles
            // but silently swaps fields.
            return EventData(
                c_app_v,
                c_brand,
                c_dev_id,
                c_height,
                "",
                "",
                c_model,
                "Android",
                c_os_v,
                c_src,
                c_uid,
                c_up_time,
                c_width,
                itemList,
                key
            )
        }
    }
}
