package com.raldeza.me.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(name = "PatternView")
private fun DebugCharts() {
    // Renders only a Text filling the preview space.
    Text(text = "Сигнальная лента под 45 градусов", modifier = Modifier.fillMaxSize())
}
