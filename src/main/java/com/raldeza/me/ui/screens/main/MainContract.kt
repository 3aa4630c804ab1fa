/*
 * Groups the main screen's contract: an event that carries a location which may be null, a state
 * with no fields, and an effect that requests the location.
 */
package com.raldeza.me.ui.screens.main

import android.location.Location
import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class MainContract {
    sealed class Event: ViewEvent {
        data class SendGeo(val result: Location?) : Event()
    }

    class State: ViewState

    sealed class Effect: SideEffect {
        object RequestGeo : Effect()
    }
}
