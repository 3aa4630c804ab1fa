/*
 * Serializable record of an integer id with a status and a text, either of which may be null.
 */
package com.raldeza.me.data.repository.analytic.models

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsStatusDto(
    val id: Int,
    val status: String?,
    val text: String?
)
