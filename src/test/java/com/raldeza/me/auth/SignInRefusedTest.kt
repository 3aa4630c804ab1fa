package com.raldeza.me.auth

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.connectTikTok
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Apart from SignInTest, so it runs in a JVM of its own: after it, a later app start in the same JVM never gets idle. */
@RunWith(RobolectricTestRunner::class)
class SignInRefusedTest {
    @get:Rule val app = AppRule()

    @Test
    fun refusedTokenExchangeShowsTheErrorAndStaysOnWelcome() {
        app.server.refuseTokenExchange(true)
        app.connectTikTok()
        app.waitForText("Auth error! If the error persists, contact support")
        app.compose.onNodeWithText("Connect TikTok account").assertIsDisplayed()
        assertEquals(1, app.server.creators.size)
    }
}
