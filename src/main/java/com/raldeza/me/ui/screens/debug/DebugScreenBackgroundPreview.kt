/*
 * Shows the debug screen preview inside MainBackground, so the tooling renders them together.
 */
package com.raldeza.me.ui.screens.debug

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.raldeza.me.ui.components.MainBackground

@Preview
@Composable
fun DebugScreenBackgroundPreview() {
    MainBackground {
        DebugScreenPreview()
    }
}
