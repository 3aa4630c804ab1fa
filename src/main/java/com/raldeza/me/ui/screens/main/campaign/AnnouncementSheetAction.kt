/*
 * Click action that opens the announcement sheet on the root navigation controller. It passes the
 * announcement's header, text, image, button text and button link, with the fixed label "Cancel"
 * placed between the button text and the link.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.navigation.NavController

import com.raldeza.me.domain.model.announcement.Announcement
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.navigation.Sheets

private class AnnouncementSheetAction(val announce: Announcement, val rootNavController: NavController):
    Function0<Unit> {
    override fun invoke() {
        rootNavController.navigateToScreen(
            Sheets.AnnouncementSheet(
                announce.header,
                announce.text,
                announce.image,
                announce.buttonText,
                "Cancel",
                announce.buttonLink
            )
        )
    }
}
