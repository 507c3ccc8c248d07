/*
 * Keeps a per-business history of recent search texts in the local database. getRecentSearchList
 * returns the rows for one business in the reverse of the DAO's order. savaText moves a repeated
 * text to the end by deleting and reinserting it, and trims one row once the history holds 20
 * entries.
 */
package com.zenrilix.doctorapp.ui.main.patientList.vm

import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.data.DatabaseManager
import com.zenrilix.data.entity.RecentSearches
import java.util.Collections

class SearchViewModel : BaseViewModel() {

    fun getRecentSearchList(business: Int): List<RecentSearches> {
        val recentSearchesDao = DatabaseManager.getInstance().rSearchDao
        val list = recentSearchesDao.getAll(business)
        Collections.reverse(list)
        return list
    }

    fun savaText(text: String,business: Int) {
        val recentSearchesDao = DatabaseManager.getInstance().rSearchDao
        val recentSearches = recentSearchesDao.queryObject(text,business)
        if (recentSearches != null) {
            LogUtils.d("recentSearches = $recentSearches")
            recentSearchesDao.delete(recentSearches)
        }
        val list = recentSearchesDao.getAll(business)
        // Trimming only applies to new texts. A repeat was already deleted above, so the count has
        // dropped. For example, with 20 rows and a new text, list[0] is deleted before the insert,
        // which keeps the total at 20.
        if (list != null && list.isNotEmpty() && list.size >= 20) {
            if (recentSearches == null) {
                recentSearchesDao.delete(list[0])
            }
        }
        recentSearchesDao.insertAll(RecentSearches(null, text,business))
    }
}
