/*
 * Holds one serializable survey question: its text, question type, answer list and a nullable
 * parent question id.
 */
package com.raldeza.me.domain.model.survey

import kotlinx.serialization.Serializable

@Serializable
data class SurveyItem(
    val id: Int,
    val questionText: String,
    val questionType: SurveyQuestionType,
    val answers: List<SurveyAnswer>,
    val parentQuestionId: Int?,
)
