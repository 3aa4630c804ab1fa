/*
 * Declares Retrofit calls for TikTok sign-in: exchanging an authorization code for a token, and
 * authenticating with the backend.
 */
package com.raldeza.me.core.network.api

import com.raldeza.me.data.model.request.auth.AuthRequest
import com.raldeza.me.data.model.response.auth.AuthResponse
import com.raldeza.me.domain.model.auth.AuthTokenTikTok
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TTAuthApi {
    @GET("tiktok")
    suspend fun getTTToken(
        @Query("code") code: String,
        @Query("scopes") scopes: String,
        @Query("codeVerifier") codeVerifier: String,
        @Query("state") state: String = "android-trade"
    ): AuthTokenTikTok

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/api/v1/authentication-by/tiktok")
    suspend fun authByTickTokPreprod(
        @Body request: AuthRequest
    ): AuthResponse

}
