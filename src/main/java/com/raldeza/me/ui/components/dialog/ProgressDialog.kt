package com.raldeza.me.ui.components.dialog

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A spinner in a dialog that blocks the screen while show is true; back and outside taps do not
 * close it.
 */
@Composable
fun ProgressDialog(show: Boolean) {
    if (show) {
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            CircularProgressIndicator()
        }
    }
}
