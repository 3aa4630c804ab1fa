/*
 * Asks the view model's campaigns repository for activities with ACCEPTED status; invoke is
 * suspending, so it must run inside a coroutine.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import com.raldeza.me.domain.model.campaigns.ActivityStatus

class FetchAcceptedActivities(private val viewModel: CampaignDetailsViewModel) {
    suspend operator fun invoke() = viewModel.campaignsRepository.getActivitiesByStatus(
        ActivityStatus.ACCEPTED
    )
}
