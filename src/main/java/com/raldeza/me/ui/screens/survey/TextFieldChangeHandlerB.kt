/*
 * Handles each edit of a text field by storing the new value in the shared state and then
 * reporting its text under item.id.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

class TextFieldChangeHandlerB(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val item: SurveyRenderItem,
    private val textValue: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // The state holds the full value, cursor and selection included, while the event carries
        // only the text.
        textValue.value = value
        handleEvent(SurveyContract.Event.OnTextChanged(item.id, value.text))
    }
}
