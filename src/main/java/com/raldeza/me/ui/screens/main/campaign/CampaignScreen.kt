/*
 * Draws the campaigns tab. CampaignRoute gets CampaignsViewModel from Hilt and hands its state,
 * effect flow and event handler to CampaignScreen. The screen reports user actions upward as Event
 * values. It reacts to Effect values by navigating on the root controller, sending snackbars,
 * opening sheets, or streaming a picked draft video into a multipart part that it sends back with
 * UploadDraftCampaign. The video picker remembers which applied activity it was opened for, and
 * state.selectedIndex chooses which list fills the pull-to-refresh box. The card composables below
 * only draw data and report taps through their callbacks.
 */
package com.raldeza.me.ui.screens.main.campaign

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.data.model.remote.creator.video.CreatorVideosPresent
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.domain.model.campaigns.VideoStatus
import com.raldeza.me.extensions.Space
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.extensions.toShortDate
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.navigation.Sheets
import com.raldeza.me.ui.screens.main.campaign.CampaignsContract.Effect
import com.raldeza.me.ui.screens.main.campaign.CampaignsContract.Event
import com.raldeza.me.ui.screens.main.campaign.CampaignsContract.State
import com.raldeza.me.ui.screens.main.campaign.applied_tab.AppliedTabItem
import com.raldeza.me.ui.screens.main.stubs.CampaignActiveStub
import com.raldeza.me.ui.screens.main.stubs.CampaignInboxStub
import com.raldeza.me.ui.snackbar.SnackbarBridge
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

@Composable
fun CampaignRoute(navController: NavController, rootNavController: NavController) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so the same instance
    // is returned across recompositions of this route.
    val viewModel = hiltViewModel<CampaignsViewModel>()
    CampaignScreen(
        state = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        handleEvents = viewModel::handleEvents,
        navController = navController,
        rootNavController = rootNavController,
    )
}

