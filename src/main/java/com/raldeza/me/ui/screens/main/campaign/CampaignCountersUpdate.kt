/*
 * Copies the inbox, accepted, active and completed counts from a captured ActivityCounters into
 * state; activity lists are left as they are, so counts can differ from the list sizes.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.ActivityCounters

internal class CampaignCountersUpdate(private val counters: ActivityCounters) :
    (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(state: CampaignsContract.State): CampaignsContract.State {
        return state.copy(
            inboxCount = counters.inboxCount,
            acceptedCount = counters.acceptedCount,
            activeCount = counters.activeCount,
            completedCount = counters.completedCount,
        )
    }
}
