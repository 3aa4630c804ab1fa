/*
 * Writes a fetched active list into view-model state with activeCount set to its size, so an empty
 * list gives zero.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

internal class ActiveUpdate(private val viewModel: CampaignsViewModel) :
    suspend (List<Activity>) -> Unit {
    override suspend fun invoke(list: List<Activity>) {
        viewModel.setState { state -> state.copy(activeCount = list.size, activeActivities = list) }
    }
}
