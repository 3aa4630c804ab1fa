/*
 * Holds one creator video as decoded by kotlinx.serialization, before it is converted into its
 * display form.
 */
package com.raldeza.me.data.model.remote.creator.video

import kotlinx.serialization.Serializable

/**
 * No field has a default, so input lacking any key fails to decode.
 */
@Serializable
data class CreatorVideos(
    val commentCount: Int,

    val createdAt: String,

    val description: String,

    val id: String,

    val likeCount: Int,

    val permalink: String,

    val shareCount: Int,

    val shortcode: String,

    val thumbnailUrl: String,

    val username: String,

    val viewCount: Int
)
