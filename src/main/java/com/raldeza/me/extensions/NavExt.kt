/*
 * Navigation shortcuts that pass a Screen's route or a Route's value to NavController.navigate.
 */
package com.raldeza.me.extensions

import androidx.navigation.NavController
import com.raldeza.me.ui.navigation.Route
import com.raldeza.me.ui.navigation.Screen

fun NavController.navigateToScreen(screen: Screen) {
    navigate(screen.route)
}

fun NavController.navigateToScreen(route: Route) {
    navigate(route.value)
}
