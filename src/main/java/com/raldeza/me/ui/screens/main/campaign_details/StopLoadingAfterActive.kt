/*
 * Clears isLoading on a copy of the state, leaving every other field, including hasError, as
 * passed in.
 */
package com.raldeza.me.ui.screens.main.campaign_details

object StopLoadingAfterActive : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) =
        state.copy(
            isLoading = false,
        )
}
