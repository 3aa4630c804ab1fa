/*
 * Defines the contract for the delete-account reasons screen. There are two fixed reason pages,
 * and each one pairs a title, numbered options and a button label. The state holds the current
 * page and the id of the selected option. The events either choose an option or move on, and a
 * single effect requests navigation.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.reasons

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class DeleteAccReasonContract {
    sealed class DeleteReason(val title: String,
                              val reasons: List<Pair<Int, String>>,
                              val buttonText: String) {
        object TikTok: DeleteReason("Reasons in TikTok", listOf(
            1 to "I don’t want to promote my TikTok account anymore",
            2 to "I deleted my TikTok account",
            3 to "Another/personal reason"
        ), "Next")
        object Sound: DeleteReason("Reasons in Sound",
            listOf(
                1 to "I get too many unsuitable offers",
                2 to "I don't want to earn money with Sound",
                3 to "Another/personal reason"
            ),
            "Stop earn money with Sound and delete my account")
    }

    /**
     * selectedItem matches the Int of a reason pair, so the default of 1 selects the first option
     * on the TikTok page.
     */
    data class State(val reason: DeleteReason = DeleteReason.TikTok,
                     val selectedItem: Int = 1): ViewState

    sealed interface Event: ViewEvent {
        object NavigateNext: Event
        data class OnCheckedRadioButton(val id: Int): Event
    }

    sealed class Effect: SideEffect {
        object NavEffect: Effect()
    }
}
