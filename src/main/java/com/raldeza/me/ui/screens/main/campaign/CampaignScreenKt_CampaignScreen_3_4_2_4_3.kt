/*
 * Click handler bound to one Activity: each invoke sends a DeclineCampaign event carrying that
 * activity's campaignId to handleEvents.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

internal class `CampaignScreenKt$CampaignScreen$3$4$2$4$3`(
    private val handleEvents: (CampaignsContract.Event) -> Unit,
    private val item: Activity
) : Function0<Unit> {
    override fun invoke() {
        handleEvents(CampaignsContract.Event.DeclineCampaign(item.campaignId))
    }
}
