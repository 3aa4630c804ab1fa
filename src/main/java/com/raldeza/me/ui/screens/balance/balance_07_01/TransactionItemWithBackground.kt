/*
 * Shows the fixed-amount transaction item inside MainBackground, passing that composable lambda
 * itself as the content.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.runtime.Composable
import com.raldeza.me.ui.components.MainBackground

val transactionItemWithBackground: @Composable (() -> Unit) = {
    MainBackground(
        content = transactionItemAmount
    )
}
