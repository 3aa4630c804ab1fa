/*
 * Receives the Facebook login outcome and turns it into UI feedback. Cancel and error show a
 * toast. Success passes the access token and its expiry date to the view model. Navigation runs
 * inside the view model's completion lambda, so the main route opens only after the save step
 * calls back.
 */
package com.raldeza.me.ui.screens.select_auth

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.raldeza.me.ui.navigation.Screen

internal class FacebookLoginCallback(
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val viewModel: SelectAuthViewModel,
    private val navController: NavController
) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        Log.e("Login", "onCancel()")
        isLoading.value = false
        Toast.makeText(context, "Login canceled!", Toast.LENGTH_LONG).show()
    }

    override fun onError(error: FacebookException) {
        Log.e("Login", error.message ?: "Unknown error")
        // Error clears the loading flag right away, while success clears it later, inside the save
        // callback.
        isLoading.value = false
        Toast.makeText(context, "Login failed with errors!", Toast.LENGTH_LONG).show()
    }

    override fun onSuccess(result: LoginResult) {
        Log.e("Login", "onSuccess")
        viewModel.saveFacebookAuthState(
            result.accessToken.token,
            ((result.accessToken.expires.time - System.currentTimeMillis()) / 1000).toInt()
        ) {
            isLoading.value = false
            navController.run {
                popBackStack()
                navigate(Screen.MainRoute.route)
            }
        }
    }
}
