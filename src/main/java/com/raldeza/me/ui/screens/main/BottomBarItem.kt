/*
 * Defines the four bottom bar destinations as fixed singletons, each pairing a navigation route
 * with a drawable icon and a title.
 */
package com.raldeza.me.ui.screens.main

import androidx.annotation.DrawableRes
import com.raldeza.me.R

// Symbols of bottom bar.
sealed class BottomBarItem(val route: String, @DrawableRes val icon: Int, val title: String) {
    /**
     * Its route is main_route, not a name matching its title.
     */
    object Campaigns : BottomBarItem("main_route", R.drawable.ic_campaigns, "Campaigns")
    object HelpCenter : BottomBarItem("help_center", R.drawable.ic_help, "Help Center")
    object Balance : BottomBarItem("balance", R.drawable.ic_usd, "Your balance")
    object Settings : BottomBarItem("settings", R.drawable.ic_settings, "Settings")
}
