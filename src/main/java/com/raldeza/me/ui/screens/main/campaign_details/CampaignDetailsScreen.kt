/*
 * Shows one campaign's details from a State and reports user actions to the caller as Events
 * through handleEvent. It also reacts to Effects collected from effectFlow. A video picked by the
 * user is sent as a SelectVideoUri event. When a GetVideoFromStorage effect arrives, the screen
 * builds a multipart part for that video and sends it back as an UploadDraftCampaign event. The
 * error state shows a header with a close button and a retry stub; otherwise a loaded campaign is
 * shown through DetailsView. The preview functions feed DetailsView sample data without any State.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.extensions.toShortDate
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.stubs.GenericErrorStub
import com.raldeza.me.ui.screens.main.campaign.VideoInfoHolder
import com.raldeza.me.ui.screens.main.campaign.getFileName
import com.raldeza.me.ui.screens.main.campaign.streamingBody
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsContract.Effect
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsContract.Event
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsContract.State
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import timber.log.Timber
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.domain.model.campaigns.ActivityStatus
import com.raldeza.me.domain.model.campaigns.BoostStatus
import com.raldeza.me.domain.model.campaigns.VideoStatus
import com.raldeza.me.ui.theme.SoundMeTheme

/**
 * With no error and a null campaign, only the progress dialog is composed.
 */
@Composable
fun CampaignDetailsScreen(
    navController: NavController,
    handleEvent: (Event) -> Unit,
    effectFlow: Flow<Effect>?,
    state: State,
) {
    // Captured once and used for the content resolver, the package manager, file-name lookup and
    // starting activities.
    val context = LocalContext.current

    // Register for the result
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // If the campaign is still null when the picker returns, the picked uri is only logged
            // and no event is sent. The file name falls back to "videoFile.mp4" when getFileName
            // yields null.
            state.campaign?.let { campaign ->
                handleEvent(
                    Event.SelectVideoUri(
                        VideoInfoHolder(
                            id = campaign.id,
                            uri = uri,
                            name = context.getFileName(uri) ?: "videoFile.mp4",
                        )
                    )
                )
            }
            Timber.d("Selected URI: $uri")
        } else {
            Timber.d("No media selected")
        }
    }

    // Navigate is ignored here, so only Close and GetVideoFromStorage have an effect on this
    // screen.
    HandleSideEffects(effectFlow) {
        when (it) {
            is Effect.Close -> navController.popBackStack()
            is Effect.Navigate -> Unit
            is Effect.GetVideoFromStorage -> {
                // openInputStream can return null, and then no upload event is sent. The video is
                // streamed from storage while the multipart part is written, and use closes the
                // stream afterwards. The part's form field name is "videoFile".
                val inputStream = context.contentResolver.openInputStream(it.video.uri)
                inputStream?.use { _ ->
                    val requestFile = context.streamingBody(it.video.uri)
                    // The holder, which carries the campaign id, uri and name, travels with the
                    // part as a Pair, so the handler receives both together.
                    val body = MultipartBody.Part.createFormData("videoFile", it.video.name, requestFile)
                    handleEvent(Event.UploadDraftCampaign(it.video to body))
                }

            }
        }
    }

    // Checked before the campaign, so an error hides the details even when a campaign is already
    // loaded.
    if (state.hasError) {
        Column(modifier = Modifier.systemBarsPadding()) {
            Space(height = 12.dp)
            // The title box and the icon box both fill the width and overlap. The title is centred
            // and the icon sits at the end of the same row.
            Box(contentAlignment = Alignment.TopStart) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = "Campaign Instructions",
                        style = MaterialTheme.typography.subtitle2,
                    )
                }

                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    // Closing from the error state pops the back stack directly rather than
                    // sending an event.
                    Icon(
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .clip(CircleShape)
                            .clickable { navController.popBackStack() },
                        imageVector = Icons.Default.Close,
                        contentDescription = "",
                        tint = MaterialTheme.extColors.text,
                    )
                }
            }
            // Together with the next spacer this adds 28dp between the header and the error stub.
            Space(height = 12.dp)
            Space(height = 16.dp)
            // Retrying sends TryAgain, and the resulting State decides what is shown next.
            GenericErrorStub { handleEvent(Event.TryAgain) }
        }
    } else state.campaign?.let {
        // requireNotNull throws IllegalArgumentException when both songName and campaignName are
        // null. A missing deadline shows the text N\A. The accept, decline and link-text lambdas
        // are remembered per handleEvent, so they stay the same object across recompositions.
        // hideAudio is true when the song hides audio or has no URL. The boost code uses the
        // campaign's id while submission uses its campaignId, and both are converted with toInt.
        DetailsView(
            navController = navController,
            title = requireNotNull(it.songName ?: it.campaignName),
            userName = it.songArtist,
            descr = it.instructions,
            price = it.estimatedAmountText,
            dateDeadline = it.deadline?.toShortDate() ?: "N\\A",
            onAcceptClick = remember(handleEvent) { { handleEvent(Event.Accept) } },
            onDeclineClick = remember(handleEvent) { { handleEvent(Event.Decline) } },
            openInTTClick = {
                it.songUrl?.let { songUrl ->
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(songUrl))
                    // API 33 and later need the ResolveInfoFlags overload, and older versions take
                    // int flags. On either path addCategory changes browserIntent itself, so the
                    // intent started later also carries CATEGORY_BROWSABLE.
                    val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        context.packageManager.queryIntentActivities(
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE),
                            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()),
                        )
                    else context.packageManager.queryIntentActivities(
                        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE),
                        PackageManager.GET_META_DATA,
                    )
                    // Lists the matched activities in the log at warn level, and prints an empty
                    // line when there are none.
                    Timber.w(resolveInfo.joinToString())
                    // Any exception from starting the activity or the custom tab is only logged,
                    // and the user sees nothing.
                    try {
                        // No resolved handler: hand the intent to the system, otherwise open a custom tab
                        if (resolveInfo.isEmpty()) {
                            context.startActivity(browserIntent)
                        } else {
                            val tabsIntent = CustomTabsIntent.Builder()
                                .build()
                            // The custom tab is launched with a fresh parse of songUrl, not with
                            // browserIntent.
                            tabsIntent.launchUrl(context, Uri.parse(songUrl))
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            },
            onUploadVideoClick = { handleEvent(Event.OnUploadVideoClick(it.id)) },
            videoStatus = it.videoStatus,
            status = it.status,
            hideAudio = it.songHideAudio || it.songUrl == null,
            onAddBoostCodeClick = { code -> handleEvent(Event.AddBoostCode(it.id.toInt(), code)) },
            onVideoLinkTextChanged = remember(handleEvent) { { text: String -> handleEvent(Event.OnTikTokUrlChanged(text)) } },
            onSubmitClick = { tiktokUrl -> handleEvent(Event.SubmitCampaign(it.campaignId.toInt(), tiktokUrl)) },
            boostStatus = it.boostStatus,
            onSelectVideoClick = {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            },
            isDraftVideoCampaign = it.isDraftVideoCampaign,
            isDraftVideoRequired = it.isDraftVideoRequired,
            selectedVideoName = state.selectedVideoName,
            draftVideoComment = it.draftVideoComment,
        )
    }
    // Composed after both branches, so the loading dialog can appear over either the error view or
    // the details.
    ProgressDialog(state.isLoading)
}

