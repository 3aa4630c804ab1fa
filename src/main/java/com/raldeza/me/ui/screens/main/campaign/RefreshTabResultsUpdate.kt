package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity
import kotlin.Result

private class RefreshTabResultsUpdate(
    private val resList: List<Result<List<Activity>>>
) : (CampaignsContract.State) -> CampaignsContract.State {

    override fun invoke(
        state: CampaignsContract.State
    ): CampaignsContract.State {
        // Expects four results in the order inbox, active, accepted, completed. Any failure
        // rethrows from getOrThrow before copy, so no tab changes and isRefreshingList keeps its
        // value.
        val inboxResult = resList[0].getOrThrow()
        val activeResult = resList[1].getOrThrow()
        val acceptedResult = resList[2].getOrThrow()
        val completedResult = resList[3].getOrThrow()
        // Each count always equals its list's size.
        return state.copy(
            activeCount = activeResult.size,
            acceptedCount = acceptedResult.size,
            completedCount = completedResult.size,
            inboxCount = inboxResult.size,
            inboxList = inboxResult,
            activeList = activeResult,
            acceptedList = acceptedResult,
            completedList = completedResult,
            isRefreshingList = false,
        )
    }
}
