/*
 * Fetches the signed-in user's referral statistics and referral list, returning Kotlin Result
 * values instead of throwing. Both public calls read the user id from DataStorePrefs and pass the
 * request to safeNetworkCall. That helper runs it on the IO dispatcher and turns every exception
 * into a failure.
 */
package com.raldeza.me.data.repository.referral

import android.util.Log
import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.request.referal.ReferralResponseWrapper
import com.raldeza.me.data.model.request.referal.ReferralStatisticsResponse
import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.InMemoryStorage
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
class ReferralRepository
@Inject
constructor(
	val networkApi: NetworkApi,
	val dateStorePrefs: DataStorePrefs,
	private val persistentStorage: PersistentStorage,
	private val inMemoryStorage: InMemoryStorage,
) {
	suspend fun getReferralStatistics(): Result<ReferralStatisticsResponse> {
		return safeNetworkCall {
			// The null check runs inside safeNetworkCall's try, so a missing user id becomes an
			// IllegalArgumentException and ends as UnknownServerError rather than reaching the
			// caller.
			val userId = requireNotNull(dateStorePrefs.getUserId())
			networkApi.getReferralStatistics(userId)
		}
	}

	suspend fun getReferrals(): Result<ReferralResponseWrapper> {
		return safeNetworkCall {
			val userId = requireNotNull(dateStorePrefs.getUserId())
			networkApi.getReferrals(userId)
		}
	}

	// Runs the call on the IO dispatcher and maps any exception to a failed Result.
	private suspend inline fun <T> safeNetworkCall(crossinline call: suspend () -> T): Result<T> {
		return try {
			withContext(Dispatchers.IO) { Result.success(call()) }
		} catch (e: Exception) {
			if (e is CancellationException) throw e
			Timber.e(e)
			Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
			when (e) {
				is HttpException -> {
					val response = e.response()
					// The error body is read once here, and the same string is reused for logging
					// and parsing.
					val errorBody = response?.errorBody()?.string()
					Timber.e(ResponseException(errorBody, response?.code(), response?.raw()?.request.toString()))
					// Only 422 goes through parseUnprossesable; 401 and every other status use
					// parseErrorBody with the response code, so a 500 lands in the else branch.
					when (e.code()) {
						401 -> Result.failure(parseErrorBody(response!!.code(), errorBody!!))
						422 -> {
							Log.e("safeNetworkCall", "errorResp=${e.response()}")
							Result.failure(parseUnprossesable(response!!.code(), errorBody!!))
						}
						else -> Result.failure(parseErrorBody(response!!.code(), errorBody!!))
					}
				}
				is SocketTimeoutException, is IOException -> {
					Timber.e(e)
					Result.failure(NetworkException.NoInternet)
				}
				else -> {
					Timber.e(e)
					Log.e("safeNetworkCall", "errorResp=$e")
					Result.failure(NetworkException.UnknownServerError)
				}
			}
		}
	}
}
