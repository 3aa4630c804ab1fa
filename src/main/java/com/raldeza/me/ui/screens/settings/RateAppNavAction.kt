/*
 * Opens the rate-app sheet through the navigateToScreen extension, passing the Sheets object
 * itself rather than its string value.
 */
package com.raldeza.me.ui.screens.settings

import androidx.navigation.NavController
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.navigation.Sheets

private class RateAppNavAction(
    private val rootNavController: NavController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigateToScreen(Sheets.RateApp)
    }
}
