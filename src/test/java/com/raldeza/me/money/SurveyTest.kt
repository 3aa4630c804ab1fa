/*
 * Drives the required questionnaire end to end against the backend replacement. The seeded creator
 * signs in with the survey flag set. The test types two text answers and clicks four option texts,
 * and Continue is still disabled. It goes back, clicks "Europe", and submits. It then checks the
 * JSON the server stored per question id, that the creator's survey flag was cleared, and that the
 * app leaves the questionnaire for the inbox.
 */
package com.raldeza.me.money

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.signInFresh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tall 2400dp screen keeps the questionnaire inside the window, so app.click's touches reach
 * options that could lie below the fold on a smaller screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class SurveyTest {
    @get:Rule val app = AppRule()

    @Test
    fun requiredSurveyTakesEachKindAndContinueStoresTheAnswers() {
        app.signInFresh(survey = true)
        // The longer timeout covers the whole sign-in through the TikTok entry activity and the
        // backend before the questionnaire shows.
        app.waitForText("What should we call your channel?", timeoutMs = 15_000)
        // Fields are taken by position among nodes with a SetText action: 0 gets the channel name,
        // 1 the audience, so a new field above them would shift both.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput("Mia moves")
        app.compose.onAllNodes(hasSetTextAction())[1].performTextInput("Mostly teens")
        listOf("Every day", "Dance", "Yes", "Instagram").forEach { app.click(it) }
        app.compose.onNodeWithText("Continue").assertIsNotEnabled()

        app.compose.onNodeWithContentDescription("back").performClick()
        app.click("Europe")
        app.compose.onNodeWithText("Continue").assertIsEnabled().performClick()

        // Seven stored answers are expected, keyed by question id: two text answers under 1 and 2
        // and five choices under 3 to 7.
        app.compose.waitUntil(10_000) { app.server.surveyAnswers.size == 7 }
        val answers = app.server.surveyAnswers.mapValues { it.value["answers"].toString() }
        assertEquals("""[{"answerText":"Mia moves"}]""", answers[1])
        assertEquals("""[{"answerText":"Mostly teens"}]""", answers[2])
        // The first answerId is pulled from each JSON text, e.g. [{"answerId":52}] gives 52, in
        // question-id order, not click order.
        assertEquals(listOf(31, 41, 52, 61, 71), (3..7).map { Regex("\"answerId\":(\\d+)").find(answers[it]!!)!!.groupValues[1].toInt() })
        assertFalse(app.server.creator().isSurveyRequired)
        // Inbox is only looked for once no "Questionnaire" text is left.
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText("Questionnaire")).fetchSemanticsNodes().isEmpty() }
        app.waitForText("Inbox")
    }
}
