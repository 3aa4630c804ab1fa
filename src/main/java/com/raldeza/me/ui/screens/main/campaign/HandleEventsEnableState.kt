/*
 * State reducer that copies the state with backgroundGranted set to true, the opposite of
 * DeclineProceedStateReset.
 */
package com.raldeza.me.ui.screens.main.campaign

internal object HandleEventsEnableState : (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(it: CampaignsContract.State): CampaignsContract.State =
        it.copy(
            backgroundGranted = true,
        )
}
