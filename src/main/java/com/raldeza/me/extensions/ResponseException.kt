package com.raldeza.me.extensions

/**
 * Logged for a failed HTTP call: the error body, the status code and the request it answered.
 */
class ResponseException(
    val errorBody: String?,
    val code: Int?,
    val request: String?
) : Throwable("Response error: code=$code, request=$request, body=$errorBody")
