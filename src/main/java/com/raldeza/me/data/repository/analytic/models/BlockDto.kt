/*
 * Serializable analytics block holding its items plus a name and type that may be null.
 */
package com.raldeza.me.data.repository.analytic.models

import kotlinx.serialization.Serializable

@Serializable
data class BlockDto(
    val items: List<ItemDto>,
    val name: String?,
    val type: String?
)
