/*
 * Carries one remote survey answer and maps it field by field into the domain SurveyAnswer.
 */
package com.raldeza.me.data.model.remote.survey

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.survey.SurveyAnswer
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field is absent, as none has a default.
 */
@Serializable
data class SurveyAnswerRemote(
    val id: Int,
    val questionId: Int,
    val answerText: String,
    val subQuestionIds: List<Int>
) : RemoteDto<SurveyAnswer> {
    override fun toDomain(): SurveyAnswer {
        return SurveyAnswer(
            id = id,
            questionId = questionId,
            answerText = answerText,
            subQuestionIds = subQuestionIds
        )
    }
}
