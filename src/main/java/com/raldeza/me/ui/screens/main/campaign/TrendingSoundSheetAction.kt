/*
 * Click action that opens the trending-sound sheet on the root navigation controller. It passes
 * the sound's header, name, link, link name and text, and the trailing lambda it gives the sheet
 * does nothing.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.navigation.NavController

import com.raldeza.me.domain.model.announcement.TrendingSound
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.navigation.Sheets

private class TrendingSoundSheetAction(val rootNavController: NavController, val trendSound: TrendingSound):
    Function0<Unit> {
    override fun invoke() {
        rootNavController.navigateToScreen(
            Sheets.TrendingSoundSheet(
                trendSound.header,
                trendSound.name,
                trendSound.linkToTheSound,
                trendSound.linkName,
                trendSound.text
            ) { }
        )
    }
}
