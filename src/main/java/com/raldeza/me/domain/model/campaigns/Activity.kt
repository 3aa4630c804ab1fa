/*
 * Immutable snapshot of one campaign activity: its status, linked campaign and optional song
 * details, view counts, earned and estimated payouts as both numbers and display text, an optional
 * deadline, and its video and boost state.
 */
package com.raldeza.me.domain.model.campaigns

import com.google.gson.annotations.Expose
import java.util.Date

data class Activity(
    val id: Long,
    val status: ActivityStatus,
    val campaignId: Long,
    val campaignName: String?,
    val songName: String?,
    val songArtist: String?,
    val songUrl: String?,
    val songFile: String?,
    val instructions: String,
    val videoViews: Long,
    val averageVideoViews: Long,
    val earnedAmount: Float,
    val earnedAmountText: String,
    val estimatedAmount: Float,
    val estimatedAmountText: String,
    val deadline: Date?,
    val videoStatus: VideoStatus,
    val songHideAudio: Boolean,
    val boostStatus: BoostStatus,
    val reason: String? = null,
    val isDraftVideoRequired: Boolean = false,
    val isDraftVideoCampaign: Boolean = false,
    val draftVideoComment: String? = null,
    val createdAt: Date? = null,
    val isContest: Boolean = false,
    val labels: List<String> = emptyList(),

    @Expose
    val tempVideoLink: String = ""
)
