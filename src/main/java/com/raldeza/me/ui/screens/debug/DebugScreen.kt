/*
 * Builds a developer-options screen in Compose, where a route function takes state, effects and
 * handlers from a Hilt-provided view model and passes them to a screen function that holds no
 * view-model reference. The screen keeps only the typed token text locally. Every other user
 * action becomes a DebugContract event sent through handleEvent, and the selected server stand is
 * read back from state.currentStand. The layout is a weighted upper column of options above a
 * bottom column holding the restart button, and a preview renders it with no-op handlers and an
 * empty flow.
 */
package com.raldeza.me.ui.screens.debug

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.core.network.ServerStand
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.components.TopBar
import com.raldeza.me.ui.components.button.FlatSmButton
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import com.raldeza.me.ui.theme.body1Bold
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Reads model.viewState.value each time it composes and passes that snapshot down, so DebugScreen
 * only sees the fields of DebugContract.State it is handed.
 */
@Composable
fun DebugRoute(
    navController: NavController,
    model: DebugScreenViewModel = hiltViewModel()
) {
    val state = model.viewState.value
    DebugScreen(
        navController = navController,
        state = state,
        onTokenTextChange = { model.onTokenClick(it) },
        handleEvent = model::handleEvents,
        flow = model.effect
    )
}

/**
 * Gets everything it shows from its parameters except the token field text, so the preview and the
 * route can both drive it with their own state and callbacks.
 */
@Composable
fun DebugScreen(
    navController: NavController,
    state: DebugContract.State,
    onTokenTextChange: (String) -> Unit,
    handleEvent: (DebugContract.Event) -> Unit,
    flow: Flow<DebugContract.Effect>?
) {
    // remember keeps the typed token across recompositions, but it starts again from an empty
    // string whenever this composable leaves and re-enters the composition. Pressing Set before
    // typing sends "" both ways.
    var text by remember { mutableStateOf("") }
    val context = LocalContext.current

    Column(modifier = Modifier.systemBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // weight(1f) gives this column all the height left after the bottom column takes its
        // natural size, which pins the restart button to the bottom of the screen.
        val column1Mod = Modifier.weight(1f)
        Column(modifier = column1Mod, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // Adds a spacer as tall as the top safe-drawing inset before the title bar.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.safeDrawing))
            // The top bar's back action pops one entry off the navigation back stack.
            TopBar(title = "Developer Options") { navController.popBackStack() }

            Text(text = "Set auth token", modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp))

            // The field is controlled: it shows text and writes every edit back through
            // onValueChange. Without that write-back, the displayed value would never change.
            Input(
                Modifier.padding(16.dp),
                text,
                "Enter JWT Token",
                true,
                onValueChange = { text = it },
            )
            // onClick carries the same typed text twice: it sends it to onTokenTextChange, and
            // then sends it as a SetToken event.
            Button(modifier = Modifier.padding(start = 16.dp), onClick = { onTokenTextChange(text); handleEvent(DebugContract.Event.SetToken(text)) }) {
                Text(text = "Set")
            }
            Spacer(modifier = Modifier.height(16.dp))

            DevDivider()
            // fillMaxWidth makes the whole row the tap target for Logout, not just the label text.
            Box(modifier = Modifier.fillMaxWidth().clickable { handleEvent(DebugContract.Event.Logout) }, contentAlignment = Alignment.TopStart) {
                Text(text = "Logout", modifier = Modifier.padding(16.dp))
            }

            DevDivider()

            Text(text = "Choose stand:", modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp))

            // Each stand row is selected only when state.currentStand equals its stand. A click
            // only sends SelectStand, so the dot moves only after the view model publishes a new
            // state. For example, with currentStand = Test, only the Test button shows as
            // selected.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    modifier = Modifier.padding(start = 8.dp),
                    selected = state.currentStand == ServerStand.Prod,
                    onClick = { handleEvent(DebugContract.Event.SelectStand(ServerStand.Prod)) },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text)
                )
                // The 18dp start padding sets the gap between the radio button and its label, and
                // every stand row uses the same value so the labels line up.
                Text(text = "Prod", style = MaterialTheme.typography.body1Bold, modifier = Modifier.padding(start = 18.dp))
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    modifier = Modifier.padding(start = 8.dp),
                    selected = state.currentStand == ServerStand.Test,
                    onClick = { handleEvent(DebugContract.Event.SelectStand(ServerStand.Test)) },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text)
                )
                Text(text = "Test", style = MaterialTheme.typography.body1Bold, modifier = Modifier.padding(start = 18.dp))
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    modifier = Modifier.padding(start = 8.dp),
                    selected = state.currentStand == ServerStand.Test1,
                    onClick = { handleEvent(DebugContract.Event.SelectStand(ServerStand.Test1)) },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text)
                )
                Text(text = "Test1", style = MaterialTheme.typography.body1Bold, modifier = Modifier.padding(start = 18.dp))
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    modifier = Modifier.padding(start = 8.dp),
                    selected = state.currentStand == ServerStand.Test2,
                    onClick = { handleEvent(DebugContract.Event.SelectStand(ServerStand.Test2)) },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text)
                )
                // Adding a stand needs another row like these, with its own equality check and its
                // own SelectStand value.
                Text(text = "Test2", style = MaterialTheme.typography.body1Bold, modifier = Modifier.padding(start = 18.dp))
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    modifier = Modifier.padding(start = 8.dp),
                    selected = state.currentStand == ServerStand.Test3,
                    onClick = { handleEvent(DebugContract.Event.SelectStand(ServerStand.Test3)) },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text)
                )
                Text(text = "Test3", style = MaterialTheme.typography.body1Bold, modifier = Modifier.padding(start = 18.dp))
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    modifier = Modifier.padding(start = 8.dp),
                    selected = state.currentStand == ServerStand.Test4,
                    onClick = { handleEvent(DebugContract.Event.SelectStand(ServerStand.Test4)) },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text)
                )
                Text(text = "Test4", style = MaterialTheme.typography.body1Bold, modifier = Modifier.padding(start = 18.dp))
            }
            Space(8.dp)
            Text(text = "Remove announcements",
                modifier = Modifier.padding(start = 18.dp).clickable {
                    // handleEvent returns Unit, so the "Done" toast appears as soon as the event
                    // is sent, whatever the handler later does with it.
                    handleEvent(DebugContract.Event.RemoveAnnouncements);
                    Toast.makeText(context, "Done", Toast.LENGTH_SHORT).show()
                },
                style = MaterialTheme.typography.body1Bold
            )
        }


        // Having no weight, this column takes only the height of its content and stays below the
        // weighted options column.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Restart is sent as an event like every other action, and this screen does nothing
            // more itself.
            FlatSmButton(modifier = Modifier.fillMaxWidth(), text = "Restart app") { handleEvent(DebugContract.Event.Restart) }
        }

    }
}

/**
 * Draws a 1dp line in the theme's extended gray at half opacity, inset 16dp from the start so it
 * lines up with the text padding above and below.
 */
@Composable
private fun DevDivider() {
    Divider(modifier = Modifier.padding(start = 16.dp).alpha(0.5f), color = MaterialTheme.extColors.gray, thickness = 1.dp)
}

/**
 * Renders the screen with the Test stand selected, no-op callbacks, a fresh nav controller and an
 * empty effect flow. It is wrapped in SoundMeTheme so the MaterialTheme colors and typography the
 * screen reads come from the app theme.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun Preview() {
    SoundMeTheme { DebugScreen(rememberNavController(), DebugContract.State(currentStand = ServerStand.Test), { }, { }, flowOf()) }
}
