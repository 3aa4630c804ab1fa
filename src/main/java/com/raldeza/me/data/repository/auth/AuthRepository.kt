/*
 * Authenticates against the backend with TikTok OAuth tokens and answers questions about the
 * session from stored prefs and the contacts list. getTickTokToken exchanges a TikTok
 * authorization code through a direct OkHttp call. It stores the resulting token in two places,
 * then checks it by fetching TikTok user info. The authByTickTok variants send an open id, access
 * token and refresh token through AuthApi. The onboarding and email checks treat an unauthorized
 * session as already complete, and a mutex serializes access to the geo flag.
 */
package com.raldeza.me.data.repository.auth

import com.raldeza.me.core.network.ApiResponse
import com.raldeza.me.core.network.api.AuthApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.request.auth.AuthRequest
import com.raldeza.me.data.model.request.auth.AuthTickTokRequest
import com.raldeza.me.data.model.response.auth.TickTokTokenRemote
import com.raldeza.me.data.repository.contacts.ContactsRepository
import com.raldeza.me.data.repository.tt.TikTokRepository
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.domain.model.auth.Token
import com.raldeza.me.domain.model.contacts.ContactType
import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.convertErrorBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import timber.log.Timber

/**
 * A singleton, so the one mutex below covers every caller of the geo flag.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val authApi: AuthApi,
    private val okHttpClient: OkHttpClient,
    private val dataStorePrefs: DataStorePrefs,
    private val persistentStorage: PersistentStorage,
    private val contactsRepository: ContactsRepository,
    private val tikTokRepository: TikTokRepository
) {
    /**
     * This lenient parser decodes the TikTok token response, skipping JSON fields that
     * TickTokTokenRemote lacks instead of failing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Serializes needSendGeo and setNeedSendGeo, so a read through this repository never overlaps
     * a write.
     */
    private val mutex = Mutex()

    /**
     * This is a cold flow: the backend call runs on each collection and emits exactly one item,
     * either a Success with the returned token or an Error carrying the exception.
     */
    fun authByTickTokToken(openId: String, token: String, refreshToken: String): Flow<ApiResponse<Token>> = flow {
        try {
            with(authApi.authByTickTok(AuthRequest(openId, token, refreshToken))) {
                emit(ApiResponse.Success(Token(this.token)))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine stops instead of receiving it
            // as an Error.
            if (e is CancellationException) throw e
            emit(ApiResponse.Error(e))
        }
    }

    suspend fun authByTickTokTokenSuspend(
        openId: String,
        token: String,
        refreshToken: String
    ): Result<String> {
        // getOrThrow rethrows anything runCatching caught, so the catch clauses below decide the
        // failure type.
        return try {
            runCatching {
                val result = authApi.authByTickTok(
                    request = AuthRequest(
                        openId = openId,
                        accessToken = token,
                        refreshToken = refreshToken
                    )
                ).token
                Result.success(result)
            }.getOrThrow()
        } catch (ex: HttpException) {
            // HTTP errors are mapped from their status code by convertErrorBody, and any other
            // non-cancellation exception becomes UnknownServerError.
            Result.failure(
                convertErrorBody(
                    ex.code(),
                    ex
                )
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(NetworkException.UnknownServerError)
        }
    }

    /**
     * Runs on the IO dispatcher because execute blocks. A Success needs both a 2xx response and a
     * following successful user-info fetch. The decoded remote model is returned, not the domain
     * token.
     */
    suspend fun getTickTokToken(code: String): ApiResponse<TickTokTokenRemote> =
        withContext(Dispatchers.IO) {
            try {
                // The base URL comes from the app.tiktok.url system property when set, otherwise
                // from the default host. The path is appended directly, so the property value must
                // end with a slash.
                val response = okHttpClient.newCall(
                    Request.Builder()
                        .url((System.getProperty("app.tiktok.url") ?: "https://open-api.tiktok.com/") + "oauth/access_token/")
                        .header(
                            "Content-Type",
                            "application/json"
                        )
                        .post(
                            Json.encodeToString(
                                AuthTickTokRequest(
                                    key = "YOUR_TIKTOK_CLIENT_KEY",
                                    secret = "YOUR_TIKTOK_CLIENT_SECRET",
                                    code = code,
                                    grantType = "authorization_code"
                                )
                            ).toRequestBody()
                        ).build()
                ).execute()
                // use closes the response on every exit, including when decoding throws.
                response.use {
                    if (response.isSuccessful) {
                        val result = json.decodeFromString<TickTokTokenRemote>(
                            response.body!!.string()
                        )
                        response.close()
                        val tikTokToken = result.mapToDomain()
                        // The token is stored before getUserInfo runs. It is kept even when that
                        // call fails and an Error is returned.
                        dataStorePrefs.saveTikTokTokenData(tikTokToken)
                        // The same token is also written as JSON under tt_data. commit writes
                        // synchronously, so the entry is saved before the user-info call starts.
                        persistentStorage.preferences.edit()
                            .putString("tt_data", persistentStorage.json.encodeToString(tikTokToken))
                            .commit()
                        val tikTokUserInfo = tikTokRepository.getUserInfo()
                        if (tikTokUserInfo.isSuccess) {
                            ApiResponse.Success(result)
                        } else {
                            ApiResponse.Error(NetworkException.UnknownServerError)
                        }
                    } else {
                        Timber.e(response.body.toString())
                        ApiResponse.Error(NetworkException.UnknownServerError)
                    }
                }
            } catch (e: Exception) {
                // Other exceptions are logged and returned as Error, such as a null body hitting
                // the !! or malformed JSON.
                if (e is CancellationException) throw e
                Timber.e(e)
                ApiResponse.Error(e)
            }
        }

    fun getAuthType(): Flow<AuthType?> = dataStorePrefs.getAuthType()

    fun saveTTCodeVer(codeVerifier: String) = persistentStorage.saveTTCodeVer(codeVerifier)

    /**
     * The backend offers no exchange of a Google server auth code, so this always fails.
     */
    suspend fun getAccessToken(authCode: String): Result<String> =
        Result.failure(NetworkException.UnknownServerError)

    /**
     * Authorized here only means a non-null, non-empty auth token is stored. The token is not
     * checked with the backend.
     */
    suspend fun isAuthorized(): Boolean = withContext(Dispatchers.IO) {
        !dataStorePrefs.getAuthToken().isNullOrEmpty()
    }

    /**
     * Returns true without a network call when not authorized, and otherwise true only when the
     * contact list is empty. A failed contacts load is thrown to the caller instead of becoming a
     * value.
     */
    suspend fun isNeedOnboardingComplete(): Boolean = withContext(Dispatchers.IO) {
        if (isAuthorized() == false) {
            return@withContext true
        }
        contactsRepository.getContactsSafe().let {
            if (it.isFailure == false) {
                it.getOrThrow().isEmpty()
            } else {
                // exceptionOrNull is never null for a failed Result, so the fallback only
                // satisfies the type.
                throw it.exceptionOrNull() ?: IllegalStateException()
            }
        }
    }

    /**
     * Unauthorized gives true and a failed contacts load gives false. Otherwise the result is true
     * only if some contact is a verified email.
     */
    suspend fun isEmailVerified(): Boolean = withContext(Dispatchers.IO) {
        if (isAuthorized() == false) {
            return@withContext true
        }
        contactsRepository.getContactsSafe().let {
            if (it.isSuccess) {
                it.getOrThrow().any { it.type == ContactType.Email && it.isVerified }
            } else {
                false
            }
        }
    }

    /**
     * Follows the same rules as isEmailVerified, but any email contact with a non-blank value
     * counts, verified or not.
     */
    suspend fun isEmailAdded(): Boolean = withContext(Dispatchers.IO) {
        if (isAuthorized() == false) {
            return@withContext true
        }
        contactsRepository.getContactsSafe().let {
            if (it.isSuccess) {
                it.getOrThrow().any { it.type == ContactType.Email && it.value.isNotBlank() }
            } else {
                false
            }
        }
    }

    suspend fun needSendGeo(): Boolean = withContext(Dispatchers.IO) {
        mutex.withLock { dataStorePrefs.needSendGeo() }
    }

    /**
     * runCatching catches and discards any failure from the write, so the caller gets no signal
     * either way.
     */
    suspend fun setNeedSendGeo(needSend: Boolean) {
        runCatching {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    dataStorePrefs.setNeedSendGeo(needSend)
                }
            }
        }
    }
}
