/*
 * Defines the state, events and side effects shared between a social-info editing screen and its
 * view model. The UI sends reload, text-change, save and delete events, reads State for loading,
 * progress, error and text, and receives ClosePage when the page should close.
 */
package com.raldeza.me.ui.screens.settings.socialinfo

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class SocialInfoContract {

    data class State(
        val initialLoading: Boolean = true,
        val showProgressDialog: Boolean = false,
        val text: String = "",
        val showErrorScreen: Boolean = false
    ) : ViewState {

        /**
         * Text that is only whitespace, such as "  ", makes canDelete false.
         */
        fun canDelete(): Boolean = text.isNotBlank()

    }

    sealed interface Event : ViewEvent {
        object Reload : Event
        data class OnTextChanged(val text: String): Event
        data class SaveSocialText(val text: String): Event
        object DeleteLink: Event
    }

    sealed interface Effect : SideEffect {
        object ClosePage: Effect
    }
}
