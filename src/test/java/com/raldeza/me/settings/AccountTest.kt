/*
 * Covers the ways out of an account and a shake gesture. Logging out returns to the welcome
 * screen, and a relaunched activity still shows it, so the signed-out state outlives screens and
 * view models. Deleting walks the confirmation and reason steps and ends on Goodbye with the
 * creator gone from the server. A simulated accelerometer shake opens the developer screen
 * straight from welcome, without signing in.
 */
package com.raldeza.me.settings

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.restart
import com.raldeza.me.support.clickRow
import com.raldeza.me.support.signInToSettings
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Log out, delete the account, the debug screen. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val app = AppRule()

    @Test
    fun logOutReturnsToWelcomeAndARestartStaysThere() {
        app.signInToSettings()
        app.clickRow("Log Out")
        app.click("Confirm")
        app.waitForText("Connect TikTok account")
        // The new MainActivity keeps the process's stores, so welcome showing again proves the
        // logout was stored, not only shown.
        app.restart()
        app.waitForText("Connect TikTok account")
    }

    @Test
    fun deletingTheAccountRemovesTheCreatorAndEndsOnGoodbye() {
        app.signInToSettings()
        // The id is read before deleting so the server's creators collection can be checked for it
        // afterwards.
        val id = app.server.creator().id
        app.clickRow("Delete account")
        app.click("Yes, delete account")
        app.click("Next")
        app.click("Stop earn money with Sound and delete my account")
        app.waitForText("Goodbye")
        assertFalse(id in app.server.creators)
    }

    @Test
    fun aShakeOpensTheDebugScreen() {
        app.waitForText("Connect TikTok account")
        val sensorManager = app.compose.activity.getSystemService(SensorManager::class.java)
        // Robolectric's SensorManager starts with no accelerometer, so one is added before the
        // activity looks it up.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        // the activity registers its listener for the accelerometer when it resumes
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // One reading, (0, 0, 25), a vector of length 25, goes to every registered listener and
        // must alone count as the shake.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 25f)).setTimestamp(1L).build()
        )
        app.waitForText("Developer Options")
    }
}
