/*
 * Click callback that sends the NextButtonClick event, which carries no data, to handleEvent.
 */
package com.raldeza.me.ui.screens.survey

import kotlin.Unit

internal class NextButtonClickAction(
    private val handleEvent: (SurveyContract.Event) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        this.handleEvent(SurveyContract.Event.NextButtonClick)
    }
}
