/*
 * Hands CloseEffectFactory itself to the view model's setEffect, not an effect that is already
 * built.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal class CloseEffectSetter(private val viewModel: CampaignDetailsViewModel) {
    operator fun invoke() {
        viewModel.setEffect(CloseEffectFactory)
    }
}
