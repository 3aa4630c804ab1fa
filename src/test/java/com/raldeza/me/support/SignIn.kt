package com.raldeza.me.support

import androidx.compose.ui.test.hasText
import com.raldeza.me.tiktokapi.TikTokEntryActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * From welcome: "Connect TikTok account", then the TikTok SDK stand-in's started TikTokEntryActivity is launched
 * (Robolectric launches no started activity by itself); waits until the app has left welcome.
 */
fun AppRule.signIn() {
    connectTikTok()
    compose.waitUntil(15_000) { compose.onAllNodes(hasText("Connect TikTok account")).fetchSemanticsNodes().isEmpty() }
    compose.waitForIdle()
}

/** "Connect TikTok account" and the SDK's answer delivered to TikTokEntryActivity; no wait for the outcome. */
fun AppRule.connectTikTok() {
    click("Connect TikTok account")
    compose.waitForIdle()
    val started = shadowOf(compose.activity.application)
    val intent = generateSequence { started.nextStartedActivity }
        .first { it.component?.className == TikTokEntryActivity::class.java.name }
    Robolectric.buildActivity(TikTokEntryActivity::class.java, intent).setup()
}
