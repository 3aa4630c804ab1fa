/*
 * Renders DebugScreen with a fresh nav controller, default State, empty lambdas and null as last
 * argument.
 */
package com.raldeza.me.ui.screens.debug

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
fun DebugScreenPreview() {
    val navController = rememberNavController()
    DebugScreen(
        navController,
        DebugContract.State(),
        {},
        {},
        null,
    )
}
