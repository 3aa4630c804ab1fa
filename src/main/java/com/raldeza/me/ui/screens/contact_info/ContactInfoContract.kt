/*
 * Defines the contact info screen's contract: a State snapshot of the email, its verification,
 * three notification switches and loading, the Events the screen can send, and the data-free
 * Effects it can be asked to perform, plus the RESULT_EMAIL_KEY string constant.
 */
package com.raldeza.me.ui.screens.contact_info

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class ContactInfoContract {

    /**
     * Defaults start with isLoading true, an empty unverified email and all three switches on.
     */
    data class State(
        val email: String = "",
        val isEmailVerified: Boolean = false,
        val notifyAboutNewSponsored: Boolean = true,
        val subscribeToNews: Boolean = true,
        val pushesEnabled: Boolean = true,
        val isLoading: Boolean = true,
    ) : ViewState

    sealed class Event : ViewEvent {
        object LoadData : Event()
        object ShowEmailVerifyBottomSheet : Event()
        data object PushPermissionGranted : Event()
        data class NotifySwitchChanged(val checked: Boolean) : Event()
        data class SubscribeSwitchChanged(val checked: Boolean) : Event()
        data class PushesSwitchChanged(val checked: Boolean) : Event()
        data class EmailVerified(val type: String) : Event()
    }

    sealed class Effect : SideEffect {
        data object ShowEmailVerifyBottomSheet : Effect()
        data object RequestPushPermission : Effect()
    }

    companion object {
        const val RESULT_EMAIL_KEY = "email_status"
    }
}
