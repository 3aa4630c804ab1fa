/*
 * Shows a four-cell code entry where a zero-size TextField receives all keyboard input and a Row
 * of OtpCell boxes only displays it, one character per cell. Tapping any cell focuses that hidden
 * field and asks the software keyboard to show, so the cells themselves never take text focus. The
 * text state lives in OtpBugView, and each cell gets its character by index. A cell also gets a
 * cursor flag when its index equals the current text length, and OtpCell blinks that cursor on its
 * own with a timed effect.
 */
package com.raldeza.me.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OtpBugView() {
    val (text, setText) = remember { mutableStateOf("") }
    // One value sets both the number of cells and the maximum text length, so every accepted
    // character has a cell to show it.
    val maxChar = remember { 4 }
    val focusRequester = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, which is why show() is
    // called with ?.
    val keyboard = LocalSoftwareKeyboardController.current

    // Input longer than maxChar is rejected whole rather than cut down, so pasting "12345" keeps
    // the previous text. The Number keyboard type is only a hint; nothing here filters out
    // non-digits.
    val onTextChange = remember(setText) {
        { newText: String ->
            if (newText.length <= maxChar) {
                setText(newText)
            }
        }
    }
    // Zero-size field that receives the keyboard input shown in the cells
    TextField(
        value = text,
        onValueChange = onTextChange,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number
        ),
        modifier = Modifier
            .size(0.dp)
            .focusRequester(focusRequester)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // With text "12", cells 0 and 1 show 1 and 2, cell 2 shows the cursor and cell 3 is blank;
        // at four characters no cell shows a cursor.
        repeat(maxChar) { index ->
            val onCellClick: () -> Unit = remember(keyboard) {
                {
                    // Focus goes to the hidden field before the keyboard is shown, so keystrokes
                    // land in that field.
                    focusRequester.requestFocus()
                    keyboard?.show()
                }
            }
            // getOrNull leaves cells past the end of the text blank instead of throwing.
            val char = text.getOrNull(index)?.toString() ?: ""
            OtpCell(
                modifier = Modifier
                    .size(36.dp)
                    .clickable(
                        onClick = onCellClick
                    )
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.extColors.gray
                    ),
                value = char,
                isCursorVisible = text.length == index
            )
            // A Spacer follows every cell, including the last, so the row ends with 8dp of
            // trailing space.
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

@Composable
fun OtpCell(
    modifier: Modifier,
    value: String,
    isCursorVisible: Boolean = false
) {
    val coroutineScope = rememberCoroutineScope()

    val (cursorSymbol, setCursorSymbol) = remember { mutableStateOf("") }
    // Keying on cursorSymbol restarts the effect after each toggle, so the symbol flips between
    // "|" and empty every 350 ms; while isCursorVisible is false nothing is scheduled, and the
    // blinking stops.
    LaunchedEffect(cursorSymbol, isCursorVisible) {
        if (isCursorVisible) {
            coroutineScope.launch {
                delay(350)
                setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A cursor cell shows only the blink symbol and never its value, because the cursor sits
        // at index == text.length, where the value is always empty.
        Text(
            text = if (isCursorVisible) cursorSymbol else value,
            modifier = Modifier
                .align(Alignment.Center),
            style = MaterialTheme.typography.body1
        )
    }
}

@Preview(showBackground = true)
@Composable
fun OtpViewPreview() {
    SoundMeTheme {
        OtpBugView()
    }
}

@Preview(name = "OtpView")
@Composable
private fun DebugOtp() {
    Surface(
        modifier = Modifier.padding(24.dp)
    ) {
        OtpBugView()
    }
}
