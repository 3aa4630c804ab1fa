// Stand-in for compose-material-dialogs core (com.vanpra.composematerialdialogs): a Material dialog
// shown while its state is showing, with the content above a row of text buttons; each button runs
// its onClick and then closes the dialog.
package com.vanpra.composematerialdialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

class MaterialDialogState(initiallyShowing: Boolean = false) {
    var showing by mutableStateOf(initiallyShowing)
        private set

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}

@Composable
fun rememberMaterialDialogState(initiallyShowing: Boolean = false): MaterialDialogState =
    rememberSaveable(saver = Saver(
        save = { it.showing },
        restore = { MaterialDialogState(it) },
    )) { MaterialDialogState(initiallyShowing) }

@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    backgroundColor: Color = MaterialTheme.colors.surface,
    buttons: @Composable MaterialDialogButtons.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!dialogState.showing) return
    Dialog(onDismissRequest = { dialogState.hide() }) {
        Surface(shape = RoundedCornerShape(8.dp), color = backgroundColor) {
            Column(Modifier.padding(top = 16.dp, bottom = 8.dp)) {
                content()
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    MaterialDialogButtons(dialogState).buttons()
                }
            }
        }
    }
}

class MaterialDialogButtons internal constructor(private val dialogState: MaterialDialogState) {

    @Composable
    fun positiveButton(text: String, textStyle: TextStyle = MaterialTheme.typography.button, onClick: () -> Unit = {}) {
        DialogButton(text, textStyle, onClick)
    }

    @Composable
    fun negativeButton(text: String, textStyle: TextStyle = MaterialTheme.typography.button, onClick: () -> Unit = {}) {
        DialogButton(text, textStyle, onClick)
    }

    @Composable
    private fun DialogButton(text: String, textStyle: TextStyle, onClick: () -> Unit) {
        // Every button hides the dialog after its onClick here, with no way to keep it open. The
        // library hides the dialog on a button press only while the dialog's autoDismiss is on,
        // which is its default.
        TextButton(onClick = {
            onClick()
            dialogState.hide()
        }) {
            Text(text = text, style = textStyle)
        }
    }
}
