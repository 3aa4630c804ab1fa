/*
 * Hosts the app's main tabbed area and sends the device location to the view model once per
 * process. MainScreen creates a nested nav controller, wraps it in SoundScaffold and fills it with
 * Navigation, a NavHost of four bottom-bar destinations inside a modal bottom-sheet layout. A
 * RequestGeo effect from MainViewModel opens the coarse-location permission dialog. Once the
 * permission is granted, GetGeolocation reads the last known location and returns it as a SendGeo
 * event. The top-level requestedGeo flag is the only state shared across calls, and it stops the
 * location from being sent again on recomposition.
 */
package com.raldeza.me.ui.screens.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.location.LocationServices
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.screens.balance.balance_07_01.YouBalanceRoute
import com.raldeza.me.ui.screens.help.HelpRoute
import com.raldeza.me.ui.screens.main.campaign.CampaignRoute
import com.raldeza.me.ui.screens.settings.SettingsRoute
import com.raldeza.me.ui.theme.SoundMeTheme
import timber.log.Timber

// Process-wide flag so the last known location is only sent once.
private var requestedGeo = false

/**
 * Entry for the main area; rootNavController is forwarded to tabs that must leave this nested
 * graph.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MainScreen(
    rootNavController: NavController,
) {
    val navController = rememberNavController()
    val model = hiltViewModel<MainViewModel>()
    val state = rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION)
    val context = LocalContext.current
    // Only RequestGeo is handled, and the dialog is skipped when permission is already held; other
    // effects are ignored here.
    HandleSideEffects(model.effect) { effect ->
        if (effect == MainContract.Effect.RequestGeo && !state.status.isGranted) {
            state.launchPermissionRequest()
        }
    }
    SoundScaffold(
        navController = navController,
        content = {
            Navigation(
                navController = navController,
                rootNavController = rootNavController,
            )
        },
    )
    // The flag is set before the lookup, so later recompositions, or a later MainScreen in the
    // same process, never request the location again.
    if (state.status.isGranted && !requestedGeo) {
        requestedGeo = true
        GetGeolocation(context, model::handleEvents)
    }
}

/**
 * The lint check is suppressed because MainScreen calls this only after confirming the permission
 * is granted.
 */
@SuppressLint("MissingPermission")
@Composable
private fun GetGeolocation(context: Context, handleEvents: (MainContract.Event) -> Unit) {
    val location = LocationServices.getFusedLocationProviderClient(context).lastLocation
    // Only success is observed, so a failed lookup sends no SendGeo event.
    location.addOnSuccessListener {
        handleEvents(MainContract.Event.SendGeo(it))
    }
}

@Composable
fun MainRoute(rootNavController: NavController) {
    MainScreen(rootNavController = rootNavController)
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun Navigation(navController: NavHostController, rootNavController: NavController) {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // Registering the bottom-sheet navigator lets this graph show sheet destinations; the same
    // instance is passed to SettingsRoute.
    navController.navigatorProvider += bottomSheetNavigator
    ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator) {
        // Campaigns is the first tab shown; the help tab receives only the inner controller.
        NavHost(navController = navController, startDestination = BottomBarItem.Campaigns.route) {
            composable(BottomBarItem.Campaigns.route) {
                Timber.i("Navigate to CampaignRoute")
                CampaignRoute(navController, rootNavController)
            }
            composable(BottomBarItem.Balance.route) {
                Timber.i("Navigate to Dashboard")
                YouBalanceRoute(navController, rootNavController)
            }
            composable(BottomBarItem.HelpCenter.route) {
                Timber.i("Navigate to Help Center")
                HelpRoute(navController)
            }
            composable(BottomBarItem.Settings.route) {
                Timber.i("Navigate to Settings Route")
                SettingsRoute(
                    navController = navController,
                    rootNavController = rootNavController,
                    bottomSheetNavigator = bottomSheetNavigator,
                )
            }
        }
    }
}

/**
 * The preview renders only the empty theme, without MainScreen.
 */
@Preview
@Composable
fun MainScreenPreview() {
    SoundMeTheme {
    }
}
