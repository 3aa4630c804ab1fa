/*
 * Room row for one announcement, keyed by id, with hide and shown flags.
 */
package com.raldeza.me.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AnnouncementEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val hide: Boolean,
    val isShown: Boolean,
)
