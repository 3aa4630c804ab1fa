/*
 * Serializable analytics item with expiry, image URL, key, name and status, each of which may be
 * null.
 */
package com.raldeza.me.data.repository.analytic.models

import kotlinx.serialization.Serializable

@Serializable
data class ItemDto(
    val expiresAt: String?,
    val imageUrl: String?,
    val key: String?,
    val name: String?,
    val status: String?,
)
