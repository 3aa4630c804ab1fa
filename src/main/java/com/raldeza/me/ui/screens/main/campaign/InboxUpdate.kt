/*
 * Writes a fetched inbox list into view-model state and sets inboxCount to its size; everything
 * else in state is kept.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

internal class InboxUpdate(private val viewModel: CampaignsViewModel) :
    suspend (List<Activity>) -> Unit {
    override suspend fun invoke(list: List<Activity>) {
        viewModel.setState { state -> state.copy(inboxCount = list.size, inboxActivities = list) }
    }
}
