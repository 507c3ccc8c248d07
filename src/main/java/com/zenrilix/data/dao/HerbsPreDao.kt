/*
 * Saves, updates and looks up HerbsPrescriptionEntity rows by their id column.
 */
package com.zenrilix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrilix.data.entity.HerbsPrescriptionEntity

@Dao
interface HerbsPreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: HerbsPrescriptionEntity)

    /**
     * Update matches rows by primary key, and REPLACE applies if the new values clash with a
     * unique constraint.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg entity: HerbsPrescriptionEntity)

    /**
     * Returns null when no row matches doctorId.
     */
    @Query("SELECT * FROM HerbsPrescriptionEntity WHERE id = :doctorId")
    suspend fun querySingle(doctorId:String):HerbsPrescriptionEntity?
}
