/*
 * Keeps the loaded announcements whose id has a stored row with hide false, preserving the loaded
 * order.
 */
package com.raldeza.me.data.interactor.announcements

import com.raldeza.me.data.repository.announcements.AnnouncementRepository
import com.raldeza.me.domain.model.announcement.Announcement

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class GetAnnouncementsPopups @Inject constructor(
    private val announcementRepository: AnnouncementRepository,
) {
    suspend operator fun invoke(loadedAnnouncements: List<Announcement>?): List<Announcement> {
        if (loadedAnnouncements.isNullOrEmpty()) return emptyList()

        return withContext(Dispatchers.IO) {
            // Ids absent from storage are excluded. For example, loaded 1, 2 with only 2 not
            // hidden gives 2.
            val notHidedIds = announcementRepository.getNotHidedAnnouncements().map { it.id }
            loadedAnnouncements.filter { notHidedIds.contains(it.id) }
        }
    }
}
