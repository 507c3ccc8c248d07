package com.zenrilix.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrilix.data.entity.ChatDraftEntity

/**
 * Draft rows are keyed by patientId, so each patient holds at most one saved draft in the "text"
 * table.
 */
@Dao
interface ChatDraftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveText(vararg chatDraftEntity: ChatDraftEntity)

    /**
     * LIKE with no wildcards matches the whole id, but '%' or '_' inside patientId would act as
     * patterns. Returns null when the patient has no saved draft.
     */
    @Query("SELECT * FROM text WHERE patientId like :patientId ")
    fun queryText(patientId: String): ChatDraftEntity?

    @Query("SELECT * FROM text ")
    fun queryAll(): List<ChatDraftEntity>

    @Query("DELETE FROM text")
    fun deleteAll()

    @Delete
    fun deleteText(chatDraftEntity: ChatDraftEntity)

}
