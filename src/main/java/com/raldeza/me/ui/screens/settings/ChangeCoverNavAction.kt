/*
 * Packs navigation to the change cover screen into a no-argument function that calls navigate with
 * that screen's route.
 */
package com.raldeza.me.ui.screens.settings

import androidx.navigation.NavController
import com.raldeza.me.ui.navigation.Screen

private class ChangeCoverNavAction(
    private val rootNavController: NavController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigate(
            Screen.ChangeCoverScreen.route
        )
    }
}
