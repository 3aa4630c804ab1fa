/*
 * Shows DeleteAccountSheet as a navigation destination. The secondary click pops the sheet, while
 * the action button moves on to Screen.DeleteAccRoute through the navigateToScreen extension.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.screens.settings.sheets.DeleteAccountSheet

internal class DeleteAccountSheetEntry(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: ColumnScope, entry: NavBackStackEntry) {
        // Nothing pops the sheet before navigating, so whether it stays beneath the new route is
        // up to navigateToScreen.
        DeleteAccountSheet(
            onSecondaryClick = {
                navController.popBackStack()
            },
            onActionButtonClick = {
                navController.navigateToScreen(Screen.DeleteAccRoute)
            }
        )
    }
}
