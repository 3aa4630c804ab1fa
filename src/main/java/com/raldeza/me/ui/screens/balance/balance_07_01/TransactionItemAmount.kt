/*
 * Composable lambda rendering one TransactionItem with a fixed amount and date.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.runtime.Composable

val transactionItemAmount: @Composable (() -> Unit) = {
    TransactionItem(
        amount = "$99,990.80",
        date = "Mar 20, 2022"
    )
}
