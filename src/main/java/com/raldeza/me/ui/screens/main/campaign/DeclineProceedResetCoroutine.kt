/*
 * Applies DeclineProceedStateReset through the view model's setState, setting backgroundGranted to
 * false.
 */
package com.raldeza.me.ui.screens.main.campaign

internal class DeclineProceedResetCoroutine(private val viewModel: CampaignsViewModel) {
    operator fun invoke() {
        viewModel.setState(DeclineProceedStateReset)
    }
}
