/*
 * A function object that logs the click at debug level, then sends ShowAnnouncement to the
 * supplied event handler.
 */
package com.raldeza.me.ui.screens.referrals

import android.util.Log

internal class ReferralShowAnnouncementAction(
    private val handleEvent: (event: ReferralsContract.Event) -> Unit
) : () -> Unit {
    override operator fun invoke() = run {
        Log.d("OLOLO", "ReferralInfoBlock: Clicked")
        handleEvent(ReferralsContract.Event.ShowAnnouncement)
    }
}
