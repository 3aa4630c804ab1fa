/*
 * Loads activities with INBOX status from the view model's campaigns repository and returns its
 * Result as is, leaving error handling to the caller.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.ActivityStatus

internal class InboxActivitiesLoad(private val viewModel: CampaignsViewModel) {
    suspend operator fun invoke(): Result<List<Activity>> =
        viewModel.campaignsRepository.getActivitiesByStatus(ActivityStatus.INBOX)
}
