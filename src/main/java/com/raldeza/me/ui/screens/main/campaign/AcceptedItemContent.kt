/*
 * Renders one row of the accepted activities list. invoke looks up the activity at the given index
 * and derives display text and flags from it and from the shared screen state. It passes them to
 * AcceptedItem and then adds an 8 dp spacer. Each user action in the row becomes a
 * CampaignsContract event sent through handleEvents. The video picker action is the exception: it
 * first writes the activity id into campaignIdForVideoUpload and then launches pickMedia. When
 * composition reports no change, the row body is skipped.
 */
package com.raldeza.me.ui.screens.main.campaign

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFirstOrNull
import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.extensions.toShortDate
import com.raldeza.me.ui.components.Space

/**
 * Matches the item content signature that LazyListScope items expects, so an instance can be
 * wrapped as a composable item lambda; every index it receives must be valid for items.
 */
internal class AcceptedItemContent(
    val items: List<Activity>,
    val state: CampaignsContract.State,
    val handleEvents: (CampaignsContract.Event) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val pickMedia: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val campaignIdForVideoUpload: MutableState<Long>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        // Dirty flags for the scope and index parameters decide whether the item can be skipped
        var changedFlags = changed and 14
        if (changedFlags == 0) {
            changedFlags = changed or if (composer.changed(lazyItemScope)) 4 else 2
        } else {
            changedFlags = changed
        }
        var dirty = changedFlags
        if (changed and 112 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // When the flags computed above allow it and the composer is skipping, the else branch
        // calls skipToGroupEnd and the row is not redrawn.
        if (dirty and 731 != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // Throws if the lazy list was given a count larger than items.size.
            val item = items[index]
            var songName = item.songName
            // The title falls back to campaignName, so an activity with songName null and
            // campaignName Promo shows Promo; if both are null the row throws
            // IllegalArgumentException.
            if (songName == null) {
                songName = item.campaignName
                if (songName == null) throw IllegalArgumentException("Required value was null.")
            }
            // A missing artist renders as an empty string rather than null.
            var songArtists: String = item.songArtist ?: ""
            val estimatedAmountText = item.estimatedAmountText
            val songUrl = item.songUrl
            // The video upload control is shown only when the activity has a songUrl.
            val videoUploadVisible = songUrl != null
            // Without a deadline the date text is the literal N\A.
            val videoDate = item.deadline?.toShortDate() ?: "N\\A"
            val campaignId = item.campaignId
            // True only when the screen's playingSoundId equals this campaignId; with
            // playingSoundId null, or 5 against campaignId 7, it is false.
            val isPlaying = state.playingSoundId?.takeIf { campaignId == it } != null
            val campaignStatus = item.videoStatus
            val draftMessage = item.isDraftVideoRequired
            val draftTag = item.isDraftVideoCampaign
            // Uses the name of the first video holder whose id equals the activity id, or null
            // when state holds none.
            val videoUplinks = state.videoHolderList.fastFirstOrNull { it.id == item.id }?.name
            val videoLinksError = item.draftVideoComment
            val onVideoLinkChanged = { it: String -> handleEvents(CampaignsContract.Event.VideoLinkTextChanged(it, item.id)) }
            AcceptedItem(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                songName,
                songArtists,
                estimatedAmountText,
                videoDate,
                null,
                { handleEvents(CampaignsContract.Event.InstructionsClick(item)) },
                {
                    // The soft keyboard is hidden before the submit event so it does not stay open
                    // over the list after submitting.
                    keyboardController?.hide()
                    handleEvents(CampaignsContract.Event.SubmitCampaign(item, it))
                },
                { handleEvents(CampaignsContract.Event.SubmitDraftCampaign(item)) },
                { handleEvents(CampaignsContract.Event.DeclineCampaign(item.campaignId)) },
                { item.songFile?.let { handleEvents(CampaignsContract.Event.PlayPauseClick(item.campaignId, it)) } },
                onVideoLinkChanged,
                {
                    // The id is stored before launch so it is already set by the time the picker
                    // returns a result.
                    campaignIdForVideoUpload.value = item.id
                    pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                },
                isPlaying,
                draftMessage,
                draftTag,
                videoUplinks,
                campaignStatus,
                videoUploadVisible,
                videoLinksError,
                composer,
                6,
                0,
                32
            )
            Space(8.dp, 0.dp, composer, 6, 2)
            // Closes the trace section opened above only when tracing is active; both branches
            // return.
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            } else return
        } else composer.skipToGroupEnd()
    }
}