/**
 * Four top tabs (inbox, applied, active, completed) over one pull-to-refresh list. Sheets and the
 * campaign details open on rootNavController, where their routes are registered.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CampaignScreen(
    state: State,
    effectFlow: Flow<Effect>?,
    handleEvents: (Event) -> Unit,
    navController: NavController,
    rootNavController: NavController,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each Effect is handled here as it arrives and is not kept in state. RequestGeo is accepted
    // and ignored on this screen. Snackbars are sent from the remembered coroutine scope.
    // Navigation uses rootNavController, whose graph holds the survey, sheet and details routes.
    HandleSideEffects(effectFlow) { effect ->
        when (effect) {
            is Effect.ShowSnackBar -> scope.launch { SnackbarBridge.send(SnackbarBridge.SnackBarType.Error(effect.message)) }
            is Effect.RequestGeo -> Unit
            is Effect.ShowSurvey -> rootNavController.navigate(Screen.SurveyRoute.route)
            is Effect.Navigate -> rootNavController.navigate(effect.route)
            is Effect.ShowAnnounce -> rootNavController.navigateToScreen(
                Sheets.AnnouncementSheet(
                    effect.announcement.header,
                    effect.announcement.text,
                    effect.announcement.image,
                    effect.announcement.buttonText,
                    "Cancel",
                    effect.announcement.buttonLink,
                )
            )
            is Effect.OpenDetails -> rootNavController.navigateToScreen(Screen.CampaignDetails(effect.campaignId.toString()))
            // The selected draft is streamed from storage as the "videoFile" part.
            is Effect.GetVideoFromStorage -> context.contentResolver.openInputStream(effect.video.uri)?.use { _ ->
                val requestFile = context.streamingBody(effect.video.uri)
                // The part is named "videoFile" and uses the picked display name as its filename.
                // Its body reads from the content URI only when the request is written.
                val body = MultipartBody.Part.createFormData("videoFile", effect.video.name, requestFile)
                // The draft's info and its multipart part travel together as a Pair inside the
                // upload event.
                handleEvents(Event.UploadDraftCampaign(effect.video to body))
            }
        }
    }
    // Leaving the tab stops the sound that is playing.
    DisposableEffect(Unit) { onDispose { handleEvents(Event.Dispose) } }

    // The id of the accepted activity that the video picker was opened for.
    val activityIdForVideoUpload = remember { mutableStateOf(0L) }
    // When the provider gives no display name, the file is named "videoFile.mp4". The activity id
    // is whatever selectVideoClick stored before launching the picker, or 0 if nothing has been
    // stored yet.
    val pickMedia = rememberLauncherForVideo { uri ->
        handleEvents(
            Event.VideoSelected(
                VideoInfoHolder(activityIdForVideoUpload.value, context.getFileName(uri) ?: "videoFile.mp4", uri)
            )
        )
    }
    // The tab indices match the when below: 0 is inbox, 1 is applied, 2 is active, and any other
    // index is completed. Only Inbox uses a primary badge with white digits; the others use the
    // background color with the text color.
    val tabs = listOf(
        TopTab(0, "Inbox", state.inboxCount, MaterialTheme.colors.primary, Color.White),
        TopTab(1, "Applied", state.acceptedCount, MaterialTheme.extColors.background, MaterialTheme.extColors.text),
        TopTab(2, "Active", state.activeCount, MaterialTheme.extColors.background, MaterialTheme.extColors.text),
        TopTab(3, "Completed", state.completedCount, MaterialTheme.extColors.background, MaterialTheme.extColors.text),
    )
    // The refreshing flag comes from state, so the indicator keeps spinning until the view model
    // clears isRefreshingList.
    val refreshState = rememberPullRefreshState(state.isRefreshingList, { handleEvents(Event.RefreshList) })
    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(
            selectedTabIndex = state.selectedIndex,
            backgroundColor = MaterialTheme.extColors.white,
            contentColor = MaterialTheme.extColors.text,
        ) {
            // A tab tap only sends SelectedTab. The highlighted tab and the shown list change once
            // state.selectedIndex changes.
            tabs.forEach { tab ->
                Tab(
                    selected = tab.index == state.selectedIndex,
                    onClick = { handleEvents(Event.SelectedTab(tab.index)) },
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = tab.name, style = MaterialTheme.typography.caption, maxLines = 1)
                            // The badge is clipped before its background is drawn, so the counter
                            // fill gets the 8dp rounded corners. The padding after the background
                            // keeps the digits off its edges.
                            Text(
                                text = tab.count.toString(),
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(tab.counterColor)
                                    .padding(horizontal = 4.dp),
                                color = tab.textCounterColor,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                    },
                )
            }
        }
        // pullRefresh wraps whichever list is shown, so pulling down on any tab sends RefreshList.
        Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
            when (state.selectedIndex) {
                0 -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { Space(16.dp) }
                    // The shared campaign content is added to this LazyListScope after the top
                    // spacer and before the inbox stub or cards.
                    CampaignLazyContent(state, rootNavController, handleEvents).invoke(this)
                    // The empty-inbox stub is added after the shared content, so an empty inbox
                    // still shows the content above it.
                    if (state.inboxList.isEmpty()) item { CampaignInboxStub() }
                    // A card's title falls back from songName to campaignName, and requireNotNull
                    // throws IllegalArgumentException if both are null. A null deadline shows a
                    // fixed placeholder. isPlaying is true only when playingSoundId equals this
                    // campaignId. The title opens songUrl in an ACTION_VIEW activity and is
                    // tappable only when songUrl is set.
                    items(state.inboxList) { item ->
                        CampaignItem(
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                            header = requireNotNull(item.songName ?: item.campaignName),
                            subHeader = item.songArtist,
                            info = item.estimatedAmountText,
                            deadline = item.deadline?.toShortDate() ?: "N\\A",
                            onPlayClick = { item.songUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } },
                            onAcceptClick = { handleEvents(Event.AcceptCampaign(item)) },
                            onDeclineClick = `CampaignScreenKt$CampaignScreen$3$4$2$4$3`(handleEvents, item),
                            onDownloadClick = `CampaignScreenKt$CampaignScreen$3$4$2$4$4`(item, handleEvents),
                            isPlaying = state.playingSoundId != null && item.campaignId == state.playingSoundId,
                            isClickable = item.songUrl != null,
                            status = item.isDraftVideoCampaign,
                        )
                        // The 8dp spacer is inside the item block, so every inbox card is followed
                        // by its own gap.
                        Space(8.dp)
                    }
                }
                // The applied tab always renders as TIK_TOK with an empty creator video list.
                // Choosing a video stores the activity id before the picker opens, so that the
                // VideoSelected event built from the result carries that id.
                1 -> AppliedTabItem(
                    state = state,
                    type = AuthType.TIK_TOK,
                    creatorVideoList = emptyList(),
                    instructionsClick = { handleEvents(Event.InstructionsClick(it)) },
                    submitCampaign = { activity, link -> handleEvents(Event.SubmitCampaign(activity, link)) },
                    submitDraftCampaign = { handleEvents(Event.SubmitDraftCampaign(it)) },
                    declineCampaign = { handleEvents(Event.DeclineCampaign(it)) },
                    playPauseClick = { id, file -> handleEvents(Event.PlayPauseClick(id, file)) },
                    videoLinkTextChanged = { id, link -> handleEvents(Event.VideoLinkTextChanged(link, id)) },
                    selectVideoClick = {
                        activityIdForVideoUpload.value = it
                        pickMedia()
                    },
                    updateVideosList = {},
                )
                // The active tab shows a stub when it is empty. The completed tab in the else
                // branch has no stub, so an empty completed list shows only the top spacer.
                2 -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { Space(16.dp) }
                    if (state.activeList.isEmpty()) item { CampaignActiveStub() }
                    // ActiveItemsContent returns the item body, which is called with the item
                    // scope and the index for each active entry.
                    items(state.activeList.size) { index -> ActiveItemsContent(state.activeList, handleEvents)(this, index) }
                }
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { Space(16.dp) }
                    items(state.completedList.size) { index -> CompletedItemContent(state.completedList, scope, handleEvents)(this, index) }
                }
            }
            // The indicator is drawn last in the Box, so it sits above whichever list is shown, at
            // the top center.
            PullRefreshIndicator(state.isRefreshingList, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
    // The dialog is placed outside the Column and blocks the tabs and the list while
    // showProgressDialog is true.
    ProgressDialog(state.showProgressDialog)
}

/**
 * Registers the video-only picker; the returned function opens it. A cancelled pick sends nothing.
 */
