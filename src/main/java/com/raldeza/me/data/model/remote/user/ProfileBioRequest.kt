/*
 * Serializable payload that pairs a numeric id with a nullable bio string.
 */
package com.raldeza.me.data.model.remote.user

import kotlinx.serialization.Serializable

@Serializable
data class ProfileBioRequest(
    val id: Long,
    val bio: String?,
)
