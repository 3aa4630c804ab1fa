/*
 * Singleton that turns a JSON string into any serializable type using the injected Json instance;
 * malformed input makes the decode throw.
 */
package com.raldeza.me.data.repository.remoteconfig

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class FeatureParamsRepository @Inject constructor(
    val json: Json,
) {

    /**
     * T is reified so its serializer is resolved at each call site; json must stay public because
     * this public inline function reads it.
     */
    inline fun <reified T> parseJsonFlag(jsonValue: String): T {
        return json.decodeFromString<T>(jsonValue)
    }

}
