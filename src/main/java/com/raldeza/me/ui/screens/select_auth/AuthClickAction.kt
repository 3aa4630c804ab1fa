/*
 * Runs when a provider tile is clicked. It first raises the shared loading flag, then starts the
 * sign-in flow for the chosen AuthType. Facebook registers a FacebookLoginCallback and logs in
 * through the activity's result registry. YouTube goes through Google Sign-In and the given result
 * launcher. Every other type takes the TikTok path: it either starts tiktokIntent or asks the view
 * model to start token auth. Results arrive later through those objects, not through this method.
 */
package com.raldeza.me.ui.screens.select_auth

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.extensions.getActivity
import com.tiktok.open.sdk.core.appcheck.ITikTokAppCheck
import timber.log.Timber

/**
 * Because it implements () -> Unit, an instance can be passed wherever a plain no-argument lambda
 * is expected, such as a click handler.
 */
internal class AuthClickAction(
    private val item: AuthType,
    private val context: Context,
    private val gso: GoogleSignInOptions,
    private val tikTokApp: ITikTokAppCheck?,
    private val tiktokIntent: Intent,
    private val viewModel: SelectAuthViewModel,
    private val isLoading: MutableState<Boolean>,
    private val navController: NavController,
    private val googleAuthLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit{
    override fun invoke() {
        isLoading.value = true
        when (item) {
            AuthType.FACEBOOK -> {
                // The logIn overload used below takes an ActivityResultRegistryOwner, which this
                // smart cast on context supplies.
                if (context is ActivityResultRegistryOwner) {
                    // A new CallbackManager is made on every click. The same instance must reach
                    // both registerCallback and logIn so that the result is routed to
                    // FacebookLoginCallback.
                    val callbackManager =
                        CallbackManager.Factory.create()
                    LoginManager.getInstance()
                        .registerCallback(
                            callbackManager,
                            FacebookLoginCallback(
                                context,
                                isLoading,
                                viewModel,
                                navController
                            )
                        )
                    LoginManager.getInstance().logIn(
                        context,
                        callbackManager,
                        listOf(
                            "instagram_basic",
                            "instagram_manage_insights",
                            "public_profile"
                        )
                    )
                } else {
                    Log.e(
                        "Login",
                        "This login should only happens with an AndroidX activity."
                    )
                    isLoading.value = false
                }
            }

            AuthType.YOUTUBE -> {
                val signIn = GoogleSignIn.getClient(
                    context,
                    gso
                )

                val signInIntent = signIn.signInIntent
                // Signing out first drops the cached Google account so the chooser is shown again.
                // The launch sits in the completion listener, which fires whether sign-out
                // succeeded, failed or was cancelled.
                signIn.signOut()
                    .addOnCanceledListener {
                        Timber.d("Logout complete")
                    }
                    .addOnCompleteListener {
                        googleAuthLauncher
                            .launch(signInIntent)
                    }
                    .addOnFailureListener {
                        Timber.e(it)
                    }
            }

            else -> {
                // With no tikTokApp the prepared tiktokIntent is started. Otherwise the view model
                // runs token auth against the activity that getActivity finds for this context.
                if (tikTokApp == null) {
                    context.startActivity(tiktokIntent)
                } else {
                    viewModel
                        .startTokenAuth(context.getActivity())
                }
            }
        }
    }
}
