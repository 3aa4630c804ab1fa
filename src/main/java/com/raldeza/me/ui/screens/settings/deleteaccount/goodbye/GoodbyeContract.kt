/*
 * Declares the goodbye screen's contract: a State with no fields, a single GoToLogin event and an
 * Effect type with no members.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.goodbye

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class GoodbyeContract {
    class State : ViewState

    sealed interface Event : ViewEvent{
        object GoToLogin : Event
    }

    sealed interface Effect : SideEffect
}
