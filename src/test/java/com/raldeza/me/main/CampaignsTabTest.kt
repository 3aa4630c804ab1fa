package com.raldeza.me.main

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.bottomBarTop
import com.raldeza.me.support.restart
import com.raldeza.me.support.signInToCampaigns
import com.raldeza.me.support.tapBottomTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A tall screen, so every row of a tab is laid out. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class CampaignsTabTest {
    @get:Rule val app = AppRule()

    private fun tabShows(name: String, count: Int) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(name) and hasText("$count")).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun inboxListsTheBackendsCampaignsAndDeclineRemovesOne() {
        app.signInToCampaigns()
        tabShows("Inbox", 2)
        app.waitForText("Sunny Days")
        app.waitForText("Neon Roads")

        app.compose.onAllNodesWithText("Decline").onFirst().performClick()

        tabShows("Inbox", 1)
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText("Sunny Days")).fetchSemanticsNodes().isEmpty() }
        assertEquals("declined", app.server.activity(11).status)
    }

    @Test
    fun appliedTabListsAnAcceptedCampaign() {
        app.signInToCampaigns()
        app.click("Applied")
        tabShows("Applied", 1)
        app.waitForText("Espresso Beat")
    }

    @Test
    fun locationIsSentOnceAfterSignIn() {
        val application = app.compose.activity.application
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 52.52; longitude = 13.4; time = 1 },
        )
        app.signInToCampaigns()
        app.compose.waitUntil(10_000) { app.server.creator().geolocations.isNotEmpty() }
        app.compose.waitForIdle()
        assertEquals(listOf("52.52"), app.server.creator().geolocations.map { it["lat"].toString() })

        // a new process keeps the cleared flag: launching it again sends no location
        Class.forName("com.raldeza.me.ui.screens.main.MainScreenKt").getDeclaredField("requestedGeo")
            .apply { isAccessible = true }.setBoolean(null, false)
        app.restart()
        app.waitForText("Inbox", timeoutMs = 15_000)
        runCatching { app.compose.waitUntil(3_000) { app.server.creator().geolocations.size > 1 } }
        assertEquals(1, app.server.creator().geolocations.size)
    }

    @Test
    fun aBottomTabTappedTwiceTakesOneBackPressToLeave() {
        app.signInToCampaigns()
        app.tapBottomTab(1)
        app.tapBottomTab(1)
        app.waitForText("$125.50", timeoutMs = 15_000)
        app.compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitForText("Inbox")
    }

    @Test
    fun theTabListsEndAboveTheBottomBar() {
        app.signInToCampaigns()
        val barTop = app.bottomBarTop()
        val lists = app.compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes()
        assertTrue(lists.isNotEmpty() && lists.all { it.boundsInRoot.bottom <= barTop + 0.5f })
    }
}
