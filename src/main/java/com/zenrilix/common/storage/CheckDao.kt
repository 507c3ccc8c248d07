package com.zenrilix.common.storage

import com.zenrilix.common.network.entiry.BasicResponse

/**
 * Cached examination (checklist) data: the categories, and the items of each category. The
 * getters return null when nothing is cached.
 */
object CheckDao {

    private const val CHECK_CATEGORY = "checkCategory"
    private const val CHECK_ITEM = "checkItem"

    private val prefs = Prefs("check_dao")

    @JvmStatic
    fun getCheckCategory(): BasicResponse.CheckCategory? =
        prefs.getObject(CHECK_CATEGORY, BasicResponse.CheckCategory::class.java)

    @JvmStatic
    fun saveCheckCategory(category: BasicResponse.CheckCategory) = prefs.putObject(CHECK_CATEGORY, category)

    @JvmStatic
    fun getCheckAllPro(): BasicResponse.CheckPro? =
        prefs.getObject(CHECK_ITEM, BasicResponse.CheckPro::class.java)

    @JvmStatic
    fun saveCheckItem(checkPro: BasicResponse.CheckPro) = prefs.putObject(CHECK_ITEM, checkPro)
}
