/*
 * Turns network calls into Result values and server error responses into NetworkException types.
 * safeNetworkCall runs a request on the IO dispatcher, logs any failure and maps it by status code
 * or exception type. It hands error bodies to parseErrorBody or parseUnprossesable, which decode
 * them with the shared json instance, and castException then lets callers react to the mapped
 * failure. safeApiCall and convertErrorBody are the throwing counterparts of this path.
 */
package com.raldeza.me.extensions

import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.error.ServerErrorRemote
import com.raldeza.me.data.model.remote.error.UnprocessableEntry
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.modules.SerializersModule
import retrofit2.HttpException
import timber.log.Timber

/**
 * Shared decoder for error bodies; ignoreUnknownKeys lets server payloads carry fields the remote
 * models lack without failing decoding.
 */
val json = kotlinx.serialization.json.Json {
    ignoreUnknownKeys = true
    // Registers serializers for these primitive types so properties marked contextual with them
    // can be resolved.
    serializersModule = SerializersModule {
        contextual(String::class, String.serializer())
        contextual(Int::class, Int.serializer())
        contextual(Double::class, Double.serializer())
        contextual(Boolean::class, Boolean.serializer())
    }
}

/**
 * Call specific action for [NetworkException] throwable
 * from [Result].
 *
 * Usage example:
 * ```
 * // example of some api function
 * override suspend fun getSomeData(): Result<List<Book>> {
 *     return safeNetworkCall {
 *         networkApi.getDataFromNetwork().map { it.toDomain() }
 *      }.castException { e ->
 *         Log.e(TAG, e.message ?: "Unexpected error occurred")
 *      }
 * ```
 */
inline fun <T> Result<T>.castException(action: (NetworkException) -> Unit): Result<T> {
    // Only a failure holding a NetworkException triggers the action; successes and other
    // exceptions pass through untouched, and the same Result is returned for chaining.
    exceptionOrNull()?.let { if (it is NetworkException) action(it) }
    return this
}

/**
 * Wrapper for all network requests.
 *
 * Method wraps request body into [Result], catches all exceptions
 * and returns corresponding types of [NetworkException] as failures.
 *
 * Usage example:
 * ```
 * // example of some api function
 * override suspend fun getSomeData(): Result<List<Book>> {
 *     return safeNetworkCall {
 *         networkApi.getDataFromNetwork().map { it.toDomain() }
 *      }
 * ```
 */
suspend inline fun <T: Any> safeNetworkCall(
    crossinline responseFunction: suspend () -> T
): Result<T> {
    return try {
        // The request runs on the IO dispatcher, and any exception it throws surfaces here,
        // outside withContext, to be mapped below.
        withContext(Dispatchers.IO) { return@withContext Result.success(responseFunction.invoke()) }
    } catch (e: Exception) {
        // Cancellation must propagate so the coroutine stops; turning it into a failure Result
        // would hide cancellation from the caller.
        if (e is CancellationException) throw e
        Timber.e(e)
        val TAG = "ApiCalls"
        Timber.tag(TAG).e(e.cause, "Call error: ${e.localizedMessage}")
        when(e) {
            is HttpException -> {
                // The error body is read once here and reused below, because an OkHttp response
                // body can be consumed only once.
                val body = e.response()?.errorBody()?.string()
                val code = e.response()?.code()
                val request = e.response()?.raw()?.request.toString()
                Timber.e(ResponseException(body, code, request))
                // Example: a 422 response goes to parseUnprossesable, a 500 goes to parseErrorBody
                // with code 500, and a 401 ignores the body entirely.
                return when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    422 -> Result.failure(parseUnprossesable(e.response()!!.code(), body!!))
                    else -> Result.failure(
                        parseErrorBody(e.response()!!.code(), body!!)
                    )
                }
            }
            is SocketTimeoutException, is IOException -> {
                // Timeouts and all other I/O failures are reported the same way, as NoInternet.
                Timber.e(e)
                return Result.failure(NetworkException.NoInternet)
            }
            else -> {
                Timber.e(e)
                // Anything that is neither an HTTP nor an I/O error becomes UnknownServerError.
                return Result.failure(NetworkException.UnknownServerError)
            }
        }
    }
}

/**
 * Builds a ServerException that keeps the HTTP code; the title falls back to Error and the message
 * takes detail, then message, then a default. Example: a body with only title Bad gives title Bad
 * and the default message. Any decoding failure yields the fully generic exception.
 */
fun parseErrorBody(code: Int, body: String): NetworkException.ServerException {
    return try {
        val errorFromServer = json.decodeFromString<ServerErrorRemote>(body)
        val message = errorFromServer.run {
            (title ?: "Error") to (detail
                ?: message
                ?: "Ops! Something was wrong")
        }
        NetworkException.ServerException(code, message.first, message.second)
    } catch (e: Exception) {
        NetworkException.ServerException(code, "Error", "Ops! Something was wrong")
    }
}

/**
 * Decodes a validation body into ValidateException; if the body does not match UnprocessableEntry,
 * a generic ServerException with the same code is returned instead.
 */
fun parseUnprossesable(code: Int, body: String): NetworkException {
    return try {
        val errorFromServer = json.decodeFromString<UnprocessableEntry>(body)
        NetworkException.ValidateException(errorFromServer)
    } catch (e: Exception) {
        NetworkException.ServerException(code, "Error", "Ops! Something was wrong")
    }
}

/**
 * Older throwing variant: runs apiCall in the caller's context and rethrows failures as
 * NetworkException instead of returning a Result.
 */
@Deprecated("Deprecated", replaceWith = ReplaceWith("Use safeNetworkCall()"))
suspend inline fun <T> safeApiCall(apiCall: () -> T): T {
    return try {
        apiCall()
    } catch (t: Throwable) {
        when(t) {
            is IOException -> throw NetworkException.NoInternet
            is HttpException -> throw convertErrorBody(t.code(), t)
            else -> throw NetworkException.UnknownServerError
        }
    }
}

/**
 * Uses the same title and message fallback as parseErrorBody but reads the body from the exception
 * itself; a missing response or body lands in the catch and gives the generic exception.
 */
fun convertErrorBody(code: Int, throwable: HttpException): NetworkException.ServerException {
    return try {
        val errorBody = throwable.response()!!.errorBody()!!.source().readUtf8()
        val errorFromServer = json.decodeFromString<ServerErrorRemote>(errorBody)
        val message = errorFromServer.run {
            (title ?: "Error") to (detail
                ?: message
                ?: "Ops! Something was wrong")
        }
        NetworkException.ServerException(code, message.first, message.second)
    } catch (e: Exception) {
        NetworkException.ServerException(code, "Error", "Ops! Something was wrong")
    }
}
