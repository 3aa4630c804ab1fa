/*
 * Serializable request body carrying a contact's type and value as two required, non-null strings.
 */
package com.raldeza.me.data.model.request.contact

import kotlinx.serialization.Serializable

@Serializable
data class ContactCreateRequest(
    val type: String,
    val value: String,
)
