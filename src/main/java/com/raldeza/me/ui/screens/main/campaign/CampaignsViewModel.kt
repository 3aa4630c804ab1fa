/*
 * Drives the campaigns screen. When created, it loads the activity counters through RxJava and
 * refreshes the four campaign lists, announcements and trending sounds in parallel. It then
 * collects repository flows, so each list and its count in state follow the stored data.
 * Announcements are held in a queue and shown one per effect. The next one is shown when an
 * announcement sheet is dismissed. UI events are routed through handleEvents to accept, decline
 * and submit actions and to a single shared MediaPlayer guarded by a mutex. The player is released
 * when the ViewModel is cleared.
 */
package com.raldeza.me.ui.screens.main.campaign

import android.media.MediaPlayer
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.interactor.announcements.GetAnnouncementsForShow
import com.raldeza.me.data.interactor.announcements.GetAnnouncementsPopups
import com.raldeza.me.data.interactor.announcements.HideAnnouncementPopup
import com.raldeza.me.data.interactor.survey.SurveyCheckInteractor
import com.raldeza.me.data.repository.announcements.AnnouncementRepository
import com.raldeza.me.data.repository.announcements.TrendingSoundRepository
import com.raldeza.me.data.repository.campaigns.CampaignsRepository
import com.raldeza.me.data.repository.video.VideoRepository
import com.raldeza.me.domain.model.announcement.Announcement
import com.raldeza.me.domain.model.campaigns.ActivityStatus
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.navigation.Sheets
import com.raldeza.me.ui.screens.main.campaign.CampaignsContract.Effect
import com.raldeza.me.ui.screens.main.campaign.CampaignsContract.Event
import com.raldeza.me.ui.screens.main.campaign.CampaignsContract.State
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject

