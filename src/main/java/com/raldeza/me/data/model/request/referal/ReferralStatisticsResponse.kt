/*
 * Serializable record pairing an id with total earning and a referral code.
 */
package com.raldeza.me.data.model.request.referal

import kotlinx.serialization.Serializable

@Serializable
data class ReferralStatisticsResponse(
    val id: Long,
    val totalEarning: Double,
    val referralCode: String
)
