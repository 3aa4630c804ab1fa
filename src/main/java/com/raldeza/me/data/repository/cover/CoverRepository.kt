/*
 * Wraps the backend's cover-image endpoints for the current user, whose id is read from
 * PersistentStorage on every call. Each public method runs on the IO dispatcher and returns a
 * Result instead of throwing. Retrofit HttpExceptions are logged with their body, code and
 * request, then mapped to a NetworkException by status code. I/O failures become NoInternet and
 * anything else becomes UnknownServerError. Coroutine cancellation is the only exception rethrown.
 * Uploads first turn the Bitmap into a Base64 JPEG string.
 */
package com.raldeza.me.data.repository.cover

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.request.cover.CoverUploadRequest
import com.raldeza.me.domain.model.cover.CoverImage
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

/**
 * One shared instance for the app, so it keeps no per-call state; all user context comes from
 * persistentStorage at call time.
 */
@Singleton
class CoverRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage,
) {
    /**
     * Compresses and encodes the bitmap inside the try block, so an encoding failure lands in the
     * UnknownServerError branch rather than escaping.
     */
    suspend fun uploadCoverImage(bitmap: Bitmap): Result<CoverImage> = withContext(Dispatchers.IO) {
        try {
            withContext(Dispatchers.IO) {
                val coverImage = networkApi.uploadCoverImageB64(
                    userId = persistentStorage.getUserId(),
                    CoverUploadRequest(file = getBase64Image(bitmap))
                )
                Result.success(coverImage)
            }
        } catch (error: Exception) {
            // Cancellation must propagate so the calling coroutine actually stops; wrapping it in
            // a failure Result would hide it.
            if (error is CancellationException) throw error
            Timber.e(error)
            Timber.tag("ApiCalls").e(error.cause, "Call error: ${error.localizedMessage}")
            if (error is HttpException) {
                // The error body is read once into a string and reused below for logging and
                // parsing, since an OkHttp response body can be consumed only once.
                val errorBody = error.response()?.errorBody()?.string()
                val code = error.response()?.code()
                val method = error.response()?.raw()?.request.toString()

                Timber.e(
                    ResponseException(
                        errorBody,
                        code,
                        method
                    )
                )
                // The status code picks the mapping: 401 gives the fixed UnauthorizedException,
                // 422 goes to parseUnprossesable, and any other code, such as 500, goes to
                // parseErrorBody with the same body text.
                val exception = when (error.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {//401
                        NetworkException.UnauthorizedException
                    }
                    422 -> {
                        parseUnprossesable(error.response()!!.code(), errorBody!!)
                    }
                    else -> {
                        parseErrorBody(error.response()!!.code(), errorBody!!)
                    }
                }
                return@withContext Result.failure(exception)
            } else if (error is SocketTimeoutException || error is IOException) {
                Timber.e(error)
                return@withContext Result.failure(NetworkException.NoInternet)
            } else {
                // Reached for non-HTTP, non-I/O errors, such as a failure while parsing a
                // successful response.
                Timber.e(error)
                return@withContext Result.failure(NetworkException.UnknownServerError)
            }
        }
    }

    /**
     * The stored user id is passed for both path arguments of the API call. The error handling
     * matches uploadCoverImage step for step.
     */
    suspend fun getCoverImage(): Result<CoverImage> = withContext(Dispatchers.IO) {
        try {
            withContext(Dispatchers.IO) {
                val coverImage = networkApi.getCoverImage(persistentStorage.getUserId(), persistentStorage.getUserId())
                Result.success(coverImage)
            }
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            Timber.e(error)
            Timber.tag("ApiCalls").e(error.cause, "Call error: ${error.localizedMessage}")
            if (error is HttpException) {
                val errorBody = error.response()?.errorBody()?.string()
                val code = error.response()?.code()
                val method = error.response()?.raw()?.request.toString()

                Timber.e(
                    ResponseException(
                        errorBody,
                        code,
                        method
                    )
                )
                val exception = when (error.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {//401
                        NetworkException.UnauthorizedException
                    }
                    422 -> {
                        parseUnprossesable(error.response()!!.code(), errorBody!!)
                    }
                    else -> {
                        parseErrorBody(error.response()!!.code(), errorBody!!)
                    }
                }
                return@withContext Result.failure(exception)
            } else if (error is SocketTimeoutException || error is IOException) {
                Timber.e(error)
                return@withContext Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(error)
                return@withContext Result.failure(NetworkException.UnknownServerError)
            }
        }
    }

    /**
     * Encodes at JPEG quality 100, so the only loss is JPEG's own. Base64.DEFAULT wraps the output
     * with line breaks, so the request carries a multi-line string.
     */
    private suspend fun getBase64Image(image: Bitmap): String = withContext(Dispatchers.IO) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        return@withContext Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Returns whatever value the API gives for a successful delete, typed as Any. As with
     * getCoverImage, it sends the user id twice and maps errors the same way.
     */
    suspend fun deleteCover(): Result<Any> = withContext(Dispatchers.IO) {
        try {
            withContext(Dispatchers.IO) {
                val coverImage = networkApi.deleteCoverImage(persistentStorage.getUserId(), persistentStorage.getUserId())
                Result.success(coverImage)
            }
        } catch (error: Exception) {
            // Rethrown here as in the other methods so a cancelled delete does not come back as a
            // failure Result.
            if (error is CancellationException) throw error
            Timber.e(error)
            Timber.tag("ApiCalls").e(error.cause, "Call error: ${error.localizedMessage}")
            if (error is HttpException) {
                val errorBody = error.response()?.errorBody()?.string()
                val code = error.response()?.code()
                val method = error.response()?.raw()?.request.toString()

                Timber.e(
                    ResponseException(
                        errorBody,
                        code,
                        method
                    )
                )
                val exception = when (error.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {//401
                        NetworkException.UnauthorizedException
                    }
                    422 -> {
                        parseUnprossesable(error.response()!!.code(), errorBody!!)
                    }
                    else -> {
                        parseErrorBody(error.response()!!.code(), errorBody!!)
                    }
                }
                return@withContext Result.failure(exception)
            } else if (error is SocketTimeoutException || error is IOException) {
                Timber.e(error)
                return@withContext Result.failure(NetworkException.NoInternet)
            } else {
                Timber.e(error)
                return@withContext Result.failure(NetworkException.UnknownServerError)
            }
        }
    }
}
