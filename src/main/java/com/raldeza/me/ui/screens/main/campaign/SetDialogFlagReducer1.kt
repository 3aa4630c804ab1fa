/*
 * Returns a copy of the state with isDialogVisible set to true and all other fields kept.
 */
package com.raldeza.me.ui.screens.main.campaign

private object SetDialogFlagReducer1:
        (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(s: CampaignsContract.State) = s.copy(isDialogVisible = true)
}
