package com.raldeza.me.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager

/**
 * A Column that clears focus, and so hides the keyboard, when a tap lands outside its inputs.
 */
@Composable
fun ColumnKeyboardHide(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } },
        content = content
    )
}
