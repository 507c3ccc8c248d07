/*
 * Keeps per-doctor settings rows keyed by doctorId, with suspend and blocking lookups, a replacing
 * insert and an update.
 */
package com.zenrilix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrilix.data.entity.DoctorEntity

@Dao
interface DoctorSetDao {

    /**
     * A second insert for the same doctorId replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDoctor(vararg doctorEntity: DoctorEntity)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM DoctorEntity WHERE doctorId = :doctorId")
    suspend fun queryDoctorById(doctorId: String) : DoctorEntity?

    @Query("SELECT * FROM DoctorEntity WHERE doctorId = :doctorId ")
    fun queryDoctor(doctorId: String) : DoctorEntity?

    @Update
    fun updateDoctor(vararg doctorEntity: DoctorEntity)



}
