/*
 * Exercises CampaignsRepository taken from the app's singleton graph after sign-in. It records the
 * activity counters, accepts the first inbox campaign, then checks three things: only the inbox
 * and accepted counts moved by one, the accepted list includes the campaign, and the backend marks
 * the activity accepted.
 */
package com.raldeza.me.backend

import com.raldeza.me.data.repository.campaigns.CampaignsRepository
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.signIn
import com.raldeza.me.support.singleton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CampaignsRepositoryTest {
    @get:Rule val app = AppRule()

    @Test
    fun acceptingAnInboxCampaignMovesItToAcceptedAndTheCountersFollow() {
        app.signIn()
        val campaigns = app.singleton<CampaignsRepository>()
        val before = campaigns.getActivityCounters().blockingGet()
        // An inbox item carries both a campaignId and an id. Accepting takes the campaignId, while
        // the later lookups use the id.
        val campaign = runBlocking { campaigns.refreshInbox().getOrThrow() }.first()

        runBlocking { campaigns.acceptCampaign(campaign.campaignId) }

        val after = campaigns.getActivityCounters().blockingGet()
        // copy changes just the two counters, so a change in any other counter makes the equality
        // fail.
        assertEquals(before.copy(inboxCount = before.inboxCount - 1, acceptedCount = before.acceptedCount + 1), after)
        assertTrue(runBlocking { campaigns.refreshAccepted().getOrThrow() }.any { it.id == campaign.id })
        assertEquals("accepted", app.server.activity(campaign.id).status)
    }
}
