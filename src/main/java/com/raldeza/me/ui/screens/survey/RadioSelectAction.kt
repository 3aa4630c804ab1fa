/*
 * Click callback for one radio answer chip: it sends OnSingleRadioSelect with the answer's own
 * questionId and id to handleEvent.
 */
package com.raldeza.me.ui.screens.survey

import com.raldeza.me.domain.model.survey.SurveyAnswer

import kotlin.Unit

internal class RadioSelectAction(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val answer: SurveyAnswer
) : Function0<Unit> {
    override fun invoke() {
        this.handleEvent(
            SurveyContract.Event.OnSingleRadioSelect(this.answer.questionId, this.answer.id)
        )
    }
}
