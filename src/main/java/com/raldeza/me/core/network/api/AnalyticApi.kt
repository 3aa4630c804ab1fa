/*
 * Declares Retrofit endpoints for a creator's analytics: uploading a screenshot, fetching
 * analytics blocks and fetching analytics status, each keyed by the creator id placed into the URL
 * path.
 */
package com.raldeza.me.core.network.api

import com.raldeza.me.data.repository.analytic.models.AnalyticsBlocksDto
import com.raldeza.me.data.repository.analytic.models.AnalyticsStatusDto
import com.raldeza.me.data.repository.analytic.models.UploadAnalyticsScreenshotDto
import com.raldeza.me.domain.model.cover.AnalyticImage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AnalyticApi {

    /**
     * Sends the screenshot DTO as the serialized request body and decodes the reply directly into
     * the domain AnalyticImage type.
     */
    @POST("v1/creators/{id}/upload-analytics-screenshot")
    suspend fun postAnalyticScreenShot(
        @Path("id") userId: Long,
        @Body body: UploadAnalyticsScreenshotDto
    ): AnalyticImage

    @GET("v1/creators/{id}/get-analytics-blocks")
    suspend fun getAnalyticBlocs(
        @Path("id") userId: Long
    ): AnalyticsBlocksDto


    @GET("v1/creators/{id}/get-analytics-status")
    suspend fun getAnalyticStatus(@Path("id") userId: Long
    ): AnalyticsStatusDto

}
