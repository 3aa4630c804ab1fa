/*
 * State reducer that returns a copy of the state with backgroundGranted set to false and all other
 * fields unchanged.
 */
package com.raldeza.me.ui.screens.main.campaign

internal object DeclineProceedStateReset : (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(it: CampaignsContract.State): CampaignsContract.State =
        it.copy(
            backgroundGranted = false,
        )
}
