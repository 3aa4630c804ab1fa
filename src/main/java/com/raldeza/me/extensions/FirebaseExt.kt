/*
 * Bridges a Play services Task to coroutines by returning its result, rethrowing its exception, or
 * cancelling when the task was cancelled.
 */
package com.raldeza.me.extensions

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.awaitEx(): T? {
    // A task that has already finished gets no listener, so the result comes back without
    // suspending.
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener {
            val e = exception
            if (e == null) {
                // The resume callback only prints the error raised when the coroutine was already
                // cancelled.
                if (isCanceled) cont.cancel() else cont.resume(result) { ex ->
                    ex.printStackTrace()
                }
            } else {
                cont.resumeWithException(e)
            }
        }
    }
}
