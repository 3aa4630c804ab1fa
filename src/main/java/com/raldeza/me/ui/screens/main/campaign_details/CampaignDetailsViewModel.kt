/*
 * Drives the campaign details screen by turning screen events into repository calls and state or
 * effect updates for one campaign. On creation it loads the campaign by fetching the activity list
 * for each ActivityStatus and taking the entry whose campaignId matches. Most actions go through
 * runAction, which shows progress, runs the call and reloads on success, while Decline refreshes
 * the lists itself and closes the screen. A picked video stays in VideoRepository under an id
 * until it is uploaded, and the loaded state pairs the campaign with any video stored under its
 * id.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.repository.campaigns.CampaignsRepository
import com.raldeza.me.data.repository.video.VideoRepository
import com.raldeza.me.domain.model.campaigns.ActivityStatus
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsContract.Effect
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsContract.Event
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsContract.State
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The campaign id comes from the route's "campaignId" argument. Every action ends by reloading the
 * four status lists, which also refreshes the Campaigns tab, and a failed one shows the error stub.
 */
class CampaignDetailsViewModel @Inject constructor(
    val campaignsRepository: CampaignsRepository,
    private val videoRepository: VideoRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * A missing or non-numeric argument gives -1, so every lookup below then runs with an id the
     * route did not supply.
     */
    private val campaignId: Long = savedStateHandle.get<String>("campaignId")?.toLongOrNull() ?: -1L

    init {
        loadCampaign()
    }

    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.TryAgain -> loadCampaign()
            is Event.Accept -> runAction { campaignsRepository.acceptCampaign(campaignId) }
            is Event.Decline -> viewModelScope.launch {
                setState(StartLoading)
                if (campaignsRepository.declineCampaign(campaignId).isSuccess) {
                    campaignsRepository.refreshCampaignsByStatus(ActivityStatus.values())
                    setState(StopLoading)
                    setEffect(CloseEffect)
                } else setState { copy(isLoading = false, hasError = true) }
            }
            is Event.OnTikTokUrlChanged -> setState(UpdateTikTokUrl(event))
            is Event.SubmitCampaign -> runAction {
                campaignsRepository.addVideoToCampaign(event.activityId.toLong(), event.tikTokUrl).getOrThrow()
            }
            is Event.AddBoostCode -> runAction {
                campaignsRepository.addBoostCode(event.activityId, event.boostCode).getOrThrow()
                setState { copy(isBoostRequestSent = true) }
            }
            is Event.SelectVideoUri -> {
                videoRepository.addVideo(event.videoInfoHolder)
                setState(SetSelectedVideoName(event))
            }
            is Event.OnUploadVideoClick -> videoRepository.getVideo(event.id)?.let { setEffect(GetVideoFromStorageEffect(it)) }
            is Event.UploadDraftCampaign -> runAction {
                // getOrThrow makes a failed upload skip the removal, so the local video is kept
                // for another try.
                videoRepository.uploadVideo(event.data.first.id, event.data.second).getOrThrow()
                videoRepository.removeVideo(event.data.first.id)
                setState(MarkLoaded)
            }
        }
    }

    /**
     * Runs one backend call with the progress shown, then reloads the campaign; a thrown error
     * shows the error stub instead.
     */
    private fun runAction(action: suspend () -> Unit) {
        viewModelScope.launch {
            setState(StartLoading)
            try {
                action()
            } catch (e: Exception) {
                Timber.e(e)
                setState { copy(isLoading = false, hasError = true) }
                // Returning here skips loadCampaign, so a fresh load does not replace the error
                // stub.
                return@launch
            }
            loadCampaign()
        }
    }

    /**
     * Fetches every status list (so the Campaigns tab's lists follow too) and shows the activity of
     * this campaign; the one stored when it was opened is the fallback.
     */
    private fun loadCampaign() {
        viewModelScope.launch {
            setState(ShowLoading)
            // map is eager, so getActivitiesByStatus runs for every status before the search
            // starts. A failed result counts as no match, and the stored campaignsMap entry is
            // used only when no list holds the id.
            val campaign = ActivityStatus.values()
                .map { status -> campaignsRepository.getActivitiesByStatus(status) }
                .firstNotNullOfOrNull { result -> result.getOrNull()?.find { it.campaignId == campaignId } }
                ?: campaignsRepository.campaignsMap[campaignId]
            if (campaign == null) {
                setState { copy(isLoading = false, hasError = true) }
            } else {
                // The video is looked up by the activity's own id, not by campaignId.
                setState(SetCampaignAndVideo(videoRepository.getVideo(campaign.id), campaign))
            }
        }
    }
}
