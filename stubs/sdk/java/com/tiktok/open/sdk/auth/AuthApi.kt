// Stand-in for the TikTok open SDK v2 (com.tiktok.open.sdk.auth.AuthApi). Plain stand-in: sign-in
// through the TikTok app is not rebuilt, so authorize() starts nothing and gives false.
package com.tiktok.open.sdk.auth

import android.app.Activity
import android.util.Log

class AuthApi(private val activity: Activity) {

    enum class AuthMethod { TikTokApp }

    fun authorize(request: AuthRequest, authMethod: AuthMethod): Boolean {
        Log.w("TikTokAuthApi", "no TikTok app to authorize ${request.scope} for ${activity.packageName} ($authMethod)")
        return false
    }
}
