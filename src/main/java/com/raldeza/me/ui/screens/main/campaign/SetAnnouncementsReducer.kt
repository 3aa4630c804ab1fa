/*
 * Replaces the state's announcements with the list given to the constructor and keeps every other
 * field, so passing an empty list clears them.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.announcement.Announcement

private class SetAnnouncementsReducer(
    private val announcements: List<Announcement>,
) : (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(s: CampaignsContract.State) = s.copy(announcements = announcements)
}
