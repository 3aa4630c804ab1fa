/*
 * Reacts to auth-flow effects by updating the shared loading flag and sending navigation to the
 * main route. Each navigating branch pops the current back-stack entry before it navigates, so the
 * select-auth screen is replaced instead of staying below the main route. Effects it does not
 * match fall to the empty branch.
 */
package com.raldeza.me.ui.screens.select_auth

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.auth.WSEffect

internal class SelectAuthEffectHandler(private val navController: NavController, private val isLoading: MutableState<Boolean>) {
    suspend operator fun invoke(effect: WSEffect) {
        effect.apply {
            when (effect) {
                WSEffect.NavToOnboarding -> {
                    Log.d("Auth", "Prepare to navigate")
                    isLoading.value = false
                    navController.run {
                        popBackStack()
                        navigate(Screen.Onboarding1.route)
                    }
                }
                is WSEffect.SetProgress -> {
                    // SetProgress only turns the spinner on or off; the navigation effects move on.
                    isLoading.value = effect.show
                    Log.d("Auth", "isLoading = ${isLoading.value}")
                }
                WSEffect.NavToMain -> {
                    isLoading.value = false
                    navController.run {
                        popBackStack()
                        navigate(Screen.MainRoute.route)
                    }
                }
                else -> {}
            }
        }
    }
}
