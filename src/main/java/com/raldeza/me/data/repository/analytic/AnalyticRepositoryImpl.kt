/*
 * Adapts AnalyticApi to the AnalyticRepository contract by adding the stored user id to every
 * request. Screenshots are compressed to JPEG, Base64-encoded, wrapped with their type in an
 * upload DTO and posted. The read methods pass the API's DTOs through unchanged. The user id is
 * read from PersistentStorage on each call, never cached, so each request uses whatever id is
 * stored at that moment.
 */
package com.raldeza.me.data.repository.analytic

import android.graphics.Bitmap
import android.util.Base64
import com.raldeza.me.core.network.api.AnalyticApi
import com.raldeza.me.data.repository.analytic.models.AnalyticsBlocksDto
import com.raldeza.me.data.repository.analytic.models.AnalyticsStatusDto
import com.raldeza.me.data.repository.analytic.models.UploadAnalyticsScreenshotDto
import com.raldeza.me.domain.model.cover.AnalyticImage
import com.raldeza.me.domain.storage.PersistentStorage
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticRepositoryImpl @Inject constructor(
    private val analyticApi: AnalyticApi,
    private val persistentStorage: PersistentStorage,
) : AnalyticRepository {

    /**
     * Runs on the IO dispatcher because bitmap compression and encoding block the thread; the user
     * id is read before the body is built.
     */
    override suspend fun postAnalyticScreenShot(
        type: String,
        bitmap: Bitmap
    ): AnalyticImage = withContext(Dispatchers.IO) {
        analyticApi.postAnalyticScreenShot(
            userId = persistentStorage.getUserId(),
            body = UploadAnalyticsScreenshotDto(
                file = getBase64Image(bitmap),
                type = type
            )
        )
    }

    /**
     * Unlike the upload, this does not switch dispatchers and relies on the API call itself to
     * leave the caller's thread.
     */
    override suspend fun getAnalyticBlocs(): AnalyticsBlocksDto {
        return analyticApi.getAnalyticBlocs(persistentStorage.getUserId())
    }

    override suspend fun getAnalyticStatus(): AnalyticsStatusDto {
        return analyticApi.getAnalyticStatus(persistentStorage.getUserId())
    }

    /**
     * Encodes the bitmap at JPEG quality 100, so any alpha channel is dropped and the payload
     * stays large.
     */
    private suspend fun getBase64Image(image: Bitmap): String {
        return withContext(Dispatchers.IO) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            image.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                byteArrayOutputStream
            )
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            // Base64.DEFAULT adds padding and breaks lines every 76 characters, so the string
            // holds newlines.
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }
}
