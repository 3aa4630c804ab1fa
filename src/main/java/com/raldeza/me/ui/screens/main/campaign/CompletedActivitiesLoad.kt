/*
 * Loads activities whose status is COMPLETED from the view model's campaigns repository and
 * returns the repository's Result without unwrapping it or handling failure.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.ActivityStatus

internal class CompletedActivitiesLoad(
    private val viewModel: CampaignsViewModel,
) {
    suspend operator fun invoke(): Result<List<Activity>> =
        viewModel.campaignsRepository.getActivitiesByStatus(
            ActivityStatus.COMPLETED,
        )
}
