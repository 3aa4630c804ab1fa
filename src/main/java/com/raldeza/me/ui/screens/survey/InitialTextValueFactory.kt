/*
 * Builds the starting state for a single-line text question, seeded with the answer text already
 * stored on the item.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

class InitialTextValueFactory(
    private val item: SurveyRenderItem
) : () -> MutableState<TextFieldValue> {
    override fun invoke(): MutableState<TextFieldValue> {
        // item.questionData must be a Question.Text or the cast throws; a null answer becomes an
        // empty field.
        return mutableStateOf(
            TextFieldValue(
                text = (item.questionData as Question.Text).text ?: ""
            )
        )
    }
}
