/*
 * Reducer that copies the video name from a SelectVideoUri event into the state.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal class SetSelectedVideoName(private val event: CampaignDetailsContract.Event) : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    /**
     * The cast runs when invoke is called, not at construction, so any other Event type throws a
     * ClassCastException at that point.
     */
    override fun invoke(state: CampaignDetailsContract.State) =
        state.copy(selectedVideoName = (event as CampaignDetailsContract.Event.SelectVideoUri).videoInfoHolder.name)
}
