/*
 * Produces a copy of the given state whose playingId is null and whose other fields are unchanged.
 */
package com.raldeza.me.ui.screens.main.campaign

private object ClearPlayingIdReducer6:
        (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(s: CampaignsContract.State) = s.copy(playingId = null)
}
