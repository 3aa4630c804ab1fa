/*
 * Exercises the Settings tab's editing screens against the backend replacement: the first name,
 * the Instagram link and the night mode. Each test signs in straight to Settings, changes a value
 * through the UI and checks both the screen and the server's creator record or the app's theme
 * state. The theme test relaunches MainActivity to show the choice is stored, not only held in
 * memory.
 */
package com.raldeza.me.settings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.clickRow
import com.raldeza.me.support.openSettingsTab
import com.raldeza.me.support.restart
import com.raldeza.me.support.signInToSettings
import com.raldeza.me.ui.themeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Settings tab and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val app = AppRule()

    @Test
    fun editedFirstNameShowsInTheHeaderAndOnTheBackend() {
        app.signInToSettings()
        app.waitForText("Mia Carter")
        app.clickRow("Personal Info")
        app.waitForText("Mia")
        // Matching "Mia" as well as a SetText action picks the first-name field rather than the
        // header text, and replacement overwrites the whole value.
        app.compose.onNode(hasSetTextAction() and hasText("Mia")).performTextReplacement("Zoe")
        app.click("Save")
        app.waitForText("Zoe Carter")
        assertEquals("Zoe", app.server.creator().profile.firstName)
    }

    @Test
    fun savedInstagramLinkComesBackAndDeleteThisLinkClearsIt() {
        val link = "https://instagram.com/mia.moves"
        app.signInToSettings()
        app.clickRow("Additional Info")
        app.clickRow("Instagram")
        app.waitForText("Instagram link")
        app.compose.onNode(hasSetTextAction()).performTextInput(link)
        app.click("Save")
        // The text must be exactly "added", since substring matching is off.
        app.waitForText("added")
        app.clickRow("Instagram")
        app.waitForText(link)
        assertEquals(link, app.server.creator().profile.instagram)

        app.click("Delete this link")
        // The server side may end as null or empty; both count as cleared.
        app.compose.waitUntil(10_000) { app.server.creator().profile.instagram.isNullOrEmpty() }
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(link)).fetchSemanticsNodes().isEmpty() }
        app.compose.onNodeWithText("Delete this link").assertDoesNotExist()
    }

    @Test
    fun darkThemeSurvivesARestart() {
        app.signInToSettings()
        app.clickRow("Night Mode")
        app.waitForText("Use Device Settings")
        // Radio button index 1 is the option this test treats as dark; the check after the restart
        // reads the same index.
        app.compose.onAllNodes(radio)[1].performClick()
        // Idling lets the choice be stored before the activity is closed.
        app.compose.waitForIdle()

        app.restart()
        // Only the Settings tab is reopened, with no new sign-in, so the session must also outlive
        // the restart.
        app.openSettingsTab()
        // themeState is read directly, so the theme is checked, not just the selected radio.
        assertTrue(themeState.value.isDarkModeEnabled)
        app.clickRow("Night Mode")
        app.waitForText("Use Device Settings")
        app.compose.onAllNodes(radio)[1].assertIsSelected()
    }

    private val radio = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton)
}
