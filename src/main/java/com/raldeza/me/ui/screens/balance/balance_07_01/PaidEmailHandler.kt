/*
 * Adapts the event callback into a one-string function that wraps each email it receives in
 * Event.PaidEmail and sends it.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Event

internal class PaidEmailHandler(
    private val handleEvent: (event: Event) -> Unit
) : (String) -> Unit {
    override fun invoke(paidEmail: String) {
        handleEvent(
            Event.PaidEmail(
                paidEmail
            )
        )
    }
}
