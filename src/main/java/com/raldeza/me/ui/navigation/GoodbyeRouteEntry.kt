/*
 * Shows GoodbyeRoute for its destination and gives it the NavHostController, so that screen
 * handles its own navigation; the scope and back stack entry are not passed to it.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.settings.deleteaccount.goodbye.GoodbyeRoute

internal class GoodbyeRouteEntry(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        GoodbyeRoute(navController)
    }
}
