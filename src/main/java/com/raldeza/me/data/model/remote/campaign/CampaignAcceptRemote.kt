/*
 * Holds a kotlinx-serializable accepted flag for the campaign with this id.
 */
package com.raldeza.me.data.model.remote.campaign

import kotlinx.serialization.Serializable

@Serializable
data class CampaignAcceptRemote(
    val campaignId: Long,
    val accepted: Boolean,
)
