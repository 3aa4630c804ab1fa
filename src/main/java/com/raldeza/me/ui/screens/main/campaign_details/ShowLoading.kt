/*
 * Returns a copy of the state that marks loading and clears the error flag, keeping every other
 * field.
 */
package com.raldeza.me.ui.screens.main.campaign_details

object ShowLoading : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) =
        state.copy(
            isLoading = true,
            hasError = false,
        )
}
