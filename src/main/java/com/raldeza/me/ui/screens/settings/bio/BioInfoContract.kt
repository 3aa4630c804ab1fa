/*
 * Models a bio editing screen: events carry the entered text in, State holds it alongside loading
 * and progress flags, and ClosePage signals leaving the page.
 */
package com.raldeza.me.ui.screens.settings.bio

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class BioInfoContract {

    data class State(
        val initialLoading: Boolean = true,
        val showProgressDialog: Boolean = false,
        val text: String = ""
    ) : ViewState

    sealed interface Effect : SideEffect {
        object ClosePage : Effect
    }

    sealed interface Event : ViewEvent {
        data class OnTextChanged(val text: String) : Event
        data class SaveBioText(val text: String) : Event
    }
}
