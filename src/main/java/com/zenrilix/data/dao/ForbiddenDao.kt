/*
 * Reads and writes the forbidden table, loading all rows either through a suspend call or on the
 * calling thread.
 */
package com.zenrilix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrilix.data.entity.ForbiddenEntity

@Dao
interface ForbiddenDao {

    /**
     * Rows with an existing primary key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: ForbiddenEntity)

    @Query("SELECT * FROM forbidden")
    suspend fun queryAll(): List<ForbiddenEntity>

    /**
     * The same rows as queryAll, read on the calling thread.
     */
    @Query("SELECT * FROM forbidden")
    fun getAll(): MutableList<ForbiddenEntity>

}
