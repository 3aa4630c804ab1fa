package com.raldeza.me.ui.screens.main.campaign_details

/**
 * Holds no state; every call returns the same Close effect.
 */
object CloseEffect : () -> CampaignDetailsContract.Effect {
    override fun invoke() = CampaignDetailsContract.Effect.Close
}
