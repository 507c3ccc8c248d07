/*
 * Holds EventEntity rows that can be saved, read in bounded batches, counted, and deleted one by
 * one or all at once.
 */
package com.zenrilix.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrilix.data.entity.EventEntity

@Dao
interface EventDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEvent(vararg dataList: EventEntity)

    @Query("DELETE FROM EventEntity")
    suspend fun deleteAllEvent()

    /**
     * There is no ORDER BY, so SQLite picks which 40 rows return, and they come back again until
     * they are deleted.
     */
    @Query("SELECT * FROM EventEntity LIMIT 40")
    suspend fun query(): List<EventEntity>?

    @Query("SELECT * FROM EventEntity LIMIT :limit")
    suspend fun query(limit:Int): List<EventEntity>?

    @Query("SELECT count(*) FROM EventEntity")
    fun queryCount(): Int

    @Delete
    suspend fun deleteEvent(dataList: Array<EventEntity>)
}
