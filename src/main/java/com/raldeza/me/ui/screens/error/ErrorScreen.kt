/*
 * Shows a full-screen generic error after the app fails to start. Its reload action returns to
 * splash so the start is tried again.
 */
package com.raldeza.me.ui.screens.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.stubs.GenericErrorStub
import com.raldeza.me.ui.navigation.Screen

/**
 * Shown when the start failed. Reload replaces this screen with splash, which tries again.
 */
@Composable
fun ErrorScreen(navController: NavController) {
    MainBackground {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            GenericErrorStub(header = "Oops...", descr = "The app could not start, please try again") {
                // Popping first removes this error screen, so splash replaces it on the back stack
                // instead of being stacked above it.
                navController.popBackStack()
                navController.navigate(Screen.SplashScreen.route)
            }
        }
    }
}
