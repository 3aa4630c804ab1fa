/*
 * Adapts the event callback into a no-argument function that sends Event.GetPaid on each call.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Event

internal class GetPaidAction(
    private val handleEvent: (event: Event) -> Unit
) : () -> Unit {
    override fun invoke() {
        handleEvent(Event.GetPaid)
    }
}
