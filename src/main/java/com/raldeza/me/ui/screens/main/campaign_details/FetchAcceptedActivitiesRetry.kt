/*
 * Requests ACCEPTED activities from the view model's campaigns repository and returns whatever
 * that suspending call returns.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import com.raldeza.me.domain.model.campaigns.ActivityStatus

class FetchAcceptedActivitiesRetry(
    private val viewModel: CampaignDetailsViewModel,
) {
    suspend operator fun invoke() = viewModel.campaignsRepository.getActivitiesByStatus(
        ActivityStatus.ACCEPTED
    )
}
