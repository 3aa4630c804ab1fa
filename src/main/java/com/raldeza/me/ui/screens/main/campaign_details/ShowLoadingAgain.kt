/*
 * Sets isLoading to true and hasError to false on a copy of the given state; other fields carry
 * over.
 */
package com.raldeza.me.ui.screens.main.campaign_details

object ShowLoadingAgain : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) =
        state.copy(
            isLoading = true,
            hasError = false,
        )
}
