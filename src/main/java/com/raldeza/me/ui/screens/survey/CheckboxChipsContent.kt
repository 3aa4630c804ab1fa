/*
 * Draws each answer of a checkbox-list question as a chip in a flow row, with a 12 dp spacer after
 * each one. A chip is marked selected when the question's selected list holds an answer with the
 * same id. Taps go through CheckboxAnswerAction to handleEvent.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

internal class CheckboxChipsContent(
    private val item: SurveyRenderItem,
    private val handleEvent: (SurveyContract.Event) -> Unit
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: FlowRowScope,
        p2: Composer,
        p3: Int
    ) {
        // The cast throws ClassCastException unless the item holds a Question.CheckboxList.
        for (element in (item.questionData as Question.CheckboxList).items) {
            val answer = element
            SelectableChip(
                title = answer.answerText,
                selected = (item.questionData as Question.CheckboxList).selected.any({ it.id == answer.id }),
                onClick = CheckboxAnswerAction(handleEvent, answer),
                composer = p2,
                changed = 0
            )
            p1.Space(
                width = 12.dp,
                composer = p2,
                changed = p3 and 0xE or 0x30
            )
        }
    }
}
