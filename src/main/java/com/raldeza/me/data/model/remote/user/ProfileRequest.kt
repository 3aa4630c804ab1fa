/*
 * Serializable profile payload holding an id, optional first and last names, an integer gender and
 * an optional birthday string.
 */
package com.raldeza.me.data.model.remote.user

import kotlinx.serialization.Serializable

@Serializable
data class ProfileRequest(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val gender: Int,
    val birthday: String?
)
