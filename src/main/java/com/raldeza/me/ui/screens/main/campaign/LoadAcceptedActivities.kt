/*
 * Fetches the view model's ACCEPTED activities from its campaigns repository and suspends while
 * the repository loads them.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.ActivityStatus

private suspend fun CampaignsViewModel.loadAcceptedActivities() =
    campaignsRepository.getActivitiesByStatus(ActivityStatus.ACCEPTED)
