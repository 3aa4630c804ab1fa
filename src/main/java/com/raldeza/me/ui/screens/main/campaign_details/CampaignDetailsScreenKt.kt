/*
 * Renders the campaign details screen, whose body changes with the boost, video and activity
 * status it receives. CampaignDetailsRoute gets a Hilt view model, reads its current state and
 * passes that state, the event handler and the effect flow to CampaignDetailsScreen. DetailsView
 * is a scrolling column with a header and close button, title and author, status badges, and the
 * description or boost instructions. After an optional TikTok link it shows either a boost-code
 * form or the price, draft upload controls, link input, action button and decline link, depending
 * on boostStatus. User actions leave through its lambda parameters, while the typed boost code and
 * video link are kept in remembered state.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raldeza.me.R
import com.raldeza.me.domain.model.campaigns.ActivityStatus
import com.raldeza.me.domain.model.campaigns.BoostStatus
import com.raldeza.me.domain.model.campaigns.VideoStatus
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.StripeRow
import com.raldeza.me.ui.components.button.SmButtonArrow
import com.raldeza.me.ui.components.button.SoundButtonWithTrailingIcon
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.components.label.boost.BoostLabel
import com.raldeza.me.ui.components.text.LinkifyText
import com.raldeza.me.ui.theme.body1Bold
import com.raldeza.me.ui.theme.errorColor
import com.raldeza.me.ui.theme.extColors
import com.raldeza.me.ui.theme.linkColor

/**
 * Navigation entry point that connects the screen to CampaignDetailsViewModel through
 * hiltViewModel, which takes the view model from the current ViewModelStoreOwner, normally the
 * back stack entry when hosted in a NavHost.
 */
@Composable
fun CampaignDetailsRoute(
    navController: NavController,
    campaignId: Long,
) {
    val viewModel = hiltViewModel<CampaignDetailsViewModel>()
    // The state value is read during composition, so each recomposition passes the snapshot taken
    // at that moment. Events go back through handleEvents, and one-off effects travel on the
    // effect flow.
    val state = viewModel.viewState.value
    CampaignDetailsScreen(
        navController = navController,
        handleEvent = viewModel::handleEvents,
        effectFlow = viewModel.effect,
        state = state,
    )
}

/**
 * Step list shown only while a boost is requested. trimIndent removes the shared leading
 * indentation and the first and last blank lines of the raw string.
 */
private val INSTRUCTION_TEXT = """
    Go to the video on their page to be promote.
    Click the ••• below the “comment” button.
    Select “Ad settings”
    Toggle Ad authorization to “On” and agree to the terms.
    Select Authorization period to not less than 30 days
    Click Generate code.
    And copy > share the code with us
""".trimIndent()

/**
 * Builds the details body from plain values and callbacks and keeps no campaign state of its own,
 * so the string defaults only matter for callers that omit them. boostStatus decides the sections
 * first (None, Requested or any other), then videoStatus and status. For example, boostStatus None
 * with videoStatus None and status INBOX shows the description, the price and an enabled Apply
 * button wired to onAcceptClick.
 */
