/*
 * Factory for a text field's starting state: it wraps the Question.Text answer in a new
 * MutableState, using an empty string when the answer is null. The cast throws for any other
 * question type.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

internal class InitialTextValueState(
    private val item: SurveyRenderItem
) : Function0<MutableState<TextFieldValue>> {
    override fun invoke(): MutableState<TextFieldValue> {
        return mutableStateOf(TextFieldValue((item.questionData as Question.Text).text ?: ""))
    }
}
