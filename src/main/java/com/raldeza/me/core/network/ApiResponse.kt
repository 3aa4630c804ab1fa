/*
 * Result wrapper for API calls: Success holds the decoded data, Error holds an Exception.
 */
package com.raldeza.me.core.network

sealed class ApiResponse<out T>(data: T? = null, exception: Exception? = null) {
    data class Success<out T>(val data: T) : ApiResponse<T>(data, null)
    data class Error<out T>(val exception: Exception) : ApiResponse<T>(null, exception)
}
