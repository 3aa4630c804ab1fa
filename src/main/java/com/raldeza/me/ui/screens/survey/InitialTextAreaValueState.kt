/*
 * Builds the starting state for a multi-line field from the Question.TextArea text, falling back
 * to an empty string when it is null. Each call returns a new MutableState, and the cast throws
 * for other question types.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

internal class InitialTextAreaValueState(
    private val item: SurveyRenderItem
) : Function0<MutableState<TextFieldValue>> {
    override fun invoke(): MutableState<TextFieldValue> {
        return mutableStateOf(TextFieldValue((item.questionData as Question.TextArea).text ?: ""))
    }
}
