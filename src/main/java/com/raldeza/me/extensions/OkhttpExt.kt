/*
 * Builds JSON requests and runs them synchronously on the calling thread, returning the raw
 * Response, which the caller must close.
 */
package com.raldeza.me.extensions

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

inline fun <reified T> OkHttpClient.post(url: String, body: T): Response {
    // Encodes with the default Json rather than the configured json instance; reified T lets the
    // serializer be resolved at the call site.
    val dataJson = Json.encodeToString(body).toRequestBody()
    val request = Request.Builder()
        .url(url)
        .header("Content-Type", "application/json")
        .post(dataJson)
        .build()
    return newCall(request).execute()
}

/**
 * Sends a GET with the token as a Bearer Authorization header.
 */
fun OkHttpClient.get(url: String, token: String): Response {
    val request = Request.Builder()
        .url(url)
        .header("Content-Type", "application/json")
        .header("Authorization", "Bearer $token")
        .get()
        .build()
    return newCall(request).execute()
}
