/*
 * Serializable holder tying a campaign id to its translated description.
 */
package com.raldeza.me.data.model.remote.campaign

import kotlinx.serialization.Serializable

@Serializable
data class CampaignTranslatedInstructions(
    val campaignId: Long,
    val description: String
)
