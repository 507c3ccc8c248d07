/*
 * Room row storing a patient id with its doctor id and inquiry-order number.
 */
package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without tableName, Room names this table PatientEntity.
 */
@Entity
data class PatientEntity(
    @PrimaryKey
    var patientId: Long = 0L, // 主键 id
    var doctorId: Long = 0L,
    var enquiryOrderNo: String = "", // 问诊单 id
)