@Composable
private fun rememberLauncherForVideo(onPicked: (Uri) -> Unit): () -> Unit {
    // The launcher registration is kept for the composable's lifetime. The contract hands back a
    // null uri when the user leaves the picker, and the let call filters that out.
    val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()
    ) { uri -> uri?.let(onPicked) }
    // Each call of the returned function opens the system media picker restricted to videos.
    return {
        launcher.launch(
            androidx.activity.result.PickVisualMediaRequest(
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly
            )
        )
    }
}

/**
 * A body that reads the file from its provider while it is written, on the caller's thread.
 */
fun Context.streamingBody(uri: Uri): RequestBody = object : RequestBody() {
    override fun contentType() = "multipart/form-data".toMediaTypeOrNull()
    // The size is read from the provider's SIZE column. A missing row or a null size gives -1,
    // which OkHttp takes to mean the length is unknown.
    override fun contentLength(): Long =
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null
        } ?: -1L
    override fun writeTo(sink: BufferedSink) {
        // A new stream is opened on each writeTo call, so a retried request reads the file from
        // the start again. A URI that cannot be opened throws IOException.
        val input = contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        // use closes the Okio source, and with it the input stream, once all bytes are copied into
        // the sink.
        input.source().use { sink.writeAll(it) }
    }
}

/**
 * The display name the content provider gives the file, or null when it has none.
 */
fun Context.getFileName(uri: Uri): String? =
    contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    }

/**
 * Inbox card: the sound (play / pause), the reward and deadline, and Accept / Decline. A tap on the
 * title opens the sound's page when isClickable.
 */
