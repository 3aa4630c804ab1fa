/*
 * Value-change callback for a text field. It first writes the new TextFieldValue into the shared
 * state, so the field shows the edit with its cursor and selection. It then sends only the plain
 * text, with the item's id, as OnTextChanged.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

import kotlin.Unit

internal class TextFieldChangeAction(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val item: SurveyRenderItem,
    private val textValueState: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        textValueState.value = it
        this.handleEvent(SurveyContract.Event.OnTextChanged(item.id, it.text))
    }
}
