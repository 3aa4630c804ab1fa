/*
 * Copies the state with tikTokUrl taken from the held event, which must be OnTikTokUrlChanged; any
 * other event makes the cast throw ClassCastException when invoke runs, not at construction.
 */
package com.raldeza.me.ui.screens.main.campaign_details

class UpdateTikTokUrl(
    private val event: CampaignDetailsContract.Event,
) : (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
    override fun invoke(state: CampaignDetailsContract.State) =
        state.copy(tikTokUrl = (event as CampaignDetailsContract.Event.OnTikTokUrlChanged).tikTokUrl)
}
