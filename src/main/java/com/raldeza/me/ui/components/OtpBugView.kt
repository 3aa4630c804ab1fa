package com.raldeza.me.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(name = "OtpView")
@Composable
private fun DebugOtp() {
    // Padding is applied before the Surface draws, leaving an uncoloured 24dp margin around it.
    Surface(
        modifier = Modifier.padding(24.dp)
    ) {
        OtpBugView()
    }
}
