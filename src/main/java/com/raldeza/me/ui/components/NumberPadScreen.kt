/*
 * Renders a six-box code entry where each Material TextField holds at most one digit, and reports
 * progress to the caller through two callbacks. The digits and one FocusRequester per box are
 * remembered across recompositions. Typing a digit moves focus forward, deleting one moves it
 * back, and releasing Backspace on an empty box clears the box before it. Once all six boxes hold
 * a digit, the joined string goes to onCodeComplete. NumPadState drives the look from outside:
 * enabled turns input on or off, and result picks the colors through getIndColors and sets the
 * error flag.
 */
package com.raldeza.me.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.errorColor
import com.raldeza.me.ui.theme.successColor

/**
 * What the number pad shows: whether it takes input, and the result of the last code check.
 */
data class NumPadState(val enabled: Boolean = true, val result: Result = Result.Default) {
    /**
     * Default and Loading draw identically; only Success and Error change how the boxes look.
     */
    enum class Result { Default, Success, Error, Loading }
}

@Composable
fun NumberPadScreen(state: NumPadState, onCodeChanged: () -> Unit, onCodeComplete: (String) -> Unit) {
    // Recomputed on each recomposition, so a new result from the caller recolors all six boxes at
    // once.
    val indColors = getIndColors(state = state)
    // Remembered so the same requesters stay attached to the same boxes; index i refers to box i
    // here and in digits.
    val focusRequesters = remember { List(6) { FocusRequester() } }
    // A snapshot state list, so writing digits[i] recomposes that box; it starts as six empty
    // strings, which the completeness check treats as missing digits.
    val digits = remember { mutableStateListOf<String>().apply { repeat(6) { add("") } } }

    Box(Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            // The length six is written out here, in both remembered lists and in the i < 6 - 1
            // bound, so changing the code length means changing all of them together.
            for (i in 0 until 6) {
                // onCodeChanged runs first on every edit, before validation, so the caller hears
                // about rejected input too.
                TextField(
                    value = digits[i],
                    onValueChange = { value ->
                        onCodeChanged()
                        if (!TextUtils.isDigitsOnly(value)) {
                            // Returning leaves the box unchanged, so non-digit input is dropped;
                            // an empty value passes isDigitsOnly and continues as a deletion.
                            // Accepted input keeps only its last character: typing 7 into a box
                            // holding 3 gives "37" and stores "7".
                            return@TextField
                        }
                        digits[i] = value.lastOrNull()?.toString() ?: ""

                        val digitIsRemoved = digits[i].isBlank()
                        if (digitIsRemoved && i > 0) {
                            // A cleared box after the first sends focus back one box; other
                            // accepted edits advance focus one box, except in the last box.
                            focusRequesters[i - 1].requestFocus()
                        } else if (i < 6 - 1) {
                            // When all six are filled, reduce joins them in order, so 1,2,3,4,5,6
                            // becomes "123456". The check runs on every later edit while all six
                            // stay filled.
                            focusRequesters[i + 1].requestFocus()
                        }
                        if (digits.all { it.isNotBlank() }) onCodeComplete(digits.reduce { acc, s -> acc + s })
                    },
                    modifier = Modifier
                        .padding(2.dp)
                        .width(50.dp)
                        .focusOrder(focusRequesters[i])
                        .onKeyEvent {
                            // Backspace on an empty field moves back and clears the previous digit
                            var consumed = false
                            // Reacting only on KeyUp handles each Backspace press once rather than
                            // on both press and release.
                            if (it.type == KeyEventType.KeyUp) {
                                // Only an empty box is handled here; a box holding a digit deletes
                                // it through onValueChange, which moves focus back itself.
                                if (it.key == Key.Backspace && digits[i].isEmpty() && i > 0) {
                                    focusRequesters[i - 1].requestFocus()
                                    digits[i - 1] = ""
                                    consumed = true
                                }
                            }
                            // Returning true consumes the key event so it is not passed on.
                            consumed
                        },
                    enabled = state.enabled,
                    textStyle = TextStyle(fontSize = 24.sp),
                    isError = state.result == NumPadState.Result.Error,
                    keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    colors = indColors
                )
            }
        }
    }
}

/**
 * Success tints only the unfocused indicator line with successColor, and Error tints the text with
 * errorColor; Default and Loading fall back to the Material defaults.
 */
@Composable
private fun getIndColors(state: NumPadState): TextFieldColors = when (state.result) {
    NumPadState.Result.Default -> TextFieldDefaults.textFieldColors()
    NumPadState.Result.Success -> TextFieldDefaults.textFieldColors(
        unfocusedIndicatorColor = successColor
    )
    NumPadState.Result.Error -> TextFieldDefaults.textFieldColors(
        textColor = errorColor
    )
    NumPadState.Result.Loading -> TextFieldDefaults.textFieldColors()
}

/**
 * Two previews render the pad in its default state, one inside SoundMeTheme and one on
 * MainBackground.
 */
@Preview
@Composable
fun NumberPadScreenPreview() {
    SoundMeTheme {
        NumberPadScreen(NumPadState(result = NumPadState.Result.Default), onCodeChanged = {}) {}
    }
}

@Preview(showBackground = true, name = "KeePad")
@Composable
fun PreviewNumPad() {
    MainBackground {
        NumberPadScreen(
            state = NumPadState(),
            {},
            {}
        )
    }
}
