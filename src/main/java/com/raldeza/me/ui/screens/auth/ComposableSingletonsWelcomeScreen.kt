package com.raldeza.me.ui.screens.auth

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.ui.components.MainBackground

/**
 * Composable lambdas for WelcomeScreen: the screen with a fresh nav controller,
 * and that screen wrapped in the main background.
 */
val lambda1: @Composable () -> Unit = {
    WelcomeScreen(rememberNavController(), null)
}

/**
 * Passes lambda1 itself as content, so the nav controller is remembered inside the background's
 * composition.
 */
val lambda2: @Composable () -> Unit = {
    MainBackground(content = lambda1)
}
