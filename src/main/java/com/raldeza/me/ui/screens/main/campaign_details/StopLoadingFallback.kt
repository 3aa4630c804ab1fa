/*
 * Produces a state copy whose isLoading is false; hasError and all remaining fields carry over
 * unchanged.
 */
package com.raldeza.me.ui.screens.main.campaign_details

object StopLoadingFallback : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) =
        state.copy(
            isLoading = false,
        )
}
