/*
 * Click action that sends a ClosePopup event to the shared handler, naming the announcement by its
 * id.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.announcement.Announcement

private class ClosePopupAction(val handleEvents: (CampaignsContract.Event) -> Unit, val announce: Announcement):
    Function0<Unit> {
    override fun invoke() {
        handleEvents(CampaignsContract.Event.ClosePopup(announce.id))
    }
}
