/*
 * Dispatches Event.NeedVerifyEmail to the given handler from within a coroutine.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Event

internal suspend fun needVerifyEmail(handleEvent: (event: Event) -> Unit) {
    handleEvent(Event.NeedVerifyEmail)
}
