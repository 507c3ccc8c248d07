/*
 * The id is never generated, so rows left at id 0 overwrite each other.
 */
package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeTypeEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    var code: Int = 0,
    var name: String = "",
)
