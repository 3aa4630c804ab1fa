// Stand-in for the TikTok open SDK v2 (com.tiktok.open.sdk.auth.AuthRequest): what an authorization asks for.
package com.tiktok.open.sdk.auth

class AuthRequest(
    val clientKey: String,
    val scope: String,
    val redirectUri: String,
    val codeVerifier: String,
    val autoAuthDisabled: Boolean,
)
