/*
 * Holds one stored draft text per patient, keyed by patientId.
 */
package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "text")
data class ChatDraftEntity(
  @PrimaryKey var patientId: String = "",
  var text: String = "",
)
