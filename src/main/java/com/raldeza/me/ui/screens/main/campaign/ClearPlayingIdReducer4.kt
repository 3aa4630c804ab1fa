/*
 * Returns a copy of the state with playingId set to null and every other field kept.
 */
package com.raldeza.me.ui.screens.main.campaign

private object ClearPlayingIdReducer4:
        (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(s: CampaignsContract.State) = s.copy(playingId = null)
}
