/*
 * Callback that takes an Int and sends OnSingleRadioSelect with the survey item's id and that Int
 * to handleEvent.
 */
package com.raldeza.me.ui.screens.survey

import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

import kotlin.Unit

internal class RadioIndexSelectAction(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val item: SurveyRenderItem
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        this.handleEvent(SurveyContract.Event.OnSingleRadioSelect(this.item.id, p1))
    }
}
