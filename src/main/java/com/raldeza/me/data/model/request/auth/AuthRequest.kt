/*
 * Serializable payload pairing an open ID with its access and refresh tokens.
 */
package com.raldeza.me.data.model.request.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequest(
    val openId: String,
    val accessToken: String,
    val refreshToken: String,
)
