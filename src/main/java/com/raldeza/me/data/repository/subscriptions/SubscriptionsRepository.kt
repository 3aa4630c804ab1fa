/*
 * Calls the subscription endpoints of NetworkApi for the user id read from PersistentStorage and
 * returns each outcome as a Kotlin Result instead of throwing. Each of the three suspend methods
 * runs its request on Dispatchers.IO and wraps the reply in Result.success. Any exception except
 * cancellation is logged with Timber and mapped the same way: HTTP 401 becomes
 * UnauthorizedException, 422 goes to parseUnprossesable, other HTTP codes go to parseErrorBody, IO
 * errors become NoInternet and everything else becomes UnknownServerError.
 */
package com.raldeza.me.data.repository.subscriptions

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.subscriptions.SubscriptionRemote
import com.raldeza.me.domain.model.subscription.Subscription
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
class SubscriptionsRepository @Inject constructor(private val networkApi: NetworkApi,
                                                  private val persistentStorage: PersistentStorage) {

    /**
     * The expression-bodied try lets the return type be inferred as a Result, whether the try
     * block or the catch block produces it.
     */
    suspend fun getUserSubscriptions() = try {
        withContext(Dispatchers.IO) {
            val subscriptionsRemote = networkApi.getUserSubscriptions(persistentStorage.getUserId())
            val subscriptions = subscriptionsRemote.mapNotNull { it.toDomain() }
            Result.success(subscriptions)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops; catching it here would
        // turn a cancelled call into a failure Result.
        if (e is CancellationException) throw e
        Timber.e(e)
        Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
        if (e is HttpException) {
            // An OkHttp error body can be read only once, so it is read into this variable and
            // reused for both the log and the parser.
            val originErrorBody = e.response()?.errorBody()?.string()
            val code = e.response()?.code()
            // If there is no response, Kotlin's nullable toString yields the text "null" rather
            // than throwing.
            val rawResponse = e.response()?.raw()?.request.toString()
            Timber.e(ResponseException(originErrorBody, code, rawResponse))
            when (e.code()) {
                401 -> Result.failure(NetworkException.UnauthorizedException)
                422 -> Result.failure(parseUnprossesable(e.response()!!.code(), originErrorBody!!))
                else -> Result.failure(parseErrorBody(e.response()!!.code(), originErrorBody!!))
            }
        } else if(e is SocketTimeoutException || e is IOException) {
            Timber.e(e)
            // Timeouts and other IO errors are both reported as NoInternet.
            Result.failure(NetworkException.NoInternet)
        } else{
            Timber.e(e)
            Result.failure(NetworkException.UnknownServerError)
        }

    }

    /**
     * Sends the subscription's value as a SubscriptionRemote request body for the current user.
     */
    suspend fun subscribeUser(subscription: Subscription) = try {
        withContext(Dispatchers.IO) {
            val subscriptionRemote = SubscriptionRemote(subscription.value)
            val subscriptions = networkApi.subscribeUser(persistentStorage.getUserId(), subscriptionRemote)
            // Whatever the API returns is wrapped in the Result unchanged, with no domain mapping.
            Result.success(subscriptions)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.e(e)
        Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
        if (e is HttpException) {
            val originErrorBody = e.response()?.errorBody()?.string()
            val code = e.response()?.code()
            val rawResponse = e.response()?.raw()?.request.toString()
            Timber.e(ResponseException(originErrorBody, code, rawResponse))
            when (e.code()) {
                401 -> Result.failure(NetworkException.UnauthorizedException)
                422 -> Result.failure(parseUnprossesable(e.response()!!.code(), originErrorBody!!))
                else -> Result.failure(parseErrorBody(e.response()!!.code(), originErrorBody!!))
            }
        } else if(e is SocketTimeoutException || e is IOException) {
            Timber.e(e)
            Result.failure(NetworkException.NoInternet)
        } else{
            Timber.e(e)
            Result.failure(NetworkException.UnknownServerError)
        }

    }

    suspend fun deleteSubscription(subscription: Subscription) = try {
        withContext(Dispatchers.IO) {
            // Only the subscription's value identifies what to delete, and the API's reply is not
            // used.
            networkApi.deleteUserSubscription(persistentStorage.getUserId(), subscription.value)
            // On success the caller gets Result.success(Unit) and no data.
            Result.success(Unit)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.e(e)
        Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
        if (e is HttpException) {
            val originErrorBody = e.response()?.errorBody()?.string()
            val code = e.response()?.code()
            val rawResponse = e.response()?.raw()?.request.toString()
            Timber.e(ResponseException(originErrorBody, code, rawResponse))
            when (e.code()) {
                401 -> Result.failure(NetworkException.UnauthorizedException)
                422 -> Result.failure(parseUnprossesable(e.response()!!.code(), originErrorBody!!))
                else -> Result.failure(parseErrorBody(e.response()!!.code(), originErrorBody!!))
            }
        } else if(e is SocketTimeoutException || e is IOException) {
            Timber.e(e)
            Result.failure(NetworkException.NoInternet)
        } else{
            Timber.e(e)
            Result.failure(NetworkException.UnknownServerError)
        }

    }
}
