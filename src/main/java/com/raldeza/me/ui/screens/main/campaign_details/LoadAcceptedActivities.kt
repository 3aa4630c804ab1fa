/*
 * Suspending call that asks the view model's campaigns repository for ACCEPTED activities and
 * returns the result unchanged.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import com.raldeza.me.domain.model.campaigns.ActivityStatus

internal class LoadAcceptedActivities(private val viewModel: CampaignDetailsViewModel) {
    suspend operator fun invoke() = viewModel.campaignsRepository.getActivitiesByStatus(ActivityStatus.ACCEPTED)
}
