/*
 * Serves the user's interests, the full interest catalogue and interest saving over the network
 * API. User interests come from a coroutine returning Result, which turns HTTP 401, HTTP 422,
 * other HTTP codes, IO errors and everything else into network exception failures. The catalogue
 * and saving use Rx Singles. The catalogue comes from the in-memory "interests" entry when it is
 * non-empty, and nothing shown here writes that entry.
 */
package com.raldeza.me.data.repository.interest

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.request.interests.InterestsBody
import com.raldeza.me.domain.model.interests.Interest
import com.raldeza.me.domain.storage.InMemoryStorage
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import com.raldeza.me.extensions.ResponseException

import io.reactivex.rxjava3.core.Single

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

@Singleton
class InterestRepository @Inject constructor(
    private val networkApi: NetworkApi,
    private val storage: InMemoryStorage,
    private val persistentStorage: PersistentStorage
) {
    /**
     * Runs the request on the IO dispatcher and wraps the mapped list in a success Result. Every
     * failure except cancellation becomes a failure Result instead of being thrown.
     */
    suspend fun getUserInterests(): Result<List<Interest>> {
        try {
            return withContext(Dispatchers.IO) {
                val userId = persistentStorage.getUserId()
                val interests = networkApi.getUserInterests(userId).map { Interest(it.id, it.name) }
                return@withContext Result.success(interests)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still reaches the caller instead
            // of being reported as a network error.
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if(e is HttpException) {
                val codeBody = e.response()?.errorBody()?.string()
                val codeException = e.response()?.code()
                val requestInfo = e.response()?.raw()?.request.toString()
                val customException = ResponseException(codeBody, codeException, requestInfo)
                Timber.e(customException)
                // Map HTTP status codes to domain network errors
                return when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    // For example, a 422 goes to parseUnprossesable with code 422 and the error
                    // body text, while a 500 falls through to parseErrorBody.
                    422 -> Result.failure(parseUnprossesable(e.response()!!.code(), codeBody!!))
                    else -> Result.failure(parseErrorBody(e.response()!!.code(), codeBody!!))
                }
            } else if (e is IOException) {
                Timber.e(e)
                return Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                return Result.failure(NetworkException.UnknownServerError)
            }
            }
    }

    /**
     * With fromCache true, a non-empty cached list is emitted immediately. An empty or missing
     * cache, or fromCache false, fetches from the server instead.
     */
    fun getInterests(fromCache: Boolean = true): Single<List<Interest>> {
        val cache = storage.get<List<Interest>>("interests") ?: emptyList()
        return if (fromCache && cache.isNotEmpty()) {
            Single.just(cache)
        } else {
            getInterestsFromServer()
        }
    }

    private fun getInterestsFromServer(): Single<List<Interest>> {
        return networkApi.getInterestsRx()
            .map { responseList ->
                responseList.map { it.toDomain() }
            }
    }

    /**
     * fromCallable defers reading the user id until subscription. The id list is then posted as an
     * InterestsBody, and the Single emits what the API returns.
     */
    fun saveInterests(listIds: List<Int>): Single<InterestsBody> {

        return Single.fromCallable {
                persistentStorage.getUserId()
            }.flatMap { userId ->
                networkApi.saveInterests(
                    userId,
                    InterestsBody(
                        listIds
                    )
                )
        }
    }
}
