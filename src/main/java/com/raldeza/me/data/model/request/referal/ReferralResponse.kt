/*
 * Serializable referral record; createdAt stays an unparsed string, amount a Double.
 */
package com.raldeza.me.data.model.request.referal

import kotlinx.serialization.Serializable

@Serializable
data class ReferralResponse(
    val id: Long,
    val amount: Double,
    val createdAt: String,
    val name: String
)
