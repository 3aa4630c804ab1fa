/*
 * Shows the interests-selection step as a checkbox list with a bottom action button, used both in
 * onboarding and in settings. The route gets a Hilt view model and passes the screen its event
 * handler, effect flow and current state. Each toggle and the button press go to the view model as
 * events. The view model answers with navigation effects, which the screen collects and applies to
 * the NavController. The mode decides only the header and the button label.
 */
package com.raldeza.me.ui.screens.onboarding.onboard03_interests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.R
import com.raldeza.me.ui.components.EmptyToolbar
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.TopHeader
import com.raldeza.me.ui.components.button.FlatSmButton
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun InterestsChoseRoute(navController: NavController, mode: InterestsChoseScreenMode) {
    // hiltViewModel scopes the model to the current navigation entry, so recomposition gets the
    // same instance and state.
    val model = hiltViewModel<InterestsChoseViewModel>()
    InterestsChoseScreen(
        navController = navController,
        handleEvent = model::handleEvents,
        effect = model.effect,
        state = model.viewState.value,
        mode = mode
    )
}

@Composable
internal fun InterestsChoseScreen(
    navController: NavController,
    handleEvent: (InterestChoseContract.Event) -> Unit,
    effect: Flow<InterestChoseContract.Effect>?,
    state: InterestChoseContract.State,
    mode: InterestsChoseScreenMode
) {
    // The constant key starts this collector once when the screen enters composition and keeps it
    // until it leaves; recomposition does not restart it. A null effect flow collects nothing.
    LaunchedEffect(key1 = "side-effects_key") {
        effect?.onEach { effect ->
            when (effect) {
                is InterestChoseContract.Effect.Navigate -> navController.navigate(effect.route)
                InterestChoseContract.Effect.NavigateBack -> navController.popBackStack()
            }
        }?.collect()
    }

    MainBackground {
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {

            // weight(1f) gives the list all height left over after the button, keeping the button
            // at the bottom.
            Column(modifier = Modifier.fillMaxSize().weight(1f)) {
                // Settings shows a titled toolbar and a 16dp gap. Onboarding shows an empty
                // toolbar plus a large image header and a 24dp gap. Back pops the stack in both
                // modes.
                if (mode == InterestsChoseScreenMode.SETTINGS) {
                    SoundMeToolbar(text = "Your Interests") {
                        navController.popBackStack()
                    }
                    Space(16.dp)
                } else {
                    EmptyToolbar {
                        navController.popBackStack()
                    }
                    TopHeader("You Interests", image = R.drawable.ic_img_interests_large)
                    Space(24.dp)
                }
                // With an empty list nothing is shown under the header, and the weighted column
                // still takes the space.
                if (state.interestsList.isNotEmpty()) {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Keying rows by interest id keeps each row's remembered checkbox state
                        // tied to that interest when the list changes.
                        items(
                            items = state.interestsList, key = { it.id }
                        ) { interest ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The state is seeded from selectedIds only the first time the row
                                // composes. After that the box follows its own state.
                                val checkedState = remember { mutableStateOf(state.selectedIds.contains(interest.id)) }
                                // Each toggle updates the box at once and sends the view model the
                                // new value with the interest id.
                                Checkbox(
                                    checked = checkedState.value,
                                    onCheckedChange = {
                                        checkedState.value = it
                                        handleEvent.invoke(
                                            InterestChoseContract.Event.CheckboxChecked(
                                                it, interest.id
                                            )
                                        )
                                    },
                                    modifier = Modifier.padding(start = 20.dp),
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = MaterialTheme.colors.primary,
                                        uncheckedColor = MaterialTheme.extColors.text,
                                        checkmarkColor = Color.White
                                    ),
                                )
                                // The label is centred vertically, while the row aligns to the
                                // top, so it lines up with the checkbox.
                                Text(
                                    text = interest.name,
                                    modifier = Modifier
                                        .padding(start = 19.dp)
                                        .align(Alignment.CenterVertically),
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.body1
                                )
                            }
                        }
                    }
                }
            }

            // The button appears only while the view model flags it enabled. It reads Save in
            // settings and Continue in onboarding, and both send the same Continue event.
            if (state.isButtonEnabled) {
                FlatSmButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (mode == InterestsChoseScreenMode.SETTINGS) "Save" else "Continue"
                ) {
                    handleEvent(InterestChoseContract.Event.Continue)
                }
            }
            // The dialog's visibility follows isLoading.
            ProgressDialog(state.isLoading)
        }
    }
}

@Preview
@Composable
fun PersonalInfoPreview() {
    SoundMeTheme {
        // The empty MutableSharedFlow never emits, so the effect collector just suspends. The
        // state sets only isLoading and leaves the other fields at their defaults.
        InterestsChoseScreen(
            rememberNavController(),
            {},
            MutableSharedFlow(),
            InterestChoseContract.State(isLoading = false),
            InterestsChoseScreenMode.ONBOARDING
        )
    }
}
