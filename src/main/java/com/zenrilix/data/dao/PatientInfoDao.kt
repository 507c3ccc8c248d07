/*
 * Saves patient rows and observes a single patient through LiveData.
 */
package com.zenrilix.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrilix.data.entity.PatientEntity

/**
 * queryPatient compares its patientId argument with the patientId column.
 */
@Dao
interface PatientInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPatient(vararg patientEntity: PatientEntity)

    /**
     * The LiveData emits again after any write to patientInfo, and holds null while no patient
     * matches.
     */
    @Query("SELECT * FROM patientInfo WHERE patientId = :patientId ")
    fun queryPatient(patientId: String) : LiveData<PatientEntity>



}
