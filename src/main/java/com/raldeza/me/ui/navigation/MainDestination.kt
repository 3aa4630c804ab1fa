/*
 * Exposes the main route as a callable destination: invoking it inside an AnimatedContentScope
 * renders the route with the stored nav controller.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.main.MainRoute

class MainDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        MainRoute(navController)
    }
}
