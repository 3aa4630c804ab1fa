/*
 * Records the tapped tab in shared state, then reports the same index as Event.TabChange.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.runtime.MutableState
import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Event

internal class TabChangeAction(
    private val handleEvent: (event: Event) -> Unit,
    private val selectedIndex: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(tab: Int) {
        // Writing the MutableState triggers recomposition of composables that read the selected
        // index.
        selectedIndex.value = tab

        handleEvent(
            Event.TabChange(
                tab
            )
        )
    }
}
