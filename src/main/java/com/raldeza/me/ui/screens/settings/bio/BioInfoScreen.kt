/*
 * Shows an editable bio text field with a Save button, backed by a Hilt view model. The route
 * composable takes the view model's event handler, effect flow and current state and passes them
 * to the screen. The screen sends an event back for each edit and for Save, and pops the back
 * stack when the ClosePage effect arrives. While the state marks initial loading, only a progress
 * indicator is drawn, and a progress dialog is shown according to the state's flag.
 */
package com.raldeza.me.ui.screens.settings.bio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.button.MainButton
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Composable
fun BioInfoRoute(
    navController: NavController,
) {


    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so it survives
    // recomposition of this route.
    val model: BioInfoViewModel = hiltViewModel()

    BioInfoScreen(
        navController = navController,
        handleEvent = model::handleEvents,
        flow = model.effect,
        state = model.viewState.value
    )
}

/**
 * Everything the screen shows comes from its parameters, and every action goes out through
 * handleEvent or navController, so the preview can drive it with fixed values.
 */
@Composable
fun BioInfoScreen(
    navController: NavController,
    handleEvent: (event: BioInfoContract.Event) -> Unit,
    flow: Flow<BioInfoContract.Effect>?,
    state: BioInfoContract.State
) {
    // Only ClosePage is acted on here; any other effect from the flow is ignored.
    HandleSideEffects(flow) { side ->
        if (side == BioInfoContract.Effect.ClosePage) navController.popBackStack()
    }



    ProgressDialog(state.showProgressDialog)

    // The editing column is not composed during initial loading. The remembered text below is
    // therefore created only once loading ends, and it starts from the loaded value.
    if (state.initialLoading) CircleProgress()
    else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(MaterialTheme.extColors.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            SoundMeToolbar(
                text = "Bio",
                onBackPressed = { navController.popBackStack() }
            )

            // remember has no key, so later changes to state.text do not overwrite what the user
            // has typed.
            var txt by remember { mutableStateOf(state.text) }
            // Each keystroke updates the local text first and then reports the same value to the
            // view model.
            Input(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f)
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
                text = txt,
                hint = "Bio",
                capitalization = KeyboardCapitalization.Sentences,
                onValueChange = {
                    txt = it
                    handleEvent.invoke(BioInfoContract.Event.OnTextChanged(it))
                }
            )

            MainButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                text = "Save",
            ) {
                // Save sends the local text rather than state.text, so it carries the user's edits
                // even if the view model never echoes them back.
                handleEvent.invoke(BioInfoContract.Event.SaveBioText(txt))
            }
        }
    }
}

@Preview
@Composable
fun BioInfoScreenPreview() {
    // The empty shared flow never emits, so the preview never navigates; the other State fields
    // keep their default values.
    SoundMeTheme {
        BioInfoScreen(
            navController = rememberNavController(),
            handleEvent = {},
            flow = MutableSharedFlow(),
            state = BioInfoContract.State(
                text = "Sample bio text"
            )
        )
    }
}
