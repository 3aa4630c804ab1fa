/*
 * Returns a copy of the state with isProgressVisible set to true and all other fields kept.
 */
package com.raldeza.me.ui.screens.main.campaign

private object SetProgressFlagReducer:
        (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(s: CampaignsContract.State) = s.copy(isProgressVisible = true)
}
