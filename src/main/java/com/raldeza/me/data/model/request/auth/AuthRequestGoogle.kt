/*
 * Serializable Google sign-in payload whose SerialName keys repeat the property names exactly.
 */
package com.raldeza.me.data.model.request.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field must be supplied; connectedCreatorIds is nullable but has no default, so callers
 * still pass it, possibly as null.
 */
@Serializable
data class AuthRequestGoogle(
    @SerialName("accessToken") val accessToken: String,
    @SerialName("refreshToken") val refreshToken: String,
    @SerialName("scope") val scope: String,
    @SerialName("tokenType") val tokenType: String,
    @SerialName("createdAt") val createdAt: String,
    @SerialName("expiresIn") val expiresIn: Long,
    @SerialName("connectedCreatorIds") val connectedCreatorIds: List<Long>?,
)
