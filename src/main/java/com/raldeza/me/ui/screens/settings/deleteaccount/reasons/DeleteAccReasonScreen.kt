/*
 * Shows one step of the delete-account flow, where the user picks a reason for leaving.
 * DeleteAccRoute gets a Hilt view model and passes its current state, event handler and effect
 * flow into DeleteAccScreen. The screen shows a toolbar, a prompt, the reason title and a list of
 * radio options. Tapping an option sends a selection event, and the bottom button sends
 * NavigateNext. The screen itself navigates only when the NavEffect side effect arrives.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.reasons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.button.SoundButtonWithTrailingIcon
import com.raldeza.me.ui.components.radiobutton.SmRadioButton
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow

@Composable
fun DeleteAccRoute(navController: NavController) {
    val model: DeleteAccReasonViewModel = hiltViewModel()
    DeleteAccScreen(
        navController = navController,
        state = model.viewState.value,
        handleEvent = model::handleEvents,
        flow = model.effect
    )
}

@Composable
fun DeleteAccScreen(
    navController: NavController,
    state: DeleteAccReasonContract.State,
    handleEvent: (DeleteAccReasonContract.Event) -> Unit,
    flow:Flow<DeleteAccReasonContract.Effect>?
) {
    // NavEffect is the only effect matched here, so the view model decides when the flow ends.
    HandleSideEffects(flow = flow) {
        when (it) {
            DeleteAccReasonContract.Effect.NavEffect -> {
                // The pop runs before navigate. Popping MainRoute inclusively afterwards would
                // also remove the goodbye destination just pushed above it. Because MainRoute and
                // everything above it are cleared, pressing back on the goodbye screen cannot
                // return to these screens.
                navController.popBackStack(Screen.MainRoute.route,inclusive = true,saveState = false)
                navController.navigate(Screen.GoodbyeRoute.route)
            }
        }
    }
    // SpaceBetween keeps the question content at the top and pushes the button column to the
    // bottom.
    Column(
        modifier = Modifier
            .background(MaterialTheme.extColors.white)
            .fillMaxHeight()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ) {
            SoundMeToolbar(
                text = "We will miss you",
                onBackPressed = { navController.popBackStack() }
            )
            Space(16.dp)
            Text(
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp
                ),
                text = "Please answer a few questions\nwhy you want to\nstop earn money with Sound.",
                style = MaterialTheme.typography.h3
            )
            Space(24.dp)
            Text(
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp
                ),
                text = state.reason.title,
                style = MaterialTheme.typography.h3
            )
            Space(24.dp)
            LazyColumn {
                // Each pair's first value serves as both the lazy-list key and the selection id,
                // so it must be unique within reasons: duplicate keys make LazyColumn throw. A row
                // is checked only when its first value equals state.selectedItem, so if nothing
                // matches, no row is checked.
                items(state.reason.reasons, key = { item -> item.first }) { item ->
                    SmRadioButton(
                        text = item.second,
                        isChecked = item.first == state.selectedItem,
                        onClick = {
                            handleEvent(
                                DeleteAccReasonContract.Event.OnCheckedRadioButton(item.first)
                            )
                        }
                    )
                }
            }

        }
        // The weight of 1f with fill false lets this column take at most the leftover height
        // without being stretched to fill it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label comes from the current reason, so the button text changes with the step
            // the state describes.
            val buttonText = state.reason.buttonText
            SoundButtonWithTrailingIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp,end = 20.dp),
                text = buttonText,
                onClick = {
                    handleEvent(DeleteAccReasonContract.Event.NavigateNext)
                }
            )
            Space(16.dp)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DeleteAccScreenPreview() {
    // The theme wraps no content, so the preview shows only an empty background.
    SoundMeTheme {
    }
}
