/*
 * Builds a GetVideoFromStorage effect that carries the VideoInfoHolder given to the constructor,
 * and makes a new effect on every call.
 */
package com.raldeza.me.ui.screens.main.campaign

private class GetVideoFromStorageEffect(
    private val video: VideoInfoHolder,
) :
    () -> CampaignsContract.Effect {
    override fun invoke() = CampaignsContract.Effect.GetVideoFromStorage(
        video = video
    )
}
