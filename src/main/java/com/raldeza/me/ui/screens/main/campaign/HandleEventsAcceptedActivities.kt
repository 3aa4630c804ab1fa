/*
 * Fetches activities with ACCEPTED status from the view model's campaigns repository and hands
 * back the repository's Result, so the caller decides how to treat a failure.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.ActivityStatus

internal class HandleEventsAcceptedActivities(private val viewModel: CampaignsViewModel) {
    suspend operator fun invoke(): Result<List<Activity>> =
        viewModel.campaignsRepository.getActivitiesByStatus(ActivityStatus.ACCEPTED)
}
