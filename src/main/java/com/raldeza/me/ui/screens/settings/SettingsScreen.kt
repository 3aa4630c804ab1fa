/*
 * Builds the settings tab as a Jetpack Compose screen: a Hilt-provided view model feeds state into
 * a stateless screen, and user taps go back out as navigation calls or activity intents.
 * `SettingsRoute` hands the `SettingsScreen` three things: the view model's event handler, its
 * effect flow and its current state. The screen shows a spinner while loading, or else a scrolling
 * column. That column holds the avatar header, three bordered cards of `SettingsItem` rows, and a
 * footer. Some rows appear only when the user is verified or a rate prompt is allowed. Each
 * lifecycle resume sends a refresh event back to the view model.
 */
package com.raldeza.me.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.SimpleToolbar
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.compose.effect.LifecycleEventsHandler
import com.raldeza.me.ui.compose.modifiers.countClick
import com.raldeza.me.ui.navigation.Sheets
import com.raldeza.me.ui.navigation.Tabs
import com.raldeza.me.ui.screens.main.BottomBarItem
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.getExtColors
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * Entry point used by navigation; it owns no UI state itself and only bridges the view model to
 * the screen.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun SettingsRoute(
    navController: NavController,
    rootNavController: NavController,
    bottomSheetNavigator: BottomSheetNavigator,
) {
    // `hiltViewModel` scopes the instance to the current navigation back-stack entry, so
    // recompositions of this route reuse the same view model rather than creating a new one.
    val model = hiltViewModel<SettingsViewModel>()
    // The state is read through `viewState.value` during composition, so the screen always
    // receives a plain snapshot. `navController` is passed along unchanged, but every destination
    // below is reached through `rootNavController`.
    SettingsScreen(
        navController,
        rootNavController,
        bottomSheetNavigator,
        model::handleEvents,
        model.effect,
        model.viewState.value,
    )
}

