/*
 * Turns an InstructionsClick event into an OpenDetails effect for the campaignId of that event's
 * activity. If the event is any other type, the cast throws a ClassCastException when the effect
 * is invoked.
 */
package com.raldeza.me.ui.screens.main.campaign

private class OpenDetailsFromInstructionsEffect(
    private val event: CampaignsContract.Event,
) : () -> CampaignsContract.Effect {
    override fun invoke(): CampaignsContract.Effect {
        val e = event as CampaignsContract.Event.InstructionsClick
        return CampaignsContract.Effect.OpenDetails(e.activity.campaignId)
    }
}
