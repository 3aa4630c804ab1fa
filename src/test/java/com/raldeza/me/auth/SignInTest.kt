/*
 * Signs creators in against the backend replacement and checks where the app lands and what it
 * registers. A new creator reaches onboarding and, after a restart, skips the welcome screen. An
 * onboarded creator reaches the main screen and has its Firebase token registered as a device. A
 * device already on record gets its token and time zone offset updated.
 */
package com.raldeza.me.auth

import android.provider.Settings
import androidx.compose.ui.test.hasText
import com.google.firebase.messaging.FirebaseMessaging
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.restart
import com.raldeza.me.support.signIn
import java.util.TimeZone
import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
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
        // The backend's newest creator carries the TikTok open id set before sign-in.
        assertEquals("new-creator", app.server.creators.values.last().tiktok.openId)

        app.restart()
        app.waitForText("We are almost ready to work with you")
        assertTrue(!welcomeShows())
    }

    @Test
    fun onboardedCreatorLandsOnMainAndThePushDeviceIsRegistered() {
        // Clearing the survey flag sends sign-in straight to the main screen instead of
        // onboarding.
        app.server.creator().isSurveyRequired = false
        app.signIn()
        app.waitForText("Inbox")
        val token = FirebaseMessaging.getInstance().token.result
        // Registration happens after the main screen shows, so the test polls for up to ten
        // seconds.
        app.compose.waitUntil(10_000) { app.server.devices.isNotEmpty() }
        // Stored token values are JSON elements whose toString keeps the quotes, hence the trim.
        assertEquals(listOf(token), app.server.devices.values.map { it["token"].toString().trim('"') })
    }

    @Test
    fun aDeviceRegisteredWithAnOldTokenGetsTheNewOneAndAPlusZeroUtcOffset() {
        // Setting the default zone to UTC makes the expected offset +00:00, replacing the seeded
        // +05:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val androidId = Settings.Secure.getString(app.compose.activity.contentResolver, Settings.Secure.ANDROID_ID)
        // The seeded key must equal the id the app derives for this device: a name-based UUID of
        // the ANDROID_ID bytes.
        val id = UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
        app.server.devices[id] = buildJsonObject {
            put("deviceId", id); put("token", "old-token"); put("os", "android"); put("appVersion", "1.2.4"); put("timeZoneOffset", "+05:00")
        }
        app.server.creator().isSurveyRequired = false
        app.signIn()
        val token = FirebaseMessaging.getInstance().token.result
        app.compose.waitUntil(10_000) { app.server.devices.getValue(id)["token"]?.jsonPrimitive?.content == token }
        assertEquals("+00:00", app.server.devices.getValue(id)["timeZoneOffset"]?.jsonPrimitive?.content)
    }
}
