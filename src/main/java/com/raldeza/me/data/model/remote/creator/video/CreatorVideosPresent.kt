/*
 * A video record ready for display, without any engagement counts.
 */
package com.raldeza.me.data.model.remote.creator.video

import java.util.Date

/**
 * createdAt is nullable and holds whatever parseDate yields.
 */
data class CreatorVideosPresent(
    val createdAt: Date?,
    val description: String,
    val id: String,
    val permalink: String,
    val shortcode: String,
    val thumbnailUrl: String,
    val username: String,
)
