/*
 * Drives a new creator through the onboarding screens against AppRule's backend replacement, then
 * inspects what the backend stored. The @Before step signs in as "new-creator", leaves the first
 * onboarding screen, sets a birthday through the date dialog and types a last name. Each test
 * therefore starts on the personal info form with only the first name and gender left. The creator
 * getter reads the last creator in the backend map, which is the one every assertion checks.
 */
package com.raldeza.me.auth

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.signIn
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingTest {
    @get:Rule val app = AppRule()
    private val creator get() = app.server.creators.values.last()

    /**
     * Finds the editable node whose shown text equals field and types into it. onNode fails if no
     * node matches or if several do.
     */
    private fun type(field: String, text: String) = app.compose.onNode(hasSetTextAction() and hasText(field)).performTextInput(text)

    /** A new creator signed in, past onboarding1, on the personal info form with a birthday a year before the latest allowed and a last name. */
    @Before
    fun toPersonalInfoWithLastNameAndBirthday() {
        app.server.loginOpenId = "new-creator"
        app.signIn()
        app.waitForText("We are almost ready to work with you")
        app.click("Continue")
        app.waitForText("First Name")
        app.compose.onNodeWithContentDescription("date").performClick()
        app.waitForText("Chose date")
        app.compose.onNodeWithContentDescription("Previous year").performClick()
        app.click("\u041e\u041a")
        type("Last Name", "Lee")
    }

    @Test
    fun onePassEndsOnMainAndTheBackendHoldsTheEntries() {
        type("First Name", "Ana")
        app.click("Female")
        app.click("Continue")
        app.waitForText("Dance")
        listOf("Dance", "Food").forEach { name ->
            app.compose.onAllNodes(isToggleable())[app.server.interests.indexOfFirst { it.name == name }].performClick()
        }
        app.click("Continue")
        app.waitForText("Verify Email")
        type("Email", "ana@example.com")
        app.compose.onAllNodes(isToggleable())[1].performClick() // "Subscribe to our newsletter" off
        app.click("Verify Email")
        app.waitForText("You are all set!")
        app.click("Continue")
        app.waitForText("Inbox")

        val p = creator.profile
        // Choosing Female is stored as gender 2, and the birthday comes back as a midnight local
        // date-time string.
        assertEquals(listOf("Ana", "Lee", 2, "${LocalDate.now().minusYears(14)}T00:00:00"), listOf(p.firstName, p.lastName, p.gender, p.birthday))
        // Compared in backend list order, so rosters must hold the chosen interests' ids in that
        // order.
        assertEquals(app.server.interests.filter { it.name in setOf("Dance", "Food") }.map { it.id }, creator.rosters)
        assertEquals(listOf("email" to "ana@example.com"), creator.contacts.map { it.type to it.value })
        // The newsletter toggle was switched off above, so only campaign_email remains in the
        // subscriptions.
        assertEquals(listOf("campaign_email"), creator.subscriptions)
    }

    @Test
    fun anEmptyFirstNameDoesNotGoOn() {
        // Continue is disabled while the first name is empty, and the click is made anyway to show
        // it has no effect.
        app.compose.onNodeWithText("Continue").assertIsNotEnabled().performClick()
        app.compose.waitForIdle()
        app.compose.onNodeWithText("First Name").assertExists()
        // The form never submitted, so the last name typed during setup never reached the backend.
        assertNull(creator.profile.lastName)
    }
}
