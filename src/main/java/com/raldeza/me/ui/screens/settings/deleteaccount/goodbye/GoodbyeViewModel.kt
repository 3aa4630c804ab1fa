/*
 * Supplies the goodbye screen's view model on the shared BaseViewModel: the starting state is a
 * default GoodbyeContract.State, and the GoToLogin event is matched but produces no state change
 * or effect.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.goodbye

import com.raldeza.me.core.base.BaseViewModel

import javax.inject.Inject

class GoodbyeViewModel @Inject constructor() : BaseViewModel<GoodbyeContract.Event, GoodbyeContract.State, GoodbyeContract.Effect>() {
    override fun setInitialState(): GoodbyeContract.State {
        return GoodbyeContract.State()
    }

    override fun handleEvents(event: GoodbyeContract.Event) {
        when(event) {
            GoodbyeContract.Event.GoToLogin -> {
            }
        }
    }
}
