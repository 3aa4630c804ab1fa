/*
 * Serializable payload pairing an activity id with a boost code, which may be null.
 */
package com.raldeza.me.data.model.remote.activity

import kotlinx.serialization.Serializable

@Serializable
data class AddBoostCodeRemote(
    val activityId: Int,
    val boostCode: String?
)
