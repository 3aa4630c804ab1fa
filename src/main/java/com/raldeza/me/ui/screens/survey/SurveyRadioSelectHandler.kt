package com.raldeza.me.ui.screens.survey

import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

/**
 * Index is the chosen option's position; the event pairs the answer id at that position with
 * item.id.
 */
class SurveyRadioSelectHandler(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val item: SurveyRenderItem
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        handleEvent(SurveyContract.Event.OnSingleRadioSelect(item.id, (item.questionData as Question.RadioSingle).items[index].id))
    }
}
