/*
 * Serializable wrapper that carries a list of QuestionForUpload entries.
 */
package com.raldeza.me.data.model.remote.survey

import kotlinx.serialization.Serializable

@Serializable
data class SurveyQuestionsUploadResponse(
    val questions: List<QuestionForUpload>
)
