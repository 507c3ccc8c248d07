/*
 * Keeps recent search values grouped by an integer business, with insert, lookup and deletion
 * either per row or per business.
 */
package com.zenrilix.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrilix.data.entity.RecentSearches

@Dao
interface RecentSearchesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg recentSearches: RecentSearches)

    @Delete
    fun delete(recentSearches: RecentSearches)

    /**
     * LIKE against an Int argument acts as an equality test, since a number has no wildcard
     * characters.
     */
    @Query("DELETE FROM Searches WHERE business like :business")
    fun deleteAll(business: Int)

    /**
     * Returns every row for the business, with no limit: callers count them to cap what is kept.
     */
    @Query("SELECT * FROM Searches WHERE business like :business")
    fun getAll(business: Int):List<RecentSearches>

    /**
     * Null when no row matches both, and a '%' or '_' in value acts as a pattern.
     */
    @Query("SELECT * FROM Searches WHERE value like :value AND business like :business")
    fun queryObject(value: String,business: Int):RecentSearches?

    @Query("SELECT * FROM Searches WHERE value like :value")
    fun queryId(value: String)  :Int

}
