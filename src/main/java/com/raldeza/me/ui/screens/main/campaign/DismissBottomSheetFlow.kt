/*
 * A single app-wide shared flow that broadcasts sheet-dismiss events, each one a screen name
 * paired with true.
 */
package com.raldeza.me.ui.screens.main.campaign

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object DismissBottomSheetFlow {

    /**
     * There is no replay and one spare slot that drops the oldest event, so tryEmit never fails
     * and events with no collector are lost.
     */
    private val handler = MutableSharedFlow<Pair<String, Boolean>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val listener = handler

    fun onDismissSheet(screen: String) = handler.tryEmit(screen to true)

}
