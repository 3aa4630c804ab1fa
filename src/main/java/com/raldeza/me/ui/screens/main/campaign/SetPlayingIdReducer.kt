/*
 * Copies the state with playingId set to the value given to the constructor; a null value clears
 * it, just as the ClearPlayingId reducers do.
 */
package com.raldeza.me.ui.screens.main.campaign

private class SetPlayingIdReducer(
    private val playingId: Long?,
) : (CampaignsContract.State) -> CampaignsContract.State {
    override fun invoke(s: CampaignsContract.State) = s.copy(playingId = playingId)
}
