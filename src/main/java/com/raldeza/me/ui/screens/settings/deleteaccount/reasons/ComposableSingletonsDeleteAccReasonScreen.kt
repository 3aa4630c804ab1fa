/*
 * Holds a stored composable lambda that renders DeleteAccScreen with a new nav controller, a state
 * on the TikTok reasons, an event handler that ignores every event, and null as the fourth
 * argument.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.reasons

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsDeleteAccReasonScreenKt {
  var lambda_1: @Composable () -> Unit = {
    val navController = rememberNavController()

    DeleteAccScreen(
        navController = navController,
        state = DeleteAccReasonContract.State(DeleteAccReasonContract.DeleteReason.TikTok),
        handleEvent = {},
        null
    )
  }
}
