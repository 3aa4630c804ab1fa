/*
 * Same steps as TextFieldChangeAction. It writes the new TextFieldValue, including cursor and
 * selection, into the state it was given. It then sends only the text as OnTextChanged for the
 * item's id.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

import kotlin.Unit

internal class TextFieldChangeAltAction(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val item: SurveyRenderItem,
    private val textValueState: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        textValueState.value = it
        this.handleEvent(SurveyContract.Event.OnTextChanged(item.id, it.text))
    }
}
