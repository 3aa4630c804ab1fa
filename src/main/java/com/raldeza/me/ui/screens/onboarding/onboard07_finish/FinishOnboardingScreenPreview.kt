/*
 * Shows FinishOnboardingScreen in the Compose preview pane, giving it a locally remembered
 * navigation controller so it can render without a running app.
 */
package com.raldeza.me.ui.screens.onboarding.onboard07_finish

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview("FinishHealthInfoScreenPreview")
@Composable
fun FinishOnboardingScreenPreview() {
    // rememberNavController keeps the same controller across recompositions of this preview.
    val navController = rememberNavController()

    FinishOnboardingScreen(
        navController = navController
    )
}
