/*
 * Holds the values the app body needs and is called like a composable function: invoke() takes the
 * padding from its caller and draws Navigation and a SnackbarHost inside one full-size Box.
 */
package com.raldeza.me.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raldeza.me.devmenu.BriefSensorEventProcessor
import com.raldeza.me.ui.navigation.Navigation

/**
 * The app's navigation inside the scaffold's padding, with the snackbar host drawn over it at the
 * bottom.
 */
internal class SoundMeAppBody(
    private val state: SoundMeViewModel.SoundMeAppState,
    private val shakeEventProcessor: BriefSensorEventProcessor,
    private val viewModel: SoundMeViewModel,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState
) {

    /**
     * As an operator, invoke lets a caller write body(padding), so an instance can be passed
     * wherever a padding-taking composable lambda is expected.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Only Navigation takes the padding. The SnackbarHost, a later child of the Box, draws
            // on top and is not inset.
            Navigation(
                modifier = Modifier.padding(paddingValues),
                shakeEventProcessor = shakeEventProcessor
            )
            // Shows whatever snackbars are posted to the shared SnackbarHostState, at the bottom
            // centre of the Box.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
