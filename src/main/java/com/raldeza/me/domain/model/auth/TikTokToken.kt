/*
 * Maps the snake_case fields of a TikTok token JSON payload onto camelCase properties through
 * kotlinx.serialization's SerialName, keeping both expiry values as numbers.
 */
package com.raldeza.me.domain.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TikTokToken(
    @SerialName(value = "open_id") val openId: String,
    @SerialName(value = "access_token") val accessToken: String,
    @SerialName(value = "expires_in") val expiresIn: Long,
    @SerialName(value = "refresh_token") val refreshToken: String,
    @SerialName(value = "refresh_expires_in") val refreshExpiresIn: Long
)
