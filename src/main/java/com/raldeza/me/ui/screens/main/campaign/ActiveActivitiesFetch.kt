/*
 * Loads ACTIVE activities through the view model's campaigns repository and returns its Result
 * unchanged, so a failure stays wrapped rather than being thrown here.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.ActivityStatus
import kotlinx.coroutines.CoroutineScope

internal class ActiveActivitiesFetch(private val viewModel: CampaignsViewModel) :
    suspend (CoroutineScope) -> Result<List<Activity>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<Activity>> {
        return viewModel.campaignsRepository.getActivitiesByStatus(ActivityStatus.ACTIVE)
    }
}
