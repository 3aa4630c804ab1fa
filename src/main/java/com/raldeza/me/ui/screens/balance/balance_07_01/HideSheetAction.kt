/*
 * Turns a tap into a coroutine that closes the modal bottom sheet, because hiding is a suspending
 * call that a plain click callback cannot make directly.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            hideSheetFromTap(modalBottomSheetState)
        }
    }
}
