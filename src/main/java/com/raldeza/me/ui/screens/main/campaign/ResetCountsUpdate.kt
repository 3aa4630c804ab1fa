/*
 * State reducer that only clears the refreshing flag and keeps every count and activity list as it
 * was.
 */
package com.raldeza.me.ui.screens.main.campaign

private object ResetCountsUpdate : (CampaignsContract.State) -> CampaignsContract.State {

    override fun invoke(
        state: CampaignsContract.State
    ): CampaignsContract.State {
        return state.copy(
            isRefreshing = false,
        )
    }
}
