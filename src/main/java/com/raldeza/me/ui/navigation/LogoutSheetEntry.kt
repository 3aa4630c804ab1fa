/*
 * Shows LogoutSheet as a navigation destination: cancelling pops the sheet, while confirming
 * clears the main route and opens the welcome route.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.settings.sheets.LogoutSheet

internal class LogoutSheetEntry(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: ColumnScope, entry: NavBackStackEntry) {
        // The inclusive pop removes MainRoute and everything above it, this sheet included, before
        // navigating, so back cannot return into the main screens.
        LogoutSheet(
            onActionButtonClick = {
                navController.popBackStack(Screen.MainRoute.route, true)
                navController.navigate(Screen.WelcomeScreen.route)
            },
            onSecondaryClick = {
                navController.popBackStack()
            }
        )
    }
}
