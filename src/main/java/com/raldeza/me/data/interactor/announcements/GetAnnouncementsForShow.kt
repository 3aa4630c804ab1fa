/*
 * Narrows loaded announcements to those whose id has a stored row not yet marked shown. The result
 * is returned as a FIFO queue in the original order.
 */
package com.raldeza.me.data.interactor.announcements

import com.raldeza.me.data.repository.announcements.AnnouncementRepository
import com.raldeza.me.domain.model.announcement.Announcement

import java.util.LinkedList
import java.util.Queue

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class GetAnnouncementsForShow @Inject constructor(
    private val announcementRepository: AnnouncementRepository,
) {
    suspend operator fun invoke(announcementList: List<Announcement>?): Queue<Announcement> {
        // Null or empty input returns an empty queue without touching storage.
        if (announcementList.isNullOrEmpty()) return LinkedList()

        return withContext(Dispatchers.IO) {
            val notShownAnnouncements = announcementRepository.getNotShownAnnouncements()
                .associateBy { it.id }

            if (notShownAnnouncements.isEmpty()) return@withContext LinkedList()

            // For example, loaded ids 1, 2, 3 with unshown rows 2 and 3 give the queue 2, 3. Ids
            // with no stored row are dropped too.
            val filtered = announcementList.filter { notShownAnnouncements[it.id] != null }
            LinkedList(filtered)
        }
    }
}
