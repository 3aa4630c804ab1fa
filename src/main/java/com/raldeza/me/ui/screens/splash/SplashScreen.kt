/*
 * Splash screen wiring: SplashRoute takes state, the event handler and the side-effect flow from a
 * Hilt-provided SplashViewModel and passes them to SplashScreen. On first composition SplashScreen
 * sends CheckAuthorize and then collects side effects, turning each Navigate into a back-stack
 * change. It also loads the saved theme from DataStore into the shared themeState before drawing
 * the logo content on the main background.
 */
package com.raldeza.me.ui.screens.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.raldeza.me.R
import com.raldeza.me.domain.storage.DataStore
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.screens.splash.SplashContract.SplashEvent
import com.raldeza.me.ui.screens.splash.SplashContract.SplashEvent.CheckAuthorize
import com.raldeza.me.ui.screens.splash.SplashContract.SplashSideEffect
import com.raldeza.me.ui.screens.splash.SplashContract.SplashSideEffect.Navigate
import com.raldeza.me.ui.screens.splash.SplashContract.SplashViewState
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.themeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun SplashRoute(
    navController: NavController,
    model: SplashViewModel = hiltViewModel()
) =
    SplashScreen(
        navController = navController,
        handleEvent = model::handleEvents,
        state = model.viewState.value,
        flow = model.effect,
    )

/**
 * Renders only the content with EmptyState, so no ViewModel, NavController or flow is needed.
 */
@Preview
@Composable
fun Preview() = SoundMeTheme { splashScreenContent(splashState = SplashViewState.EmptyState) }

@Composable
fun SplashScreen(
    navController: NavController,
    handleEvent: (event: SplashEvent) -> Unit,
    state: SplashViewState,
    flow: Flow<SplashSideEffect>?,
) {

    // A constant key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        handleEvent(CheckAuthorize)
    }

    // The constant key keeps one collector alive while the screen is composed; a null flow
    // collects nothing.
    LaunchedEffect("side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                is Navigate -> {
                    // Popping the current entry before navigating means Back from the new route
                    // does not return here.
                    navController.popBackStack()
                    navController.navigate(effect.route)
                }
            }
        }?.collect()
    }

    val systemUiController = rememberSystemUiController()
    val context = LocalContext.current
    // This runs on every recomposition and rewrites the global themeState before SoundMeTheme
    // reads it below.
    themeState.value = with(DataStore) { context.getThemeState() }

    SoundMeTheme(themeState) {
        MainBackground() {
            splashScreenContent(splashState = state)
        }
    }
}

/**
 * The app logo in the middle; debug builds also name the server stand at the bottom.
 */
@Composable
fun splashScreenContent(splashState: SplashViewState) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.ic_splash))
        if (splashState.isDebugBuild) {
            // A null stand shows an empty label rather than failing.
            Text(
                text = splashState.stand?.name.orEmpty(),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 32.dp)
            )
        }
    }
}
