// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Tasks): finished tasks
// holding a result or an exception, which the other stand-ins hand out.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

object Tasks {
    @JvmStatic
    fun <TResult> forResult(result: TResult): Task<TResult> = DoneTask(result, null)

    @JvmStatic
    fun <TResult> forException(e: Exception): Task<TResult> = DoneTask(null, e)
}

private class DoneTask<TResult>(private val value: TResult?, override val exception: Exception?) : Task<TResult>() {
    override val isComplete: Boolean get() = true
    override val isCanceled: Boolean get() = false

    @Suppress("UNCHECKED_CAST")
    override val result: TResult
        get() = if (exception == null) value as TResult else throw RuntimeExecutionException(exception)

    override fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception)!!
        return result
    }

    override fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> =
        apply { listener.onComplete(this) }

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> =
        apply { executor.execute { listener.onComplete(this) } }

    @Suppress("UNCHECKED_CAST")
    override fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> =
        apply { if (exception == null) listener.onSuccess(value as TResult) }

    override fun addOnFailureListener(listener: OnFailureListener): Task<TResult> =
        apply { exception?.let { listener.onFailure(it) } }

    // A finished task that holds a result or an exception is never cancelled.
    override fun addOnCanceledListener(listener: OnCanceledListener): Task<TResult> = this
}
