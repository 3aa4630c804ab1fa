/*
 * Asks the view model's campaigns repository for the activities whose status is ACTIVE and hands
 * back its Result unchanged, so the caller sees any failure.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.ActivityStatus

private class ActiveActivitiesLoader(
    private val model: CampaignsViewModel,
) {
    suspend operator fun invoke(): Result<List<Activity>> {
        return model.campaignsRepository.getActivitiesByStatus(ActivityStatus.ACTIVE)
    }
}
