/*
 * Passes CloseEffect to the view model's setEffect from a suspending invoke.
 */
package com.raldeza.me.ui.screens.main.campaign_details

class SendCloseEffect(private val viewModel: CampaignDetailsViewModel) {
    suspend operator fun invoke() =
        viewModel.setEffect(CloseEffect)
}
