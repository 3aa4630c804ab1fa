/*
 * Defines the splash screen's contract: a single authorization-check event, a view state holding
 * an optional server stand plus a debug flag, and one side effect that carries a navigation route.
 */
package com.raldeza.me.ui.screens.splash

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.core.network.ServerStand

class SplashContract {
    sealed class SplashEvent : ViewEvent {
        object CheckAuthorize: SplashEvent()
    }

    data class SplashViewState(
        val stand: ServerStand? = null,
        val isDebugBuild: Boolean = false,
    ) : ViewState {
        companion object {
            /**
             * Default with no stand and the debug flag false.
             */
            val EmptyState = SplashViewState()
        }
    }

    sealed class SplashSideEffect : SideEffect {
        data class Navigate(val route: String) : SplashSideEffect()
    }
}
