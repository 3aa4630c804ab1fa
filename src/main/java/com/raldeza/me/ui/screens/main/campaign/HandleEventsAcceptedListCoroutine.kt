/*
 * Puts the given accepted-activities list into the view model's state by passing
 * HandleEventsAcceptedListState to setState.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

internal class HandleEventsAcceptedListCoroutine(
    private val viewModel: CampaignsViewModel,
    private val newAcceptedList: List<Activity>,
) {
    operator fun invoke() {
        viewModel.setState(HandleEventsAcceptedListState(newAcceptedList))
    }
}
