/*
 * Serializable token request carrying a client key and secret, a code and a grant type.
 */
package com.raldeza.me.data.model.request.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName renames key, secret and grantType to snake_case serialized keys, while code keeps its
 * property name.
 */
@Serializable
data class AuthTickTokRequest(
    @SerialName("client_key")
    val key: String,

    @SerialName("client_secret")
    val secret: String,

    val code: String,

    @SerialName("grant_type")
    val grantType: String,
)
