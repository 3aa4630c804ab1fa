/*
 * Request body carrying one contact type, serialized under the key contactType.
 */
package com.raldeza.me.data.model.remote.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailVerifyRequest(
    @SerialName("contactType")
    val type: String
)