@Composable
fun CampaignItem(
    modifier: Modifier = Modifier,
    header: String,
    subHeader: String?,
    info: String,
    deadline: String,
    onPlayClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onDeclineClick: () -> Unit,
    onDownloadClick: () -> Unit,
    isPlaying: Boolean,
    isClickable: Boolean,
    status: Boolean,
) {
    // The card is clipped before the white background so that the fill gets the 8dp rounded
    // corners. The padding comes last so the content stays inside that fill.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .background(MaterialTheme.extColors.white)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The round play/stop image calls onDownloadClick, not onPlayClick, and isPlaying
            // chooses the stop or play drawable.
            Image(
                painter = painterResource(if (isPlaying) R.drawable.ic_stop else R.drawable.ic_play_button),
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(20.dp)).clickable { onDownloadClick() },
            )
            Space(12.dp)
            // The title column takes the width left by the image and the Draft tag. It calls
            // onPlayClick only when isClickable is true.
            Column(modifier = Modifier.weight(1f).clickable(enabled = isClickable) { onPlayClick() }) {
                Text(text = header, style = MaterialTheme.typography.subtitle2, maxLines = 1)
                subHeader?.let { Text(text = it, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.caption) }
            }
            // When status is true, a Draft tag in the link color is shown at the end of the row.
            if (status) Text(text = "Draft", color = MaterialTheme.extColors.link, style = MaterialTheme.typography.caption)
        }
        Space(8.dp)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // In the "$$info" template, the first dollar sign is literal and the second starts the
            // template, so info "120" shows as "$120".
            Text(text = "$$info", style = MaterialTheme.typography.body1)
            Text(text = deadline, style = MaterialTheme.typography.body1)
        }
        // These captions sit under the values above in the same order: earnings at the start and
        // deadline at the end.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = "Est. earnings", style = MaterialTheme.typography.caption)
            Text(text = "Deadline", style = MaterialTheme.typography.caption)
        }
        Space(12.dp)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = "Decline",
                modifier = Modifier.clickable { onDeclineClick() },
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.subtitle2,
            )
            Text(
                text = "Accept",
                modifier = Modifier.clickable { onAcceptClick() },
                color = MaterialTheme.extColors.link,
                style = MaterialTheme.typography.subtitle2,
            )
        }
    }
}

/**
 * Applied card: the video link input and submit for a video ready for upload, the draft picker and
 * "Send for review" for a draft ready for upload, and Decline.
 */
