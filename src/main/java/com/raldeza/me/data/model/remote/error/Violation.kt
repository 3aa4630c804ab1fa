/*
 * Serializable pair of a property path and the message attached to it.
 */
package com.raldeza.me.data.model.remote.error

import kotlinx.serialization.Serializable

@Serializable
data class Violation(
    val propertyPath: String,
    val message: String
)
