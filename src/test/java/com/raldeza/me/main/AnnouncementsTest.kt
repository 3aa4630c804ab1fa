/*
 * Checks how backend announcements surface after sign-in. Unseen ones pop up in sheets one after
 * another, and one hidden from the list stays hidden after a refresh and an app restart. Each test
 * begins from a wiped app database, so seen or hidden state from an earlier test does not carry
 * over.
 */
package com.raldeza.me.main

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.resetAppDatabase
import com.raldeza.me.support.restart
import com.raldeza.me.support.signInToCampaigns
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen, so every row of a tab is laid out. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    @get:Rule val app = AppRule()

    @Before fun freshDatabase() = resetAppDatabase()

    /**
     * Polls up to ten seconds until no node shows the text, which waits out sheets and rows that
     * leave with a delay.
     */
    private fun gone(text: String) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    @Test
    fun unseenAnnouncementsPopUpOneAfterTheOther() {
        app.server.announcements.reverse() // the one without a link first: its sheet's route is the short one
        app.signInToCampaigns(keepAnnouncements = true)
        app.waitForText("Got it")
        // Cancelling the first sheet brings up the next unseen announcement.
        app.click("Cancel")
        app.waitForText("Learn more")
        gone("Got it")
    }

    @Test
    fun aHiddenAnnouncementStaysHiddenAfterARefreshAndARestart() {
        app.signInToCampaigns(keepAnnouncements = true)
        app.click("Cancel")
        app.waitForText("Got it")
        app.click("Cancel")
        gone("Got it")
        // This clicks the clickable node directly under the one showing Faster payouts, which
        // removes that announcement from the list.
        app.compose.onNode(hasClickAction() and hasParent(hasText("Faster payouts"))).performClick()
        gone("Faster payouts")

        // Swiping down on the scrollable list refreshes it. Sunny Days showing again confirms the
        // list reloaded before the hidden one is checked.
        app.compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        app.waitForText("Sunny Days")
        gone("Faster payouts")

        app.restart()
        // Waiting for Welcome bonus ensures the list has loaded after the restart before asserting
        // the hidden one is absent.
        app.waitForText("Welcome bonus")
        gone("Faster payouts")
    }
}
