/*
 * Serializable image result with a required validation flag; the other fields default to null when
 * absent.
 */
package com.raldeza.me.domain.model.cover

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticImage(
    val validation: Boolean,
    val url: String? = null,
    val expiresAt: String? = null,
    val detail: String? = null,
    val error: String? = null
)
