/*
 * Marks one announcement hidden in storage, then returns the popup list recomputed by
 * GetAnnouncementsPopups.
 */
package com.raldeza.me.data.interactor.announcements

import com.raldeza.me.data.repository.announcements.AnnouncementRepository
import com.raldeza.me.domain.model.announcement.Announcement

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HideAnnouncementPopup @Inject constructor(
    private val announcementRepository: AnnouncementRepository,
    private val getAnnouncementsPopups: GetAnnouncementsPopups
) {
    suspend operator fun invoke(id: Int, loadedAnnouncements: List<Announcement>?): List<Announcement> {
        // Null or empty input returns early, so the hide flag is not written.
        if (loadedAnnouncements.isNullOrEmpty()) return emptyList()

        return withContext(Dispatchers.IO) {
            // The write must come before the re-read, so the returned list already omits this id.
            announcementRepository.setHide(id, true)
            getAnnouncementsPopups.invoke(loadedAnnouncements)
        }
    }
}
