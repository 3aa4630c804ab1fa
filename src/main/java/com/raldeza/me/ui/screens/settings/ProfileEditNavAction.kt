/*
 * Packs navigation to the profile edit screen into a no-argument function that calls navigate with
 * that screen's route.
 */
package com.raldeza.me.ui.screens.settings

import androidx.navigation.NavController
import com.raldeza.me.ui.navigation.Screen

private class ProfileEditNavAction(
    private val rootNavController: NavController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigate(
            Screen.ProfileEditScreen.route
        )
    }
}
