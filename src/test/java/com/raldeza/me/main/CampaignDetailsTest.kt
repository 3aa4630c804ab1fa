/*
 * Opens campaign detail screens from three tabs and checks the backend side of their actions. It
 * covers applying to an inbox campaign and submitting a TikTok video link for an applied one. It
 * also checks that an active campaign's boost button stays disabled with no code entered.
 */
package com.raldeza.me.main

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.signInToCampaigns
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen, so every row of a tab is laid out. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class CampaignDetailsTest {
    @get:Rule val app = AppRule()

    @Test
    fun applyingMovesTheCampaignToTheBackendsAcceptedList() {
        app.signInToCampaigns()
        app.waitForText("Sunny Days")
        // Several rows show Accept, so only the first is clicked.
        app.compose.onAllNodesWithText("Accept").onFirst().performClick()
        app.click("Apply")
        // Matched by campaign id 201, not activity id, because the backend's accepted list is
        // checked by campaign.
        app.compose.waitUntil(10_000) { app.server.campaignsOf("accepted").any { it.campaignId == 201L } }
        app.waitForText("Application is pending")
    }

    @Test
    fun aSubmittedTikTokLinkIsRecordedAgainstTheCampaign() {
        val link = "https://www.tiktok.com/@mia.moves/video/7301"
        app.signInToCampaigns()
        app.click("Applied")
        app.click("Espresso Beat")
        app.waitForText("Submit your TikTok")
        // The details screen has a single editable field here, so the bare matcher finds it.
        app.compose.onNode(hasSetTextAction()).performTextInput(link)
        app.click("Submit your TikTok")
        // The link must become the only video URL of backend activity 13.
        app.compose.waitUntil(10_000) { app.server.activity(13).videoUrls == listOf(link) }
        app.waitForText("Submitted for review")
    }

    @Test
    fun boostYourVideoStaysDisabledWithNoCodeEntered() {
        app.signInToCampaigns()
        app.click("Active")
        app.click("Lift Off")
        app.waitForText("Boost your video")
        app.compose.onNodeWithText("Boost your video").assertIsNotEnabled()
    }
}
