/*
 * State reducer that copies the state with backgroundGranted set to false, giving the same result
 * as DeclineProceedStateReset.
 */
package com.raldeza.me.ui.screens.main.campaign

internal object DeclineProceedStateUpdate : (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(it: CampaignsContract.State): CampaignsContract.State =
        it.copy(
            backgroundGranted = false,
        )
}