/**
 * Sample lines for the previews below.
 */
val actualListOfStrings = listOf("some user", "some user 2", "some user 3")

/**
 * Preview stand-in: DetailsView for a sample campaign named soundName, as a draft campaign when
 * isDraft, with readStrings as its text and an edit request when any isRejected entry is true.
 */
@Composable
fun CampaignDetailsScreenView(
    onButtonClick: () -> Unit,
    soundName: String,
    isDraft: Boolean,
    isRejected: List<Boolean> = emptyList(),
    readStrings: List<String>,
) {
    // When isDraft is true, videoStatus is DraftReadyForUpload and status is ACCEPTED; otherwise
    // they are None and INBOX. For example, isRejected = listOf(true, false) gives the comment
    // "Edit requested", while an empty list gives null.
    DetailsView(
        navController = rememberNavController(),
        title = soundName,
        descr = readStrings.joinToString("\n"),
        onAcceptClick = onButtonClick,
        onDeclineClick = {},
        openInTTClick = {},
        onUploadVideoClick = onButtonClick,
        videoStatus = if (isDraft) VideoStatus.DraftReadyForUpload else VideoStatus.None,
        status = if (isDraft) ActivityStatus.ACCEPTED else ActivityStatus.INBOX,
        hideAudio = false,
        boostStatus = BoostStatus.None,
        isDraftVideoCampaign = isDraft,
        isDraftVideoRequired = isDraft,
        selectedVideoName = null,
        draftVideoComment = if (isRejected.any { it }) "Edit requested" else null,
    )
}

/**
 * Non-draft campaign using the three sample lines as its text.
 */
@Composable
fun PreviewCampaignDetailsScreen(){
    SoundMeTheme() {
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = false, readStrings = actualListOfStrings)
    }
}

/**
 * Draft campaign with a single line of text.
 */
@Composable
fun PreviewCampaignNoSoundDetailsScreen(){
    SoundMeTheme() {
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = true, readStrings = listOf("some user"))
    }
}

/**
 * Same inputs as a non-draft campaign with one line. CampaignDetailsScreenView takes no error
 * flag, so this renders the details view.
 */
@Composable
fun PreviewCampaignDetailsErrorScreen(){
    SoundMeTheme() {
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = false, readStrings = listOf("some user"))
    }
}

/**
 * Draft campaign with two lines, and no edit request because isRejected is left empty.
 */
@Composable
fun PreviewCampaignDraft(){
    SoundMeTheme() {
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = true, readStrings = listOf("some user", "somer user 2"))
    }
}

/**
 * isDraft is false but isRejected contains true, so "Edit requested" is passed while
 * isDraftVideoCampaign is false.
 */
@Composable
fun PreviewCampaignDraftRejected(){
    SoundMeTheme() {
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = false, isRejected = listOf(true, false), readStrings = listOf("some user", "somer user 2"))
    }
}
