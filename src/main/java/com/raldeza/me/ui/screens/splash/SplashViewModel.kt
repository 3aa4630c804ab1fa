/*
 * Decides where the app goes after the splash screen. The initial state carries the build's debug
 * flag, and in debug builds the init block also adds the stored server stand. On CheckAuthorize a
 * coroutine reads the authorization and onboarding status, then emits exactly one Navigate effect:
 * welcome, error, onboarding or main. Only the init block changes state; routing goes solely
 * through setEffect.
 */
package com.raldeza.me.ui.screens.splash

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.interactor.auth.LogoutInteractor
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.data.repository.network.NetworkStandRepository
import com.raldeza.me.extensions.isDebugBuild
import com.raldeza.me.extensions.onIO
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.error.ErrorCounter
import com.raldeza.me.ui.screens.splash.SplashContract.SplashEvent
import com.raldeza.me.ui.screens.splash.SplashContract.SplashSideEffect
import com.raldeza.me.ui.screens.splash.SplashContract.SplashViewState
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val logoutInteractor: LogoutInteractor,
    private val networkStandRepository: NetworkStandRepository
) : BaseViewModel<SplashEvent, SplashViewState, SplashSideEffect>() {
    override fun setInitialState(): SplashViewState =
        SplashViewState(isDebugBuild = isDebugBuild)

    init {
        // In release builds the stand stays null, matching EmptyState's default.
        if (isDebugBuild) {
            setState {
                copy(stand = networkStandRepository.getServerStand())
            }
        }
    }

    override fun handleEvents(event: SplashEvent) {
        when (event) {
            SplashEvent.CheckAuthorize -> {
                viewModelScope.launch {
                    // Read before the try, so an exception thrown here is not handled by the catch
                    // below.
                    val isAuthorized = authRepository.isAuthorized()
                    val isNeedOnboarding = try {
                        authRepository.isNeedOnboardingComplete()
                    } catch (exception: Exception) {
                        // An unauthorized response clears the session and routes to welcome
                        // without consulting ErrorCounter.
                        if (exception is NetworkException.UnauthorizedException) {
                            logoutInteractor.invoke()
                            setEffect {
                                SplashSideEffect.Navigate(Screen.WelcomeScreen.route)
                            }
                        } else {
                            // After repeated failures the session is cleared
                            if (ErrorCounter.isEnough()){
                                // Resetting first means the count starts over after this forced
                                // logout.
                                ErrorCounter.reset()
                                onIO { logoutInteractor.invoke() }
                                setEffect {
                                    SplashSideEffect.Navigate(Screen.WelcomeScreen.route)
                                }
                            } else {
                                setEffect {
                                    SplashSideEffect.Navigate(Screen.ErrorScreen.route)
                                }
                            }
                            // Stack traces are printed only for failures other than unauthorized.
                            exception.printStackTrace()
                        }
                        // Skips the routing block below, so each failure path emits only its own
                        // Navigate effect.
                        return@launch
                    }
                    setEffect {
                        // For example, authorized with onboarding needed goes to Onboarding1,
                        // authorized without it goes to MainRoute, and not authorized goes to
                        // WelcomeScreen whatever the onboarding result.
                        when {
                            isAuthorized -> {
                                if (isNeedOnboarding) SplashSideEffect.Navigate(Screen.Onboarding1.route)
                                else SplashSideEffect.Navigate(Screen.MainRoute.route)
                            }
                            else -> SplashSideEffect.Navigate(Screen.WelcomeScreen.route)
                        }
                    }
                }
            }
        }
    }

}
