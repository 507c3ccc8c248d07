/*
 * Reads and writes the DeTypeEntity table, with one suspend and one blocking way to load every
 * row.
 */
package com.zenrilix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrilix.data.entity.DeTypeEntity

@Dao
interface DeTypeDao {
    /**
     * REPLACE deletes any existing row with the same id before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: DeTypeEntity)

    @Query("SELECT * FROM DeTypeEntity")
    suspend fun queryAll(): List<DeTypeEntity>

    /**
     * The same rows as queryAll, read on the calling thread.
     */
    @Query("SELECT * FROM DeTypeEntity")
    fun getAll(): MutableList<DeTypeEntity>
}
