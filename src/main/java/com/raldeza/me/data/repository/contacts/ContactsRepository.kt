package com.raldeza.me.data.repository.contacts

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.contact.ContactRemote
import com.raldeza.me.data.model.remote.contact.EmailVerifyRequest
import com.raldeza.me.data.model.request.contact.ContactCreateRequest
import com.raldeza.me.domain.model.contacts.Contact
import com.raldeza.me.domain.model.contacts.ContactType
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import dagger.hilt.android.qualifiers.ApplicationContext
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

/**
 * Fetches and creates the current user's contacts. Every call is scoped to
 * persistentStorage.getUserId(), which is read fresh on each call, so a change of user takes effect on
 * the next request.
 */
@Singleton
class ContactsRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage
) {

    fun getContactsRx(): Single<List<Contact>> {
        // getUserId() is evaluated when this method is called, not on subscribe, so re-subscribing
        // to the same Single reuses that user id.
        return networkApi.getContactsRx(persistentStorage.getUserId())
            .map { dataList ->
                dataList.map { it.toDomain() }
            }
    }

    suspend fun getContactsSafe(): Result<List<Contact>> {
        return try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.getContacts(persistentStorage.getUserId()).map { it.toDomain() }
                )
            }
        } catch (e: Exception) {
            // catch (Exception) would otherwise swallow coroutine cancellation and report it as
            // UnknownServerError. Rethrowing lets the caller's scope cancel normally.
            if (e is CancellationException) throw e
            Timber.e(e)
            // e.cause may be null; the message still identifies the call in the ApiCalls tag.
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if (e is HttpException) {
                val response = e.response()
                // The error body is read into a string once here and reused for both the log entry
                // and the parsing below.
                val errorBody = response?.errorBody()?.string()
                Timber.e(
                    ResponseException(
                        errorBody = errorBody,
                        code = response?.code(),
                        request = response?.raw()?.request.toString()
                    )
                )
                // For example, a 404 with a body goes to parseErrorBody(404, body), while a 422
                // goes to parseUnprossesable. Only 401 skips the body and maps to
                // UnauthorizedException.
                when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    422 -> Result.failure(parseUnprossesable(response!!.code(), errorBody!!))
                    else -> Result.failure(parseErrorBody(response!!.code(), errorBody!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                // SocketTimeoutException is an IOException, so every transport failure, timeouts
                // included, is reported as NoInternet.
                Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                Result.failure(NetworkException.UnknownServerError)
            }
        }
    }

    /**
     * The enum name is lowercased for the path argument, so ContactType.Email is sent as "email".
     */
    fun getContactByType(type: ContactType): Single<Contact> {
        return networkApi.getContactByTypeRx(persistentStorage.getUserId(), type.name.lowercase())
            .map { it.toDomain() }
    }

    suspend fun getContact(type: ContactType): Result<Contact> {
        return try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.getContactByType(
                        persistentStorage.getUserId(), type.name.lowercase()
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if (e is HttpException) {
                val response = e.response()
                val errorBody = response?.errorBody()?.string()
                Timber.e(
                    ResponseException(
                        errorBody = errorBody,
                        code = response?.code(),
                        request = response?.raw()?.request.toString()
                    )
                )
                when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    422 -> Result.failure(parseUnprossesable(response!!.code(), errorBody!!))
                    else -> Result.failure(parseErrorBody(response!!.code(), errorBody!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                Result.failure(NetworkException.UnknownServerError)
            }
        }.map { it.toDomain() }
    }

    /**
     * The request type comes from typeName() rather than the lowercased enum name used by the
     * lookups. The created contact is returned as the remote model, not converted to domain.
     */
    fun createContact(contact: Contact): Single<ContactRemote> {
        return networkApi.createContactRx(
            persistentStorage.getUserId(), ContactCreateRequest(
                type = contact.type.typeName(),
                value = contact.value
            )
        )
    }

    /**
     * Same request as createContact, but errors are mapped by the shared catch logic instead of
     * reaching an Rx subscriber.
     */
    suspend fun createContactSuspend(contact: Contact): Result<ContactRemote> {
        return try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.createContact(
                        persistentStorage.getUserId(), ContactCreateRequest(
                            type = contact.type.typeName(),
                            value = contact.value
                        )
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if (e is HttpException) {
                val response = e.response()
                val errorBody = response?.errorBody()?.string()
                Timber.e(
                    ResponseException(
                        errorBody = errorBody,
                        code = response?.code(),
                        request = response?.raw()?.request.toString()
                    )
                )
                when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    422 -> Result.failure(parseUnprossesable(response!!.code(), errorBody!!))
                    else -> Result.failure(parseErrorBody(response!!.code(), errorBody!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                Result.failure(NetworkException.UnknownServerError)
            }
        }
    }

    /**
     * Always asks the server to verify the Email contact. The server reply is deserialized into
     * the same EmailVerifyRequest type that is sent.
     */
    suspend fun sendEmailVerifyRequest(): Result<EmailVerifyRequest> {
        return try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.sendEmailVerify(
                        persistentStorage.getUserId(), EmailVerifyRequest(
                            type = ContactType.Email.typeName()
                        )
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if (e is HttpException) {
                val response = e.response()
                val errorBody = response?.errorBody()?.string()
                Timber.e(
                    ResponseException(
                        errorBody = errorBody,
                        code = response?.code(),
                        request = response?.raw()?.request.toString()
                    )
                )
                when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    422 -> Result.failure(parseUnprossesable(response!!.code(), errorBody!!))
                    else -> Result.failure(parseErrorBody(response!!.code(), errorBody!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                Result.failure(NetworkException.UnknownServerError)
            }
        }
    }

    /**
     * On API 33 (TIRAMISU) and above, where posting notifications needs a runtime permission, it
     * asks the system whether this app's notifications are enabled. Below that it returns true
     * without checking.
     */
    fun isPushEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else true
    }
}
