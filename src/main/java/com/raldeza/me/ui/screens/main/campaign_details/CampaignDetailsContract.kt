/*
 * Defines the inputs, one-shot outputs and screen snapshot for campaign details. Event subclasses
 * carry user actions such as uploading a draft video with its multipart part, submitting a TikTok
 * link or adding a boost code. Effect subclasses ask the UI to fetch a stored video, navigate to a
 * route or close. State holds the values the screen renders.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.ui.screens.main.campaign.VideoInfoHolder
import okhttp3.MultipartBody

class CampaignDetailsContract {

    sealed class Event : ViewEvent {
        data class UploadDraftCampaign(val data: Pair<VideoInfoHolder, MultipartBody.Part>) : Event()
        data class SubmitCampaign(val activityId: Int, val tikTokUrl: String) : Event()
        data class AddBoostCode(val activityId: Int, val boostCode: String) : Event()
        data class OnUploadVideoClick(val id: Long) : Event()
        data class OnTikTokUrlChanged(val tikTokUrl: String) : Event()
        data class SelectVideoUri(val videoInfoHolder: VideoInfoHolder): Event()

        data object TryAgain : Event()
        data object Accept: Event()
        data object Decline: Event()
    }

    sealed class Effect : SideEffect {

        data class GetVideoFromStorage(val video: VideoInfoHolder) : Effect()
        data class Navigate(val route: String) : Effect()
        data object Close : Effect()

    }

    /**
     * A default State is loading, with no campaign, link, video name or error, and no boost
     * request sent.
     */
    data class State (
        val isLoading: Boolean = true,
        val campaign: Activity? = null,
        val tikTokUrl: String? = null,
        val hasError: Boolean = false,
        val selectedVideoName: String? = null,
        val isLoaded: Boolean = false,
        val isBoostRequestSent: Boolean = false,
    ) : ViewState
}