class CampaignsViewModel @Inject constructor(
    val campaignsRepository: CampaignsRepository,
    val videoRepository: VideoRepository,
    val announcementRepository: AnnouncementRepository,
    val trendingSoundRepository: TrendingSoundRepository,
    private val getAnnouncementsForShow: GetAnnouncementsForShow,
    private val getAnnouncementsPopups: GetAnnouncementsPopups,
    private val hideAnnouncementPopup: HideAnnouncementPopup,
    private val surveyCheckInteractor: SurveyCheckInteractor
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Tracks whether the shared player holds a started source, so the next play request knows to
     * stop and reset it first. It is written only from IO coroutines, and the value is read inside
     * the mutex.
     */
    @Volatile
    private var isPlaying = false

    /**
     * Filled once by the announcement refresh in init. ClosePopup later reuses it to recompute the
     * visible popups.
     */
    private var loadedAnnouncements: List<Announcement> = emptyList()
    /**
     * One player is shared by every sound row. Each stop, reset and prepare sequence on it runs
     * under mutex, and the player is released in onCleared.
     */
    private val mp = MediaPlayer()
    /**
     * Serializes all access to mp, so quick taps on different sounds cannot interleave their stop,
     * reset and start steps.
     */
    private val mutex = Mutex()
    /**
     * Replaced after a successful initial load, then drained one item at a time by
     * proceedAnnouncements. An empty queue makes further sheet dismissals do nothing.
     */
    private var announcementsQueue: Queue<Announcement> = LinkedList()


    /**
     * Attached to the init coroutines, so an exception they do not catch is printed instead of
     * being passed on as uncaught.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    /**
     * Init starts four independent jobs: the sheet-dismiss listener, the counters request, the
     * refresh-then-observe coroutine and the survey check. None of them waits for another.
     */
    init {
        // Show the next queued announcement once the announcement sheet is dismissed
        DismissBottomSheetFlow.listener.onEach {
            // A dismissal of either announcement-sheet pattern (with or without the button link)
            // advances the queue. Closing any other sheet leaves the next announcement waiting.
            if (it.first == Sheets.AnnouncementSheet.name || it.first == Sheets.AnnouncementSheet.name2) {
                proceedAnnouncements()
            }
        }.launchIn(viewModelScope)
        // The counters are fetched on the io scheduler and delivered on the main thread. The error
        // callback does nothing, so on failure the counts keep their current values until the list
        // flows below emit.
        val countersSingle = campaignsRepository.getActivityCounters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        countersSingle.safeSubscribe(
            onSuccess = { data ->
                setState {
                    copy(
                        inboxCount = data.inboxCount,
                        activeCount = data.activeCount,
                        acceptedCount = data.acceptedCount,
                        completedCount = data.completedCount
                    )
                }
            },
            onError = { _, _, _ -> }
        )
        // All six refreshes start concurrently. The announcements are awaited first, so popups are
        // computed while the campaign requests may still be running.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val inboxAsync = async { campaignsRepository.refreshInbox() }
                val completedAsync = async { campaignsRepository.refreshCompleted() }
                val activeAsync = async { campaignsRepository.refreshActive() }
                val acceptedAsync = async { campaignsRepository.refreshAccepted() }
                val announcementAsync = async { announcementRepository.refresh() }
                val trendingSoundAsync = async { trendingSoundRepository.refresh() }
                // A failed announcement refresh yields an empty list. In that case no popups are
                // shown and the queue set below is empty.
                loadedAnnouncements = announcementAsync.await().getOrNull().orEmpty()
                val announcePopup = getAnnouncementsPopups.invoke(loadedAnnouncements)
                val trendingSounds = trendingSoundAsync.await().getOrNull()
                // The results follow this list's order, not the order the requests were started
                // in. So index 0 is inbox, 1 is accepted, 2 is active and 3 is completed, matching
                // the assignments in setState.
                val result = listOf(inboxAsync, acceptedAsync, activeAsync, completedAsync).awaitAll()
                // Announcements are queued only when every campaign list loaded
                if (result.all { it.isSuccess }) {
                    setState {
                        copy(
                            inboxList = result[0].getOrNull().orEmpty(),
                            acceptedList = result[1].getOrNull().orEmpty(),
                            activeList = result[2].getOrNull().orEmpty(),
                            completedList = result[3].getOrNull().orEmpty(),
                            announcements = announcePopup,
                            trendingSounds = trendingSounds.orEmpty(),
                            isLoading = false
                        )
                    }
                    // The whole queue is rebuilt from the loaded announcements, and only the head
                    // is shown now. Each later one waits for the listener in init to see an
                    // announcement sheet dismissed.
                    announcementsQueue = getAnnouncementsForShow.invoke(loadedAnnouncements)
                    proceedAnnouncements()
                } else {
                    // The lists keep their previous values here. The flows collected below can
                    // still fill them from the repository.
                    setState { copy(isLoading = false) }
                }
            } catch(e: Exception) {
                // Only the loading flag is cleared. Execution then continues to the collectors
                // below, so observation still starts after a failed refresh.
                setState { copy(isLoading = false) }
                e.printStackTrace()
            }
            // These collectors live in this coroutine's scope until the ViewModel is cleared. Each
            // emission switches to the main thread before updating state; a tab's count follows its
            // list, so a decline lowers it.
            campaignsRepository.observeInboxActivities().onEach { inbox ->
                onMain {
                    setState {
                        copy(
                            inboxList = inbox,
                            inboxCount = inbox.size
                        )
                    }
                }
            }.launchIn(this)
            campaignsRepository.observeActiveActivities().onEach { active ->
                onMain {
                    setState {
                        copy(
                            activeList = active,
                            activeCount = active.size
                        )
                    }
                }
            }.launchIn(this)
            campaignsRepository.observeAcceptedActivities().onEach { accepted ->
                onMain {
                    setState {
                        copy(
                            acceptedList = accepted,
                            acceptedCount = accepted.size
                        )
                    }
                }
            }.launchIn(this)
            campaignsRepository.observeCompletedActivities().onEach { completed ->
                onMain {
                    setState {
                        copy(
                            completedList = completed,
                            completedCount = completed.size
                        )
                    }
                }
            }.launchIn(this)
            // Each event (a video added, or null after a removal) reloads the selected drafts.
            videoRepository.subscribeOnEvents().onEach {
                // The event value is ignored. The full list is read again from the repository on
                // the main thread.
                onMain { setState { copy(videoHolderList = videoRepository.getVideoList()) } }
            }.launchIn(this)
        }
        // Runs separately from the refresh, so the survey effect can arrive before or after the
        // campaign lists load.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            if (surveyCheckInteractor.isNeedFillSurvey()) {
                setEffect { Effect.ShowSurvey }
            }
        }
    }

    /**
     * Removes the head of the queue and emits ShowAnnounce for it at once. Marking it shown runs
     * as a separate IO launch, so the effect is emitted without waiting for that write or checking
     * whether it succeeded. It is called from the IO refresh coroutine and from the dismiss
     * listener.
     */
    private fun proceedAnnouncements() {
        if (announcementsQueue.isEmpty()) return
        announcementsQueue.poll()?.let { announcement ->
            viewModelScope.launch(Dispatchers.IO) {
                announcementRepository.setShown(announcement.id, true)
            }
            setEffect { Effect.ShowAnnounce(announcement) }
        }
    }

    override fun setInitialState(): State {
        return State()
    }

    /**
     * Dispatches each UI event. Most branches update state at once and move repository or player
     * work into viewModelScope coroutines. Events not listed fall through to Unit.
     */
    override fun handleEvents(event: Event) {
        when (event) {
            is Event.SelectedTab -> {
                // Switching tabs also stops any sound that is playing.
                setState { copy(selectedIndex = event.index) }
                stopPlayer()
            }
            is Event.AcceptCampaign -> {
                // The tapped activity is cached in the repository map by campaignId before
                // navigation. The details screen therefore receives only the id, and
                // InstructionsClick does the same.
                campaignsRepository.campaignsMap[event.activity.campaignId] = event.activity
                setEffect { Effect.OpenDetails(event.activity.campaignId) }
            }
            is Event.DeclineCampaign -> {
                // The refreshing flag is raised here and cleared by declineProceed once the
                // decline completes.
                setState { copy(isRefreshingList = true) }
                declineProceed(event.campaignId)
            }
            is Event.InstructionsClick -> {
                campaignsRepository.campaignsMap[event.activity.campaignId] = event.activity
                setEffect { Effect.OpenDetails(event.activity.campaignId) }
            }
            is Event.RefreshList -> {
                stopPlayer()
                setState { copy(isRefreshingList = true) }
                refreshTab()
            }
            is Event.PlayPauseClick -> {
                // Example: if sound 5 is playing and 5 is tapped, isNeedStop is true, the state id
                // becomes null and the player is stopped. If 7 is tapped instead, the state id
                // becomes 7, and because isPlaying is true the player is reset before 7 is loaded.
                // With no previous id, isNeedStop is false.
                val prevPlayingSoundId = viewState.value.playingSoundId
                val isNeedStop = prevPlayingSoundId?.let { playSoundId ->
                    event.campaignId == playSoundId
                } ?: false
                // State changes before the player work starts, so the play or pause icon updates
                // without waiting for prepare.
                setState { copy(playingSoundId = if (isNeedStop) null else event.campaignId) }
                viewModelScope.launch(Dispatchers.IO) {
                    mutex.withLock {
                        try {
                            if (isPlaying || isNeedStop) {
                                mp.stop()
                                mp.reset()
                            }
                            if (!isNeedStop) {
                                isPlaying = true
                                mp.setDataSource(event.songFile)
                                // prepare is synchronous and blocks this IO thread until the file
                                // is ready. It runs inside the lock, so a later tap waits behind
                                // it.
                                mp.prepare()
                                mp.start()
                                // The listener clears playingSoundId when the track reaches its
                                // end, so the row's icon returns to its idle state.
                                mp.setOnCompletionListener {
                                    setState { copy(playingSoundId = null) }
                                }
                            } else {
                                isPlaying = false
                            }
                        } catch (e: IOException) {
                            isPlaying = false
                            withContext(Dispatchers.Main) {
                                setEffect { Effect.ShowSnackBar("Unable to play the sound") }
                            }
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Clears the playing id and then stops and resets the player under the same mutex used
            // by play requests.
            Event.Dispose -> {
                setState { copy(playingSoundId = null) }
                viewModelScope.launch {
                    mutex.withLock {
                        mp.stop()
                        mp.reset()
                    }
                }
            }
            is Event.VideoLinkTextChanged -> {
                // Builds a new accepted list on IO in which only the item with a matching id gets
                // the typed link. The new list is applied to state on the main thread.
                viewModelScope.launch(Dispatchers.IO) {
                    val list = viewState.value.acceptedList.map {
                        if (it.id == event.id) {
                            it.copy(tempVideoLink = event.videoLink)
                        } else {
                            it
                        }
                    }
                    withContext(Dispatchers.Main) {
                        setState { copy(acceptedList = list) }
                    }
                }
            }
            is Event.SubmitCampaign -> {
                setState { copy(showProgressDialog = true) }
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val result =
                            campaignsRepository.addVideoToCampaign(
                                event.activity.campaignId,
                                event.videoLink
                            )
                        if (result.isSuccess) {
                            // refreshTab only launches its own coroutine and returns. These awaits
                            // therefore finish at once, and the state below is set before the
                            // refreshed lists arrive. The refresh itself clears showProgressDialog
                            // again later.
                            listOf(
                                async { refreshTab() },
                                async { refreshTab() })
                                .awaitAll()
                            setState {
                                copy(
                                    showProgressDialog = false,
                                    selectedIndex = 0
                                )
                            }
                        }
                        // Any failure hides the dialog. Only a NetworkException also shows a
                        // snackbar, using its message or the title when the message is null.
                        if (result.exceptionOrNull() != null) {
                            setState { copy(showProgressDialog = false) }
                        }
                        val error = result.exceptionOrNull()
                        if (error != null && error is NetworkException) {
                            setEffect {
                                Effect.ShowSnackBar(error.message ?: error.title)
                            }
                        }
                    } catch (e: Exception) {
                        setState { copy(showProgressDialog = false) }
                    }
                }
            }
            is Event.SubmitDraftCampaign -> {
                // The dialog stays visible while the screen handles GetVideoFromStorage. A missing
                // draft hides the dialog and logs an error instead.
                setState { copy(showProgressDialog = true) }
                val video = videoRepository.getVideo(event.activity.id)
                if (video != null) {
                    setEffect { Effect.GetVideoFromStorage(video) }
                } else {
                    Timber.e("Error when get selected video!")
                    setState { copy(showProgressDialog = false) }
                }
            }
            is Event.UploadDraftCampaign -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val result =
                            videoRepository.uploadVideo(event.data.first.id, event.data.second)
                        if (result.isSuccess) {
                            Timber.d("Video successful uploaded!")
                            // The refresh is launched before the draft is removed. The removal
                            // then emits a repository event, which makes the init collector reload
                            // videoHolderList.
                            refreshTab()
                            videoRepository.removeVideo(event.data.first.id)
                            setState {
                                copy(
                                    showProgressDialog = false,
                                    selectedIndex = 0
                                )
                            }
                        }
                        result.exceptionOrNull()?.let { error ->
                            Timber.e(error, "Error when uploading draft video")
                            setState { copy(showProgressDialog = false) }
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error when upload draft video")
                        setState { copy(showProgressDialog = false) }
                    }
                }
            }
            is Event.ClosePopup -> {
                viewModelScope.launch {
                    // Popups are recomputed from the announcements loaded in init. The result
                    // replaces the shown list.
                    val result = hideAnnouncementPopup.invoke(event.id, loadedAnnouncements)
                    setState { copy(announcements = result) }
                }
            }
            is Event.VideoSelected -> {
                val video = event.video
                // The list is read back right after adding the video. The event collector in init
                // reloads it again when the repository emits.
                videoRepository.addVideo(video)
                setState { copy(videoHolderList = videoRepository.getVideoList()) }
            }
            else -> Unit
        }
    }

    /**
     * After a successful decline, all four statuses are refreshed through the repository, whose
     * observed flows push the new lists into state. Only after that does it clear the refreshing
     * flag and return to tab 0.
     */
    private fun declineProceed(campaignId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = campaignsRepository.declineCampaign(campaignId)
            if (result.isSuccess) {
                campaignsRepository.refreshCampaignsByStatus(
                    arrayOf(
                        ActivityStatus.INBOX,
                        ActivityStatus.ACCEPTED,
                        ActivityStatus.ACTIVE,
                        ActivityStatus.COMPLETED
                    )
                )
                onMain {
                    setState {
                        copy(
                            isRefreshingList = false,
                            selectedIndex = 0
                        )
                    }
                }
            }
            val exception = result.exceptionOrNull()
            // A NetworkException clears the refreshing flag and shows its message, or its title
            // when the message is null.
            if (exception != null && exception is NetworkException) {
                setState { copy(isRefreshingList = false) }
                setEffect { Effect.ShowSnackBar(exception.message ?: exception.title) }
            }
        }
    }

    /**
     * Fire-and-forget stop under the shared mutex. Any exception from stop or reset is printed,
     * and isPlaying is left unchanged.
     */
    private fun stopPlayer() {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
                try {
                    mp.stop()
                    mp.reset()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Launches the four refreshes and returns immediately, so callers cannot wait for the lists to
     * arrive. Every path out clears both isRefreshingList and showProgressDialog.
     */
    private fun refreshTab() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val inboxAsync = async { campaignsRepository.refreshInbox() }
                val completedAsync = async { campaignsRepository.refreshCompleted() }
                val activeAsync = async { campaignsRepository.refreshActive() }
                val acceptedAsync = async { campaignsRepository.refreshAccepted() }
                // Same ordering as in init: index 0 is inbox, 1 accepted, 2 active and 3
                // completed.
                val result = listOf(inboxAsync, acceptedAsync, activeAsync, completedAsync).awaitAll()
                // Lists are updated only when all four refreshes succeed. A partial success
                // only clears the progress flags.
                if (result.all { it.isSuccess } ) {
                    setState {
                        copy(
                            inboxList = result[0].getOrNull().orEmpty(),
                            acceptedList = result[1].getOrNull().orEmpty(),
                            activeList = result[2].getOrNull().orEmpty(),
                            completedList = result[3].getOrNull().orEmpty(),
                            isRefreshingList = false,
                            showProgressDialog = false
                        )
                    }
                } else {
                    setState { copy(isRefreshingList = false, showProgressDialog = false) }
                }
            } catch (e: Exception) {
                setState { copy(isRefreshingList = false, showProgressDialog = false) }
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the native player. Any player coroutine that is still running after this point
        // would be acting on a released MediaPlayer.
        mp.release()
    }
}
