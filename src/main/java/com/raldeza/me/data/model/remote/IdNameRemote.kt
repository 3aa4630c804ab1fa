/*
 * Serializable remote pair of an integer id and a name.
 */
package com.raldeza.me.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class IdNameRemote(
    val id: Int,
    val name: String,
)
