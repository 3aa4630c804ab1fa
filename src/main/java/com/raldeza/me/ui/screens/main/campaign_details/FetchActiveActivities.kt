/*
 * Requests ACTIVE activities from the view model's campaigns repository; as a suspend operator it
 * is called like a function.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import com.raldeza.me.domain.model.campaigns.ActivityStatus

class FetchActiveActivities(private val viewModel: CampaignDetailsViewModel) {
    suspend operator fun invoke() =
        viewModel.campaignsRepository.getActivitiesByStatus(
            ActivityStatus.ACTIVE
        )
}
