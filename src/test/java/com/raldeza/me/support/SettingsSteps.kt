package com.raldeza.me.support

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.raldeza.me.MainActivity

/** Signs the seeded creator in (survey already answered, no announcement sheet) and opens the Settings tab. */
fun AppRule.signInToSettings() {
    server.creator().isSurveyRequired = false
    server.announcements.clear()
    signIn()
    openSettingsTab()
}

/** The bottom bar's last item. */
fun AppRule.openSettingsTab() {
    tapBottomTab(3)
    waitForText("Personal Info")
}

/**
 * Clicks a row through its click action: on the small Robolectric screen many rows lie below the fold,
 * where a touch would miss them (performScrollTo spins under the test dispatcher).
 */
fun AppRule.clickRow(text: String) {
    waitForText(text)
    compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
}

/** Closes MainActivity and starts it again in the same process: stores are kept, screens and view models are new. */
fun AppRule.restart(): ActivityScenario<MainActivity> {
    compose.activityRule.scenario.close()
    return ActivityScenario.launch(MainActivity::class.java)
}
