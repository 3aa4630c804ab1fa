/*
 * Defines the campaigns screen's contract as three nested types: an immutable State to render,
 * Event intents coming in, and Effect one-time actions going out. State starts with isLoading
 * true, zero counts and empty lists. announcements and trendingSounds start as null, which stays
 * distinct from an empty list. Being a data class, State can be updated through copy.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.domain.model.announcement.Announcement
import com.raldeza.me.domain.model.announcement.TrendingSound
import com.raldeza.me.domain.model.campaigns.Activity
import okhttp3.MultipartBody

object CampaignsContract {

    /* --- 1. STATE --- */
    data class State(
        val inboxCount: Int = 0,
        val acceptedCount: Int = 0,
        val activeCount: Int = 0,
        val completedCount: Int = 0,
        val isLoading: Boolean = true,
        val playingSoundId: Long? = null,
        val inboxList: List<Activity> = emptyList(),
        val activeList: List<Activity> = emptyList(),
        val acceptedList: List<Activity> = emptyList(),
        val completedList: List<Activity> = emptyList(),
        val selectedIndex: Int = 0,
        val isRefreshingList: Boolean = false,
        val showProgressDialog: Boolean = false,
        val announcements: List<Announcement>? = null,
        val trendingSounds: List<TrendingSound>? = null,
        val videoHolderList: List<VideoInfoHolder> = emptyList(),
    ) : ViewState

    /* --- 2. EVENTS (Intents) --- */
    sealed class Event : ViewEvent {
        data class VideoLinkTextChanged(val videoLink: String, val id: Long) : Event()

        /**
         * Dispose and RefreshList carry no data, so each is a single shared instance. As plain
         * objects rather than data objects, they keep the default toString, unlike the Effect
         * singletons.
         */
        object Dispose : Event()
        object RefreshList : Event()
        data class SubmitCampaign(val activity: Activity, val videoLink: String) : Event()
        data class SubmitDraftCampaign(val activity: Activity) : Event()
        data class SelectedTab(val index: Int) : Event()
        data class AcceptCampaign(val activity: Activity) : Event()
        data class DeclineCampaign(val campaignId: Long) : Event()

        data class PlayPauseClick(val campaignId: Long, val songFile: String) : Event()
        data class InstructionsClick(val activity: Activity) : Event()

        data class ClosePopup(val id: Int) : Event()
        data class VideoSelected(val video: VideoInfoHolder) : Event()
        /**
         * The multipart part arrives already built alongside its holder, so whoever sends this
         * event must create the request body first.
         */
        data class UploadDraftCampaign(val data: Pair<VideoInfoHolder, MultipartBody.Part>) : Event()
    }

    /* --- 3. EFFECTS (One-time actions) --- */
    sealed class Effect : SideEffect {
        data class ShowSnackBar(val message: String) : Effect()
        data object RequestGeo : Effect()
        data object ShowSurvey : Effect()
        data class Navigate(val route: String) : Effect()
        data class ShowAnnounce(val announcement: Announcement) : Effect()
        data class OpenDetails(val campaignId: Long) : Effect()
        /**
         * Sends a VideoInfoHolder outward, the same type that VideoSelected brings in.
         */
        data class GetVideoFromStorage(val video: VideoInfoHolder) : Effect()
    }
}
