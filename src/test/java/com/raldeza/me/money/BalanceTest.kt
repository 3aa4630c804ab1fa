/*
 * Checks the Balance tab against backend figures and the PayPal payout flow. A RuleChain writes a
 * remote-config file that turns on the rate sheet and sets app.remote.config before AppRule starts
 * the app, then clears both afterwards. confirmPayPal opens the Get Paid sheet from the balance
 * screen and types an email into its first text field. Each test then either confirms the payout
 * or probes validation.
 */
package com.raldeza.me.money

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.signInToTab
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class BalanceTest {
    private val app = AppRule()
    private val config = File.createTempFile("remote-config", ".json")
    /** The rate sheet's remote flag is on; the app reads the config file once, so it is set before the app starts. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
        config.writeText("""{"SHOW_RATE_ME_AFTER_SUCCESS_FLOW": true}""")
        System.setProperty("app.remote.config", config.path)
        }
        override fun after() {
        System.clearProperty("app.remote.config")
        config.delete()
        }
    }).around(app)

    private fun confirmPayPal(email: String) {
        app.waitForText("Transactions")
        // Requiring a click action keeps onNode unambiguous if other nodes also show Get Paid.
        app.compose.onNode(hasClickAction() and hasText("Get Paid")).performClick()
        app.waitForText("PayPal email")
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput(email)
    }

    @Test
    fun balanceShowsBackendFiguresAndGetPaidRecordsPayoutThenRateSheet() {
        app.signInToTab(1)
        // A longer wait covers sign-in plus switching to the tab before the first figure appears.
        app.waitForText("$125.50", timeoutMs = 15_000)
        app.waitForText("85.25 $")
        app.waitForText("100.00 $")

        confirmPayPal("mia@")
        // An address with no domain part keeps Confirm disabled.
        app.compose.onNodeWithText("Confirm").assertIsNotEnabled()
        // Text input appends, so the partial address is cleared before the full one is typed.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput("mia.paypal@example.com")
        app.compose.onNodeWithText("Confirm").assertIsEnabled().performClick()
        app.click("Ok, close")
        // Exactly one payout reached the backend, for the whole 125.50 balance, to the email typed
        // last.
        assertEquals(listOf("mia.paypal@example.com" to 125.5), app.server.payouts.map { it.email to it.amount })
        // After the payout the available balance reads $0.00, and 125.50 appears in the same "… $"
        // format as the other listed amounts.
        app.waitForText("$0.00")
        app.waitForText("125.50 $")

        // The rate sheet follows the successful payout only because the remote flag written above
        // is on.
        app.waitForText("Psst, do you like our app?")
        app.click("Not now")
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText("Psst, do you like our app?")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun unverifiedEmailLeadsToContactInfo() {
        // With the contact unverified, Confirm leads to an email-verification prompt instead of a
        // payout.
        app.server.setContactVerified(verified = false)
        app.signInToTab(1)
        confirmPayPal("mia@example.com")
        app.click("Confirm")
        app.click("Ok, go to email verification")
        app.waitForText("Notify me about new sponsored campaigns")
        // No payout was recorded, since the flow went to verification instead.
        assertTrue(app.server.payouts.isEmpty())
    }
}
