/*
 * Adapts the event callback into a no-argument function that sends Event.Refresh on every
 * invocation.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Event

internal class RefreshAction(private val handleEvent: (event: Event) -> Unit) : () -> Unit {
    override fun invoke() {
        handleEvent(Event.Refresh)
    }
}
