/*
 * Coroutine exception handler that logs each uncaught exception through Timber at error level and
 * does nothing else, ignoring the failing coroutine's context.
 */
package com.raldeza.me.ui.screens.main.campaign

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import timber.log.Timber

class CampaignsExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Timber.e(exception)
    }
}
