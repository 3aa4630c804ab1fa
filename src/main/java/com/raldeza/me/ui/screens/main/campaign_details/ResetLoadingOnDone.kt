/*
 * Makes the same copy as ResetLoading: only isLoading becomes false, and all other fields are
 * kept.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal object ResetLoadingOnDone : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) = state.copy(isLoading = false)
}
