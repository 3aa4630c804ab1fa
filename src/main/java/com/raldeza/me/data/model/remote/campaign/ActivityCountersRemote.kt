/*
 * Holds a kotlinx-serializable activity type string with an integer count.
 */
package com.raldeza.me.data.model.remote.campaign

import kotlinx.serialization.Serializable

@Serializable
data class ActivityCountersRemote(
    val type: String,
    val count: Int,
)
