/*
 * Packs navigation to the contact info screen into a no-argument function that calls navigate with
 * that screen's route.
 */
package com.raldeza.me.ui.screens.settings

import androidx.navigation.NavController
import com.raldeza.me.ui.navigation.Screen

private class ContactInfoNavAction(
    private val rootNavController: NavController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigate(
            Screen.ContactInfoScreen.route
        )
    }
}
