/*
 * Describes the survey screen's contract: an immutable State snapshot, the user Events sent in,
 * and the one-off navigation Effects sent out. Events name their target question by questionId.
 * DropdownData pairs one questionId with its answer list, so State can hold only one open dropdown
 * list at a time.
 */
package com.raldeza.me.ui.screens.survey

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.domain.model.survey.SurveyAnswer
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

class SurveyContract {
    /**
     * Every field defaults to false, empty or null, so State() is a blank screen with the continue
     * button disabled.
     */
    data class State(
        val isLoading: Boolean = false,
        val showProgressDialog: Boolean = false,
        val isError: Boolean = false,
        val surveyItems: List<SurveyRenderItem> = emptyList(),
        val dropdownData: DropdownData? = null,
        val isContinueButtonEnabled: Boolean = false
    ) : ViewState

    data class DropdownData(
        val questionId: Int,
        val list: List<SurveyAnswer>
    )

    sealed class Event : ViewEvent {
        data class OnDropdownClick(val questionId: Int) : Event()
        data class OnTextChanged(val questionId: Int, val text: String) : Event()
        data class OnSingleRadioSelect(val questionId: Int, val answerId: Int) : Event()
        data class OnDropdownSelected(val questionId: Int, val answerId: Int) : Event()
        data class OnRadioFlexSelect(val questionId: Int, val answerId: Int) : Event()
        /**
         * Carries no questionId, unlike the other dropdown events.
         */
        data object OnDropdownDismiss : Event()
        data object NextButtonClick : Event()
    }

    sealed class Effect : SideEffect {
        data class Navigate(val route: String) : Effect()
        data object NavigateBack : Effect()
    }
}
