/*
 * Wraps a single token string in a kotlinx.serialization type whose only field is token.
 */
package com.raldeza.me.domain.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class Token(val token: String)
