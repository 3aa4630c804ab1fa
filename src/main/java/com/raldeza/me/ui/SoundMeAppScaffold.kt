/*
 * Wraps the app screen in a Material Scaffold with the theme's extended white background, then
 * builds a SoundMeAppBody from the same five constructor values and calls it with the Scaffold's
 * padding.
 */
package com.raldeza.me.ui

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raldeza.me.devmenu.BriefSensorEventProcessor
import com.raldeza.me.ui.theme.getExtColors

internal class SoundMeAppScaffold(
    private val state: SoundMeViewModel.SoundMeAppState,
    private val shakeEventProcessor: BriefSensorEventProcessor,
    private val viewModel: SoundMeViewModel,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke() {
        Scaffold(
            backgroundColor = MaterialTheme.getExtColors().white,
            contentColor = MaterialTheme.colors.onBackground,
            modifier = Modifier,
            content = { paddingValues ->
                SoundMeAppBody(
                    state,
                    shakeEventProcessor,
                    viewModel,
                    context,
                    snackbarHostState
                )(paddingValues)
            }
        )
    }
}
