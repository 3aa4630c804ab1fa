/*
 * Replaces videoInfoList with the view model's video repository list on each call, reading it
 * inside the setState block; other state fields are kept.
 */
package com.raldeza.me.ui.screens.main.campaign

internal class VideoUpdate(private val viewModel: CampaignsViewModel) :
    suspend (VideoInfoHolder) -> Unit {
    override suspend fun invoke(holder: VideoInfoHolder) {
        viewModel.setState { state ->
            state.copy(
                videoInfoList = viewModel.videoRepository.getVideoList()
            )
        }
    }
}
