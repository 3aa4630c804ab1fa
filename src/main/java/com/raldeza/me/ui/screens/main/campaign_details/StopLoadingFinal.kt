/*
 * Ends the loading flag on a copy of the state; an error flag set earlier stays set.
 */
package com.raldeza.me.ui.screens.main.campaign_details

object StopLoadingFinal : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) =
        state.copy(
            isLoading = false,
        )
}
