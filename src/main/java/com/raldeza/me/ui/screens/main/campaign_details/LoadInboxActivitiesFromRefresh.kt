/*
 * Runs the same INBOX query as LoadInboxActivities, so the two differ only in the name of their
 * class.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import com.raldeza.me.domain.model.campaigns.ActivityStatus

internal class LoadInboxActivitiesFromRefresh(private val viewModel: CampaignDetailsViewModel) {
    suspend operator fun invoke() = viewModel.campaignsRepository.getActivitiesByStatus(ActivityStatus.INBOX)
}
