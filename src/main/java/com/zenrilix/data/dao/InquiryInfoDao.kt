/*
 * Stores inquiry rows and observes one by inquiryNo.
 */
package com.zenrilix.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrilix.data.entity.InquiryEntity

@Dao
interface InquiryInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg inquiryEntity: InquiryEntity)

    /**
     * Room re-emits whenever the inquiry table changes, and the value is null while no row
     * matches.
     */
    @Query("SELECT * FROM inquiry WHERE inquiryNo = :inquiryNo")
    fun querySingle(inquiryNo:String) : LiveData<InquiryEntity>

}
