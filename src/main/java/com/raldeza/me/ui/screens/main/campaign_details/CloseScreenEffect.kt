/*
 * Supplies CampaignDetailsContract.Effect.Close from a no-argument function object on each call.
 */
package com.raldeza.me.ui.screens.main.campaign_details

object CloseScreenEffect : () -> CampaignDetailsContract.Effect {
    override fun invoke() = CampaignDetailsContract.Effect.Close
}
