/*
 * Builds a NetworkException.ServerException from a failed OkHttp response: the body text is parsed
 * as ServerErrorRemote only for HTTP 422, other codes get fixed fallback texts, and code is always
 * 0.
 */
package com.raldeza.me.core.network

import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.error.ServerErrorRemote
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Response

@Singleton
class ServerErrorConverter @Inject constructor(private val json: Json) {

    fun fromResponse(response: Response): NetworkException.ServerException {
        val content = getResponseContent(response)
        return when (response.code) {
            422 -> {
                // Missing title or detail fall back to defaults; content that does not decode as
                // ServerErrorRemote throws from here.
                val serverError = json.decodeFromString<ServerErrorRemote>(content)
                NetworkException.ServerException(
                    code = 0,
                    title = serverError.title ?: "Error",
                    message = serverError.detail ?: "Ops! Something was wrong",
                )
            }
            else -> {
                NetworkException.ServerException(
                    code = 0,
                    title = "Error",
                    message = "Ops! Something was wrong",
                )
            }
        }
    }

    private fun getResponseContent(response: Response): String {
        return try {
            // string() consumes the body; a null body throws and the HTTP status message is
            // returned instead.
            response.body!!.string()
        } catch (ex: Exception) {
            response.message
        }
    }

}
