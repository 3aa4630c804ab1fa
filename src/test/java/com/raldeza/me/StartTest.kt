/*
 * Robolectric test that starts the app through AppRule with no signed-in session. It checks that
 * the first settled screen offers both the TikTok connect action and the creator sign-up.
 */
package com.raldeza.me

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import com.raldeza.me.support.AppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val app = AppRule()

    @Test
    fun withNoSessionTheSplashLeadsToWelcome() {
        // Waiting on the connect text first gets past the splash screen before the sign-up label
        // is asserted.
        app.waitForText("Connect TikTok account")
        app.compose.onNodeWithText("Sign up as a creator").assertIsDisplayed()
    }
}
