package com.raldeza.me.ui.screens.splash

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.core.network.ServerStand

// Sample splash content on the test stand with the debug flag set.
internal val splashScreenPreviewContent: @Composable () -> Unit = {
    SplashScreen(
        rememberNavController(),
        {},
        SplashContract.SplashViewState(ServerStand.Test, true),
        null
    )
}
