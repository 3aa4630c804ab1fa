/*
 * Retrofit authentication call: posts an AuthRequest and returns the AuthResponse, throwing
 * HttpException on non-2xx.
 */
package com.raldeza.me.core.network.api

import com.raldeza.me.data.model.request.auth.AuthRequest
import com.raldeza.me.data.model.response.auth.AuthResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("v1/authentication-by-tiktok-token")
    suspend fun authByTickTok(@Body request: AuthRequest): AuthResponse
}
