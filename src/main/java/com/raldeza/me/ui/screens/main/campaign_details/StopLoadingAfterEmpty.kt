/*
 * Turns isLoading off in a copied state without touching hasError or any other field.
 */
package com.raldeza.me.ui.screens.main.campaign_details

object StopLoadingAfterEmpty : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) =
        state.copy(isLoading = false)
}