@Composable
internal fun DetailsView(
    navController: NavController,
    title: String = "Anybody Seen My \nBaby?",
    userName: String? = "Jalebi",
    descr: String = "\"Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.https://www.tiktok.com/@sample_creator/video/1000000000000000000 ut aliquip ex ea commodo consequat.\"",
    price: String = "50.00",
    dateDeadline: String = "Sep. 14",
    onAcceptClick: () -> Unit,
    onDeclineClick: () -> Unit,
    openInTTClick: () -> Unit,
    onUploadVideoClick: () -> Unit,
    videoStatus: VideoStatus,
    status: ActivityStatus,
    hideAudio: Boolean,
    boostStatus: BoostStatus,
    onAddBoostCodeClick: (String) -> Unit = {},
    onVideoLinkTextChanged: (String) -> Unit = {},
    onSubmitClick: (String) -> Unit = {},
    onSelectVideoClick: () -> Unit = {},
    isDraftVideoCampaign: Boolean,
    isDraftVideoRequired: Boolean,
    selectedVideoName: String?,
    draftVideoComment: String?
) {
    // These status checks run once per composition and are reused by the branches below.
    val isBoostNone = boostStatus is BoostStatus.None
    val isReadyForUpload = videoStatus is VideoStatus.ReadyForUpload
    val isDraftReadyForUpload = videoStatus is VideoStatus.DraftReadyForUpload

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        com.raldeza.me.ui.components.Space(12.dp)
        // Two full-width boxes overlap inside this outer box. The first centres the heading across
        // the whole width and the second pins the close icon to the end, so the heading stays
        // centred whether or not the icon is there.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // With no boost the heading reads as campaign instructions. Any other boost status
                // swaps it for a rocket image and a Boost label.
                if (isBoostNone) {
                    Text(
                        text = "Campaign Instructions",
                        style = MaterialTheme.typography.subtitle2
                    )
                } else {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(painter = painterResource(id = R.drawable.img_rocket))
                        Space(2.dp)
                        Text(
                            text = "Boost",
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                }
            }
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Closing pops the navigation back stack directly instead of sending an event to
                // the view model. clip comes before clickable so the touch feedback stays
                // circular.
                Icon(
                    imageVector = Icons.Default.Close, contentDescription = "",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .clip(CircleShape)
                        .clickable { navController.popBackStack() },
                    tint = MaterialTheme.extColors.text,
                )
            }
        }
        // Two spacers in a row give a 28dp gap above the title.
        com.raldeza.me.ui.components.Space(12.dp)
        com.raldeza.me.ui.components.Space(16.dp)
        Text(
            text = title, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            style = MaterialTheme.typography.h2
        )
        com.raldeza.me.ui.components.Space(8.dp)
        // A null user name drops the line entirely, but an empty string still renders an empty
        // text row.
        userName?.let {
            Text(
                text = userName, modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = MaterialTheme.typography.body1Bold
            )
        }
        com.raldeza.me.ui.components.Space(20.dp)
        // The approved badge, as its text says, appears only for draft-video campaigns whose video
        // status is ReadyForUpload.
        if (isDraftVideoCampaign && isReadyForUpload) {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, bottom = 20.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(MaterialTheme.extColors.success),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Your draft is approved",
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = MaterialTheme.extColors.gray.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }
        // For a pending draft, Box stacks its children, so the label is drawn over the striped
        // background. The box is 150dp wide including the 20dp start padding, which leaves 130dp
        // for the stripe and text.
        if (videoStatus is VideoStatus.DraftPending) {
            Box(
                modifier = Modifier
                    .width(150.dp)
                    .padding(start = 20.dp, bottom = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                StripeRow(
                    modifier = Modifier
                        .height(24.dp)
                        .clip(RoundedCornerShape(4.dp)),
                ) {}
                Text(
                    text = "Draft under review",
                    color = MaterialTheme.extColors.gray,
                    style = MaterialTheme.typography.subtitle2
                )
            }
        } else if (videoStatus is VideoStatus.DraftReadyForUpload) {
            // The reviewer comment card appears only when draftVideoComment has non-whitespace
            // content. Null, empty or blank comments skip both the card and its trailing 16dp
            // spacer, so the elvis fallback below only satisfies the nullable type.
            if (draftVideoComment.isNullOrBlank().not()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.extColors.background.copy(alpha = 0.08f))
                        .padding(8.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.extColors.warning),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "Edit requested for draft",
                            modifier = Modifier
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = MaterialTheme.extColors.white,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    Space(8.dp)
                    Text(
                        text = draftVideoComment ?: "",
                        style = MaterialTheme.typography.body2
                    )
                    Space(8.dp)
                }
                Space(16.dp)
            }
        }
        // Every boost status other than None gets a BoostLabel, which receives the status to
        // render.
        if (isBoostNone.not()) {
            BoostLabel(
                modifier = Modifier
                    .padding(start = 20.dp),
                boostStatus = boostStatus
            )
            Space(20.dp)
        }
        // Shows the description with links when no boost applies and the instructions when a boost
        // is requested. Any other boost status shows neither.
        if (isBoostNone)
            LinkifyText(
                text = descr, modifier = Modifier
                    .padding(horizontal = 20.dp)
            )
        else if (boostStatus is BoostStatus.Requested) {
            Text(
                text = "How to get the ad authorization code (boost code)", modifier = Modifier
                    .padding(horizontal = 20.dp),
                style = MaterialTheme.typography.h3
            )
            Space(16.dp)
            Text(
                text = INSTRUCTION_TEXT, modifier = Modifier
                    .padding(horizontal = 20.dp),
                color = Color.Cyan,
                style = MaterialTheme.typography.body1
            )
        }
        com.raldeza.me.ui.components.Space(24.dp)
        // Setting hideAudio to true removes the whole TikTok row. Only the icon-and-text part is
        // clickable; the trailing arrow is not.
        if (hideAudio.not()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.clickable { openInTTClick.invoke() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_logo_tt), "",
                        modifier = Modifier
                            .padding(end = 8.dp),
                        tint = MaterialTheme.extColors.text,
                        )
                    Text(
                        text = "Open it in TikTok",
                        color = linkColor,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Icon(imageVector = Icons.Default.ArrowForward, contentDescription = "", tint = linkColor)
            }
        }
        com.raldeza.me.ui.components.Space(24.dp)
        // The boost-code form and the pricing section below exclude each other. Requested shows
        // the form, None shows pricing and actions, and any other boost status shows nothing more
        // here.
        if (boostStatus is BoostStatus.Requested) {
            val keyboardController = LocalSoftwareKeyboardController.current
            // The typed code lives only while this branch is in composition. If boostStatus leaves
            // Requested and later returns, the field starts empty again.
            val boostCode = remember { mutableStateOf("") }
            Column {
                // Pressing Done only hides the keyboard. The code is sent only through the button
                // below.
                Input(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    text = boostCode.value,
                    onValueChange = { boostCode.value = it },
                    hint = "Paste boost code",
                    onDone = {
                        keyboardController?.hide()
                    },
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Text,
                    capitalization = KeyboardCapitalization.None
                )
                Space(24.dp)
                // The button stays disabled until at least one character is typed. Whitespace
                // alone counts as typed, and the raw value goes to onAddBoostCodeClick without
                // trimming.
                val isBoostCodeEntered = boostCode.value.isNotEmpty()
                SoundButtonWithTrailingIcon(
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    text = "Boost your video",
                    enabled = isBoostCodeEntered,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        disabledBackgroundColor = MaterialTheme.extColors.background
                    ),
                    onClick = { onAddBoostCodeClick(boostCode.value) },
                    icon = Icons.Filled.Check,
                )
            }
        } else if (isBoostNone) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // In the template $$price the first dollar sign is printed as is and the second
                // starts the price template, so 50.00 renders as $50.00.
                Text(
                    text = "$$price",
                    style = MaterialTheme.typography.h3
                )
                // The deadline date shows for accepted campaigns in either upload state. The
                // Deadline caption below shows only for ReadyForUpload.
                if (status == ActivityStatus.ACCEPTED
                    && (
                            videoStatus is VideoStatus.ReadyForUpload
                                    || videoStatus is VideoStatus.DraftReadyForUpload
                            )
                ) {
                    Text(text = dateDeadline, style = MaterialTheme.typography.h3)
                }
            }
            com.raldeza.me.ui.components.Space(4.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Est. earnings (w/o bonuses)",
                    style = MaterialTheme.typography.caption
                )
                if (status == ActivityStatus.ACCEPTED && isReadyForUpload) {
                    Text(text = "Deadline", style = MaterialTheme.typography.caption)
                }
            }
            com.raldeza.me.ui.components.Space(24.dp)
            // The draft-required notice shows for draft-video campaigns with any video status
            // other than ReadyForUpload, including while the draft is pending or returned with
            // edits.
            if (isDraftVideoCampaign && isReadyForUpload.not()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.extColors.background.copy(alpha = 0.08f))
                ) {
                    androidx.compose.foundation.layout.Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        StripeRow(
                            modifier = Modifier
                                .height(24.dp)
                                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                        ) {}
                        Text(
                            text = "Video draft required",
                            color = MaterialTheme.extColors.gray,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    Text(
                        text = "Don’t publish your video before it's uploaded and reviewed by sound.me",
                        modifier = Modifier
                            .padding(8.dp),
                        style = MaterialTheme.typography.body2
                    )
                }
                Space(16.dp)
            }
            // Dashed picker for the draft file, drawn with 2px-wide lines in 10px dashes and 10px
            // gaps. Because padding comes before drawBehind and clickable, both the outline and
            // the click area are inset 16dp from each side.
            if (isDraftReadyForUpload) {
                val stroke = Stroke(
                    width = 2f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                )
                val color = MaterialTheme.extColors.gray.copy(alpha = 0.4f)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 16.dp)
                        .drawBehind {
                            drawRoundRect(
                                color = color,
                                style = stroke
                            )
                        }
                        .clickable { onSelectVideoClick.invoke() },
                    contentAlignment = Alignment.Center
                ) {
                    // When a file is chosen, its name takes two thirds of the row (weight 1
                    // against 0.5) and is cut to one line with an ellipsis. The whole dashed box
                    // reopens the picker, not only the Change text.
                    if (selectedVideoName != null) {
                        Row(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = selectedVideoName,
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.extColors.text,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.body2
                            )
                            Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
                            Text(
                                text = "Change",
                                modifier = Modifier.weight(0.5f, true),
                                textAlign = TextAlign.Right,
                                color = MaterialTheme.extColors.link,
                                maxLines = 1
                            )
                        }
                    } else {
                        Text(
                            text = "Select video",
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.extColors.link
                        )
                    }
                }
                Space(16.dp)
            }
            // Declared outside the if because the action button below also reads it. Each edit is
            // mirrored to onVideoLinkTextChanged, and this local copy is what onSubmitClick
            // receives.
            val videoLinkText = remember { mutableStateOf("") }
            if (isReadyForUpload) {
                Input(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    text = videoLinkText.value,
                    onValueChange = {
                        videoLinkText.value = it
                        onVideoLinkTextChanged(it)
                    },
                    hint = "Paste a link to your video",
                    keyboardType = KeyboardType.Uri,
                    capitalization = KeyboardCapitalization.None
                )
                Space(16.dp)
            }
            // The order of cases matters. Done and Pending are checked first, then ReadyForUpload,
            // then Apply for an untouched inbox campaign, Send for review for a returned draft,
            // and Application is pending for VideoStatus.None outside the inbox. Any other status,
            // such as DraftPending, gives null and no button, while Done gives an empty label but
            // still renders a button.
            val buttonText = when {
                videoStatus is VideoStatus.Done -> ""
                videoStatus is VideoStatus.Pending -> "Submitted for review"
                isReadyForUpload -> "Submit your TikTok"
                videoStatus is VideoStatus.None && status == ActivityStatus.INBOX -> "Apply"
                isDraftReadyForUpload -> "Send for review"
                videoStatus is VideoStatus.None -> "Application is pending"
                else -> null
            }
            buttonText?.let {
                SmButtonArrow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    // Enabled for applying, for a ready video with a link, or for a draft with a selected video
                    enabled = if (!(videoStatus is VideoStatus.None && status == ActivityStatus.INBOX)
                        && (isReadyForUpload.not() || videoLinkText.value.isBlank())
                    ) {
                        // This branch runs only when the user is not applying and has no usable
                        // link. A returned draft then needs a non-blank selected file name, and
                        // every other case is disabled. For example, Pending shows Submitted for
                        // review disabled, and ReadyForUpload with a link of only spaces is
                        // disabled too, because isBlank is true.
                        if (isDraftReadyForUpload) {
                            selectedVideoName.isNullOrBlank().not()
                        } else {
                            false
                        }
                    } else {
                        true
                    },
                    text = buttonText,
                    onClick = {
                        when {
                            // Click routing follows the label. A ready video submits the typed
                            // link, a returned draft starts the upload, and the only other enabled
                            // case, Apply, calls onAcceptClick.
                            isReadyForUpload -> {
                                onSubmitClick(videoLinkText.value)
                            }
                            isDraftReadyForUpload -> {
                                onUploadVideoClick()
                            }
                            else -> {
                                onAcceptClick.invoke()
                            }
                        }
                    }
                )
            }
            // Decline is offered throughout the no-boost section, whatever the video or activity
            // status.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Decline",
                    modifier = Modifier
                        .clickable {
                            onDeclineClick.invoke()
                        },
                    color = errorColor,
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }
    }
}
