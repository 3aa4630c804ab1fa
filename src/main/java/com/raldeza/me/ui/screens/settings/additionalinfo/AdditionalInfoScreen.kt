/*
 * Shows a settings page listing a bio entry and three social links (Facebook, Youtube, Instagram),
 * each marked "added" when the view state says so. AdditionalInfoRoute gets the Hilt view model
 * and passes its event handler, effect flow and current state to the stateless
 * AdditionalInfoScreen. The screen sends RefreshData on every resume, turns the ClosePage effect
 * into a back navigation, and opens the matching editor screen from each row. ListInlineItem draws
 * a single tappable row with an icon, a label, an optional "added" tag and a trailing arrow.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController

import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.extensions.Space
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.TopHeader
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.components.EmptyToolbar
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors

import kotlinx.coroutines.flow.Flow

/**
 * Entry point for the navigation graph, which binds the view model to the stateless screen below
 * so the screen can be previewed or tested with plain values.
 */
@Composable
fun AdditionalInfoRoute(navController: NavController) {
    val model = hiltViewModel<AdditionalInfoViewModel>()
    // The state is read once per composition through viewState.value and passed down as a plain
    // value, while effects stay a Flow so they are consumed once rather than redrawn.
    AdditionalInfoScreen(
        navController = navController,
        handleEvent = model::handleEvents,
        effectFlow = model.effect,
        state = model.viewState.value
    )
}

/**
 * Draws only what the state, effect flow and event callback give it and owns no state of its own,
 * so all data changes go through handleEvent.
 */
@Composable
fun AdditionalInfoScreen(
    navController: NavController,
    handleEvent: (AdditionalInfoContract.Event) -> Unit,
    effectFlow: Flow<AdditionalInfoContract.Effect>?,
    state: AdditionalInfoContract.State
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Refresh the data each time the screen is resumed
    val observer = remember(handleEvent) {
        // Only ON_RESUME is acted on, so returning from the Bio or social editor screens reloads
        // the "added" flags.
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                handleEvent(AdditionalInfoContract.Event.RefreshData)
            }
        }
    }
    // Keyed on the lifecycle owner so the observer moves to a new owner if one appears, and
    // removed in onDispose so a discarded screen leaves no listener behind. A lifecycle already
    // resumed replays ON_RESUME to a newly added observer, so RefreshData also fires right after
    // the first composition.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    HandleSideEffects(flow = effectFlow) { effect ->
        when (effect) {
            // ClosePage is the only effect, and it leaves the screen the same way as the toolbar
            // back action.
            AdditionalInfoContract.Effect.ClosePage -> navController.popBackStack()
        }
    }
    MainBackground(
        modifier = Modifier.systemBarsPadding()
    ) {
        // Sits outside the loading branch, so the dialog can appear over either the spinner or the
        // loaded list.
        ProgressDialog(state.showProgressDialog)
        // While initialLoading is true the whole list, toolbar included, is replaced by the
        // spinner.
        if (state.initialLoading) {
            CircleProgress()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                EmptyToolbar { navController.popBackStack() }
                TopHeader("Additional Info", R.drawable.ic_bio_48)
                Spacer(Modifier.height(24.dp))
                // Bottom padding is zero, so the card's bottom edge sits directly against whatever
                // follows the column.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp, top = 18.dp, end = 20.dp, bottom = 0.dp
                        ),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = MaterialTheme.extColors.white,
                    border = BorderStroke(
                        1.dp, MaterialTheme.extColors.material.secondary
                    ),
                    elevation = 6.dp
                ) {
                    Column() {
                        // Bio navigates by a route string, while the three social rows below go
                        // through navigateToScreen with one SocialInfoScreen whose Mode picks the
                        // network.
                        ListInlineItem(
                            "Bio",
                            R.drawable.ic_bio_24,
                            state.bioAdded
                        ) { navController.navigate(Screen.BioScreen.route) }
                        Divider(
                            color = MaterialTheme.colors.secondary,
                            startIndent = 40.dp
                        )
                        ListInlineItem(
                            "Facebook",
                            R.drawable.ic_fb_social,
                            state.fbAdded,
                            onClick = {
                                navController.navigateToScreen(
                                    Screen.SocialInfoScreen(Screen.SocialInfoScreen.Mode.FB)
                                )
                            }
                        )
                        Divider(
                            color = MaterialTheme.colors.secondary,
                            startIndent = 40.dp
                        )
                        ListInlineItem(
                            "Youtube",
                            R.drawable.ic_yt_social,
                            state.youtubeAdded,
                            onClick = {
                                navController.navigateToScreen(
                                    Screen.SocialInfoScreen(Screen.SocialInfoScreen.Mode.Youtube)
                                )
                            }
                        )
                        Divider(
                            color = MaterialTheme.colors.secondary,
                            startIndent = 40.dp
                        )
                        ListInlineItem(
                            "Instagram",
                            R.drawable.ic_ins_social,
                            state.instagramAdded,
                            onClick = {
                                navController.navigateToScreen(
                                    Screen.SocialInfoScreen(Screen.SocialInfoScreen.Mode.Instagram)
                                )
                            }
                        )
                        // A divider also follows the last row, so every entry ends with the same
                        // indented line.
                        Divider(
                            color = MaterialTheme.colors.secondary,
                            startIndent = 40.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * filled only controls the "added" tag. onClick defaults to a no-op, so a row without a handler
 * still shows a ripple but does nothing.
 */
@Composable
fun ListInlineItem(
    text: String,
    @DrawableRes icon: Int,
    filled: Boolean = false,
    onClick: () -> Unit = {}
) {
    // clip comes before clickable so the ripple stays inside the rounded shape. padding comes
    // after, so the padded area is tappable too. RoundedCornerShape(8) with an Int is a percent of
    // the size, not 8.dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8))
            .clickable {
                onClick()
            }
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically,) {
            Image(
                modifier = Modifier,
                painter = painterResource(icon),
                contentDescription = null,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = text,
                style = MaterialTheme.typography.subtitle2

            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without the tag, the 16.dp space and arrow still render, so the arrow sits at the
            // same right edge whether or not the item is filled.
            if (filled)
                Text(
                    text = "added",
                    modifier = Modifier,
                    color = MaterialTheme.extColors.gray,
                    style = MaterialTheme.typography.caption,
                )
            Space(16.dp)
            Image(
                modifier = Modifier,
                painter = painterResource(R.drawable.ic_next_triangle),
                contentDescription = null
            )
        }

    }

}

/**
 * The preview wraps an empty SoundMeTheme block, so it shows only the themed system UI and none of
 * the screen.
 */
@Preview(
    device = Devices.PIXEL_2, showSystemUi = true, name = "Phone"
)
@Composable
fun AdditionalInfoScreenPreview() {
    SoundMeTheme {
    }
}
