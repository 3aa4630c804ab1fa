/*
 * Binds one Activity to a no-argument callback that sends an InstructionsClick event for it
 * through handleEvents.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.campaigns.Activity

private class InstructionsClickAction(
    private val handleEvents: (CampaignsContract.Event) -> Unit,
    private val item: Activity
) : () -> Unit {
    override fun invoke(): Unit = handleEvents(
        CampaignsContract.Event.InstructionsClick(item)
    )
}
