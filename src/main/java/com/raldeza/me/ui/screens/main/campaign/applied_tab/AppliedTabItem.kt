/*
 * Renders the applied-campaigns tab from the given state: an empty acceptedList shows a stub, and
 * otherwise each entry becomes an AcceptedItem row. The composable keeps no state of its own.
 * Every row callback wraps a caller lambda with that item's identifiers, and changes come back as
 * new state. Rows use two keys: campaignId for declining and playback, and id for video link text,
 * video selection and the videoHolderList lookup. Playback depends on AuthType, and the videos
 * offered to each row are filtered by creation time.
 */
package com.raldeza.me.ui.screens.main.campaign.applied_tab

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.raldeza.me.data.model.remote.creator.video.CreatorVideosPresent
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.extensions.toShortDate
import com.raldeza.me.ui.screens.main.campaign.AcceptedItem
import com.raldeza.me.ui.screens.main.campaign.CampaignsContract
import com.raldeza.me.ui.screens.main.stubs.CampaignAcceptedStub

@Composable
fun AppliedTabItem(
    state: CampaignsContract.State,
    type: AuthType,
    creatorVideoList: List<CreatorVideosPresent>,
    instructionsClick: (Activity) -> Unit,
    submitCampaign: (Activity, String) -> Unit,
    submitDraftCampaign: (Activity) -> Unit,
    declineCampaign: (Long) -> Unit,
    playPauseClick: (Long, String) -> Unit,
    videoLinkTextChanged: (Long, String) -> Unit,
    selectVideoClick: (Long) -> Unit,
    updateVideosList: () -> Unit,
) {
    // The context is needed to launch the external view for YouTube playback, and the keyboard
    // controller hides the soft keyboard before a submit is passed on.
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // With no accepted campaigns, the stub sits 72dp from the top inside a scrollable Column, so
    // it stays reachable on short screens.
    if (state.acceptedList.isEmpty()) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(72.dp))
            CampaignAcceptedStub()
        }
    } else {
        LazyColumn(
            modifier = Modifier.padding(bottom = 56.dp),
        ) {
            // The row title uses songName and falls back to campaignName; requireNotNull throws
            // IllegalArgumentException when both are null. A missing deadline shows "N\A". The
            // row's holder name is the first videoHolderList entry whose id equals item.id, or
            // null. The row counts as playing only when playingSoundId is non-null and equals its
            // campaignId.
            items(state.acceptedList) { item ->
                AcceptedItem(
                    productType = type,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    songsName = item.songName ?: requireNotNull(item.campaignName),
                    artist = item.songArtist ?: "",
                    reward = item.estimatedAmountText,
                    deadline = item.deadline?.toShortDate() ?: "N\\A",
                    click = { instructionsClick(item) },
                    submitClick = { videoLink ->
                        keyboardController?.hide()
                        submitCampaign(item, videoLink)
                    },
                    submitDraftCampaign = { submitDraftCampaign(item) },
                    declineClick = { declineCampaign(item.campaignId) },
                    playPauseClick = {
                        if (type == AuthType.YOUTUBE) {
                            // For YouTube accounts, the song is not played in the app; songUrl is
                            // handed to whatever activity handles ACTION_VIEW.
                            val automizelyIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(item.songUrl),
                            )
                            context.startActivity(automizelyIntent)
                        } else {
                            // For other account types, a tap does nothing when songFile is null.
                            // Otherwise it passes campaignId, the same key that isPlaying compares
                            // against.
                            item.songFile?.let {
                                playPauseClick(item.campaignId, it)
                            }
                        }
                    },
                    videoLinkChanged = { videoLinkTextChanged(item.id, it) },
                    chooseVideos = { selectVideoClick(item.id) },
                    // Only videos created after the campaign was accepted are offered
                    campaignVideoList = if (item.createdAt != null) {
                        // A strict comparison is used, so a video created at the same instant as
                        // the campaign is left out, and videos with a null createdAt are dropped.
                        // If the campaign has no createdAt, every video is offered.
                        creatorVideoList.filter {
                            Log.e("Videos", "it.createdAt.parseDate() = ${it.createdAt} \n item.createdAt = ${item.createdAt}")
                            (it.createdAt != null && it.createdAt > item.createdAt)
                        }
                    } else creatorVideoList,
                    videoHolderList = state.videoHolderList.find { videoHolder -> videoHolder.id == item.id }?.name,
                    isPlaying = state.playingSoundId != null && item.campaignId == state.playingSoundId,
                    link = item.songUrl != null,
                    updateVideosList = updateVideosList,
                    videoStatus = item.videoStatus,
                    isDraftVideoCampaign = item.isDraftVideoCampaign,
                    isContest = item.isContest,
                    draftVideoRequired = item.isDraftVideoRequired,
                    draftVideoComment = item.draftVideoComment,
                    campaignTag = "#${item.campaignId}",
                    labels = item.labels,
                )

                // The 8dp gap follows every row, the last one included.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
