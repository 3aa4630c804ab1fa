/*
 * Serializable cover image whose url property is read from and written to the JSON key "uri".
 */
package com.raldeza.me.domain.model.cover

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CoverImage(
    val id: Long,
    @SerialName("uri")
    val url: String,
)
