/*
 * A serializable survey answer that ties its text to one question id and a list of sub-question
 * ids.
 */
package com.raldeza.me.domain.model.survey

import kotlinx.serialization.Serializable

@Serializable
data class SurveyAnswer(
    val id: Int,
    val questionId: Int,
    val answerText: String,
    val subQuestionIds: List<Int>
)
