package com.raldeza.me.data.model.response.auth

import kotlinx.serialization.Serializable

/**
 * The backend's answer to a sign-in: the app's own JWT.
 */
@Serializable
data class AuthResponse(val token: String)
