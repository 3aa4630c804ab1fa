/*
 * Suspends until the modal bottom sheet finishes hiding, so it must run in a coroutine.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.compose.material.ModalBottomSheetState

suspend fun hideBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