@Composable
fun AcceptedItem(
    productType: AuthType,
    modifier: Modifier = Modifier,
    songsName: String,
    artist: String,
    reward: String,
    deadline: String,
    click: () -> Unit,
    submitClick: (String) -> Unit,
    submitDraftCampaign: () -> Unit,
    declineClick: () -> Unit,
    playPauseClick: () -> Unit,
    videoLinkChanged: (String) -> Unit,
    chooseVideos: () -> Unit,
    campaignVideoList: List<CreatorVideosPresent>,
    videoHolderList: String?,
    isPlaying: Boolean,
    link: Boolean,
    updateVideosList: () -> Unit,
    videoStatus: VideoStatus,
    isDraftVideoCampaign: Boolean,
    isContest: Boolean,
    draftVideoRequired: Boolean,
    draftVideoComment: String?,
    campaignTag: String,
    labels: List<String>,
) {
    // The typed link lives in this card's remembered state and is reported through
    // videoLinkChanged on every change. It starts empty again if the card leaves composition.
    val videoLink = remember { mutableStateOf("") }
    // This runs on first composition and again whenever videoStatus changes. A ReadyForUpload
    // status asks the caller to refresh the video list.
    LaunchedEffect(videoStatus) { if (videoStatus is VideoStatus.ReadyForUpload) updateVideosList() }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .background(MaterialTheme.extColors.white)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The play/stop button and its gap appear only when link is true.
            if (link) {
                Image(
                    painter = painterResource(if (isPlaying) R.drawable.ic_stop else R.drawable.ic_play_button),
                    modifier = Modifier.size(40.dp).clip(RoundedCornerShape(20.dp)).clickable { playPauseClick() },
                )
                Space(12.dp)
            }
            Column(modifier = Modifier.weight(1f).clickable { click() }) {
                Text(text = songsName, style = MaterialTheme.typography.subtitle2, maxLines = 1)
                Text(text = artist, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.caption)
            }
            Text(text = campaignTag, style = MaterialTheme.typography.caption)
        }
        // The labels line is drawn only for a contest or when labels exist. With isContest true
        // and labels A and B, it reads "Contest · A · B".
        if (isContest || labels.isNotEmpty()) {
            Text(
                text = (if (isContest) listOf("Contest") + labels else labels).joinToString(" · "),
                color = MaterialTheme.extColors.link,
                style = MaterialTheme.typography.caption,
            )
        }
        Space(8.dp)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // As in CampaignItem, the reward is shown after a literal dollar sign.
            Text(text = "$$reward", style = MaterialTheme.typography.body1)
            Text(text = deadline, style = MaterialTheme.typography.body1)
        }
        Space(12.dp)
        // ReadyForUpload asks for a video link and DraftReadyForUpload asks for a picked file. The
        // two pending statuses show read-only text. Any other status shows a note only when the
        // campaign is a draft campaign and a draft is required.
        when (videoStatus) {
            is VideoStatus.ReadyForUpload -> {
                Input(
                    text = videoLink.value,
                    hint = "Paste a link to your ${if (productType == AuthType.YOUTUBE) "YouTube" else "TikTok"} video",
                    onValueChange = {
                        videoLink.value = it
                        videoLinkChanged(it)
                    },
                )
                // Tapping one of the listed videos fills the input with its permalink and reports
                // it, just like typing. A blank description falls back to showing the permalink.
                campaignVideoList.forEach { video ->
                    Text(
                        text = video.description.ifBlank { video.permalink },
                        modifier = Modifier.clickable {
                            videoLink.value = video.permalink
                            videoLinkChanged(video.permalink)
                        },
                        color = MaterialTheme.extColors.link,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2,
                    )
                }
                Space(8.dp)
                // Submit stays disabled while the link is empty or whitespace, and it sends the
                // current input text.
                Text(
                    text = "Submit your video",
                    modifier = Modifier.clickable(enabled = videoLink.value.isNotBlank()) { submitClick(videoLink.value) },
                    color = MaterialTheme.extColors.link,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
            is VideoStatus.DraftReadyForUpload -> {
                // The draft comment is shown above the picker only when it is neither null nor
                // blank.
                if (!draftVideoComment.isNullOrBlank()) Text(text = draftVideoComment, style = MaterialTheme.typography.body2)
                // videoHolderList labels the picked file. While it is null, this link reads
                // "Select video" and "Send for review" below is disabled.
                Text(
                    text = videoHolderList ?: "Select video",
                    modifier = Modifier.clickable { chooseVideos() },
                    color = MaterialTheme.extColors.link,
                    style = MaterialTheme.typography.body2,
                )
                Space(8.dp)
                Text(
                    text = "Send for review",
                    modifier = Modifier.clickable(enabled = videoHolderList != null) { submitDraftCampaign() },
                    color = MaterialTheme.extColors.link,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
            is VideoStatus.DraftPending -> Text(text = "Draft under review", style = MaterialTheme.typography.subtitle2)
            is VideoStatus.Pending -> Text(text = "Submitted for review", style = MaterialTheme.typography.subtitle2)
            else -> if (isDraftVideoCampaign && draftVideoRequired) {
                // Otherwise nothing is drawn in this slot, and Decline follows after the spacer.
                Text(text = "Video draft required", style = MaterialTheme.typography.subtitle2)
            }
        }
        Space(12.dp)
        Text(
            text = "Decline",
            modifier = Modifier.clickable { declineClick() },
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

/**
 * Heading above the trending sounds.
 */
@Composable
fun PlayableBanner() {
    // The fire image and the title sit in one row with 20dp side padding and a 12dp gap below.
    Row(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(R.drawable.img_fire_20))
        Space(4.dp)
        Text(text = "Trending sounds", style = MaterialTheme.typography.subtitle2)
    }
}

/**
 * Closes the announcements section.
 */
@Composable
fun AllCampaignsSoonItem() {
    Text(
        text = "All campaigns will appear here soon",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        style = MaterialTheme.typography.body2,
    )
}

/**
 * Closing item of the campaign list.
 */
@Composable
fun TheTimeIsNowItem() {
    // The title and the line below it form one column padded like AllCampaignsSoonItem.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(text = "The time is now", style = MaterialTheme.typography.h3)
        Text(text = "Accept a campaign, make your video and get paid", style = MaterialTheme.typography.body2)
    }
}
