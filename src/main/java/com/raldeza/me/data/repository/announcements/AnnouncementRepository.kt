/*
 * Fetches the current user's announcements from the network, saves each one's id and name as a
 * local row with its hide and shown flags cleared, and returns them as a Result. The stored rows
 * are exposed as a Flow, and suspend methods read them, change their hide and shown flags or
 * delete them. Database calls run on Dispatchers.IO, and coroutine cancellation is always rethrown
 * rather than turned into a result.
 */
package com.raldeza.me.data.repository.announcements

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.database.AppDatabase
import com.raldeza.me.data.entities.AnnouncementEntity
import com.raldeza.me.domain.model.announcement.Announcement
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class AnnouncementRepository @Inject constructor(
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage,
    private val appDatabase: AppDatabase
){

     /**
      * Not suspend: returns the DAO's Flow as is, without switching dispatcher, so the caller's
      * collection decides when queries run.
      */
     fun getShowedAnnouncements(): Flow<List<AnnouncementEntity>> =
        appDatabase.announcementDao().getAll()

    /**
     * Same as getAnnouncements; both names give the same fetch-and-store behaviour.
     */
    suspend fun refresh(): Result<List<Announcement>> = getAnnouncements()

    suspend fun getAnnouncements():  Result<List<Announcement>>{

        return try {
            withContext(Dispatchers.IO) {
                // Each fetched announcement is stored locally; any failure yields an empty list
                val result = try {
                    // The user id is read from persistentStorage on every call. Rows are inserted
                    // one by one during mapping, so if an insert throws partway, the earlier rows
                    // stay stored but the returned list is empty.
                    networkApi.getAnnouncements(persistentStorage.getUserId()).map {
                        val ann = it.toDomain()
                        insert(ann.id, ann.name)
                        ann
                    }
                } catch (e: Exception) {
                    // Rethrown so cancelling the caller's coroutine stops the work instead of
                    // being reported as an empty list.
                    if (e is CancellationException) throw e
                    listOf<Announcement>()
                }
                // This block always yields a success, even when the fetch failed, so callers
                // cannot tell an empty server list from an error.
                return@withContext Result.success(result)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}");
            if (e is HttpException) {
                // The error body is read into a string once and reused for logging and for the
                // parse calls below.
                val errorBody: String? = e.response()?.errorBody()?.string()
                val c = e.response()?.code()
                val request = e.response()?.raw()?.request
                Timber.e(ResponseException(errorBody, c, request.toString()))
                // Maps the HTTP status to a failure: 401 to UnauthorizedException, 422 through
                // parseUnprossesable, and any other code through parseErrorBody.
                when (e.code()) {
                    401 -> return Result.failure(NetworkException.UnauthorizedException)
                    422 -> {
                        return Result.failure(
                            parseUnprossesable(
                                e.response()?.code()!!,
                                errorBody!!
                            )
                        )
                    }

                    else -> {
                        return Result.failure(
                            parseErrorBody(
                                e.response()?.code()!!,
                                errorBody!!
                            )
                        )
                    }
                }
            } else if (e is SocketTimeoutException || e is IOException) {
                // Reached for any IOException, including SocketTimeoutException as its subclass,
                // and reported as NoInternet.
                Timber.e(e)
                return Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(e)
                // Any other exception becomes UnknownServerError.
                return Result.failure(NetworkException.UnknownServerError)
            }

        }

    }

    /**
     * Each new row starts with hide and isShown false; what happens when the id already exists is
     * decided by the DAO.
     */
    suspend fun insert(id: Int, name: String) = withContext(Dispatchers.IO) {
        appDatabase.announcementDao().insertAnnouncement(
            AnnouncementEntity(
                id,
                name,
                hide = false,
                isShown = false
            )
        )

    }
    /**
     * Changes only the hide flag of the row with this id.
     */
    suspend fun setHide(id: Int, isHide: Boolean) = withContext(Dispatchers.IO) {
        appDatabase.announcementDao().updateHide(
            id,
            isHide = isHide
        )

    }
    suspend fun setShown(id: Int, isShown: Boolean) = withContext(Dispatchers.IO) {
        appDatabase.announcementDao().setShown(
            id,
            isShown = isShown
        )
    }
    /**
     * Both queries filter on the flags that setHide and setShown write.
     */
    suspend fun getNotHidedAnnouncements() = withContext(Dispatchers.IO) {
        appDatabase.announcementDao().getNotHidedAnnouncements()
    }
    suspend fun getNotShownAnnouncements() = withContext(Dispatchers.IO) {
        appDatabase.announcementDao().getNotShownAnnouncements()
    }

    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        appDatabase.announcementDao().deleteAll()

    }


}
