// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignIn,
// GoogleSignInClient, GoogleSignInAccount). Plain stand-in: sign-in is not rebuilt, so no intent
// ever carries an account and reading one fails with an ApiException.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    /** Status code of a sign-in that did not happen. */
    private const val SIGN_IN_FAILED = 12500

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(context)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        Tasks.forException(ApiException(SIGN_IN_FAILED, "Google sign-in is not available in this build"))
}

class GoogleSignInClient internal constructor(private val context: Context) {
    /** An intent no activity answers: the stand-in has no sign-in screen. */
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.packageName)

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

class GoogleSignInAccount(val serverAuthCode: String?)
