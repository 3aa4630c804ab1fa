/*
 * Stores a fetched completed list in view-model state and takes completedCount from its size, so
 * two activities give 2; other fields stay unchanged.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

internal class CompletedUpdate(private val viewModel: CampaignsViewModel) :
    suspend (List<Activity>) -> Unit {
    override suspend fun invoke(list: List<Activity>) {
        viewModel.setState { state ->
            state.copy(
                completedCount = list.size,
                completedActivities = list
            )
        }
    }
}
