/*
 * Builds and returns the Close effect on each call, and keeps no state of its own.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal object CloseEffect : () -> CampaignDetailsContract.Effect {
    override fun invoke() = CampaignDetailsContract.Effect.Close
}
