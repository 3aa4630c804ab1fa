/*
 * Starts a new coroutine in the given scope that sends Event.NeedVerifyEmail, and returns without
 * waiting for it.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun verifyEmailEffect(
    coroutineScope: CoroutineScope,
    handleEvent: (event: Event) -> Unit
) {
    coroutineScope.launch {
        needVerifyEmail(
            handleEvent = handleEvent
        )
    }
}
