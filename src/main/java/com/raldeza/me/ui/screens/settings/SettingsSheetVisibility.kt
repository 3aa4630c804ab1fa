package com.raldeza.me.ui.screens.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

// Shows or hides the bottom sheet to match the opened flag.
@OptIn(ExperimentalMaterialApi::class)
private suspend fun syncSheetVisibility(
    modalBottomSheetState: ModalBottomSheetState,
    isSheetOpened: MutableState<Boolean>
) {
    // The flag is read once per call; show() and hide() suspend until the sheet animation
    // finishes.
    if (isSheetOpened.value) {
        modalBottomSheetState.show()
    } else {
        modalBottomSheetState.hide()
    }
}
