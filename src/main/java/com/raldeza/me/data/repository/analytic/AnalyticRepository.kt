/*
 * Contract for the analytics backend: upload a screenshot of a given type, and fetch the current
 * user's analytics blocks and status.
 */
package com.raldeza.me.data.repository.analytic

import android.graphics.Bitmap
import com.raldeza.me.data.repository.analytic.models.AnalyticsBlocksDto
import com.raldeza.me.data.repository.analytic.models.AnalyticsStatusDto
import com.raldeza.me.domain.model.cover.AnalyticImage

interface AnalyticRepository {
    suspend fun postAnalyticScreenShot(type: String, bitmap: Bitmap): AnalyticImage
    suspend fun getAnalyticBlocs(): AnalyticsBlocksDto
    suspend fun getAnalyticStatus(): AnalyticsStatusDto
}
