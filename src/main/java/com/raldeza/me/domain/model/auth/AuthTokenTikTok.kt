/*
 * Serializable TikTok credentials: access token, user open id and refresh token.
 */
package com.raldeza.me.domain.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokenTikTok(
    val access_token: String,
    val open_id: String,
    val refresh_token: String
)
