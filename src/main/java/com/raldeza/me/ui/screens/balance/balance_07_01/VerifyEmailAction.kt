/*
 * Turns a click into an email-verification request by starting a coroutine in the given scope that
 * runs verifyEmailEffect.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VerifyEmailAction(
    private val coroutineScope: CoroutineScope,
    private val handleEvent: (event: Event) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The launched coroutine itself launches another one that dispatches the event
        coroutineScope.launch {
            // Passing the same scope lets verifyEmailEffect start its child coroutine there, so
            // cancelling that scope also cancels the pending dispatch.
            verifyEmailEffect(
                coroutineScope = coroutineScope,
                handleEvent = handleEvent
            )
        }
    }
}
