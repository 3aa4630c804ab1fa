/*
 * Shows an indeterminate Material circular spinner, 50 dp by default with a 4 dp stroke, centered
 * in a box that fills whatever space its parent gives.
 */
package com.raldeza.me.ui.components.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircleProgress(progressSize: Dp = 50.dp) {
    // The box takes the full parent area, so progressSize only scales the spinner itself.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(progressSize),
            strokeWidth = 4.dp
        )
    }
}
