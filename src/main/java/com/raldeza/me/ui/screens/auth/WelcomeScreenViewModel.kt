/*
 * Drives the welcome screen's TikTok sign-in. connectAccount starts the TikTok authorization, and
 * the result comes back through AuthListener, which the init block collects for as long as the
 * ViewModel lives. A success code is exchanged through AuthInteractor, and then the profile and
 * onboarding flag decide between main and onboarding navigation. Failures are reported through
 * SnackbarBridge. The UI receives everything else as WSEffect values on one channel, with progress
 * switched on when a result arrives.
 */
package com.raldeza.me.ui.screens.auth

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.interactor.auth.AuthInteractor
import com.raldeza.me.data.repository.auth.AuthListener
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.extensions.activity
import com.raldeza.me.ui.snackbar.SnackbarBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class WelcomeScreenViewModel @Inject constructor(
    private val authInteractor: AuthInteractor, private val userRepository: UserRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * A rendezvous channel: each send suspends until the screen receives it, and receiveAsFlow
     * hands each effect to only one collector.
     */
    private val _effect: Channel<WSEffect> = Channel()
    val effect: Flow<WSEffect> = _effect.receiveAsFlow()

    fun connectAccount(context: Context) {
        // The cast throws if the activity extension does not yield an Activity.
        val api = TikTokOpenApiFactory.create(context.activity as Activity)
        val req = Authorization.Request()

        // The scopes go in one comma-separated string; the authorization result arrives through
        // AuthListener rather than as a return value here.
        req.scope = "user.info.basic,video.list,user.info.profile,user.info.stats"
        api.authorize(req)
    }

    init {
        // Collection is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            AuthListener.subscribeToAuthListener()
                .onEach { code ->
                    _effect.send(WSEffect.SetProgress(true))
                    // AuthResult values other than Error and Success reach the empty else branch
                    // and do nothing more.
                    when (code) {
                        AuthListener.AuthResult.Error -> {
                            _effect.send(WSEffect.SetProgress(false))
                            Timber.tag("Auth").e("Error")
                        }

                        is AuthListener.AuthResult.Success -> {
                            // code.code is the authorization code from TikTok; the returned result
                            // is handled by onSuccess or onFailure below.
                            authInteractor.proceedAuth(code.code)
                                .onSuccess {
                                    Timber.tag("Auth").i("Proceed Auth Success")
                                    try {
                                        // The geo flag is set before the profile is loaded, so it
                                        // stays set even if getProfile throws.
                                        authRepository.setNeedSendGeo(true)
                                        // An exception from either repository call goes to the
                                        // catch block below instead of navigating.
                                        val user = userRepository.getProfile()
                                        val needOnboardingComplete =
                                            authRepository.isNeedOnboardingComplete()
                                        Timber.tag("Auth").i("Loaded user profile")
                                        _effect.send(WSEffect.SetProgress(false))
                                        // An empty profile or unfinished onboarding leads to onboarding
                                        if (!user.isEmpty && !needOnboardingComplete) {
                                            _effect.send(WSEffect.NavToMain)
                                        } else {
                                            _effect.send(WSEffect.NavToOnboarding)
                                        }
                                    } catch (e: Exception) {
                                        _effect.send(WSEffect.SetProgress(false))
                                        Timber.tag("Auth").e("Get User Error")
                                        SnackbarBridge.send(
                                            SnackbarBridge.SnackBarType.Error(
                                                if (e is NetworkException) {
                                                    // The NetworkException message is shown as is, and a
                                                    // null message becomes an empty string.
                                                    e.message.orEmpty()
                                                } else {
                                                    "Failed to load profile! If the error persists, contact support"
                                                }
                                            )
                                        )
                                    }
                                }
                                .onFailure { error ->
                                    _effect.send(WSEffect.SetProgress(false))
                                    Timber.tag("Auth").e("Auth Error")
                                    SnackbarBridge.send(
                                        SnackbarBridge.SnackBarType.Error(
                                            if (error is NetworkException) {
                                                error.message.orEmpty()
                                            } else {
                                                "Auth error! If the error persists, contact support"
                                            }
                                        )
                                    )
                                }
                        }

                        else -> {}
                    }
                }
                .catch {
                    // This catches exceptions from the listener or from onEach. Once it runs, the
                    // flow completes, so later auth results are not collected.
                    _effect.send(WSEffect.SetProgress(false))
                }
                .collect()
        }
    }
}
