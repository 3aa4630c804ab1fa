// Stand-in for the TikTok open SDK v1 (com.bytedance.sdk.open.tiktok.TikTokOpenConfig): the app's client key.
package com.bytedance.sdk.open.tiktok

class TikTokOpenConfig(val clientKey: String)
