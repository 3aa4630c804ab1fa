/*
 * Handler bound to one Activity that sends a PlayPauseClick event with the activity's campaignId
 * and songFile to handleEvents.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

internal class `CampaignScreenKt$CampaignScreen$3$4$2$4$4`(
    private val item: Activity,
    private val handleEvents: (CampaignsContract.Event) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // A null songFile sends nothing, so the call does nothing.
        item.songFile?.let {
            handleEvents(
                CampaignsContract.Event.PlayPauseClick(
                    campaignId = item.campaignId,
                    songFile = it
                )
            )
        }
    }
}
