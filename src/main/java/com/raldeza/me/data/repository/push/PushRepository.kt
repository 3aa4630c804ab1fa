/*
 * Registers this device for push notifications with the backend and keeps its token current.
 * createPushDevice derives a stable device id from the Android ID, then looks the device up for
 * the stored user. If the lookup fails it creates the device, if the token differs it updates it,
 * and otherwise it returns the fetched device. Non-cancellation exceptions from these calls become
 * failed Results through mapError, and the time-zone offset sent with them comes from
 * getFormattedTimeZone. requestPushToken fetches a Firebase token that can serve as the pushToken
 * argument.
 */
package com.raldeza.me.data.repository.push

import android.content.Context
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.push.PushDeviceRemote
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

@Singleton
class PushRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage
) {
    // Creates the push device when the server has none, otherwise updates it if its token differs
    suspend fun createPushDevice(
        pushToken: String
    ): Result<PushDeviceRemote> {
        // nameUUIDFromBytes builds a name-based UUID, so the same Android ID always yields the
        // same id string across calls. The !! throws if the setting is null.
        val deviceIdUUID =
            UUID.nameUUIDFromBytes(
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )!!.toByteArray()
            ).toString()

        // Any failure of the lookup, whatever its mapped cause, leads to a create attempt below.
        val deviceResult = try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.getPushDevice(
                        userId = persistentStorage.getUserId(),
                        deviceId = deviceIdUUID
                    )
                )
            }
        } catch (e: Exception) {
            // Catching Exception would also catch coroutine cancellation, so it is rethrown rather
            // than turned into a failed Result.
            if (e is CancellationException) throw e
            mapError(e = e)
        }
        // Computed once so the create and update branches send the same offset.
        val formattedTimeZone = getFormattedTimeZone()
        return when {
            deviceResult.isFailure -> {
                try {
                    withContext(Dispatchers.IO) {
                        Result.success(
                            networkApi.createPushDevice(
                                userId = persistentStorage.getUserId(),
                                pushDeviceRemote = PushDeviceRemote(
                                    deviceId = deviceIdUUID,
                                    token = pushToken,
                                    os = "android",
                                    appVersion = "1.2.4",
                                    timeZoneOffset = formattedTimeZone,
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    mapError(e = e)
                }
            }
            // A matching token returns the fetched device as is, without sending pushToken.
            requireNotNull(deviceResult.getOrNull()).token == pushToken -> deviceResult
            else -> {
                try {
                    withContext(Dispatchers.IO) {
                        Result.success(
                            networkApi.updatePushDevice(
                                userId = persistentStorage.getUserId(),
                                deviceId = deviceIdUUID,
                                pushDeviceRemote = PushDeviceRemote(
                                    deviceId = deviceIdUUID,
                                    token = pushToken,
                                    os = "android",
                                    appVersion = "1.2.4",
                                    timeZoneOffset = formattedTimeZone,
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    mapError(e = e)
                }
            }
        }
    }

    /**
     * Logs the exception and maps it to a failed Result. HTTP 401 becomes UnauthorizedException,
     * 422 is parsed by parseUnprossesable, and any other HTTP code by parseErrorBody. A non-HTTP
     * IOException becomes NoInternet, and anything else becomes UnknownServerError.
     */
    private fun mapError(e: Exception): Result<PushDeviceRemote> {
        Timber.e(e)
        Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
        return when (e) {
            is HttpException -> {
                // The error body can be read only once, so it is kept in errorBody and reused by
                // the parsers below.
                val errorBody = e.response()?.errorBody()?.string()
                val code = e.response()?.code()
                val request = e.response()?.raw()?.request
                Timber.e(ResponseException(errorBody, code, request.toString()))
                when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    422 -> Result.failure(
                        parseUnprossesable(
                            e.response()!!.code(),
                            errorBody!!
                        )
                    )
                    else -> Result.failure(parseErrorBody(e.response()!!.code(), errorBody!!))
                }
            }
            is SocketTimeoutException, is IOException -> {
                Timber.e(e)
                Result.failure(NetworkException.NoInternet)
            }
            else -> {
                Timber.e(e)
                Result.failure(NetworkException.UnknownServerError)
            }
        }
    }

    /**
     * Formats the current offset from UTC as a sign followed by two-digit hours and minutes. For a
     * raw offset of 20,700,000 ms the result is 5 hours and 45 minutes, giving "+05:45".
     */
    private fun getFormattedTimeZone(): String {
        val timeZone = TimeZone.getDefault()
        var offsetInMillis: Int = timeZone.rawOffset

        // Daylight saving is added only while it is in effect now, so the offset matches the
        // current local time.
        if (timeZone.inDaylightTime(Date())) {
            offsetInMillis += timeZone.dstSavings
        }
        // Integer division truncates toward zero, so both parts carry the sign. For example,
        // -12,600,000 ms gives -3 hours and -30 minutes, and abs below turns them into "-03:30".
        val hours = offsetInMillis / (1000 * 60 * 60)
        val minutes = offsetInMillis % (1000 * 60 * 60) / (1000 * 60)

        val timeZoneFormat = "%s%02d:%02d"
        // The sign comes from the whole offset, so a zero offset formats as "+00:00".
        val hoursSing = if (offsetInMillis >= 0) "+" else "-"
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(
            Locale.US,
            timeZoneFormat,
            hoursSing,
            kotlin.math.abs(hours),
            kotlin.math.abs(minutes)
        )
    }

    /**
     * await suspends until the Firebase task completes and throws the task's exception if it
     * fails.
     */
    suspend fun requestPushToken(): String = FirebaseMessaging.getInstance().token.await()
}
