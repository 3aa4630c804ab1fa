package com.raldeza.me.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The distinct name gives this preview its own label in the tooling pane.
 */
@Preview(showBackground = true, name = "KeePad")
@Composable
fun PreviewNumPad() {
    MainBackground {
        // Both callbacks are no-ops, so taps never change the previewed state.
        NumberPadScreen(
            state = NumPadState(),
            {},
            {}
        )
    }
}
