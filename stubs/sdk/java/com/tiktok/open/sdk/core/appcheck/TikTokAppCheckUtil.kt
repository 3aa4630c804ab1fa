// Stand-in for the TikTok open SDK v2 (com.tiktok.open.sdk.core.appcheck.TikTokAppCheckUtil). Plain
// stand-in: no TikTok app is ever found, so callers take their browser path.
package com.tiktok.open.sdk.core.appcheck

import android.content.Context

object TikTokAppCheckUtil {
    @JvmStatic
    fun getInstalledTikTokApp(context: Context): ITikTokAppCheck? = null
}
