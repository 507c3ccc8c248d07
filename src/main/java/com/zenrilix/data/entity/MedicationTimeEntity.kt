package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored medication-time text of the herbal prescription; the id is the item's index in the
 * list the server sent, so reloading the list replaces the rows.
 */
@Entity(tableName = "tab_medication_time")
data class MedicationTimeEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    var name: String = "",
)
