/*
 * Reads and updates the signed-in user's profile through NetworkApi and caches the results in
 * InMemoryStorage. Most calls run their network work on Dispatchers.IO and return a Result.
 * Failures pass through toFailureResult, which logs them and turns them into NetworkException
 * values, while coroutine cancellation is always rethrown. getFullProfileSafe builds a FullUser
 * from the profile (via getProfileSafe) and a TikTok user taken from saved preferences or
 * TikTokRepository. A private background scope handles fire-and-forget work: setting the
 * Crashlytics user id at construction and refreshing a cached profile.
 */
package com.raldeza.me.data.repository.user

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raldeza.me.core.base.exception.AppExceptions
import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.creator.CreatorRemote
import com.raldeza.me.data.model.remote.user.FlatFreeRequest
import com.raldeza.me.data.model.remote.user.ProfileBioRequest
import com.raldeza.me.data.model.remote.user.ProfileFacebookRequest
import com.raldeza.me.data.model.remote.user.ProfileInstagramRequest
import com.raldeza.me.data.model.remote.user.ProfileRemote
import com.raldeza.me.data.model.remote.user.ProfileRequest
import com.raldeza.me.data.model.remote.user.ProfileYoutubeRequest
import com.raldeza.me.data.repository.tt.TikTokRepository
import com.raldeza.me.domain.model.user.FullUser
import com.raldeza.me.domain.model.user.Profile
import com.raldeza.me.domain.model.user.TikTokUser
import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.InMemoryStorage
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import retrofit2.HttpException
import timber.log.Timber

