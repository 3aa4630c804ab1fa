/*
 * Holds the message types for the contact email screen: events the UI sends in, one-shot effects
 * that carry navigation, and the immutable state it draws.
 */
package com.raldeza.me.ui.screens.onboarding.onboard04_contact_info

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class ContactInfoEmailContract {
    sealed class Event : ViewEvent {
        data class EmailChanged(val email:String):Event()
        data class NotifySwitchChanged(val checked:Boolean):Event()
        data class SubscibeSwitchChanged(val checked:Boolean):Event()
        object VerifyButtonClick : Event()
    }

    sealed class Effect : SideEffect {
        object NavigateBack : Effect()
        data class NavigateBackWithResult(val type: String) : Effect()
        data class Navigate(val route: String) : Effect()
    }

    /**
     * A fresh State starts loading, with both opt-ins on, an empty email and the button disabled.
     */
    data class State(
        val notifyAboutNewSponsored:Boolean = true,
        val subscribeToNews:Boolean = true,
        val email: String = "",
        val isButtonEnabled: Boolean = false,
        val isLoading: Boolean = true,
        val isError: Boolean = false,
    ) : ViewState
}
