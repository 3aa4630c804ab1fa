/*
 * State reducer that replaces acceptedActivities with the list given at construction, copying the
 * state so every other field keeps its value.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

internal class HandleEventsAcceptedListState(private val newAcceptedList: List<Activity>) :
    (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(it: CampaignsContract.State): CampaignsContract.State =
        it.copy(acceptedActivities = newAcceptedList)
}
