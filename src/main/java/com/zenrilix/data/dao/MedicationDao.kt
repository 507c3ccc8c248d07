/*
 * Reads and writes the medication table, and every row can be loaded by a suspend call or a
 * blocking call.
 */
package com.zenrilix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrilix.data.entity.MedicationTimeEntity

@Dao
interface MedicationDao {
    /**
     * An existing row with the same primary key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: MedicationTimeEntity)

    @Query("SELECT * FROM medication")
    suspend fun queryAll(): List<MedicationTimeEntity>

    /**
     * The same rows as queryAll, read on the calling thread.
     */
    @Query("SELECT * FROM medication")
    fun getAll(): MutableList<MedicationTimeEntity>
}
