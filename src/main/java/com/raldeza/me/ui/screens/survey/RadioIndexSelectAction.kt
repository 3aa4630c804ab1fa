/*
 * Callback that takes an option's position and sends OnSingleRadioSelect with the survey item's id
 * and the id of the answer at that position to handleEvent.
 */
package com.raldeza.me.ui.screens.survey

import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

import kotlin.Unit

internal class RadioIndexSelectAction(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val item: SurveyRenderItem
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        this.handleEvent(SurveyContract.Event.OnSingleRadioSelect(this.item.id, (this.item.questionData as Question.RadioSingle).items[p1].id))
    }
}
