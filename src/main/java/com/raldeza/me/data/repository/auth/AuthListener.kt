/*
 * Process-wide channel that carries one auth outcome, either an error or a success code, from the
 * sender to any collector of subscribeToAuthListener.
 */
package com.raldeza.me.data.repository.auth

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object AuthListener {
    sealed class AuthResult() {
        object Error: AuthResult()
        data class Success(val code: String): AuthResult()
    }

    /**
     * With no replay, only collectors active at emit time see a result; the one-slot buffer with
     * DROP_OLDEST keeps emit from suspending and keeps the newest unread result.
     */
    private val tickTokAuthSharedFlow = MutableSharedFlow<AuthResult>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun subscribeToAuthListener(): SharedFlow<AuthResult> = tickTokAuthSharedFlow

    suspend fun sendResultToAuthListener(result: AuthResult) {
        tickTokAuthSharedFlow.emit(result)
    }
}
