/*
 * Suspends until the modal bottom sheet has been hidden, so callers must run it inside a
 * coroutine.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
