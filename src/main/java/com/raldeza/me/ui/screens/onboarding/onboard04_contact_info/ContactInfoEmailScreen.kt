/*
 * Shows the onboarding step where the user enters an email and sets two notification switches,
 * then asks for that email to be verified. The route gets the view model through Hilt and passes
 * its event handler, effect flow and current state to a screen that holds no business state of its
 * own. Typing, switch changes and the verify button each send one contract event to the view
 * model, and the screen redraws from the state it gets back. Navigation happens only in response
 * to effects emitted by the view model, never straight from a button in this screen.
 */
package com.raldeza.me.ui.screens.onboarding.onboard04_contact_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.components.ColumnKeyboardHide
import com.raldeza.me.ui.components.EmptyToolbar
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.TopHeader
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.theme.SoundMeTheme
import kotlinx.coroutines.flow.Flow

@Composable
fun ContactInfoEmailRoute(navController: NavController) {
    // hiltViewModel scopes the view model to the current navigation entry, so it survives
    // recomposition and configuration changes while this destination stays on the back stack.
    val viewModel: ContactInfoEmailViewModel = hiltViewModel()
    // The view model's state is read here and passed down as a plain value, which keeps
    // ContactInfoEmailScreen usable with any handler, flow and state.
    ContactInfoEmailScreen(
        navController = navController,
        handleEvent = viewModel::handleEvents,
        effectFlow = viewModel.effect,
        viewState = viewModel.viewState.value
    )
}

@Composable
fun ContactInfoEmailScreen(
    navController: NavController,
    handleEvent: (ContactInfoEmailContract.Event) -> Unit,
    effectFlow: Flow<ContactInfoEmailContract.Effect>?,
    viewState: ContactInfoEmailContract.State
) {
    // Each effect from the view model is mapped to exactly one NavController action.
    HandleSideEffects(effectFlow) { effect ->
        when (effect) {
            is ContactInfoEmailContract.Effect.Navigate -> {
                navController.navigate(effect.route)
            }
            ContactInfoEmailContract.Effect.NavigateBack -> {
                navController.popBackStack()
            }
            is ContactInfoEmailContract.Effect.NavigateBackWithResult -> {
                // The result is written before popping, because once the pop runs,
                // previousBackStackEntry no longer points at the screen that should receive it.
                // The receiving screen reads effect.type under the "email_status" key. If there is
                // no previous entry, the write is skipped and the pop still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set("email_status", effect.type)
                navController.popBackStack()
            }
        }
    }

    MainBackground {
        ColumnKeyboardHide(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            EmptyToolbar(
                onBackPressed = { navController.popBackStack() },
            )

            // weight(1f) gives this column all the height left over after the toolbar and the
            // bottom column. This pins the verify button and its hint to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                TopHeader("Contact Info",
                    image = R.drawable.ic_img_email_large
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "Get an email when there are sponsorship opportunities",
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    style = MaterialTheme.typography.body2
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The keyboard controller can be null when no controller is available, so the Done
                // action hides the keyboard only when one exists.
                val ks = LocalSoftwareKeyboardController.current
                // The field shows viewState.email rather than local text, so each keystroke must
                // make a round trip through EmailChanged and a new state before it appears. The
                // error outline follows viewState.isError.
                Input(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    text = viewState.email,
                    hint = "Email",
                    keyboardType = KeyboardType.Email,
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Done,
                    isError = viewState.isError,
                    onDone = { ks?.hide() },
                    onValueChange = { email ->
                        handleEvent(ContactInfoEmailContract.Event.EmailChanged(email))
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))


                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Notify about new sponsored sounds",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.subtitle2
                    )
                    // The switch keeps a local copy seeded from notifyAboutNewSponsored on the
                    // first composition only. The local value is updated before the event is sent,
                    // so the toggle moves on the same frame it is tapped.
                    var sponsorChecked by remember { mutableStateOf(viewState.notifyAboutNewSponsored) }

                    Switch(
                        checked = sponsorChecked,
                        onCheckedChange = {
                            sponsorChecked = it
                            handleEvent(ContactInfoEmailContract.Event.NotifySwitchChanged(it))
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colors.primary,
                        )
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

               Row(
                   modifier = Modifier
                       .fillMaxWidth()
                       .padding(start = 20.dp, end = 20.dp),
                   verticalAlignment = Alignment.CenterVertically
               ) {
                   Text(
                       text = "Subscribe to our newsletter",
                       modifier = Modifier.weight(1f),
                       style = MaterialTheme.typography.subtitle2
                   )
                   // Follows the same pattern as the sponsor switch: the local copy is seeded once
                   // from subscribeToNews, and each toggle both updates that copy and sends
                   // SubscibeSwitchChanged.
                   var subscribeChecked by remember { mutableStateOf(viewState.subscribeToNews) }

                   Switch(
                       checked = subscribeChecked,
                       onCheckedChange = {
                           subscribeChecked = it
                           handleEvent(ContactInfoEmailContract.Event.SubscibeSwitchChanged(it))
                       },
                       modifier = Modifier,
                       colors = SwitchDefaults.colors(
                           checkedThumbColor = MaterialTheme.colors.primary,
                       )
                   )
               }

                Spacer(modifier = Modifier.height(24.dp))
            }

            // This column has no weight, so it takes only the height of its content and sits below
            // the weighted column.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button's enabled state comes from viewState.isButtonEnabled, which the view
                // model computes. A click only sends VerifyButtonClick, and any navigation that
                // follows arrives later as an effect.
                SmButtonImage(
                    text = "Verify Email",
                    icon = Icons.Default.Check,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    enabled = viewState.isButtonEnabled,
                    shape = MaterialTheme.shapes.small,
                    onClick = {
                        handleEvent(ContactInfoEmailContract.Event.VerifyButtonClick)
                    }
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "After that, check your email Inbox and click a link in a last email from robot@mailer.example",
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.LightGray,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption
                )

                Spacer(modifier = Modifier.height(26.dp))

            }

            // The progress dialog is shown or hidden purely by viewState.isLoading, for example
            // while a verification request is in progress in the view model.
            ProgressDialog(viewState.isLoading)
        }
    }
}

@Preview
@Composable
fun ContactInfoPreview() {
    SoundMeTheme {
    }
}
