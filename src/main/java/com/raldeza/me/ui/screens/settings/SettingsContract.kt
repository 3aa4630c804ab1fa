/*
 * Groups the settings screen's state, the events the screen can send and the effects it can emit
 * under one holder class.
 */
package com.raldeza.me.ui.screens.settings

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class SettingsContract {

    data class State(
        val avatarImage: String? = null,
        val userName: String = "",
        val accountName: String = "",
        val isLoading: Boolean = true,
        val isVerified: Boolean = false,
        val supportDarkTheme: Boolean = false,
        val showRateMe: Boolean = false,
        val buildVersion: String = "Build 1.2.4(77)"
    ) : ViewState

    sealed class Event : ViewEvent {
        object RefreshData : Event()
        object TermsOfUseClick : Event()
    }

    sealed class Effect : SideEffect {
        data class Navigate(val route: String) : Effect()
    }

}
