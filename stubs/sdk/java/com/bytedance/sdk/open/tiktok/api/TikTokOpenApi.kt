// Stand-in for the TikTok open SDK v1 (com.bytedance.sdk.open.tiktok.api.TikTokOpenApi). There is no
// TikTok app to ask, so authorize() answers at once as the SDK's callback does: it starts the
// caller's own <package>.tiktokapi.TikTokEntryActivity with an authorization response carrying a
// fresh random auth code and the request's state; handleIntent() reads that response back.
package com.bytedance.sdk.open.tiktok.api

import android.app.Activity
import android.content.Intent
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler
import java.security.SecureRandom
import java.util.Base64

class TikTokOpenApi internal constructor(private val activity: Activity) {

    fun authorize(request: Authorization.Request): Boolean {
        val code = ByteArray(24).also { SecureRandom().nextBytes(it) }
        val callerPackage = activity.packageName
        val intent = Intent()
            .setClassName(callerPackage, "$callerPackage.tiktokapi.TikTokEntryActivity")
            .putExtra(EXTRA_AUTH_CODE, Base64.getUrlEncoder().withoutPadding().encodeToString(code))
            .putExtra(EXTRA_STATE, request.state)
        activity.startActivity(intent)
        return true
    }

    /** Gives the intent's response to [handler].onResp, or calls onErrorIntent when it holds none. */
    fun handleIntent(intent: Intent?, handler: IApiEventHandler?): Boolean {
        val authCode = intent?.getStringExtra(EXTRA_AUTH_CODE)
        if (authCode == null) {
            handler?.onErrorIntent(intent)
            return false
        }
        handler?.onResp(Authorization.Response(authCode, intent.getStringExtra(EXTRA_STATE)))
        return true
    }

    private companion object {
        const val EXTRA_AUTH_CODE = "tiktok_stand_in.auth_code"
        const val EXTRA_STATE = "tiktok_stand_in.state"
    }
}
