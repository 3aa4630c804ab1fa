/*
 * Handles each edit of a text field by storing the new value in the shared state and then
 * reporting its text under item.id.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

class TextFieldChangeHandlerA(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val item: SurveyRenderItem,
    private val textValue: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // The state keeps the full value, including cursor and selection, which the event does not
        // carry.
        textValue.value = value
        handleEvent(SurveyContract.Event.OnTextChanged(item.id, value.text))
    }
}
