/*
 * Keeps one shared instance of the composable lambda that draws the sample screen.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo

import androidx.compose.runtime.Composable

object ComposableSingletonsAdditionalInfoScreenKt {
  internal val `lambda-1`: @Composable () -> Unit =
      ComposableSingletonsAdditionalInfoScreenKt1
}
