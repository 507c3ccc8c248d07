package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored herbal prescription, keyed by id (the only column of its table).
 */
@Entity(tableName = "tab_herbs_prescription")
data class HerbsPrescriptionEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0L,
)
