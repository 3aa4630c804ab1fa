/*
 * Opens the interests screen in its settings mode through the navigateToScreen extension. It
 * passes a Screen object built with that mode instead of a raw route string.
 */
package com.raldeza.me.ui.screens.settings

import androidx.navigation.NavController
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseScreenMode

private class InterestsChoseNavAction(
    private val rootNavController: NavController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigateToScreen(
            Screen.InterestsChoseScreen(
                InterestsChoseScreenMode.SETTINGS
            )
        )
    }
}
