/*
 * Hands a type string and a Bitmap to AnalyticRepository.postAnalyticScreenShot and returns the
 * AnalyticImage that comes back.
 */
package com.raldeza.me.domain.usecae

import android.graphics.Bitmap
import com.raldeza.me.data.repository.analytic.AnalyticRepository
import com.raldeza.me.domain.model.cover.AnalyticImage

class LoadImageUseCase(private val repository: AnalyticRepository) {

    suspend fun postAnalyticScreenShot(type: String, bitmap: Bitmap): AnalyticImage =
        repository.postAnalyticScreenShot(type, bitmap)
}
