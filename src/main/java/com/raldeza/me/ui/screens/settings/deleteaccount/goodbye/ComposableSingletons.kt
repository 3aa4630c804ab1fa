package com.raldeza.me.ui.screens.settings.deleteaccount.goodbye

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Suppress("ktlint:standard:property-naming")
object ComposableSingletons {
    // Goodbye screen with a default state and an event handler that ignores events
    internal var `lambda-1`: @Composable () -> Unit =
         {
            GoodbyeScreen(navController = rememberNavController(), state = GoodbyeContract.State(), handleEvent = {})
        }
}
