/*
 * Suspends until the modal bottom sheet is shown; it is the counterpart of hideSheet and must run
 * in a coroutine.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
