/*
 * Declares the event, state and effect types that the switch-theme view model takes in and
 * publishes for its screen.
 */
package com.raldeza.me.ui.screens.switch_theme

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.ui.theme.AppTheme

class SwitchThemeContract {

    /**
     * Has no subclasses, so no effect can be emitted.
     */
    sealed class Effect : SideEffect

    sealed interface Event: ViewEvent {
        data class SwitchChanged(val switcher: AppTheme) : Event
    }

    data class State(
        val isLoading: Boolean = true,
        val selected: AppTheme
    ) : ViewState
}
