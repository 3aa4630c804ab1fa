/*
 * Groups per-status activity totals (inbox, active, accepted and completed) as plain integers.
 */
package com.raldeza.me.domain.model.campaigns

data class ActivityCounters(
    val inboxCount: Int,
    val activeCount: Int,
    val acceptedCount: Int,
    val completedCount: Int,
)
