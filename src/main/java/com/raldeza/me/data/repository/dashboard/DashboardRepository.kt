package com.raldeza.me.data.repository.dashboard

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.domain.model.user.DashboardInfo
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import io.reactivex.rxjava3.core.Single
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
class DashboardRepository @Inject constructor(
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage
) {

    /**
     * Rx variant: only the success value is mapped, so any network error reaches the subscriber
     * unchanged rather than as a NetworkException.
     */
    @Deprecated("")
    fun getUserDashboardRx(): Single<DashboardInfo> =
        networkApi.getDashboardRx(persistentStorage.getUserId()).map { it.toDomain() }

    /**
     * The try wraps withContext, so only the request runs on the IO dispatcher. Logging and error
     * mapping run in the caller's context.
     */
    suspend fun getUserDashboard(): Result<DashboardInfo> = try {
        withContext(Dispatchers.IO) {
            Result.success(networkApi.getDashboard(persistentStorage.getUserId()).toDomain())
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.e(e)
        Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
        when (e) {
            is HttpException -> {
                val response = e.response()
                // The error body is read once into errorBody and reused for both the log entry and
                // the parsed failure.
                val errorBody = response?.errorBody()?.string()
                Timber.e(ResponseException(errorBody, response?.code(), response?.raw()?.request.toString()))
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