/**
 * Stateless apart from the sheet flag and remembered scroll and sheet state: everything shown
 * comes from `state`, and every user action leaves through a navigation controller, an intent or
 * `handleEvents`.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun SettingsScreen(
    navController: NavController,
    rootNavController: NavController,
    bottomSheetNavigator: BottomSheetNavigator,
    handleEvents: (SettingsContract.Event) -> Unit,
    effect: Flow<SettingsContract.Effect>?,
    state: SettingsContract.State
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden, so the sheet stays closed until `isSheetOpened` becomes true.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Local flag that drives the modal sheet; it lives in `remember`, so it resets to false when
    // this composable leaves the composition.
    var isSheetOpened by remember {
        mutableStateOf(false)
    }
    // Collects the effect flow, which may be null; every effect currently falls into an empty
    // handler.
    HandleSideEffects(effect) { sideEffect ->
    }
    // Keyed on the flag, so the effect restarts each time it flips and animates the sheet to
    // match. If the flag changes mid-animation, the previous run is cancelled with the old effect.
    LaunchedEffect(key1 = isSheetOpened) {
        coroutineScope.launch {
            if (isSheetOpened)
                modalBottomSheetState.show()
            else
                modalBottomSheetState.hide()
        }
    }
// Remembered with `handleEvents` as the key, so a new observer is built only when a different
// handler arrives. A new handler also means a new observer instance is handed to
// `LifecycleEventsHandler`.
val observer = remember(key1 = handleEvents) {
    // Reacts only to `ON_RESUME`; every other lifecycle event is ignored.
    LifecycleEventObserver { _, event ->
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                // Fires on every resume, including returning from any of the screens opened below,
                // so edits made there show up here after the refresh.
                handleEvents(SettingsContract.Event.RefreshData)
            }
            else -> {}
        }
    }
}

    // The observer is handed to the shared lifecycle helper instead of being registered directly
    // in this function.
    LifecycleEventsHandler(lifecycleObserver = observer)

    // While loading, the whole screen is replaced by the progress indicator; no header, cards or
    // footer are composed.
    if (state.isLoading) {
        CircleProgress()
    } else {
        // The white background is applied before `fillMaxSize` and `verticalScroll`, so it covers
        // the full viewport while the content inside scrolls.
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.getExtColors().white)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // countClick is given 5. Its preAction callback shows a toast, and action is
            // empty.
            SimpleToolbar(
                modifier = Modifier
                    .countClick(5,
                        preAction = {
                            Toast.makeText(context, "Come on, you're almost there!", Toast.LENGTH_SHORT).show()
                        },
                        action = {
                        }),
                title = BottomBarItem.Settings.title,
            )
            // A null or blank URL yields no painter, which selects the bundled drawable in the
            // `Image` below. `rememberAsyncImagePainter` is called only when a URL exists, so that
            // call appears and disappears from composition as the URL becomes blank or filled.
            val avatarPainter = if (state.avatarImage.isNullOrBlank()) null else rememberAsyncImagePainter(state.avatarImage)
            // `Box` stacks its children, so the shimmer and the verified badge are drawn over the
            // avatar in the same area.
            Box {
                // Padding comes before `size` and `clip`, so the circle is 80 dp and sits 20 dp in
                // from the start and 8 dp down, inside a Box of 100 by 88 dp.
                Image(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 8.dp)
                        .size(80.dp)
                        .clip(CircleShape),
                    painter = avatarPainter ?: painterResource(id = R.drawable.ic_soundme_icon_welcome),
                    contentScale = ContentScale.Crop,
                )
                // A null painter gives a null state, which falls to the empty branch; a shimmer
                // appears only while a remote avatar is still loading.
                when (avatarPainter?.state) {
                    is AsyncImagePainter.State.Loading -> {
                        // Repeats the avatar's exact padding and size, so the placeholder circle
                        // lies directly on top of the image it masks.
                        Box(modifier = Modifier
                            .padding(start = 20.dp, top = 8.dp)
                            .size(80.dp)
                            .placeholder(
                                visible = true,
                                color = Color.DarkGray,
                                shape = CircleShape,
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.LightGray,
                                ),
                            ))
                    }
                    else -> {}
                }
                // Aligned to the Box's bottom end. Because the Box is sized by the padded avatar,
                // the badge lands at the lower right of the avatar area.
                if(state.isVerified) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.BottomEnd),
                        painter = painterResource(id = R.drawable.ic_verified_large)
                    )
                }
            }
            // Name and account name are stacked under the avatar with the same 20 dp start inset,
            // so they line up with its left edge.
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 8.dp),
                text = state.userName,
                style = MaterialTheme.typography.h3
            )
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 4.dp),
                text = state.accountName,
                style = MaterialTheme.typography.body2
            )
            // Each of the three cards uses the same shape, white background, 1 dp secondary-colour
            // border and 6 dp elevation; a style change must be made in all three.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 18.dp, end = 20.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = MaterialTheme.getExtColors().white,
                border = BorderStroke(width = 1.dp, color = MaterialTheme.getExtColors().material.secondary),
                elevation = 6.dp
            ) {
                // Every row in the cards opens a destination on `rootNavController`, which lies
                // outside the tab's own graph.
                Column {
                    SettingsItem(
                        text = "Personal Info",
                        icon = R.drawable.ic_img_info,
                        onClick = { rootNavController.navigate(Tabs.PersonalInfo.value) }
                    )
                    // A `startIndent` of 40 dp starts each divider after the icon area, so it runs
                    // under the text only.
                    Divider(
                        color = MaterialTheme.colors.secondary,
                        startIndent = 40.dp
                    )
                    SettingsItem(
                        text = "Your Interests",
                        icon = R.drawable.ic_img_interests,
                        onClick = { rootNavController.navigate(Tabs.Select.value) }
                    )
                    Divider(
                        color = MaterialTheme.colors.secondary,
                        startIndent = 40.dp
                    )
                    SettingsItem(
                        text = "Contact Info",
                        icon = R.drawable.ic_img_email,
                        onClick = { rootNavController.navigate(Tabs.ContactInfo.value) }
                    )
                    Divider(
                        color = MaterialTheme.colors.secondary,
                        startIndent = 40.dp
                    )
                    SettingsItem(
                        text = "Additional Info",
                        icon = R.drawable.ic_bio_24,
                        onClick = { rootNavController.navigate(Tabs.AdditionalInfo.value) }
                    )
                    // The divider sits inside the condition with its item. This way an unverified
                    // user's card ends on "Additional Info" with no trailing line, and the same
                    // pattern is used in the next card.
                    if (state.isVerified) {
                        Divider(
                            color = MaterialTheme.colors.secondary,
                            startIndent = 40.dp
                        )
                        SettingsItem(
                            text = "Cover Image",
                            icon = R.drawable.img_cover,
                            onClick = { rootNavController.navigate(Tabs.CoverImage.value) }
                        )
                    }
                }
            }
            Space(16.dp)
            // This card always holds "Share App". "Night Mode" is added for verified users and
            // "Rate App" when `showRateMe` is set, so it shows one to three rows.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 18.dp, end = 20.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = MaterialTheme.getExtColors().white,
                border = BorderStroke(width = 1.dp, color = MaterialTheme.getExtColors().material.secondary),
                elevation = 6.dp
            ) {
                Column {
                    SettingsItem(
                        text = "Share App",
                        icon = R.drawable.ic_img_like,
                        onClick = {
                            shareLink(context)
                        }
                    )
                    if (state.isVerified) {
                        Divider(
                            color = MaterialTheme.colors.secondary,
                            startIndent = 40.dp
                        )
                        SettingsItem(
                            text = "Night Mode",
                            icon = R.drawable.img_moon,
                            onClick = { rootNavController.navigate(Tabs.NightMode.value) }
                        )
                    }
                    // Independent of verification, so an unverified user with the flag set sees
                    // "Share App", a divider, then "Rate App".
                    if (state.showRateMe) {
                        Divider(
                            color = MaterialTheme.colors.secondary,
                            startIndent = 40.dp
                        )
                        SettingsItem(
                            text = "Rate App",
                            icon = R.drawable.ic_img_star,
                            onClick = { rootNavController.navigate(Tabs.AppRating.value) }
                        )
                    }
                }
            }
            Space(16.dp)
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 18.dp, end = 20.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = MaterialTheme.getExtColors().white,
                border = BorderStroke(width = 1.dp, color = MaterialTheme.getExtColors().material.secondary),
                elevation = 6.dp
            ) {
                Column {
                    // Opens an external web page through `ACTION_VIEW`, so whichever app handles
                    // the link shows it, outside this navigation graph.
                    SettingsItem(
                        text = "Terms of Use",
                        icon = R.drawable.ic_img_doc,
                        onClick = {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://sound.example/terms-of-service")))
                        }
                    )
                    Divider(
                        color = MaterialTheme.colors.secondary,
                        startIndent = 40.dp
                    )
                    SettingsItem(
                        text = "Bug Report",
                        icon = R.drawable.ic_img_alert,
                        onClick = { rootNavController.navigate(Tabs.BugReport.value) }
                    )
                    Divider(
                        color = MaterialTheme.colors.secondary,
                        startIndent = 40.dp
                    )
                    // Log out is reached only by navigating to the sign-out route; this screen
                    // clears no session itself.
                    SettingsItem(
                        text = "Log Out",
                        icon = R.drawable.ic_img_logout,
                        onClick = { rootNavController.navigate(Tabs.SignOut.value) }
                    )
                }
            }
            Space(24.dp)
            // Footer block with legal text, build version and account deletion, inset 20 dp like
            // the header.
            Column(modifier = Modifier.padding(start = 20.dp)) {
                Text(
                    text = "© Acme Media Inc., 2023",
                    style = MaterialTheme.typography.caption
                )
                Space(16.dp)
                Text(
                    text = "100 Example Street\nSpringfield, ST 00000\nUnited States",
                    style = MaterialTheme.typography.caption
                )
                Space(4.dp)
                // Shows `state.buildVersion` exactly as provided, with no formatting here.
                Text(
                    text = state.buildVersion,
                    style = MaterialTheme.typography.caption
                )
                Space(16.dp)
                // Plain clickable text instead of a `SettingsItem`, shown in the error colour,
                // which opens the delete-account sheet route through the root controller.
                Text(
                    text = "Delete account",
                    modifier = Modifier
                        .clickable { rootNavController.navigate(Sheets.DeleteAccount.value) },
                    color = MaterialTheme.getExtColors().error,
                    style = MaterialTheme.typography.caption
                )
            }
            // Adds 76 dp of scrollable empty space after the footer.
            Space(76.dp)
        }
    }
}

/**
 * Builds a plain-text `ACTION_SEND` intent and wraps it in a chooser. Any exception from building
 * or starting it is printed and swallowed, so a failed share never propagates to the click
 * handler.
 */
