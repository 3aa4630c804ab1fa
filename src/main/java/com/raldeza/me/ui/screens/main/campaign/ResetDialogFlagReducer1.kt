/*
 * Returns a copy of the state with isDialogVisible set to false and all other fields kept.
 */
package com.raldeza.me.ui.screens.main.campaign

private object ResetDialogFlagReducer1:
        (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(s: CampaignsContract.State) = s.copy(isDialogVisible = false)
}
