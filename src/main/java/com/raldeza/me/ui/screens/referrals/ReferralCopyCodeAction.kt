/*
 * A function object that, when invoked, sends CopyReferralCode to the supplied event handler.
 */
package com.raldeza.me.ui.screens.referrals

internal class ReferralCopyCodeAction(
    private val handleEvent: (event: ReferralsContract.Event) -> Unit
) : () -> Unit {
    override operator fun invoke() = handleEvent(ReferralsContract.Event.CopyReferralCode)
}
