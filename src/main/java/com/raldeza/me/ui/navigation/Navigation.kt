/*
 * Hosts the navigation graph, starting at the splash route, inside a modal bottom sheet layout, so
 * the controller built on the sheet navigator can show destinations as sheets. One effect opens
 * the debug screen on each shake event; the other reports a sheet's route once that sheet hides.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.raldeza.me.devmenu.BriefSensorEventProcessor
import com.raldeza.me.ui.screens.main.campaign.DismissBottomSheetFlow
import com.raldeza.me.ui.theme.shapes
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun Navigation(
    modifier: Modifier = Modifier,
    shakeEventProcessor: BriefSensorEventProcessor,
) {
    // Half-expanded is skipped, so the sheet moves only between hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Keyed on the sheet state so the navigator is rebuilt only if that state object changes.
    val bottomSheetNavigator = remember(bottomSheetState) {
        BottomSheetNavigator(bottomSheetState)
    }
    val navController = rememberNavController(bottomSheetNavigator)

    // The constant key starts this once per composition entry, so recomposition never restarts the
    // collection.
    LaunchedEffect("shakes") {
        shakeEventProcessor.observeEvents().onEach {
            Timber.d("Shake detected!")
            val route = navController.currentBackStackEntry?.destination?.route
            // A null route differs from the debug route, so navigation still happens; shaking
            // while already on the debug screen does nothing.
            checkDebugScreenOpen(route) {
                navController.navigate(Screen.DebugScreen.route)
            }
        }.collect()
    }
    // Remembers the route shown when the sheet opened and reports it once the sheet hides.
    LaunchedEffect("bottom sheet dismiss") {
        var currentScreen: String? = null
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentScreen = destination.route
        }
        var currentSheet: String? = null
        // The initial false emission finds currentSheet null, so nothing is reported before a
        // sheet has appeared.
        snapshotFlow { bottomSheetState.isVisible }
            .collect { visible ->
                if (visible) {
                    currentSheet = currentScreen
                } else {
                    currentSheet?.let { DismissBottomSheetFlow.onDismissSheet(it) }
                    currentSheet = null
                }
            }
    }

    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = shapes.medium,
        sheetBackgroundColor = Color.Transparent,
        content = {
            NavHost(
                navController = navController,
                startDestination = Screen.SplashScreen.route,
                modifier = modifier,
                builder = remember(navController) { NavGraphSetup(navController) },
            )
        },
    )
}

fun checkDebugScreenOpen(route: String?, function: () -> Unit) {
    if (route != Screen.DebugScreen.route) {
        function()
    }
}
