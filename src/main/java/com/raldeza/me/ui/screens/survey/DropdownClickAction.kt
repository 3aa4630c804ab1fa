/*
 * Click callback that reports a dropdown tap by sending OnDropdownClick with this survey item's id
 * to handleEvent.
 */
package com.raldeza.me.ui.screens.survey

import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

import kotlin.Unit

internal class DropdownClickAction(
    private val handleEvent: (SurveyContract.Event) -> Unit,
    private val item: SurveyRenderItem
) : Function0<Unit> {
    override fun invoke() {
        this.handleEvent(SurveyContract.Event.OnDropdownClick(this.item.id))
    }
}
