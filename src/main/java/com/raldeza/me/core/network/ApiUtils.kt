/*
 * Decodes a JWT's segments with URL-safe Base64 as UTF-8 and concatenates them, rethrowing any
 * decoding failure as a RuntimeException.
 */
package com.raldeza.me.core.network

import android.util.Base64
import java.nio.charset.Charset

internal object ApiUtils {

    /**
     * Decode JWT Token received from remote server
     *
     */
    fun getDecodedJwt(jwt: String): String {
        val builder = StringBuilder()
        for ((index, j) in jwt.split("[.]".toRegex())
            .toTypedArray().withIndex()) {
            // Only segments 0 and 1 (header, payload) are kept; for a.b.c, c is skipped.
            if (index > 1) break
            try {
                builder.append(String(android.util.Base64.decode(j.toByteArray(charset("UTF-8")), android.util.Base64.URL_SAFE), Charsets.UTF_8))
            } catch (e: Exception) {
                throw RuntimeException("Couldnt decode jwt", e)
            }

        }

        return builder.toString()
    }
}
