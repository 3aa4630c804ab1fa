package com.raldeza.me.support

import android.provider.Settings
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.raldeza.me.MainActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/** The backend replacement, then MainActivity through the real Hilt graph, pointed at it. */
class AppRule : TestRule {
    val backend = BackendRule()
    /** Effects run on a queued test dispatcher: as on a device, collectors resume on the UI thread, not the sender's. */
    @OptIn(ExperimentalTestApi::class)
    val compose = createAndroidComposeRule(MainActivity::class.java, StandardTestDispatcher())
    /** A device always has an ANDROID_ID (PushRepository reads it with !!); Robolectric has none unless set. */
    private val device = object : ExternalResource() {
        override fun before() {
            Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Secure.ANDROID_ID, "5e1f00d5a11ce0de")
        }
    }
    val server get() = backend.server

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(backend).around(device).around(compose).apply(base, description)

    /** Waits (network and main looper) until a node with this text shows. */
    fun waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 10_000) {
        compose.waitUntil(timeoutMs) {
            compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    fun click(text: String) {
        waitForText(text)
        compose.onNodeWithText(text).performClick()
    }
}

