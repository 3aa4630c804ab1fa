/*
 * Key function that returns an Announcement's id, so each entry is keyed by that id.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.announcement.Announcement

private object AnnouncementIdKey : Function1<Announcement, Any> {
    override fun invoke(it: Announcement): Any {
        return it.id
    }
}
