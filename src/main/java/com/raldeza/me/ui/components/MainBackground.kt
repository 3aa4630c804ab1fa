package com.raldeza.me.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raldeza.me.ui.theme.extColors

/**
 * Fills the screen with the theme's "white" role (near-black in the dark theme) behind the content.
 */
@Composable
fun MainBackground(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier.fillMaxSize().background(MaterialTheme.extColors.white)) {
        content()
    }
}
