/*
 * Draws each answer of a radio-flex question as a chip in a flow row, with a 12 dp spacer after
 * each one. Only the chip whose id matches the question's single selected answer is marked. When
 * nothing is selected, the safe call yields null and no chip matches. Taps go through
 * RadioSelectAction to handleEvent.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

internal class RadioChipsContent(
    private val item: SurveyRenderItem,
    private val handleEvent: (SurveyContract.Event) -> Unit
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: FlowRowScope,
        p2: Composer,
        p3: Int
    ) {
        // The cast throws ClassCastException unless the item holds a Question.RadioFlex.
        for (element in (item.questionData as Question.RadioFlex).items) {
            val answer = element
            SelectableChip(
                title = answer.answerText,
                selected = (item.questionData as Question.RadioFlex).selected?.id == answer.id,
                onClick = RadioSelectAction(handleEvent, answer),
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
