/*
 * Enumerates the two payment options, PayPal and Stripe, with no attached values.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01.selectPaid

enum class PaidType {
    PAY_PAL,
    STRIPE
}
