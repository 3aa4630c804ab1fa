/*
 * Holds a composable lambda that renders the start onboarding screen with a freshly remembered
 * navigation controller.
 */
package com.raldeza.me.ui.screens.onboarding.onboard01_start

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal val lambda1 = @Composable {
        StartOnboardScreen(navController = rememberNavController())
    }
