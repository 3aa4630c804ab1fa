/*
 * Holds one chosen video, so that each call returns a GetVideoFromStorage effect carrying that
 * same holder.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import com.raldeza.me.ui.screens.main.campaign.VideoInfoHolder

internal class GetVideoFromStorageEffect(private val selectedVideo: VideoInfoHolder) :
    () -> CampaignDetailsContract.Effect {
        override fun invoke() = CampaignDetailsContract.Effect.GetVideoFromStorage(selectedVideo)
    }
