package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 搜索记录
 */
@Entity
data class RecentSearches(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    /*搜索框输入内容*/
    val text: String = "",
    val business: Int = 0

)
