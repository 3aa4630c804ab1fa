/*
 * Keeps VideoInfoHolder entries in memory, keyed by id, and announces each change through a shared
 * flow that subscribers collect. addVideo and removeVideo update the map first and then emit an
 * event, so a collector that reads the map on an event sees the change. uploadVideo runs the
 * upload on the IO dispatcher and turns each exception into a failed Result carrying a
 * NetworkException or a parsed error body. Cancellation is rethrown instead. As a singleton, one
 * map and one flow are shared by every caller.
 */
package com.raldeza.me.data.repository.video

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import com.raldeza.me.ui.screens.main.campaign.VideoInfoHolder
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.HttpException
import timber.log.Timber

@Singleton
class VideoRepository @Inject constructor(private val networkApi: NetworkApi) {

    /**
     * getVideo reads this map with the same Long key, under the name activityId.
     */
    private val videoHolderMap = mutableMapOf<Long, VideoInfoHolder>()
    /**
     * With replay 1, a new subscriber at once gets the latest add or remove event. The extra slot
     * with DROP_OLDEST means tryEmit never fails, and slow collectors lose older events instead of
     * holding up emitters.
     */
    private val eventFlow = MutableSharedFlow<VideoInfoHolder?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun subscribeOnEvents(): Flow<VideoInfoHolder?> = eventFlow

    fun addVideo(video: VideoInfoHolder) {
        videoHolderMap[video.id] = video
        eventFlow.tryEmit(video)
    }

    fun removeVideo(id: Long) {
        videoHolderMap.remove(id)
        // Emits null instead of the removed holder, so subscribers learn that an entry is gone but
        // not which id.
        eventFlow.tryEmit(null)
    }

    fun getVideo(activityId: Long): VideoInfoHolder? {
        return videoHolderMap[activityId]
    }

    fun getVideoList(): List<VideoInfoHolder> {
        // Copies the values, so the caller gets a snapshot that later map changes do not alter.
        return videoHolderMap.values.toList()
    }

    suspend fun uploadVideo(activityId: Long, multipartBody: MultipartBody.Part): Result<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                networkApi.uploadVideo(activityId, multipartBody)
                return@withContext Result.success(Unit)
            }
        } catch (e: Exception) {
            // Without this rethrow, catching Exception would report coroutine cancellation as a
            // network failure.
            if (e is CancellationException) throw e
            // Log the failure and map it to a NetworkException result
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            when (e) {
                is HttpException -> {
                    // The body stream can only be read once, so it is read here and this string is
                    // reused for both logging and parsing.
                    val errorBody = e.response()?.errorBody()?.string()
                    Timber.e(
                        ResponseException(
                            errorBody = errorBody,
                            code = e.response()?.code(),
                            request = e.response()?.raw()?.request.toString()
                        )
                    )
                    // For example, 401 gives UnauthorizedException without parsing the body, 422
                    // goes to parseUnprossesable, and any other code, such as 500, goes to
                    // parseErrorBody.
                    when (e.code()) {
                        401 -> Result.failure(NetworkException.UnauthorizedException)
                        422 -> {
                            Result.failure(
                                parseUnprossesable(
                                    e.response()!!.code(),
                                    errorBody!!
                                )
                            )

                        }
                        else -> Result.failure(
                            parseErrorBody(
                                e.response()!!.code(),
                                errorBody!!
                            )
                        )
                    }
                }

                is SocketTimeoutException, is IOException -> {
                    // SocketTimeoutException is itself an IOException, so timeouts and other I/O
                    // failures both become NoInternet.
                    Timber.e(e)
                    Result.failure(NetworkException.NoInternet)
                }
                else -> {
                    // Any exception not matched above becomes UnknownServerError.
                    Timber.e(e)
                    Result.failure(NetworkException.UnknownServerError)
                }
            }

        }
    }
}
