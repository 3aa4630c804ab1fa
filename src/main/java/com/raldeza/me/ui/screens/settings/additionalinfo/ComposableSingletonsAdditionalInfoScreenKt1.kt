/*
 * Draws AdditionalInfoScreen with a new navigation controller and an event handler that does
 * nothing. Its state has loading finished, no progress dialog, and only the Facebook field marked
 * as added.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal val ComposableSingletonsAdditionalInfoScreenKt1: @Composable () -> Unit = {
  AdditionalInfoScreen(
    rememberNavController(),
    ComposableSingletonsAdditionalInfoScreenKt1Lambda,
    null,
    AdditionalInfoContract.State(
      initialLoading = false,
      showProgressDialog = false,
      fbAdded = true
    )
  )
}
