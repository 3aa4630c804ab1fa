package com.raldeza.me.support

import com.raldeza.me.data.database.AppDatabase

/** Signs the seeded creator in (survey answered; the backend's announcements dropped unless kept) and waits for the Campaigns tab. */
fun AppRule.signInToCampaigns(keepAnnouncements: Boolean = false) {
    server.creator().isSurveyRequired = false
    if (!keepAnnouncements) server.announcements.clear()
    signIn()
    waitForText("Inbox", timeoutMs = 15_000)
}

/** AppDatabase keeps its instance for the whole JVM while each Robolectric test has a new Application: forget it. */
fun resetAppDatabase() {
    AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}
