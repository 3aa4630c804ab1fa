/*
 * Fetches announcements through the view model's announcement repository and returns the
 * repository's Result unchanged.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.announcement.Announcement

internal class AnnouncementsLoad(private val viewModel: CampaignsViewModel) {
    suspend operator fun invoke(): Result<List<Announcement>> = viewModel.announcementRepository.getAnnouncements()
}
