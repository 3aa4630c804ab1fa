package com.raldeza.me.core.base

import androidx.lifecycle.ViewModel
import com.raldeza.me.core.network.exception.NetworkException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Holds the Rx subscriptions of a view model and disposes them when it is cleared.
 */
abstract class BaseRxViewModel : ViewModel() {

    protected val disposables = CompositeDisposable()

    /**
     * Subscribes, keeps the subscription until the view model is cleared, and hands a failure to
     * [onError] with its title and message.
     */
    fun <T : Any> Single<T>.safeSubscribe(onSuccess: (T) -> Unit, onError: ErrorHandler) {
        disposables.add(
            subscribe(
                { onSuccess(it) },
                { e ->
                    val networkException = e as? NetworkException
                    onError(networkException?.title ?: "Error", e.message, e)
                }
            )
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
