/*
 * Turns sheet hiding into a plain click callback by launching the suspending hide in the given
 * scope.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun hideSheetAction(
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
): () -> Unit = {
    coroutineScope.launch {
        hideBottomSheet(modalBottomSheetState)
    }
}
