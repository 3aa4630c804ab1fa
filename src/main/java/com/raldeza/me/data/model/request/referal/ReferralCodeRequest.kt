/*
 * Serializable request body carrying one referral code as a plain string.
 */
package com.raldeza.me.data.model.request.referal

import kotlinx.serialization.Serializable

@Serializable
data class ReferralCodeRequest(
    val referralCode: String
)
