/*
 * Suspends until the modal bottom sheet is shown, so callers need a coroutine.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.compose.material.ModalBottomSheetState

suspend fun showBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
