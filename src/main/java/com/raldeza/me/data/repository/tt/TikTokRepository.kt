/*
 * Fetches the signed-in TikTok user's profile from the TikTok open API and caches it locally. The
 * token stored under "tt_data" in PersistentStorage supplies the access token sent with the
 * request. The JSON reply is decoded, mapped to the domain user and saved under "tt_user". When no
 * token is stored, a failure is returned and no request is made.
 */
package com.raldeza.me.data.repository.tt

import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.user.TikTokUserResponse
import com.raldeza.me.domain.model.auth.TikTokToken
import com.raldeza.me.domain.model.user.TikTokUser
import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.get
import com.raldeza.me.extensions.safeNetworkCall
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

@Singleton
class TikTokRepository @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val json: Json,
    private val dataStorePrefs: DataStorePrefs,
    private val persistentStorage: PersistentStorage
) {
    suspend fun getUserInfo(): Result<TikTokUser> {
        return withContext(Dispatchers.IO) {
            // A missing token skips the request and falls through to the UnknownServerError
            // failure below.
            val storageToken = persistentStorage.get<TikTokToken>("tt_data")
            storageToken?.let { token ->
                val httpUrl = "${API_URL}v2/user/info/".toHttpUrlOrNull()

                // Produces the single comma-separated value
                // "open_id,union_id,avatar_url,display_name,avatar_url_100" for the fields
                // parameter.
                val queryParams = listOf("open_id", "union_id", "avatar_url", "display_name", "avatar_url_100").joinToString(",")

                val url = httpUrl?.newBuilder()
                    ?.addQueryParameter("fields", queryParams)
                    ?.build()

                safeNetworkCall {
                    val response = okHttpClient.get(url.toString(), token.accessToken)
                    val body = json.decodeFromString<TikTokUserResponse>(
                        response.body!!.string()
                    ).data.user.toDomain()
                    // Cache the fetched user locally
                    persistentStorage.put("tt_user", body)
                    body
                }
            } ?: run {
                Result.failure(NetworkException.UnknownServerError)
            }
        }
    }

    companion object {
        /**
         * The getter is read on every access, so the system property is honoured per call. The
         * default ends in a slash because paths are appended to it directly.
         */
        private val API_URL: String
            get() = System.getProperty("app.tiktok.url") ?: "https://open.tiktokapis.com/"
    }
}
