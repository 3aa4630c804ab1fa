/*
 * Reducer that puts the given campaign into the state, sets both isLoading and isLoaded to false,
 * and stores the name of the selected video.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.ui.screens.main.campaign.VideoInfoHolder

internal class SetCampaignAndVideo(
    private val selectedVideo: VideoInfoHolder?,
    private val campaign: Activity
) :
    (CampaignDetailsContract.State) -> CampaignDetailsContract.State {
        /**
         * If selectedVideo is null, selectedVideoName becomes null, so any earlier name is cleared
         * rather than kept.
         */
        override fun invoke(state: CampaignDetailsContract.State) =
            state.copy(
                isLoading = false,
                campaign = campaign,
                isLoaded = false,
                selectedVideoName = selectedVideo?.name
            )
    }