fun shareLink(context: Context) {
    try {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // `trimIndent` drops only the blank first and last lines. The text lines already start
            // at column zero, so the message keeps one leading blank line before the
            // recommendation.
            val shareMessage = """
                            
Let me recommend you this application

https://play.google.com/store/apps/details?id=com.raldeza.me
                            """.trimIndent()
            val shareSub = "My application name"
            putExtra(Intent.EXTRA_SUBJECT, shareSub)
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        // `createChooser` makes the system show its app picker every time, rather than reusing a
        // default share target.
        context.startActivity(Intent.createChooser(sendIntent, "choose one"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * One tappable row: the icon and label on the left, a chevron on the right. The default `onClick`
 * does nothing.
 */
@Composable
fun SettingsItem(text: String, icon: Int, onClick: () -> Unit = {}) {
    // `clip` comes before `clickable`, so the ripple stays inside the rounded shape. `padding`
    // comes after `clickable`, so the 12 dp vertical padding is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8))
            .clickable { onClick() }
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Icon and label form one inner group, so `SpaceBetween` on the outer row pushes only the
        // chevron to the end.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier,
                painter = painterResource(id = icon)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                style = MaterialTheme.typography.subtitle2
            )
        }
        // The trailing chevron is the same drawable for every row, whatever `icon` is passed.
        Image(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_next_triangle)
        )
    }
}

/**
 * Preview wrapper that applies the app theme around an empty body.
 */
@Preview
@Composable
fun PreviewSettingsScreen() {
    SoundMeTheme {
    }
}
