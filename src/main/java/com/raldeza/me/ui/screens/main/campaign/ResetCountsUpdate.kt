package com.raldeza.me.ui.screens.main.campaign

private object ResetCountsUpdate : (CampaignsContract.State) -> CampaignsContract.State {

    override fun invoke(
        state: CampaignsContract.State
    ): CampaignsContract.State {
        // Only clears isRefreshingList; tab counts and activity lists keep their values.
        return state.copy(
            isRefreshingList = false,
        )
    }
}
