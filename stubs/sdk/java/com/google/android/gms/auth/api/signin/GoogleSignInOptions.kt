// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignInOptions): what a
// sign-in asks for. Plain stand-in: nothing here talks to Google.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

class GoogleSignInOptions private constructor(
    val scopes: List<Scope>,
    val serverClientId: String?,
    val forceCodeForRefreshToken: Boolean,
) {
    class Builder(options: GoogleSignInOptions) {
        private val scopes = options.scopes.toMutableList()
        private var serverClientId = options.serverClientId
        private var forceCodeForRefreshToken = options.forceCodeForRefreshToken

        fun requestEmail(): Builder = apply { scopes += Scope("email") }

        fun requestId(): Builder = apply { scopes += Scope("openid") }

        fun requestScopes(scope: Scope, vararg more: Scope): Builder = apply { scopes += scope; scopes += more }

        fun requestServerAuthCode(serverClientId: String, forceCodeForRefreshToken: Boolean): Builder = apply {
            this.serverClientId = serverClientId
            this.forceCodeForRefreshToken = forceCodeForRefreshToken
        }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(scopes.distinctBy { it.scopeUri }, serverClientId, forceCodeForRefreshToken)
    }

    companion object {
        /**
         * The default holds only the profile scope here, while Play services' DEFAULT_SIGN_IN also
         * requests the user's ID, that is the openid scope.
         */
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(listOf(Scope("profile")), null, false)
    }
}
