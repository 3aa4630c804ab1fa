/*
 * Relays snackbar requests through one shared DirectionalPipe: senders call the suspending send,
 * and UI code collects the flow returned by observe.
 */
package com.raldeza.me.ui.snackbar

import com.raldeza.me.core.pipe.DirectionalPipe
import kotlinx.coroutines.flow.MutableSharedFlow

object SnackbarBridge {

    sealed class SnackBarType {
        data class Error(val message: String) : SnackBarType()
    }

    private val snackBarPipe = DirectionalPipe<SnackBarType>()

    fun observe(): MutableSharedFlow<SnackBarType> = snackBarPipe.observe()

    suspend fun send(snackBarType: SnackBarType) {
        snackBarPipe.send(snackBarType)
    }
}
