/*
 * Serializable error body with a nullable title, a required detail and a list of violations.
 */
package com.raldeza.me.data.model.remote.error

import kotlinx.serialization.Serializable

@Serializable
data class UnprocessableEntry(
    val title: String?,
    val detail: String,
    val violations: List<Violation>
)
