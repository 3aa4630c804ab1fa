/*
 * Serializable payload with a required id; both flat-fee fields default to null, so callers may
 * omit them.
 */
package com.raldeza.me.data.model.remote.user

import kotlinx.serialization.Serializable

@Serializable
data class FlatFreeRequest(
    val id: Long,
    val minFlatFee: Long? = null,
    val isShowLessThanFlatFee: Boolean? = null,
)
