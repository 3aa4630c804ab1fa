/*
 * Wraps the campaign network calls for the current user, reading the user id from persistent
 * storage on every call, and turns transport and HTTP failures into NetworkException values. Lists
 * fetched by status are pushed into one of four replaying shared flows, so observers of inbox,
 * accepted, active or completed activities always get the newest list. The other calls hand their
 * data straight back. acceptCampaign throws on failure, getActivityCounters returns an RxJava
 * Single, and the remaining suspend calls return Result. refreshCampaignsByStatus runs several
 * status fetches in parallel, and each fetch updates its own flow.
 */
package com.raldeza.me.data.repository.campaigns

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.activity.AddBoostCodeRemote
import com.raldeza.me.data.model.remote.campaign.CampaignAcceptRemote
import com.raldeza.me.data.model.remote.campaign.CampaignVideoRemote
import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.ActivityCounters
import com.raldeza.me.domain.model.campaigns.ActivityStatus
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.convertErrorBody
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Scoped as a singleton, so every consumer injected with it shares the same four flows.
 */
@Singleton
class CampaignsRepository @Inject constructor(
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage,
) {
    val campaignsMap = ConcurrentHashMap<Long, Activity>()

    /**
     * replay = 1 gives late subscribers the last list at once. The extra buffer slot with
     * DROP_OLDEST means emit never suspends: a slow collector skips intermediate lists and still
     * receives the newest one.
     */
    private val inboxFlow = MutableSharedFlow<List<Activity>>(replay = 1, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)
    private val acceptedFlow = MutableSharedFlow<List<Activity>>(replay = 1, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)
    private val activeFlow = MutableSharedFlow<List<Activity>>(replay = 1, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)
    private val completedFlow = MutableSharedFlow<List<Activity>>(replay = 1, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)

    /**
     * distinctUntilChanged compares lists with equals, so a refetch that returns a list equal to
     * the previous one is not delivered again.
     */
    fun observeInboxActivities(): Flow<List<Activity>> = inboxFlow.distinctUntilChanged()
    fun observeAcceptedActivities(): Flow<List<Activity>> = acceptedFlow.distinctUntilChanged()
    fun observeActiveActivities(): Flow<List<Activity>> = activeFlow.distinctUntilChanged()
    fun observeCompletedActivities(): Flow<List<Activity>> = completedFlow.distinctUntilChanged()
    /**
     * Collapses the counter list into four counts, and a type missing from the response yields 0.
     * For example, [inbox 3, inbox 5, active 2] gives inbox 5, active 2, accepted 0, completed 0.
     * Errors are not mapped here and reach subscribers of the Single unchanged.
     */
    fun getActivityCounters(): Single<ActivityCounters> =
        networkApi.getActivityCountersRx(persistentStorage.getUserId())
            .map { counters ->
                // the last counter of each type wins
                ActivityCounters(
                    counters.lastOrNull { it.type == "inbox" }?.count ?: 0,
                    counters.lastOrNull { it.type == "active" }?.count ?: 0,
                    counters.lastOrNull { it.type == "accepted" }?.count ?: 0,
                    counters.lastOrNull { it.type == "completed" }?.count ?: 0,
                )
            }

    /**
     * Posts the campaign with the flag set to true. This call runs on the caller's dispatcher and
     * reports failure by throwing rather than through a Result.
     */
    suspend fun acceptCampaign(campaignId: Long): CampaignAcceptRemote {
        return try {
            networkApi.acceptCampaigns(persistentStorage.getUserId(), CampaignAcceptRemote(campaignId, true))
        } catch (t: Throwable) {
            // Rethrown first so that coroutine cancellation is not mistaken for a network error.
            if (t is CancellationException) throw t
            if (t is IOException) throw NetworkException.NoInternet
            // convertErrorBody receives both the HTTP status and the exception, and whatever it
            // returns is thrown.
            if (t is HttpException) throw convertErrorBody(t.code(), t)
            // Any other failure becomes UnknownServerError, and the original exception is dropped.
            throw NetworkException.UnknownServerError
        }
    }

    /**
     * Uses the same endpoint as acceptCampaign, with the flag set to false. Failures come back as
     * Result.failure instead of being thrown.
     */
    suspend fun declineCampaign(campaignId: Long): Result<CampaignAcceptRemote> {
        return try {
            return withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.acceptCampaigns(persistentStorage.getUserId(), CampaignAcceptRemote(campaignId, false))
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if (e is HttpException) {
                // The error body is read once into a string and reused below, because an OkHttp
                // response body stream can only be consumed once.
                val errorString = e.response()?.errorBody()?.string()
                Timber.e(ResponseException(errorString, e.response()?.code(), e.response()?.raw()?.request.toString()))
                // A 401 maps to UnauthorizedException, a 422 goes to parseUnprossesable, and every
                // other status goes to parseErrorBody, each with the response code and error text.
                return when (e.code()) {
                    401 -> {
                        Result.failure(NetworkException.UnauthorizedException)
                    }
                    422 -> {
                        Result.failure(parseUnprossesable(e.response()!!.code(), errorString!!))
                    }
                    else -> Result.failure(parseErrorBody(e.response()!!.code(), errorString!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                return Result.failure(NetworkException.NoInternet)
            }
            Timber.e(e)
            // Failures that are neither HTTP nor I/O end up here.
            return Result.failure(NetworkException.UnknownServerError)
        }
    }

    suspend fun getActivitiesByStatus(activityStatus: ActivityStatus): Result<List<Activity>> {
        // The try expression's value is the Result. Its error mapping is the same as in
        // declineCampaign.
        val result = try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.getActivitiesWithStatus(persistentStorage.getUserId(), activityStatus.value).items
                        .map { it.toDomain() }
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if (e is HttpException) {
                val errorString = e.response()?.errorBody()?.string()
                Timber.e(ResponseException(errorString, e.response()?.code(), e.response()?.raw()?.request.toString()))
                when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    422 -> Result.failure(parseUnprossesable(e.response()!!.code(), errorString!!))
                    else -> Result.failure(parseErrorBody(e.response()!!.code(), errorString!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                Result.failure(NetworkException.UnknownServerError)
            }
        }

        // Only a success is emitted. On failure the flow keeps its previous list, so observers go
        // on seeing the last good data while the caller gets the failure.
        if (result.isSuccess) {
            val activities = result.getOrThrow()
            when (activityStatus) {
                ActivityStatus.INBOX -> inboxFlow.emit(activities)
                ActivityStatus.ACCEPTED -> acceptedFlow.emit(activities)
                ActivityStatus.ACTIVE -> activeFlow.emit(activities)
                ActivityStatus.COMPLETED -> completedFlow.emit(activities)
                else -> Unit // игнорим другие статусы
            }
        }
        return result
    }

    suspend fun refreshInbox(): Result<List<Activity>> = getActivitiesByStatus(ActivityStatus.INBOX)

    suspend fun refreshAccepted(): Result<List<Activity>> = getActivitiesByStatus(ActivityStatus.ACCEPTED)

    suspend fun refreshActive(): Result<List<Activity>> = getActivitiesByStatus(ActivityStatus.ACTIVE)

    suspend fun refreshCompleted(): Result<List<Activity>> = getActivitiesByStatus(ActivityStatus.COMPLETED)

    /**
     * Starts one async fetch per status and waits for all of them. The Results are discarded, so
     * callers learn of the outcome only through the flows. An empty array does nothing. If a
     * status appears twice, it is fetched twice, and its flow ends with whichever fetch emits
     * last.
     */
    suspend fun refreshCampaignsByStatus(statuses: Array<ActivityStatus>) {
        withContext(Dispatchers.IO) {
            statuses.map { status ->
                async { getActivitiesByStatus(status) }
            }.awaitAll()
        }
    }

    /**
     * Fetches one activity and converts it to the domain model in a second step, so that a
     * conversion error also comes back as a failure.
     */
    suspend fun getActivityById(activityId: Long): Result<Activity> {
        val result = try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.getActivityById(persistentStorage.getUserId(), activityId)
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            if (e is HttpException) {
                val errorString = e.response()?.errorBody()?.string()
                Timber.e(ResponseException(errorString, e.response()?.code(), e.response()?.raw()?.request.toString()))
                when (e.code()) {
                    401 -> Result.failure(NetworkException.UnauthorizedException)
                    422 -> Result.failure(parseUnprossesable(e.response()!!.code(), errorString!!))
                    else -> Result.failure(parseErrorBody(e.response()!!.code(), errorString!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                Result.failure(NetworkException.UnknownServerError)
            }
        }
        if (result.isSuccess) {
            return try {
                val data = result.getOrThrow().toDomain()
                return Result.success(data)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.failure(e)
            }
        }
        // This is reached only when result is a failure, so exceptionOrNull returns its stored
        // exception, which is wrapped again in the return type Result<Activity>.
        return Result.failure(result.exceptionOrNull()!!)
    }

    /**
     * Sends the campaign id with a link that may be null and returns the server's
     * CampaignVideoRemote. It uses the same error mapping as declineCampaign.
     */
    suspend fun addVideoToCampaign(campaignId: Long, link: String?): Result<CampaignVideoRemote> {
        return try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.addVideoToCampaign(
                        persistentStorage.getUserId(),
                        CampaignVideoRemote(campaignId, link)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")

            if (e is HttpException) {
                val errorString = e.response()?.errorBody()?.string()
                Timber.e(ResponseException(errorString, e.response()?.code(), e.response()?.raw()?.request.toString()))
                return when (e.code()) {
                    401 -> {
                        Result.failure(NetworkException.UnauthorizedException)
                    }
                    422 -> {
                        Result.failure(parseUnprossesable(e.response()!!.code(), errorString!!))
                    }
                    else -> Result.failure(parseErrorBody(e.response()!!.code(), errorString!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                return Result.failure(NetworkException.NoInternet)
            }
            Timber.e(e)
            Result.failure(NetworkException.UnknownServerError)
        }
    }

    /**
     * Takes the activity id as an Int, unlike the Long ids used elsewhere, and passes it with the
     * boost code, which may be null, into AddBoostCodeRemote.
     */
    suspend fun addBoostCode(activityId: Int, boostCode: String?): Result<AddBoostCodeRemote> {
        return try {
            withContext(Dispatchers.IO) {
                Result.success(
                    networkApi.addBoostCode(
                        persistentStorage.getUserId(),
                        AddBoostCodeRemote(activityId, boostCode)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")

            // A 401 becomes UnauthorizedException, and any other HTTP status is parsed from the
            // error body as in the other calls.
            if (e is HttpException) {
                val errorString = e.response()?.errorBody()?.string()
                Timber.e(ResponseException(errorString, e.response()?.code(), e.response()?.raw()?.request.toString()))
                return when (e.code()) {
                    401 -> {
                        Result.failure(NetworkException.UnauthorizedException)
                    }
                    422 -> {
                        Result.failure(parseUnprossesable(e.response()!!.code(), errorString!!))
                    }
                    else -> Result.failure(parseErrorBody(e.response()!!.code(), errorString!!))
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                Timber.e(e)
                return Result.failure(NetworkException.NoInternet)
            }
            Timber.e(e)
            // The final fallback gives a failed Result rather than a thrown exception, so callers
            // only need to inspect the Result.
            Result.failure(NetworkException.UnknownServerError)
        }
    }
}
