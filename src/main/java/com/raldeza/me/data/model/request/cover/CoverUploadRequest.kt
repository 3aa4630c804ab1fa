/*
 * Serializable request body with one required, non-null field, file, which is held as a plain
 * string.
 */
package com.raldeza.me.data.model.request.cover

import kotlinx.serialization.Serializable

@Serializable
data class CoverUploadRequest(
    val file: String,
)
