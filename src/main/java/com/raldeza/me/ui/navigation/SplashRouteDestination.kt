/*
 * Turns the splash route into a destination whose invoke operator, run inside an
 * AnimatedContentScope, composes the route using the held nav controller.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.splash.SplashRoute

class SplashRouteDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        SplashRoute(navController)
    }
}
