/*
 * Serializable label pairing an id and name with a color string.
 */
package com.raldeza.me.data.model.remote.activity

import kotlinx.serialization.Serializable

@Serializable
data class Label(
    val id: Int,
    val name: String,
    val color: String
)
