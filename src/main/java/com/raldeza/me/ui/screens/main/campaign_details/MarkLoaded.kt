/*
 * Copies the state with isLoading set to false and isLoaded set to true, and keeps every other
 * field.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal object MarkLoaded : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) = state.copy(isLoading = false, isLoaded = true)
}
