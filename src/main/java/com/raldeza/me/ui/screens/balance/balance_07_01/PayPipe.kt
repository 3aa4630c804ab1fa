package com.raldeza.me.ui.screens.balance.balance_07_01

/**
 * Sealed set of four stateless cases: Default, FailPay, SuccessPay, NeedVerify.
 */
sealed class PayPipe {
    object Default : PayPipe()
    object FailPay : PayPipe()
    object SuccessPay : PayPipe()
    object NeedVerify : PayPipe()
}
