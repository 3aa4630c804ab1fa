/*
 * Shows the referral screen. A route gets the Hilt-provided view model and passes its event
 * handler, current state and effect stream to a screen that holds no state of its own. The screen
 * collects one-off effects to navigate, copy the referral code, show snackbar messages or open an
 * announcement sheet. It draws a toolbar above either a progress indicator or the referral info
 * block, depending on the loading flag. User actions go back to the view model through
 * handleEvents.
 */
package com.raldeza.me.ui.screens.referrals

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.navigation.Sheets
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun ReferralsRoute(
    navController: NavHostController,
    rootNavController: NavController,
    viewModel: ReferralsViewModel = hiltViewModel(),
) {
    // The state's current value is read here, so the screen gets a snapshot for each composition
    // of the route.
    ReferralsScreen(
        navController,
        rootNavController,
        viewModel::handleEvents,
        viewModel.viewState.value,
        viewModel.effect
    )
}

@Composable
fun ReferralsScreen(
    navController: NavHostController,
    rootNavController: NavController,
    handleEvents: (event: ReferralsContract.Event) -> Unit,
    state: ReferralsContract.State,
    effect: Flow<ReferralsContract.Effect>?
) {
    // Snackbar calls suspend, so they run in this scope, which is cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current

    // remember keeps one host across recompositions, so queued snackbars are not dropped when the
    // state changes.
    val snackBarHostState = remember { SnackbarHostState() }

    HandleSideEffects(effect) {
        // Plain Navigate effects use the nested navController with the route the effect carries.
        // The welcome screen and the announcement sheet go through rootNavController, which is
        // outside the nested graph.
        when (it) {
            is ReferralsContract.Effect.Navigate -> navController.navigate(it.route)
            ReferralsContract.Effect.NavToWelcome -> rootNavController.navigate(Screen.WelcomeScreen.route)
            is ReferralsContract.Effect.CopyToClipboard -> {
                Log.d("OLOLO", "ReferralsScreen CopyToClipboard: ${it.referralCode}")
                scope.launch {
                    // The text is set before showSnackbar is called, and showSnackbar suspends
                    // until the snackbar is dismissed, so the message always follows a finished
                    // copy.
                    clipboardManager.setText(AnnotatedString(it.referralCode))
                    snackBarHostState.showSnackbar("Code copied to clipboard")
                }
            }
            is ReferralsContract.Effect.ShowErrorMessage -> {
                Log.d("OLOLO", "ReferralsScreen ShowErrorMessage: ${it.message}")
                scope.launch {
                    snackBarHostState.showSnackbar(it.message)
                }
            }
            is ReferralsContract.Effect.ShowAnnounce -> {
                Log.d("OLOLO", "ReferralsScreen ShowAnnounce")
                val announcement = it.announcement
                // The sheet arguments are positional, so keep this order if the sheet's parameters
                // change.
                rootNavController.navigateToScreen(
                    Sheets.AnnouncementSheet(
                        announcement.header,
                        announcement.text,
                        announcement.image,
                        announcement.buttonText,
                        " ",
                        announcement.buttonLink
                    )
                )
            }
        }
    }

    Column(
        Modifier
            .background(color = MaterialTheme.extColors.white)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Closing pops only the nested back stack and leaves the root graph unchanged.
        SoundMeToolbar(
            text = stringResource(id = R.string.referral_view_title),
            onBackPressed = {
                navController.popBackStack()
            }
        )
        // Snackbars from the effects above show here, under the toolbar.
        SnackbarHost(hostState = snackBarHostState)

        // While isLoading is true, only the spinner shows and the referral block is not composed.
        if (state.isLoading) {
            CircleProgress()
        } else {
            // The effect flow is passed down with the state, so the block can see the same effects
            // as this screen.
            ReferralInfoBlock(
                navController,
                handleEvents,
                effect,
                state,
                saveButtonText = stringResource(id = R.string.VipAmountViewController_button)
            )
        }
    }



}

/**
 * Draws a full-width card inset 20dp at the sides and 8dp at the top. The clip comes before the
 * background so the fill follows the 20dp rounded corners.
 */
@Composable
private fun ReferralsView() {
    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(
                MaterialTheme.extColors.background
            )
            .fillMaxWidth()
    ) {
    }
}


/**
 * Wraps the preview in the app theme so that MaterialTheme.extColors resolves.
 */
@Preview
@Composable
fun ReferralsScreenPreview() {
    SoundMeTheme {
    }
}
