package com.raldeza.me.data.repository.badge

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.domain.model.badge.BadgeInfo
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

@Singleton
class BadgeRepository @Inject constructor(
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage
) {

    /**
     * Returns success with the mapped list, or a failure that holds a NetworkException. The whole
     * call, error parsing included, runs on the IO dispatcher.
     */
    suspend fun getBadges(): Result<List<BadgeInfo>> = withContext(Dispatchers.IO) {
        try {
            withContext(Dispatchers.IO) {
                Result.success(networkApi.getBadges(persistentStorage.getUserId()).map { it.toDomain() })
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation still propagates instead of turning into a
            // failure Result.
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            when (e) {
                is HttpException -> {
                    val response = e.response()
                    val errorBody = response?.errorBody()?.string()
                    Timber.e(ResponseException(errorBody, response?.code(), response?.raw()?.request.toString()))
                    // A 401 maps straight to UnauthorizedException without using the body. A 422
                    // goes to parseUnprossesable. Any other code, such as 500, goes to
                    // parseErrorBody with that code and the error body.
                    when (e.code()) {
                        401 -> Result.failure(NetworkException.UnauthorizedException)
                        422 -> Result.failure(parseUnprossesable(response!!.code(), errorBody!!))
                        else -> Result.failure(parseErrorBody(response!!.code(), errorBody!!))
                    }
                }
                is SocketTimeoutException, is IOException -> {
                    Timber.e(e)
                    Result.failure(NetworkException.NoInternet)
                }
                else -> {
                    Timber.e(e)
                    Result.failure(NetworkException.UnknownServerError)
                }
            }
        }
    }
}
