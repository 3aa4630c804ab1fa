/*
 * Serializable request body that wraps a list of QuestionForUpload items.
 */
package com.raldeza.me.data.model.remote.survey

import kotlinx.serialization.Serializable

@Serializable
data class SurveyDataRequest(
    val questions: List<QuestionForUpload>
)
