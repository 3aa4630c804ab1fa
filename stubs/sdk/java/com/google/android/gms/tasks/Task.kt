// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task and its listeners).
// Only finished tasks are made here (see Tasks); listeners run at once on the calling thread, or
// through the executor given. The JVM shape (an abstract class with isComplete(), getException(),
// isCanceled(), getResult(), addOnCompleteListener(Executor, OnCompleteListener)) is what
// kotlinx-coroutines-play-services' Task.await() calls.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

abstract class Task<TResult> {
    abstract val isComplete: Boolean
    abstract val isCanceled: Boolean
    abstract val exception: Exception?

    /** Throws RuntimeExecutionException when the task failed. */
    abstract val result: TResult

    /** Throws the task's exception when it is an [exceptionType], else as [result] does. */
    abstract fun <X : Throwable> getResult(exceptionType: Class<X>): TResult

    abstract fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult>
    abstract fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult>
    abstract fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult>
    abstract fun addOnFailureListener(listener: OnFailureListener): Task<TResult>
    abstract fun addOnCanceledListener(listener: OnCanceledListener): Task<TResult>
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCanceledListener {
    fun onCanceled()
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
