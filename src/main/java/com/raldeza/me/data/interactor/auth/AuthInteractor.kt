/*
 * Exchanges an authorization code for a platform token, trades it with the backend for a JWT,
 * stores the JWT and its user id in DataStorePrefs and PersistentStorage, then registers the
 * device for push. proceedAuth runs this chain on the IO dispatcher and returns any failure as a
 * failed Result. saveTikTokToken wraps it and records the TIK_TOK session only after success. Push
 * registration errors are logged and never fail sign-in, but cancellation is rethrown.
 */
package com.raldeza.me.data.interactor.auth

import com.raldeza.me.core.network.ApiResponse
import com.raldeza.me.core.network.jwt.JWTParser
import com.raldeza.me.data.model.response.auth.TickTokTokenRemote
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.repository.push.PushRepository
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.PersistentStorage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class AuthInteractor @Inject constructor(
    private val authRepository: AuthRepository,
    private val dataStorePrefs: DataStorePrefs,
    private val persistentStorage: PersistentStorage,
    private val pushRepository: PushRepository
) {

    suspend fun proceedAuth(code: String): Result<Boolean> = withContext(Dispatchers.IO) {
        val tokenResponse = authRepository.getTickTokToken(code)
        // An Error response fails at once, before any storage is touched.
        return@withContext when (tokenResponse) {
            is ApiResponse.Error -> {
                Timber.e("TT auth fail")
                Result.failure(IllegalStateException("TT Auth Fail"))
            }

            is ApiResponse.Success -> {
                // getOrThrow rethrows a failed mapCatching result, so runCatching turns it into
                // this function's failure.
                return@withContext runCatching {
                    val tickTokToken: TickTokTokenRemote = tokenResponse.data

                    authRepository.authByTickTokTokenSuspend(
                        openId = tickTokToken.data.openId,
                        token = tickTokToken.data.accessToken,
                        refreshToken = tickTokToken.data.refreshToken
                    ).mapCatching { savedToken ->
                        val tokenData = JWTParser.parseToken(savedToken)

                        dataStorePrefs.updateAuthToken(savedToken)
                        // This throws if the JWT has no id or the id is not numeric, after the
                        // token is already written to dataStorePrefs.
                        val userId = requireNotNull(tokenData.id).toLong()
                        dataStorePrefs.updateUserId(userId)

                        persistentStorage.saveAuthToken(savedToken)
                        persistentStorage.saveUserId(userId)

                        // Send deviceId
                        try {
                            val token = pushRepository.requestPushToken()
                            pushRepository.createPushDevice(token)
                        } catch (e: Exception) {
                            // Cancellation must propagate rather than be logged as a push failure.
                            if (e is CancellationException) throw e
                            Timber.e(e, "Send deviceId exception")
                        }

                        // Success is always true once storage is done, whatever happened with
                        // push.
                        true
                    }.getOrThrow()
                }
            }
        }
    }

    /**
     * The platforms the user has an open session with.
     */
    fun getAuthTypeList(): List<AuthType> = persistentStorage.getAuthStates()

    suspend fun setAuthType(authType: AuthType) = dataStorePrefs.setAuthType(authType)

    fun logOfFromAuth(authType: AuthType) = persistentStorage.clearAuthState(authType)

    /**
     * The auth state is saved only when proceedAuth succeeds; a failure passes through unchanged.
     */
    suspend fun saveTikTokToken(code: String): Result<Boolean> =
        proceedAuth(code).onSuccess { persistentStorage.saveAuthState(AuthType.TIK_TOK) }

    /**
     * The backend offers no Instagram sign-in, so this always fails.
     */
    suspend fun authByInstagram(accessToken: String, expiresIn: Int): Result<Boolean> =
        Result.failure(NetworkException.UnknownServerError)

    /**
     * This is the same push registration as in proceedAuth, callable on its own.
     */
    suspend fun sendPushToken() {
        try {
            pushRepository.createPushDevice(pushRepository.requestPushToken())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "Send deviceId exception")
        }
    }
}