@Singleton
class UserRepository @Inject constructor(
    internal val networkApi: NetworkApi,
    internal val dateStorePrefs: DataStorePrefs,
    internal val persistentStorage: PersistentStorage,
    private val inMemoryStorage: InMemoryStorage,
    private val tikTokRepository: TikTokRepository
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later background
     * refreshes still run; nothing here cancels this scope, so it lives as long as the singleton.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        coroutineScope.launch(Dispatchers.IO) {
            // Runs asynchronously so construction never waits on DataStorePrefs; a missing id is
            // sent as the text "null", because toString on a null value gives that.
            FirebaseCrashlytics.getInstance().setUserId(dateStorePrefs.getUserId().toString())
        }
    }

    suspend fun getProfile(): Profile {
        // A missing user id is thrown instead of wrapped, so callers without a try get the
        // exception directly.
        val userId = dateStorePrefs.getUserId() ?: throw AppExceptions.UnrecoverableException
        return networkApi.getProfile(userId).toDomain()
    }

    /**
     * Always goes to the network and never reads InMemoryStorage, unlike getProfileSafe.
     */
    suspend fun requestProfile(): Result<Profile> {
        return try {
            withContext(Dispatchers.IO) { Result.success(getProfile()) }
        } catch (e: Exception) {
            // CancellationException is an IllegalStateException, so without this rethrow it would
            // fall into the else branch of toFailureResult and become UnknownServerError instead
            // of stopping the caller.
            if (e is CancellationException) throw e
            e.toFailureResult()
        }
    }

    suspend fun getProfileSafe(): Result<Profile> {
        val profile: Profile? = inMemoryStorage.get(USER_KEY)
        if (profile != null) {
            // serve the cached profile and refresh it in the background
            coroutineScope.launch {
                try {
                    // requireNotNull throws IllegalArgumentException on a missing id, which is
                    // only logged here.
                    val userId = requireNotNull(dateStorePrefs.getUserId())
                    inMemoryStorage.set(USER_KEY, networkApi.getProfile(userId).toDomain())
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            return Result.success(profile)
        }
        // Cache miss: fetches the profile directly and maps failures the same way as
        // requestProfile.
        return try {
            withContext(Dispatchers.IO) { Result.success(getProfile()) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.toFailureResult()
        }
    }

    /**
     * With fromCache = true, a stored FullUser is returned without any network call; otherwise, or
     * on a cache miss, the FullUser is rebuilt and the cache overwritten.
     */
    suspend fun getFullProfileSafe(fromCache: Boolean = false): Result<FullUser> {
        return try {
            // from cache
            val cached = inMemoryStorage.get<FullUser>(FULL_USER_KEY)
            if (cached != null && fromCache) {
                return Result.success(cached)
            }
            // API if cache is empty or not requested
            val user = getProfileSafe().getOrThrow()
            // read from preferences
            val tt = persistentStorage.preferences
                .getString("tt_user", null)?.let {
                    // A stored "tt_user" JSON string wins over the TikTok API; malformed JSON
                    // throws and ends up as a failed Result, without falling back to the API.
                    persistentStorage.json
                        .decodeFromString<TikTokUser>(it)
                }
                // TT API call
                ?: tikTokRepository.getUserInfo().getOrThrow()
            val result = mapToFullUser(user, tt)
            inMemoryStorage.set(FULL_USER_KEY, result)
            Result.success(result)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Unlike the other methods, the exception is returned unmapped, so callers may see
            // whatever getProfileSafe, decoding or TikTokRepository produced.
            Timber.e(e)
            Result.failure(e)
        }
    }

    /**
     * Joins the two names with one space, for example "Ana" and "Lee" give "Ana Lee"; the account
     * name and avatar come from the TikTok user, and the TikTok URL comes from the profile.
     */
    private fun mapToFullUser(profile: Profile, tiktokUser: TikTokUser): FullUser {
        return FullUser(
            id = profile.id,
            fullName = "${profile.firstName} ${profile.lastName}",
            gender = profile.gender,
            birthday = profile.birthday,
            accountName = tiktokUser.accountName,
            avatarSmall = tiktokUser.avatarSmall,
            tiktokUrl = profile.tiktok
        )
    }

    fun saveUserCountry(name: String) = persistentStorage.saveUserCountry(name)

    /**
     * Falls back to "US" when no country has been saved.
     */
    fun getUserCountry() = persistentStorage.getUserCountry() ?: "US"

    suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        genderId: Int,
        serverDate: String?
    ): Result<Profile> {
        return try {
            withContext(Dispatchers.IO) {
                // This method reads the id from PersistentStorage, while getProfile reads it from
                // DataStorePrefs.
                val id = persistentStorage.getUserId()
                // The same id is sent both as the call's user argument and inside the request
                // body.
                Result.success(networkApi.updateProfile(id, ProfileRequest(id, firstName, lastName, genderId, serverDate)).toDomain())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.toFailureResult()
        }
    }

    suspend fun deleteUser(): Result<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                // deleteCreator returns a Response, which does not throw on an error status by
                // itself.
                val response = networkApi.deleteCreator(persistentStorage.getUserId())
                // Converting a non-2xx response into HttpException sends it through
                // toFailureResult, so a 401 still becomes UnauthorizedException.
                if (!response.isSuccessful) throw HttpException(response)
                Result.success(Unit)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.toFailureResult()
        }
    }

    suspend fun updateBio(bio: String?): Result<ProfileRemote> {
        return withContext(Dispatchers.IO) {
            // The id is read outside the try, so an exception from getUserId propagates instead of
            // becoming a failed Result.
            val id = persistentStorage.getUserId()
            return@withContext try {
                withContext(Dispatchers.IO) {
                    Result.success(networkApi.updateBio(id, ProfileBioRequest(id, bio)))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.toFailureResult()
            }
        }
    }

    suspend fun updateFb(fbUserName: String?): Result<ProfileRemote> {
        return withContext(Dispatchers.IO) {
            val id = persistentStorage.getUserId()
            return@withContext try {
                withContext(Dispatchers.IO) {
                    Result.success(networkApi.updateFacebook(id, ProfileFacebookRequest(id, fbUserName)))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.toFailureResult()
            }
        }
    }

    suspend fun updateYoutube(youtubeUserName: String?): Result<ProfileRemote> {
        return withContext(Dispatchers.IO) {
            val id = persistentStorage.getUserId()
            return@withContext try {
                withContext(Dispatchers.IO) {
                    Result.success(networkApi.updateYoutube(id, ProfileYoutubeRequest(id, youtubeUserName)))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.toFailureResult()
            }
        }
    }

    suspend fun updateInstagram(instagramUserName: String?): Result<ProfileRemote> {
        return withContext(Dispatchers.IO) {
            val id = persistentStorage.getUserId()
            return@withContext try {
                withContext(Dispatchers.IO) {
                    Result.success(networkApi.updateInstagram(id, ProfileInstagramRequest(id, instagramUserName)))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.toFailureResult()
            }
        }
    }

    suspend fun changeFlatFreeAmount(amount: Long): Result<ProfileRemote> {
        return withContext(Dispatchers.IO) {
            val id = persistentStorage.getUserId()
            return@withContext try {
                // The amount goes into the request's minFlatFee field, and the raw ProfileRemote
                // is returned without domain mapping.
                Result.success(networkApi.updateFlatFee(id, FlatFreeRequest(id, minFlatFee = amount)))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.toFailureResult()
            }
        }
    }

    suspend fun getCreator(): Result<CreatorRemote> {
        return withContext(Dispatchers.IO) {
            val id = persistentStorage.getUserId()
            return@withContext try {
                withContext(Dispatchers.IO) {
                    // Returns the remote CreatorRemote model as received.
                    Result.success(networkApi.getCreator(id))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.toFailureResult()
            }
        }
    }

    // Maps a failed network call to a failed Result
    private fun <T> Exception.toFailureResult(): Result<T> {
        Timber.e(this)
        // Also logs under the "ApiCalls" tag, with the cause and localized message.
        Timber.tag("ApiCalls").e(cause, "Call error: $localizedMessage")
        return when (this) {
            is HttpException -> {
                val response = this.response()
                val errorBody = response?.errorBody()?.string()
                // Wraps the error body, status code and request line in a ResponseException only
                // for logging.
                Timber.e(ResponseException(errorBody, response?.code(), response?.raw()?.request.toString()))
                when (this.code()) {
                    // A 401 maps to UnauthorizedException without reading the body.
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    // A 422 is parsed by parseUnprossesable; any other status, for example 500, is
                    // parsed by parseErrorBody; both get the code and the error body text.
                    422 -> Result.failure(parseUnprossesable(response!!.code(), errorBody!!))
                    else -> Result.failure(parseErrorBody(response!!.code(), errorBody!!))
                }
            }
            is SocketTimeoutException, is IOException -> {
                Timber.e(this)
                // SocketTimeoutException is itself an IOException, so every I/O failure, including
                // timeouts, is reported as NoInternet.
                Result.failure(NetworkException.NoInternet)
            }
            else -> {
                Timber.e(this)
                // Any other exception, for example a serialization or state error, is reported as
                // UnknownServerError.
                Result.failure(NetworkException.UnknownServerError)
            }
        }
    }

    companion object {
        /**
         * Key for the combined FullUser, which is written only by getFullProfileSafe.
         */
        private const val FULL_USER_KEY = "full_user_key"
        /**
         * Key for the plain Profile; it is separate from FULL_USER_KEY because the two caches hold
         * different types.
         */
        private const val USER_KEY = "user_key"
    }
}
