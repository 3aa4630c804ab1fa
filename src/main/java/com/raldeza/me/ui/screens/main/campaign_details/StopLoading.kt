/*
 * Returns a copy of the state with isLoading false and hasError unchanged.
 */
package com.raldeza.me.ui.screens.main.campaign_details

object StopLoading : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) = state.copy(isLoading = false)
}
