// Stand-in for the TikTok open SDK v2 (com.tiktok.open.sdk.auth.utils.PKCEUtils): a PKCE code verifier
// (RFC 7636: 32 random bytes, base64url without padding, 43 characters).
package com.tiktok.open.sdk.auth.utils

import java.security.SecureRandom
import java.util.Base64

object PKCEUtils {
    @JvmStatic
    fun generateCodeVerifier(): String {
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
