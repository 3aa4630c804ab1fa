/*
 * Decodes a server error body; any missing field defaults to null.
 */
package com.raldeza.me.data.model.remote.error

import kotlinx.serialization.Serializable

@Serializable
data class ServerErrorRemote(
    val title: String? = null,
    val detail: String? = null,
    val message: String? = null
)
