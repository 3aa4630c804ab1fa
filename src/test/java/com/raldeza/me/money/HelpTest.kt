/*
 * Checks the help and bug report screens. Questions come from the backend's help items, and an
 * answer appears only after its question is clicked. Contact support and Write a bug report each
 * start an email intent, which startedEmail picks up. signInToTab takes the tab index: 2 for help,
 * 3 for the tab holding Bug Report.
 */
package com.raldeza.me.money

import android.content.Intent
import androidx.compose.ui.test.hasText
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.signInToTab
import com.raldeza.me.support.startedEmail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class HelpTest {
    @get:Rule val app = AppRule()

    @Test
    fun helpListsBackendQuestionsExpandsAnswerAndContactsSupport() {
        app.signInToTab(2)
        // Help item fields are JSON elements whose toString keeps quotes, so they are trimmed
        // before matching.
        app.server.helpItems.forEach { app.waitForText(it["question"].toString().trim('"')) }
        // The answer must be absent before its question is clicked.
        assertTrue(app.compose.onAllNodes(hasText("Views are counted until the campaign deadline.")).fetchSemanticsNodes().isEmpty())
        app.click("When does a campaign count my views?")
        app.waitForText("Views are counted until the campaign deadline.")

        app.click("Contact support")
        val email = app.startedEmail()!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // A mailto URI's scheme-specific part is the address followed by any query, so the text
        // before the ? is the recipient.
        assertEquals("support@company.example", email.data!!.schemeSpecificPart.substringBefore('?'))
    }

    @Test
    fun bugReportSheetWritesAnEmailOrClosesOnNotNow() {
        app.signInToTab(3)
        app.click("Bug Report")
        app.click("Write a bug report")
        val email = app.startedEmail()!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)

        app.click("Bug Report")
        app.click("Not now")
        // Not now closes the sheet, and the poll waits until its heading is gone.
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText("Sorry you’re having trouble")).fetchSemanticsNodes().isEmpty() }
    }
}
