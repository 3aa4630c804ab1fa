/*
 * Checks the forced and optional update screens driven by remote config, and the push service's
 * notification posting. A TestWatcher writes a remote-config JSON file and points the
 * app.remote.config property at it before AppRule starts the app. That is why the RuleChain wraps
 * the app rule inside it. The update mode comes from the prefix of the test method name. The push
 * test calls PushService directly and counts notifications on the shadowed NotificationManager.
 */
package com.raldeza.me.auth

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import com.google.firebase.messaging.RemoteMessage
import com.raldeza.me.core.push.PushService
import com.raldeza.me.support.AppRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushAndUpdateTest {
    /**
     * This is not a rule on its own; it runs only through the chain below, after the config file
     * has been written.
     */
    val app = AppRule()

    /** Before the app starts, for a test named "<mode>_...": a remote config whose APP_FORCE_UPDATE asks build 78 in that mode. */
    private val remoteConfig = object : TestWatcher() {
        val file: File = File.createTempFile("remote-config", ".json")
        override fun starting(d: Description) {
            // The text before the first underscore names the mode, so force_… gives FORCE and
            // optional_… gives OPTIONAL. A name without an underscore yields an empty string, and
            // the watcher returns without writing any config.
            val mode = d.methodName.substringBefore('_', "").uppercase().ifEmpty { return }
            val update = """{"build":78,"mode":"$mode","title":"New version","subtitle":"Please update","packageName":"com.raldeza.me"}"""
            // JSONObject.quote escapes the update object, so APP_FORCE_UPDATE holds a JSON string
            // rather than a nested object.
            file.writeText("""{"APP_FORCE_UPDATE": ${org.json.JSONObject.quote(update)}}""")
            System.setProperty("app.remote.config", file.path)
        }
        override fun finished(d: Description) { System.clearProperty("app.remote.config"); file.delete() }
    }

    @get:Rule val chain: RuleChain = RuleChain.outerRule(remoteConfig).around(app)

    private fun shows(text: String) = app.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun force_updateForANewerBuildShowsOnlyTheBlockingScreen() {
        app.waitForText("New version")
        // Moving the Compose clock forward five seconds gives a delayed Skip or welcome screen
        // time to appear before the check.
        app.compose.mainClock.advanceTimeBy(5_000)
        assertTrue(!shows("Skip") && !shows("Connect TikTok account"))
        app.click("Update")
        // Update starts an activity instead of showing a screen, so the shadow application's
        // record of started activities is inspected.
        val store = shadowOf(app.compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.raldeza.me", store.action to store.dataString)
    }

    @Test
    fun optional_updateIsSkippedToTheApp() {
        app.click("Skip")
        app.waitForText("Connect TikTok account")
        app.compose.onNodeWithText("New version").assertDoesNotExist()
    }

    @Test
    fun messageWhilePushesAreOnPostsANotificationAndNoneWhileOff() {
        val service = Robolectric.setupService(PushService::class.java)
        val posted = shadowOf(app.compose.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.persistentStorage.setPushesEnabled(true)
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("New campaign for you")))
        assertEquals(1, posted.allNotifications.size)
        assertEquals("New campaign for you", shadowOf(posted.allNotifications[0]).contentText)

        service.persistentStorage.setPushesEnabled(false)
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Another one")))
        // The count stays at 1 because, with pushes disabled, the second message posts nothing.
        assertEquals(1, posted.allNotifications.size)
    }
}
