/*
 * Copies the state with playingId cleared to null and the other fields unchanged;
 * ClearPlayingIdAction passes this object to setState.
 */
package com.raldeza.me.ui.screens.main.campaign

internal object ClearPlayingIdReducer5:
        (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(s: CampaignsContract.State) =
        s.copy(
            playingId = null
        )
}
