/*
 * Wraps two payment calls, a payout request to an email and the payment history, into Kotlin
 * Result values. Each method reads the stored user id, runs its NetworkApi call on the IO
 * dispatcher and turns any failure into an exception carried by Result.failure, after logging it.
 * Both methods map errors in the same order: HTTP status first, then I/O errors, then anything
 * else. The injected ContactsRepository is held but not read by either method.
 */
package com.raldeza.me.data.repository.payment

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.payment.PaymentRequest
import com.raldeza.me.data.repository.contacts.ContactsRepository
import com.raldeza.me.domain.model.payment.Transaction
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
class PaymentRepository @Inject constructor(
    private val networkApi: NetworkApi,
    private val contactsRepository: ContactsRepository,
    private val persistentStorage: PersistentStorage,
) {

    /**
     * Succeeds with true when the server echoes back a non-blank email, and with false when the
     * echoed email is blank.
     */
    suspend fun requestPaid(email: String): Result<Boolean> {
        return try {
            // The user id is read inside the IO block, so the storage read also happens off the
            // caller's thread.
            val response = withContext(Dispatchers.IO) {
                val userId = persistentStorage.getUserId()
                networkApi.getPaid(userId, PaymentRequest(email = email))
            }
            return runCatching {
                response.email.isNotBlank()
            }
        } catch (e: Exception) {
            // Cancellation must escape so the coroutine actually stops instead of ending as an
            // ordinary failed Result.
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")

            val exception = when {
                e is HttpException  -> {
                    // The error body is read once into a string and reused for both the log entry
                    // and the parsing below, since an OkHttp body can be consumed only once.
                    val errorBody = e.response()?.errorBody()?.string()
                    val code = e.response()?.code()
                    val originalRequest = e.response()?.raw()?.request
                    Timber.e(
                        ResponseException(
                            errorBody = errorBody,
                            code = code,
                            request = originalRequest.toString(),
                        )
                    )
                    // A 401 maps straight to UnauthorizedException without parsing the body; 422
                    // goes to the unprocessable-entity parser, and every other status goes to the
                    // generic error-body parser.
                    when (e.code()) {
                        401 -> NetworkException.UnauthorizedException
                        422 -> parseUnprossesable(e.response()!!.code(), errorBody!!)
                        else -> parseErrorBody(e.response()!!.code(), errorBody!!)
                    }

                }

                // SocketTimeoutException is itself an IOException, so timeouts and all other I/O
                // failures map to NoInternet.
                e is SocketTimeoutException || e is IOException -> {
                    Timber.e(e)
                    NetworkException.NoInternet
                }

                else -> {
                    Timber.e(e)
                    // Anything that is neither an HTTP nor an I/O error, such as a JSON parsing
                    // failure, becomes UnknownServerError.
                    NetworkException.UnknownServerError
                }
            }
            Result.failure<Boolean>(exception)
        }
    }

    suspend fun getTransactions(): Result<List<Transaction>> {
        return try {
            val transactions = withContext(Dispatchers.IO) {
                val userId = persistentStorage.getUserId()
                networkApi.getPaymentHistory(userId).items.map { it.toDomain() }
            }
            Result.success(transactions)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")

            val exception = when {
                e is HttpException  -> {
                    val errorBody = e.response()?.errorBody()?.string()
                    val code = e.response()?.code()
                    val originalRequest = e.response()?.raw()?.request
                    Timber.e(
                        ResponseException(
                            errorBody = errorBody,
                            code = code,
                            request = originalRequest.toString(),
                        )
                    )
                    when (e.code()) {
                        401 -> NetworkException.UnauthorizedException
                        422 -> parseUnprossesable(e.response()!!.code(), errorBody!!)
                        else -> parseErrorBody(e.response()!!.code(), errorBody!!)
                    }

                }

                e is SocketTimeoutException || e is IOException -> {
                    Timber.e(e)
                    NetworkException.NoInternet
                }

                else -> {
                    Timber.e(e)
                    NetworkException.UnknownServerError
                }
            }
            Result.failure(exception)
        }
    }

}
