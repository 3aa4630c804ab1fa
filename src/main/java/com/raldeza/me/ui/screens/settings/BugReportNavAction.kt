/*
 * When invoked, navigates the root controller to the bug report sheet, using the sheet's string
 * value as the route.
 */
package com.raldeza.me.ui.screens.settings

import androidx.navigation.NavController
import com.raldeza.me.ui.navigation.Sheets

private class BugReportNavAction(
    private val rootNavController: NavController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigate(Sheets.BugReport.value)
    }
}
