/*
 * Serializable answer payload whose id and text are both optional, defaulting to null.
 */
package com.raldeza.me.data.model.remote.survey

import kotlinx.serialization.Serializable

@Serializable
data class AnswerForUpload(
    val answerId: Int? = null,
    val answerText: String? = null,
)
