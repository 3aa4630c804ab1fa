/*
 * Posts the device's coordinates to the backend for the stored user and returns the outcome as a
 * Result instead of throwing. sendGeo reads the user id from PersistentStorage, builds a
 * GeoRequest from latitude and longitude and calls NetworkApi on the IO dispatcher. Failures are
 * logged with Timber and turned into NetworkException values or parsed error bodies, so callers
 * branch on the Result. sendChangeAuthGeo passes its coordinates unchanged to sendGeo.
 */
package com.raldeza.me.data.repository.geo

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.request.geo.GeoRequest
import com.raldeza.me.domain.model.geo.GeoCoordinates
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

@Singleton
class GeoRepository @Inject constructor(
    private val persistentStorage: PersistentStorage,
    private val networkApi: NetworkApi
) {

    suspend fun sendGeo(cords: GeoCoordinates): Result<GeoCoordinates> = withContext(Dispatchers.IO) {
        try {
            withContext(Dispatchers.IO) {
                val data = networkApi.sendGeolocation(
                    userId = persistentStorage.getUserId(),
                    geoRequest = GeoRequest(lat = cords.latitude, lng = cords.longitude)
                )
                return@withContext Result.success(data)
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; otherwise a cancelled
            // send would come back as a failure Result.
            if (error is CancellationException) throw error
            Timber.e(error)
            Timber.tag("ApiCalls").e(error.cause, "Call error: ${error.localizedMessage}")
            when (error) {
                is HttpException -> {
                    // The error body is read once and reused for the log entry and the parsed
                    // failure, because an OkHttp response body can be consumed only once.
                    val body = error.response()?.errorBody()?.string()
                    val code = error.response()?.code()
                    val url = error.response()?.raw()?.request.toString()
                    Timber.e(ResponseException(body, code, url))
                    // A 401 maps to UnauthorizedException without using the body, while 422 and
                    // every other status go through the body parsers.
                    return@withContext when (error.code()) {
                        422 -> Result.failure(parseUnprossesable(error.response()?.code()!!, body!!))
                        401 -> Result.failure(NetworkException.UnauthorizedException)
                        else -> Result.failure(parseErrorBody(error.response()?.code()!!, body!!))
                    }
                }
                is IOException -> {
                    Timber.e(error)
                    return@withContext Result.failure(NetworkException.NoInternet)
                }
                else -> {
                    Timber.e(error)
                    return@withContext Result.failure(NetworkException.UnknownServerError)
                }
            }
        }
    }

    /**
     * Sends the location after the user switched the platform of the session.
     */
    suspend fun sendChangeAuthGeo(cords: GeoCoordinates): Result<GeoCoordinates> = sendGeo(cords)
}
