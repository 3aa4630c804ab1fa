package com.raldeza.me.auth

import androidx.compose.ui.test.hasText
import com.google.firebase.messaging.FirebaseMessaging
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.restart
import com.raldeza.me.support.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val app = AppRule()

    private fun welcomeShows() = app.compose.onAllNodes(hasText("Connect TikTok account")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun newCreatorIsLedToOnboardingAndARestartGoesPastWelcome() {
        app.server.loginOpenId = "new-creator"
        app.signIn()
        app.waitForText("We are almost ready to work with you")
        assertEquals("new-creator", app.server.creators.values.last().tiktok.openId)

        app.restart()
        app.waitForText("We are almost ready to work with you")
        assertTrue(!welcomeShows())
    }

    @Test
    fun onboardedCreatorLandsOnMainAndThePushDeviceIsRegistered() {
        app.server.creator().isSurveyRequired = false
        app.signIn()
        app.waitForText("Inbox")
        val token = FirebaseMessaging.getInstance().token.result
        app.compose.waitUntil(10_000) { app.server.devices.isNotEmpty() }
        assertEquals(listOf(token), app.server.devices.values.map { it["token"].toString().trim('"') })
    }
}
