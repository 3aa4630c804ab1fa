/*
 * Builds the app's root Compose UI. It loads the stored theme into a shared top-level state,
 * applies that theme, makes the system bars transparent and starts a snackbar collector. It then
 * shows either a blocking update screen or the main scaffold, depending on whether the view
 * model's state holds forced-update data. On the blocking screen, Update opens the store listing
 * for the given package, and Skip, offered only in optional mode, asks the view model to skip the
 * update.
 */
package com.raldeza.me.ui

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.raldeza.me.R
import com.raldeza.me.data.repository.remoteconfig.ForceAppUpdateData
import com.raldeza.me.devmenu.BriefSensorEventProcessor
import com.raldeza.me.domain.storage.DataStore
import com.raldeza.me.extensions.openGooglePlay
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.button.SmButton
import com.raldeza.me.ui.snackbar.SnackbarBridge
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.ThemeState

/**
 * Top-level state handed to SoundMeTheme; it starts as ThemeState(false) and is overwritten from
 * DataStore whenever SoundMeApp recomposes.
 */
var themeState: MutableState<ThemeState> = mutableStateOf(ThemeState(false))

@Composable
fun SoundMeApp(model: SoundMeViewModel = hiltViewModel(), shakeEventProcessor: BriefSensorEventProcessor) {
    val context = LocalContext.current
    // Reading viewState.value here subscribes this composable, so each new view model state
    // recomposes it and can switch between the blocking screen and the app.
    val appState = model.viewState.value
    // This runs on every recomposition, so the shared theme state is reloaded from storage each
    // time rather than only once.
    themeState.value = with(DataStore) { context.getThemeState() }

    SoundMeTheme(themeState) {
        val navController = rememberNavController()

        val systemUiController = rememberSystemUiController()
        // This follows the system setting, not themeState, so a light system theme gives dark bar
        // icons even if the app theme differs.
        val isDarkTheme = isSystemInDarkTheme()

        // SideEffect runs after each successful composition, so the bar colours are applied again
        // whenever isDarkTheme changes.
        SideEffect {
            systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = !isDarkTheme)
        }

        // remember keeps one host across recompositions, so snackbars already queued on it survive
        // a redraw.
        val scaffoldState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()

        // The constant key starts the collector once; it is cancelled only when SoundMeApp leaves
        // the composition.
        LaunchedEffect("pipe") { soundMePipe(scope, scaffoldState) }

        MainBackground {
            soundMeContent(appState, shakeEventProcessor, model, context, scaffoldState)
        }
    }
}

/**
 * Shows the blocking screen while the view model holds a forced update, else the app.
 */
@Composable
private fun soundMeContent(
    state: SoundMeViewModel.SoundMeAppState,
    shakeEventProcessor: BriefSensorEventProcessor,
    viewModel: SoundMeViewModel,
    context: Context,
    snackbarHostState: SnackbarHostState
) {
    val forceAppUpdateData = state.forceAppUpdateData
    if (forceAppUpdateData != null) {
        BlockingScreen(
            forceAppUpdateData,
            onSkip = { onSkip(viewModel) },
            onUpdate = { onUpdate(context, forceAppUpdateData.packageName) }
        )
    } else {
        // SoundMeAppScaffold's result is invoked straight away through the trailing parentheses.
        SoundMeAppScaffold(state, shakeEventProcessor, viewModel, context, snackbarHostState)()
    }
}

/**
 * Shows each snackbar message sent through SnackbarBridge. Each one is shown from its own job in
 * scope, so senders are not held while one is on screen; the host queues them.
 */
private suspend fun soundMePipe(scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    SnackbarBridge.observe().collect { type ->
        when (type) {
            is SnackbarBridge.SnackBarType.Error -> scope.launch { snackbarHostState.showSnackbar(type.message) }
        }
    }
}

/**
 * Hands the package name to the openGooglePlay extension, which opens that app's store listing.
 */
fun onUpdate(context: Context, packageName: String) {
    context.openGooglePlay(packageName)
}

/**
 * Only forwards to the view model; the screen changes when skipUpdate alters viewState.
 */
fun onSkip(viewModel: SoundMeViewModel) {
    viewModel.skipUpdate()
}

@Composable
fun BlockingScreen(forceAppUpdateData: ForceAppUpdateData, onSkip: () -> Unit, onUpdate: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The full-size box centres the inner column both ways inside the outer top-start column.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(R.drawable.ic_img_fire), contentDescription = null)
                Space(8.dp)
                Text(forceAppUpdateData.title, style = MaterialTheme.typography.h3)
                Space(8.dp)
                Text(forceAppUpdateData.subtitle, style = MaterialTheme.typography.body2)
                Space(24.dp)
                SmButton(text = "Update", modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp), onClick = { onUpdate() })

                // Skip is shown only in OPTIONAL mode; in any other mode Update is the only
                // button.
                if (forceAppUpdateData.mode == ForceAppUpdateData.Mode.OPTIONAL) {
                    Space(8.dp)
                    SmButton(text = "Skip", modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp), onClick = { onSkip() })
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewBlockingScreen() {
    SoundMeTheme {
        // Sample data in OPTIONAL mode, so the preview shows both buttons; the callbacks do
        // nothing.
        BlockingScreen(ForceAppUpdateData(build = 78, title = "update", mode = ForceAppUpdateData.Mode.OPTIONAL, subtitle = "subtitle", packageName = ""), {}, {})
    }
}
