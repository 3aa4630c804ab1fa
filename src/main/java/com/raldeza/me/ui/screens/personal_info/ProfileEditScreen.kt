/*
 * Shows the screen for editing personal info. The route gets a Hilt view model and passes its
 * event handler, effect flow and current state into a screen that holds no state of its own. The
 * screen draws a toolbar with back navigation, then either a progress indicator while loading or
 * the edit block labelled for saving.
 */
package com.raldeza.me.ui.screens.personal_info

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow

@Composable
fun ProfileEditRoute(navController: NavController) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses the same view model.
    val viewModel = hiltViewModel<ProfileEditViewModel>()

    ProfileEditScreen(
        navController,
        viewModel::handleEvents,
        viewModel.effect,
        viewModel.viewState.value,
    )
}

@Composable
fun ProfileEditScreen(
    navController: NavController,
    handleEvents: (event: PersonalInfoContract.Event) -> Unit,
    flow: Flow<PersonalInfoContract.Effect>?,
    state: PersonalInfoContract.State
) {
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.extColors.white,
            )
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SoundMeToolbar(
            text = "Personal Info",
            onBackPressed = { navController.popBackStack() },
        )

        Space(height = 16.dp)

        // While loading, the edit block is not composed at all, so it gets no events or effects
        // until loading ends.
        if (state.isLoading) {
            CircleProgress()
        } else {
            EditPersonalInfoBlock(navController, handleEvents, flow, state, "Save")
        }
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ProfileEditScreenDarkPreview() {
    SoundMeTheme {
    }
}
