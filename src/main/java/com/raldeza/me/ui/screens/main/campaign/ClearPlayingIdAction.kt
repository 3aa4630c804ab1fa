/*
 * Passes ClearPlayingIdReducer5 to the view model's setState, which sets playingId to null.
 */
package com.raldeza.me.ui.screens.main.campaign

private class ClearPlayingIdAction(
    private val model: CampaignsViewModel,
) {
    suspend operator fun invoke() {
        model.setState(ClearPlayingIdReducer5)
    }
}
