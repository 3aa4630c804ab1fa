/*
 * Holds one page of referral items plus its paging counters, serializable via
 * kotlinx.serialization.
 */
package com.raldeza.me.data.model.request.referal

import kotlinx.serialization.Serializable

@Serializable
data class ReferralResponseWrapper(
    val items: List<ReferralResponse>,
    val currentPage: Int,
    val itemsPerPage: Int,
    val totalItems: Int
)
