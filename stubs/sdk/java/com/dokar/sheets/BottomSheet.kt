// Stand-in for dokar3 sheets (com.dokar.sheets: BottomSheet, BottomSheetState, PeekHeight): a modal
// sheet at the bottom of the screen over a scrim, shown while its state is visible; a tap on the
// scrim or Back collapses it. It always opens fully expanded (no peek step).
package com.dokar.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

class BottomSheetState {
    var visible by mutableStateOf(false)
        private set

    suspend fun expand() {
        visible = true
    }

    suspend fun collapse() {
        dismiss()
    }

    internal fun dismiss() {
        visible = false
    }
}

/** How much of the sheet shows when peeked: a fraction of the screen height. */
class PeekHeight private constructor(val fraction: Float) {
    companion object {
        fun fraction(value: Float): PeekHeight = PeekHeight(value)
    }
}

@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    skipPeeked: Boolean = false,
    peekHeight: PeekHeight = PeekHeight.fraction(0.5f),
    shape: Shape = MaterialTheme.shapes.large,
    dragHandle: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    if (!state.visible) return
    Dialog(
        onDismissRequest = { state.dismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.32f))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { state.dismiss() },
            contentAlignment = Alignment.BottomCenter,
        ) {
            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
                shape = shape,
            ) {
                Column {
                    dragHandle()
                    content()
                }
            }
        }
    }
}
