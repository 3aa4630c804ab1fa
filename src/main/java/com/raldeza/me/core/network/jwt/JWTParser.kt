/*
 * Takes the id claim from a JWT by Base64url-decoding the token's middle part and reading it as a
 * JSON object.
 */
package com.raldeza.me.core.network.jwt

import android.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Reads the claims of a JWT's payload. The signature is not checked.
 */
object JWTParser {

    data class TokenData(val id: String?)

    fun parseToken(token: String): TokenData {
        /**
         * "a.b.c" yields "b". A token without a dot yields TokenData(null).
         */
        val payload = token.split(".").getOrNull(1) ?: return TokenData(null)
        val text = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        val claims = Json.parseToJsonElement(text).jsonObject
        /**
         * {"id":42} gives "42". A missing id, or one that is an object or array, gives null.
         */
        return TokenData(id = (claims["id"] as? JsonPrimitive)?.content)
    }
}
