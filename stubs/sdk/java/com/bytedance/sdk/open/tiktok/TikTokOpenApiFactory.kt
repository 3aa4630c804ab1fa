// Stand-in for the TikTok open SDK v1 (com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory): init()
// keeps the app's client key; create() gives the api an activity works with.
package com.bytedance.sdk.open.tiktok

import android.app.Activity
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi

object TikTokOpenApiFactory {
    @Volatile
    private var config: TikTokOpenConfig? = null

    @JvmStatic
    fun init(config: TikTokOpenConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun create(activity: Activity): TikTokOpenApi = TikTokOpenApi(activity)
}
