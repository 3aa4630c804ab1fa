/*
 * Serializable payload that pairs a numeric id with a nullable instagram string.
 */
package com.raldeza.me.data.model.remote.user

import kotlinx.serialization.Serializable

@Serializable
data class ProfileInstagramRequest(
    val id: Long,
    val instagram: String?,
)
