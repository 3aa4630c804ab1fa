/*
 * Loads trending sounds for the stored user id from the network API on the IO dispatcher, maps
 * each one to its domain model and wraps the list in a Result. refresh does nothing but call the
 * same load. If the load itself throws, the result is a successful empty list. Exceptions that
 * escape the IO block are logged and turned into NetworkException failures by HTTP status or I/O
 * type. Coroutine cancellation is rethrown at both levels, so a cancelled caller stays cancelled.
 */
package com.raldeza.me.data.repository.announcements

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.domain.model.announcement.TrendingSound
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import com.raldeza.me.extensions.ResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class TrendingSoundRepository
@Inject
constructor(
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage
) {
    suspend fun refresh(): Result<List<TrendingSound>> = getTrendingSounds()

    suspend fun getTrendingSounds(): Result<List<TrendingSound>> {
        try {
            return withContext(Dispatchers.IO) {
                // Any failure while loading falls back to an empty list
                val trendingSounds = try {
                    networkApi.getTrendingSounds(userId = persistentStorage.getUserId()).map { it.toDomain() }
                } catch (e: Exception) {
                    // Rethrown so a cancelled caller is not turned into an empty success.
                    if (e is CancellationException) throw e
                    listOf()
                }

                Result.success(trendingSounds)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if (e is HttpException) {
                // The error body is read once into a string and reused for both logging and
                // parsing.
                val errorBody = e.response()?.errorBody()?.string()
                val code = e.response()?.code()
                val request = e.response()?.raw()?.request
                Timber.e(ResponseException(errorBody, code, request.toString()))
                // 401 maps to UnauthorizedException, 422 to the unprocessable parser, and any
                // other code to the generic error-body parser, each given the response code and
                // raw body.
                return when (e.code()) {
                    401 -> {
                        Result.failure(NetworkException.UnauthorizedException)
                    }
                    422 -> {
                        Result.failure(parseUnprossesable(e.response()!!.code(), errorBody!!))
                    }
                    else -> {
                        Result.failure(parseErrorBody(e.response()!!.code(), errorBody!!))
                    }
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                return Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                return Result.failure(NetworkException.UnknownServerError)
            }
        }
    }
}
