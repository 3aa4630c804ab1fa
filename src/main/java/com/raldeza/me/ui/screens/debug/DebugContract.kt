/*
 * Groups the debug screen's state, the user events it can send, and a single navigation effect
 * that carries a route string.
 */
package com.raldeza.me.ui.screens.debug

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.core.network.ServerStand

class DebugContract {

    /**
     * Defaults describe the screen before data arrives: Prod stand, still loading.
     */
    data class State(
        val currentStand: ServerStand = ServerStand.Prod,
        val isLoading: Boolean = true
    ) : ViewState

    sealed class Event : ViewEvent {
        object Logout : Event()
        object Restart : Event()
        object RemoveAnnouncements : Event()
        data class SetToken(val token: String) : Event()
        data class SelectStand(val serverStand: ServerStand) : Event()
    }

    sealed class Effect : SideEffect {
        data class Navigate(val route: String) : Effect()
    }
}
