/*
 * Holds a kotlinx-serializable campaign id with its video URL, which may be null.
 */
package com.raldeza.me.data.model.remote.campaign

import kotlinx.serialization.Serializable

@Serializable
data class CampaignVideoRemote(
    val campaignId: Long,
    val videoUrl: String?,
)
