/*
 * Defines the state the interests screen draws from, the user events it sends out and the one-off
 * effects it reacts to.
 */
package com.raldeza.me.ui.screens.onboarding.onboard03_interests

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.domain.model.interests.Interest

class InterestChoseContract {

    data class State(
        val interestsList: List<Interest> = emptyList(),
        val selectedIds: Set<Int> = emptySet(),
        val isError: Boolean = false,
        val isLoading: Boolean = true
    ) : ViewState {
        /**
         * Recomputed on every read, so it always matches selectedIds: with ids 1, 3 and 5 it is
         * true, and with an empty set it is false.
         */
        val isButtonEnabled: Boolean
            get() = selectedIds.isNotEmpty()
    }

    sealed class Event : ViewEvent {
        /**
         * Carries the new checked value and the id of the interest it applies to.
         */
        data class CheckboxChecked(val checked: Boolean, val id: Int) : Event()
        object Continue : Event()
    }

    sealed class Effect : SideEffect {
        data class Navigate(val route: String) : Effect()
        object NavigateBack : Effect()
    }

}
