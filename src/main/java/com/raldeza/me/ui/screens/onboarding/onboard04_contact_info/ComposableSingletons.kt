package com.raldeza.me.ui.screens.onboarding.onboard04_contact_info

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Holds composable lambdas as single instances. The sample State enables the button and leaves
 * every other field at its default.
 */
object ComposableSingletons {
    // Sample content: the email screen with a fresh nav controller and a no-op event handler.
    val lambda1: @Composable () -> Unit = {
        ContactInfoEmailScreen(
            rememberNavController(),
            {},
            null,
            ContactInfoEmailContract.State(
                isButtonEnabled = true
            )
        )
    }
}
