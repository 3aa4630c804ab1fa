/*
 * Immutable value holder for one account's balance, views, earnings and video totals.
 */
package com.raldeza.me.domain.model.user

data class DashboardInfo(
    val id: Long,
    val balance: Double,
    val totalViews: Long,
    val totalEarnings: Double,
    val totalVideos: Long,
)
