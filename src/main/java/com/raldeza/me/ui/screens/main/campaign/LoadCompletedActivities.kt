/*
 * Fetches the view model's COMPLETED activities from its campaigns repository and suspends while
 * the repository loads them.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.ActivityStatus

private suspend fun CampaignsViewModel.loadCompletedActivities() =
    campaignsRepository.getActivitiesByStatus(ActivityStatus.COMPLETED)
