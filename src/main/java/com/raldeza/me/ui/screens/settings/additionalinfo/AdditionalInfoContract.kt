/*
 * Defines the screen's state, its one incoming event and its one side effect, which the view model
 * and the screen pass between them.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class AdditionalInfoContract {

    /**
     * Defaults describe a first load with no field added yet; each added flag only records whether
     * that field has content, not what it holds.
     */
    data class State(
        val initialLoading: Boolean = true,
        val showProgressDialog: Boolean = false,
        val bioAdded: Boolean = false,
        val youtubeAdded: Boolean = false,
        val fbAdded: Boolean = false,
        val instagramAdded: Boolean = false
    ) : ViewState

    sealed interface Event : ViewEvent {
        object RefreshData : Event
    }

    sealed interface Effect : SideEffect {
        object ClosePage : Effect
    }
}
