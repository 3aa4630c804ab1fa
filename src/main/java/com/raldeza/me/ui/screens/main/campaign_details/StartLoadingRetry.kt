/*
 * Makes the same copy as StartLoading: isLoading becomes true, and no other field is changed.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal object StartLoadingRetry : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) = state.copy(isLoading = true)
}
