/*
 * Serializable payload pairing a profile id with an optional youtube string.
 */
package com.raldeza.me.data.model.remote.user

import kotlinx.serialization.Serializable

@Serializable
data class ProfileYoutubeRequest(
    val id: Long,
    val youtube: String?
)
