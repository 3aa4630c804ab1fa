/*
 * Serializable user record with an account name and an optional small avatar string that defaults
 * to null.
 */
package com.raldeza.me.domain.model.user

import kotlinx.serialization.Serializable

@Serializable
data class TikTokUser(val avatarSmall: String? = null, val accountName: String)
