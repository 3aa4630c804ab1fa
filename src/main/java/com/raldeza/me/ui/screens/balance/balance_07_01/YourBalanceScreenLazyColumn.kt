/*
 * Turns the balance state's transactions into lazy list rows, each a TransactionItem followed by
 * 16dp of spacing, and can be passed wherever a LazyListScope builder lambda is expected.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import com.raldeza.me.ui.components.Space

internal class YourBalanceScreenLazyColumn(val state: BalanceContract.State) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keying rows by id keeps each row's state with its transaction when the list changes, and
        // duplicate ids make the lazy list throw.
        scope.items(
            items = state.transactions,
            itemContent = {
                TransactionItem(amount = it.amount, date = it.date,)
                Space(height = 16.dp)
            },
            key = { it.id },
            contentType = { null }
        )
    }

}
