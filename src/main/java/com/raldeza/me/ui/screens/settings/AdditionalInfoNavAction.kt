/*
 * Wraps navigation to the additional info screen as a no-argument function that pushes that
 * screen's route onto the root controller.
 */
package com.raldeza.me.ui.screens.settings

import androidx.navigation.NavController
import com.raldeza.me.ui.navigation.Screen

private class AdditionalInfoNavAction(
    private val rootNavController: NavController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigate(
            Screen.AdditionalInfoScreen.route
        )
    }
}
