/*
 * Navigates the root controller to the theme switch screen through the navigateToScreen extension,
 * passing the Screen object directly.
 */
package com.raldeza.me.ui.screens.settings

import androidx.navigation.NavController
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.navigation.Screen

private class SwitchThemeNavAction(
    private val rootNavController: NavController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigateToScreen(Screen.SwitchThemeScreen)
    }
}
