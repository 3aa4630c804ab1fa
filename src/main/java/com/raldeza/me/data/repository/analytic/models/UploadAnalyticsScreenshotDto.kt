/*
 * Serializable payload pairing a screenshot's file string with its type string.
 */
package com.raldeza.me.data.repository.analytic.models

import kotlinx.serialization.Serializable

@Serializable
data class UploadAnalyticsScreenshotDto(
    val file: String,
    val type: String,
)
