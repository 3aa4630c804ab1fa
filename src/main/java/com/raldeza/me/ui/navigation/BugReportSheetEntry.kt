/*
 * Shows BugReportSheet as a navigation destination, and both of its callbacks just pop the back
 * stack, which closes the sheet.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.settings.sheets.BugReportSheet

internal class BugReportSheetEntry(val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: ColumnScope, entry: NavBackStackEntry) {
        BugReportSheet(
            onSecondaryClick = {
                navController.popBackStack()
            }
        ) {
            // This trailing lambda fills BugReportSheet's last parameter, so that path pops back
            // just as the secondary click does.
            navController.popBackStack()
        }
    }
}
