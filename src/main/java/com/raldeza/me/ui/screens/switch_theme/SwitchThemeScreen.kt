/*
 * A settings screen that lets the user choose a light theme, a dark theme, or the device's own
 * setting. SwitchThemeRoute gets the view model from Hilt and passes its event handler, effect
 * flow and current state down to SwitchThemeScreen. Each option is a radio button. Its click first
 * writes a ThemeState to the shared themeState holder, so the app's dark-mode flag changes at
 * once. It then sends SwitchChanged with the chosen AppTheme to the view model. Which button shows
 * as selected depends only on state.selected, so the mark moves only when the view model's state
 * changes.
 */
package com.raldeza.me.ui.screens.switch_theme

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.themeState
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.theme.AppTheme
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.ThemeState
import com.raldeza.me.ui.theme.body1Bold
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow

@Composable
fun SwitchThemeRoute(
    navController: NavController
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // is reused while this destination stays on the back stack.
    val viewModel: SwitchThemeViewModel = hiltViewModel()
    // The state is passed as the value read at this composition, so SwitchThemeScreen itself holds
    // no theme state.
    SwitchThemeScreen(
        navController = navController,
        handleEvent = viewModel::handleEvents,
        effectFlow = viewModel.effect,
        state = viewModel.viewState.value,
    )
}


@Composable
fun SwitchThemeScreen(
    navController: NavController,
    handleEvent: (SwitchThemeContract.Event) -> Unit,
    effectFlow: Flow<SwitchThemeContract.Effect>?,
    state: SwitchThemeContract.State
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    HandleSideEffects(effectFlow) { effect ->
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.extColors.white)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back pops this destination off the navigation stack without sending any event to the
        // view model.
        SoundMeToolbar(text = "Night Mode",
            onBackPressed = { navController.popBackStack() })
        Space(16.dp)
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // Selected only when the view model reports Light. The click sets isDarkModeEnabled =
            // false on themeState before the event is handled, so the colors can change before the
            // radio mark moves.
            RadioButton(selected = state.selected == AppTheme.Light,
                modifier = Modifier.padding(start = 8.dp),
                onClick = {themeState.value = ThemeState(isDarkModeEnabled = false) ;handleEvent(SwitchThemeContract.Event.SwitchChanged(AppTheme.Light))},
                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text))
            Text(
                text = "Day Mode",
                style = MaterialTheme.typography.body1Bold,
                modifier = Modifier.padding(start = 18.dp)
            )
        }
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // Mirrors the Light row with isDarkModeEnabled = true and AppTheme.Dark.
            RadioButton(selected = state.selected == AppTheme.Dark,
                modifier = Modifier.padding(start = 8.dp),
                onClick = {themeState.value = ThemeState(isDarkModeEnabled = true) ;handleEvent(SwitchThemeContract.Event.SwitchChanged(AppTheme.Dark))},
                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text))
            Text(
                text = "Night Mode",
                style = MaterialTheme.typography.body1Bold,
                modifier = Modifier.padding(start = 18.dp)
            )
        }
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // isSystemInDarkTheme is a composable, so it is read here during composition rather
            // than inside onClick. The click uses the value from the last composition: on a device
            // in dark mode, choosing this option writes ThemeState(isDarkModeEnabled = true).
            val isSystemInDarkTheme = isSystemInDarkTheme()
            // Auto is saved as its own AppTheme value, apart from the dark-mode flag it resolved
            // to when clicked.
            RadioButton(selected = state.selected == AppTheme.Auto,
                modifier = Modifier.padding(start = 8.dp),
                onClick = {themeState.value = ThemeState(isDarkModeEnabled = isSystemInDarkTheme) ;handleEvent(SwitchThemeContract.Event.SwitchChanged(AppTheme.Auto))},
                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = MaterialTheme.extColors.text))
            Text(
                text = "Use Device Settings",
                style = MaterialTheme.typography.body1Bold,
                modifier = Modifier.padding(start = 18.dp)
            )
        }
    }
}


@Preview()
@Composable
fun PreviewSwitchThemeScreen() {
    SoundMeTheme {
    }

}
