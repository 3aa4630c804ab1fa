/*
 * Serializable question payload pairing a required question id with its AnswerForUpload list.
 */
package com.raldeza.me.data.model.remote.survey

import kotlinx.serialization.Serializable

@Serializable
data class QuestionForUpload(
    val questionId: Int,
    val answers: List<AnswerForUpload>,
)
