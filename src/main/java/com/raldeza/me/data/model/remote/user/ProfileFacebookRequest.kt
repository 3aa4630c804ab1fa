/*
 * Serializable payload that pairs a numeric id with a nullable facebook string.
 */
package com.raldeza.me.data.model.remote.user

import kotlinx.serialization.Serializable

@Serializable
data class ProfileFacebookRequest(
    val id: Long,
    val facebook: String?,
)
