/*
 * Shows a form for editing one social link. The route gets a Hilt view model and passes its event
 * handler, effect flow and current state to a stateless screen. The screen shows a spinner, an
 * error stub or the form, depending on flags in the state. Text edits, delete and save go back as
 * contract events, and the screen pops the back stack when a ClosePage effect arrives. The mode
 * supplies the toolbar title and the input hint.
 */
package com.raldeza.me.ui.screens.settings.socialinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.button.MainButton
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.components.stubs.GenericErrorStub
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow

@Composable
fun SocialInfoRoute(navController: NavController, mode: Screen.SocialInfoScreen.Mode) {
    val model = hiltViewModel<SocialInfoViewModel>()
    // The screen gets the handler as a plain function reference and the state as a value, so it
    // never touches the view model type and can be driven by any caller.
    SocialInfoScreen(navController, model::handleEvents, model.effect, model.viewState.value, mode)
}

@Composable
fun SocialInfoScreen(
    navController: NavController,
    handleEvent: (SocialInfoContract.Event) -> Unit,
    flow: Flow<SocialInfoContract.Effect>?,
    state: SocialInfoContract.State,
    mode: Screen.SocialInfoScreen.Mode,
) {
    // Any effect other than ClosePage is ignored here.
    HandleSideEffects(flow) { effect ->
        if (effect == SocialInfoContract.Effect.ClosePage) {
            navController.popBackStack()
        }
    }

    // The dialog sits outside the when, so it can overlay the spinner, the error stub or the form.
    ProgressDialog(state.showProgressDialog)

    // Order matters: initialLoading is checked before showErrorScreen, so the spinner wins when
    // both are set. The form shows only when neither is set.
    when {
        state.initialLoading -> CircleProgress()
        // Retry only sends Reload; the screen changes no state itself.
        state.showErrorScreen -> GenericErrorStub(onClick = {
            handleEvent(
                SocialInfoContract.Event.Reload
            )
        })
        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .background(MaterialTheme.extColors.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SoundMeToolbar(
                    text = mode.title,
                    onBackPressed = {
                        navController.popBackStack()
                    }
                )

                // The controller can be null, which is why onDone hides the keyboard through a
                // safe call.
                val keyboardController = LocalSoftwareKeyboardController.current

                // A weight of 1f gives this column all the leftover height, which keeps the Save
                // button pinned at the bottom.
                Column(
                    modifier = Modifier
                        .weight(weight = 1f, fill = true), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The input is controlled: it shows state.text and sends each change as
                    // OnTextChanged. Typed text appears only once the handler produces a new state
                    // with it.
                    Input(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 8.dp, end = 20.dp),
                        text = state.text,
                        hint = mode.hint,
                        onDone = {
                            keyboardController?.hide()
                        },
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Uri,
                        capitalization = KeyboardCapitalization.None,
                        onValueChange = { handleEvent(SocialInfoContract.Event.OnTextChanged(it)) }
                    )

                    Space(height = 32.dp)

                    // The delete link appears only when the state's own canDelete rule allows it.
                    if (state.canDelete()) {
                        Text(
                            text = "Delete this link",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp)
                                .clickable { handleEvent(SocialInfoContract.Event.DeleteLink) },
                            color = MaterialTheme.extColors.error,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }

                MainButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                    text = "Save",
                    onClick = { handleEvent(SocialInfoContract.Event.SaveSocialText(state.text)) }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SocialInfoScreenPreview() {
    SoundMeTheme {
        // The preview uses the FB mode for the title and hint.
        SocialInfoRoute(NavController(LocalContext.current), Screen.SocialInfoScreen.Mode.FB)
    }
}
