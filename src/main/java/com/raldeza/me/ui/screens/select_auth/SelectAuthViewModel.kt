/*
 * Runs the sign-in choice screen: it exposes the stored auth type and the offered auth types as
 * state flows, plus one-shot UI effects through a channel read as a flow. A Facebook token goes
 * through the interactor, and the outcome is either the caller's callback or an error snackbar. A
 * Google sign-in intent is unpacked into a server auth code, which the repository exchanges. The
 * TikTok path saves a PKCE code verifier, then starts app authorization, and its results arrive
 * later through AuthListener.
 */
package com.raldeza.me.ui.screens.select_auth

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.interactor.auth.AuthInteractor
import com.raldeza.me.data.repository.auth.AuthListener
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.ui.screens.auth.WSEffect
import com.raldeza.me.ui.snackbar.SnackbarBridge
import com.tiktok.open.sdk.auth.AuthApi
import com.tiktok.open.sdk.auth.AuthRequest
import com.tiktok.open.sdk.auth.utils.PKCEUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

const val MY_CLIENT_ID = "YOUR_CLIENT_ID.apps.googleusercontent.com"

class SelectAuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val authInteractor: AuthInteractor,
) : ViewModel() {

    /**
     * Null until the repository's flow first emits; the first launch in init then keeps it in step
     * with every later emission for the life of viewModelScope.
     */
    private val _authType = MutableStateFlow<AuthType?>(null)
    val authType = _authType.asStateFlow()

    private val _authList = MutableStateFlow<List<AuthType>>(emptyList())
    val authList = _authList.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands each
     * effect to one collector only, so effects are not replayed on resubscription.
     */
    private val _effect = Channel<WSEffect>()
    val effect = _effect.receiveAsFlow()

    init {
        viewModelScope.launch {
            authRepository.getAuthType().collect {
                _authType.value = it
            }
        }

        // Loaded once on the IO dispatcher; collectors see an empty list until getAuthTypeList
        // returns.
        viewModelScope.launch(Dispatchers.IO) {
            _authList.value = authInteractor.getAuthTypeList()
        }
    }

    // Listens for the TikTok auth callback and completes the login with the received code.
    private fun saveTikTokAuth(success: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            Timber.tag("AuthTIK_TOK").e("saveTikTokAuth")
            AuthListener.subscribeToAuthListener()
                .onEach {
                    // Progress is switched on for every result, including Error, which then
                    // switches it straight back off.
                    _effect.send(WSEffect.SetProgress(true))
                    when (it) {
                        AuthListener.AuthResult.Error -> {
                            _effect.send(WSEffect.SetProgress(false))
                            Timber.tag("AuthTIK_TOK").e("Error")
                        }
                        is AuthListener.AuthResult.Success -> {
                            // async followed at once by await runs the three saves in order and
                            // waits for them, so the profile is fetched only after the token and
                            // auth type are stored.
                            async {
                                authInteractor.saveTikTokToken(it.code)
                                authInteractor.setAuthType(AuthType.TIK_TOK)
                                authRepository.setNeedSendGeo(true)
                            }.await()

                            val user = userRepository.getProfile()

                            Log.e("AuthTIK_TOK", "user = $user")
                            _effect.send(WSEffect.NavToMain)
                        }
                    }
                }
                .catch {
                    _effect.send(WSEffect.SetProgress(false))
                }
                .collect()
        }
    }

    fun saveFacebookAuthState(
        accessToken: String,
        expiresIn: Int,
        success: () -> Unit
    ) {
        viewModelScope.launch {
            // Returns a Kotlin Result; on success FACEBOOK is stored as the auth type before the
            // caller's callback runs.
            authInteractor.authByInstagram(accessToken, expiresIn)
                .onSuccess {
                    Timber.tag("Auth").e("AuthFacebook Success")
                    authInteractor.setAuthType(AuthType.FACEBOOK)
                    success()
                }
                .onFailure {
                    _effect.send(WSEffect.SetProgress(false))
                    Timber.tag("Auth").e("Auth Error")
                    Log.e("FaceBook Auth Error", it.toString())

                    // Only a ServerException with code 101 gets the fixed support text; any other
                    // NetworkException shows its own message, for example a ServerException with
                    // code 500, and every other throwable gets the generic text.
                    val errorMessage = when(it) {
                        is NetworkException -> {
                            if (it is NetworkException.ServerException && it.code == 101) {
                                "Authentication failed. Please contact support support@app.example"
                            } else {
                                it.message
                            }
                        }
                        else -> "Auth error! If the error persists, contact support"
                    }

                    SnackbarBridge.send(SnackbarBridge.SnackBarType.Error(errorMessage.orEmpty()))
                }
        }
    }

    fun googleSignInResult(data: Intent?, success: () -> Unit) {
        viewModelScope.launch {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                // getResult throws ApiException when sign-in failed; that case is only logged, so
                // success is never called.
                val account = task.getResult(ApiException::class.java)
                val authCode = account?.serverAuthCode

                // Exchanges the server auth code for an access token when one is present.
                if (authCode != null) {
                    async {
                        authRepository.getAccessToken(authCode)
                    }.await()
                }

                // Sent whether or not an auth code was present.
                authInteractor.sendPushToken()

                Log.e("GoogleSignIn", "authCode received = ${authCode != null}")
                success()
            } catch (exception: ApiException) {
                Timber.e("signInResult:failed code=" + exception.statusCode)
            }
        }
    }

    fun startTokenAuth(activity: AppCompatActivity?) {
        // The same verifier is stored through the repository and passed into the request, and it
        // is saved before authorization starts.
        val codeVerifier = PKCEUtils.generateCodeVerifier()
        authRepository.saveTTCodeVer(codeVerifier)
        Log.e("AUTHTikTok", "verifyCode saved")

        val request = AuthRequest(
            "YOUR_TIKTOK_CLIENT_KEY",
            "user.info.basic,user.info.profile,user.info.stats",
            "https://creator.example/tiktok",
            codeVerifier,
            false
        )

        // With a null activity nothing is launched, although the verifier has already been saved.
        activity?.let {
            AuthApi(it).authorize(
                request,
                AuthApi.AuthMethod.TikTokApp
            )
        }
    }
}
