package com.raldeza.me.support

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import org.robolectric.Shadows.shadowOf

/** The bottom bar's items: tabs without text (the Campaigns tab's own tabs carry text). */
private val bottomTabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and
    SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)

/** Signs the seeded creator in, with no announcements and with the survey required or not. */
fun AppRule.signInFresh(survey: Boolean = false) {
    server.announcements.clear()
    server.creator().isSurveyRequired = survey
    waitForText("Connect TikTok account")
    signIn()
}

/** Signs in (survey answered) and opens bottom tab [index] (0 Campaigns, 1 Balance, 2 Help, 3 Settings). */
fun AppRule.signInToTab(index: Int) {
    signInFresh()
    tapBottomTab(index)
}

/** Taps bottom tab [index] once the bar shows its four items. */
fun AppRule.tapBottomTab(index: Int) {
    compose.waitUntil(15_000) { compose.onAllNodes(bottomTabs).fetchSemanticsNodes().size == 4 }
    compose.onAllNodes(bottomTabs)[index].performClick()
}

/** The e-mail intent a chooser was started with (composeEmail wraps its ACTION_SENDTO in a chooser). */
fun AppRule.startedEmail(): Intent? {
    val started = shadowOf(compose.activity.application).nextStartedActivity
    return started?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started
}

/** The top edge of the bottom bar's items, in root coordinates. */
fun AppRule.bottomBarTop() = compose.onAllNodes(bottomTabs).fetchSemanticsNodes().minOf { it.boundsInRoot.top }
