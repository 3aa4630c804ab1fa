/*
 * Immutable value holding a badge's numeric id, URI string and description.
 */
package com.raldeza.me.domain.model.badge

data class BadgeInfo(
    val id: Long,
    val uri: String,
    val description: String,
)
