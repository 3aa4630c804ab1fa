/*
 * Wraps the finish onboarding screen as a destination object whose invoke operator, called within
 * an AnimatedContentScope, renders that screen with the held nav controller.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.onboarding.onboard07_finish.FinishOnboardingScreen

class FinishOnboardingDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        FinishOnboardingScreen(navController)
    }
}
