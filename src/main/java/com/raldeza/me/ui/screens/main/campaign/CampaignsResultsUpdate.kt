package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.announcement.Announcement
import com.raldeza.me.domain.model.announcement.TrendingSound
import com.raldeza.me.domain.model.campaigns.Activity

internal class CampaignsResultsUpdate(
    private val resList: List<Result<List<Activity>>>,
    private val announcementList: List<Announcement>,
    private val trendingSoundsList: List<TrendingSound>
) : (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(state: CampaignsContract.State): CampaignsContract.State {
        // resList needs at least four results, in the order inbox, accepted, active, completed.
        // Fewer throws, and any failed result is rethrown before isLoading is cleared.
        val list0 = resList[0].getOrThrow()
        val list1 = resList[1].getOrThrow()
        val list2 = resList[2].getOrThrow()
        val list3 = resList[3].getOrThrow()
        return state.copy(
            isLoading = false,
            inboxList = list0,
            activeList = list2,
            acceptedList = list1,
            completedList = list3,
            announcements = announcementList,
            trendingSounds = trendingSoundsList
        )
    }
}
