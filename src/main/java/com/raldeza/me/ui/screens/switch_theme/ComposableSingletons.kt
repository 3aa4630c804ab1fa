/*
 * Holds one composable lambda that draws SwitchThemeScreen with a new navigation controller, an
 * empty lambda, null, and a fixed state that is not loading and has Auto selected.
 */
package com.raldeza.me.ui.screens.switch_theme

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.ui.theme.AppTheme

internal object ComposableSingletons {

    internal object SwitchThemeScreenKt {
        internal val lambda1: @Composable () -> Unit = {
            SwitchThemeScreen(
                navController = rememberNavController(),
                {},
                null,
                SwitchThemeContract.State(isLoading = false, selected = AppTheme.Auto)
            )
        }
    }
}
