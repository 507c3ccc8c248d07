/*
 * Holds a per-doctor row of three flags, each true until set otherwise, keyed by a caller-supplied
 * doctorId.
 */
package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DoctorEntity(
  @PrimaryKey(autoGenerate = false)
  var doctorId: Long = 0L,
  var showCertifiedSuc: Boolean = true,
  var showEditHerbsTip: Boolean = true,
  var installEvent: Boolean = true
)
