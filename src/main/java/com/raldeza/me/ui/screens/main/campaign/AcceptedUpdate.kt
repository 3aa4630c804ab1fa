/*
 * Stores a fetched accepted list in view-model state and takes acceptedCount from its size, so
 * three activities give 3; other fields keep their values.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

internal class AcceptedUpdate(private val viewModel: CampaignsViewModel) :
    suspend (List<Activity>) -> Unit {
    override suspend fun invoke(list: List<Activity>) {
        viewModel.setState { state ->
            state.copy(
                acceptedCount = list.size,
                acceptedActivities = list
            )
        }
    }
}
