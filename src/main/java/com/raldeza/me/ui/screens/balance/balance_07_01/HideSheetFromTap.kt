/*
 * Same hide call as hideSheet, used by HideSheetAction from inside its launched coroutine.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideSheetFromTap(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
