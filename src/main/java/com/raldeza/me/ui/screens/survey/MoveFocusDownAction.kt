/*
 * Keyboard action that moves focus to the next element below, ignoring the scope it receives.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusDownAction(
    private val localFocus: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Compose's FocusManager picks the target.
        localFocus.moveFocus(FocusDirection.Down)
    }
}
