/*
 * Exchanges third-party sign-in credentials for the app's own auth token and stores the resulting
 * session, reporting progress through a loading flag. Both public entry points call
 * AuthRepository.authByTickTokTokenSuspend. Inside mapCatching they record AuthType.TIK_TOK,
 * decode the returned JWT for its user id, and write the token and id to both DataStorePrefs and
 * PersistentStorage. The loading flag is raised before the work starts and cleared in both the
 * success and failure branches, after which the caller's runToMain callback runs. authByTikTokCode
 * first trades an authorization code for the token triple through TTAuthApi, then joins the same
 * path.
 */
package com.raldeza.me

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.network.api.TTAuthApi
import com.raldeza.me.core.network.jwt.JWTParser
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.data.repository.push.PushRepository
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.PersistentStorage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient

class MainActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val dataStorePrefs: DataStorePrefs,
    private val persistentStorage: PersistentStorage,
    private val pushRepository: PushRepository,
    private val okHttpClient: OkHttpClient,
    private val ttAuthApi: TTAuthApi
) : ViewModel() {


    /**
     * Backing flag that is true while an auth request is in flight; it is exposed read-only as
     * loading.
     */
    private val _loadingState = MutableStateFlow( false)
    val loading = _loadingState.asStateFlow()

    /**
     * Takes an open id, access token and refresh token the caller already holds. runToMain is
     * invoked whether the exchange succeeds or fails, so the caller moves on either way.
     */
    fun authByTikTok(openId: String, token: String, refreshToken: String, runToMain: () -> Unit) {

        viewModelScope.launch {
            _loadingState.value = true
            async{
                // The repository call suspends until its result is ready, so res is
                // already a plain Result when the branches below read it.
                val res =
                    authRepository.authByTickTokTokenSuspend(openId, token, refreshToken)
                        .mapCatching { authToken: String ->
                            persistentStorage.saveAuthState(AuthType.TIK_TOK)
                            dataStorePrefs.setAuthType(AuthType.TIK_TOK)
                            // An exception here, such as a null id claim or an id that is not
                            // numeric, is captured by mapCatching and turns res into a failure.
                            // The two auth-type writes made just before it are kept.
                            val userId = requireNotNull(JWTParser.parseToken(authToken).id).toLong()
                            dataStorePrefs.updateAuthToken(authToken)
                            persistentStorage.saveAuthToken(authToken)
                            dataStorePrefs.updateUserId(userId)
                            persistentStorage.saveUserId(userId)
                            Log.e("AUTHTikTok", " userId=${userId}")
                        }
                // Only one of these two branches runs for a given Result, and each clears the
                // loading flag before calling runToMain.
                res.onSuccess {
                    Log.e("AUTHTikTok", "onSuccess runToMain()")
                    _loadingState.value = false
                    runToMain()
                }
                res.onFailure {
                    Log.e("AUTHTikTok", "onFailure runToMain()")
                    _loadingState.value = false
                    runToMain()

                }
            }

        }

    }

    /**
     * Starts from an authorization code. The code, a fixed scope list and the stored code verifier
     * go to getTTToken, whose open_id, access_token and refresh_token feed the same exchange as
     * authByTikTok.
     */
    fun authByTikTokCode (code:String, runToMain: () -> Unit) {
        // Runs on Dispatchers.IO, so the flag and runToMain are touched from a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            _loadingState.value = true
            try {
                val ttCodeVer = persistentStorage.getTTCodeVer()
                val responseList = ttAuthApi.getTTToken(
                    code,
                    "user.info.basic,user.info.profile,user.info.stats",
                    ttCodeVer
                )
                async {
                    val res = runBlocking {
                        authRepository.authByTickTokTokenSuspend(
                            responseList.open_id,
                            responseList.access_token,
                            responseList.refresh_token
                        ).mapCatching { authToken: String ->
                            persistentStorage.saveAuthState(AuthType.TIK_TOK)
                            dataStorePrefs.setAuthType(AuthType.TIK_TOK)
                            val userId = requireNotNull(JWTParser.parseToken(authToken).id).toLong()
                            dataStorePrefs.updateAuthToken(authToken)
                            persistentStorage.saveAuthToken(authToken)
                            dataStorePrefs.updateUserId(userId)
                            persistentStorage.saveUserId(userId)
                            Log.e("AUTHTikTok", " userId=${userId}")
                        }
                    }
                    res.onSuccess {
                        Log.e("AUTHTikTok", "onSuccess runToMain()")
                        _loadingState.value = false
                        runToMain()
                    }
                    res.onFailure {
                        Log.e("AUTHTikTok", "onFailure runToMain()")
                        _loadingState.value = false
                        runToMain()

                    }
                }

            }catch (e:Exception){
                // Only exceptions thrown before async starts, such as from getVerifier lookup or
                // getTTToken, are caught here. In that case the loading flag is cleared and
                // runToMain is called.
                Log.e("AUTHTikTok","ERROR=$e")
                _loadingState.value = false
                runToMain()
            }

        }

    }

    /**
     * Stores a given JWT and its decoded user id, following the same steps as the mapCatching
     * blocks but without calling dataStorePrefs.setAuthType. requireNotNull throws
     * IllegalArgumentException when the id is null.
     */
    private suspend fun setTikTokToken(token: String) {
        persistentStorage.saveAuthState(AuthType.TIK_TOK)
        val info = JWTParser.parseToken(token)

           dataStorePrefs.updateAuthToken(token)
           val userId = requireNotNull(info.id).toLong()
          dataStorePrefs.updateUserId(userId)
           persistentStorage.saveAuthToken(token)
           persistentStorage.saveUserId(userId)
    }
}
