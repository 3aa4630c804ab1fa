/*
 * Defines a closed set of runtime exceptions for network failures, each carrying a display title
 * and message. Fixed failures are singletons, while server and validation failures carry data from
 * the response.
 */
package com.raldeza.me.core.network.exception

import com.raldeza.me.data.model.remote.error.UnprocessableEntry
import com.raldeza.me.data.model.remote.error.Violation

sealed class NetworkException(
    open val title: String,
    override val message: String?
) : RuntimeException() {
    object NoInternet : NetworkException(
        title = "No internet connection",
        message = "Please check you network"
    )

    object UnauthorizedException : NetworkException(
        title = "Unauthorized",
        message = "Try to login again"
    )

    object UnknownServerError : NetworkException(
        title = "Error",
        message = "Ops! Something was wrong!"
    )

    /**
     * The code defaults to 0 when the caller supplies none.
     */
    data class ServerException(
        val code: Int = 0,
        override val title: String,
        override val message: String
    ) : NetworkException(
        title = title,
        message = message
    )

    /**
     * The title falls back to an empty string when the entry has none.
     */
    data class ValidateException(
        val unprocessableEntryException: UnprocessableEntry
    ) : NetworkException(
        title = unprocessableEntryException.title ?: "",
        message = unprocessableEntryException.detail
    ) {
        /**
         * Read from the wrapped entry on each access rather than stored.
         */
        val reasons: List<Violation> get() = unprocessableEntryException.violations
    }
}
