/*
 * Serializable wrapper that decodes or encodes a remote list of activities under the items key.
 */
package com.raldeza.me.data.model.remote.activity

import kotlinx.serialization.Serializable

@Serializable
data class ActivityListRemote(
    val items: List<ActivityRemote>,
)
