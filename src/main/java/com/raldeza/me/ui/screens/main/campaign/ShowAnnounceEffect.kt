/*
 * Wraps the Announcement given to the constructor in a ShowAnnounce effect. Each call to invoke
 * returns a new effect that holds the same announcement.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.announcement.Announcement

private class ShowAnnounceEffect(
    private val announcement: Announcement,
) :
    () -> CampaignsContract.Effect {
    override fun invoke() =
        CampaignsContract.Effect.ShowAnnounce(
            announcement = announcement
        )
}
