/*
 * Shows WelcomeScreen for its animated destination and passes it the shared NavHostController, so
 * the screen navigates on its own.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.auth.WelcomeScreen

internal class WelcomeRouteEntry(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        WelcomeScreen(navController = navController)
    }
}
