package com.raldeza.me.data.model.remote.survey

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.survey.SurveyItem
import com.raldeza.me.domain.model.survey.SurveyQuestionType
import kotlinx.serialization.Serializable

@Serializable
data class SurveyItemRemote(
    val id: Int,
    val questionText: String,
    val questionType: String,
    val answers: List<SurveyAnswerRemote>,
    val parentQuestionId: Int? = null,
    val techName: String? = null
) : RemoteDto<SurveyItem> {
    override fun toDomain(): SurveyItem {
        // Case-insensitive match of the remote type name; unknown names map to UNKNOWN
        val type = SurveyQuestionType.values().find {
            it.name.toLowerCase(Locale.current) == questionType.toLowerCase(Locale.current)
        } ?: SurveyQuestionType.UNKNOWN
        // Answers keep their remote order, and an empty list yields a SurveyItem with no answers.
        val answerList = answers.map { it.toDomain() }
        // Only id, text, resolved type, mapped answers and parent id are passed into the domain
        // model.
        return SurveyItem(
            id = id,
            questionText = questionText,
            questionType = type,
            answers = answerList,
            parentQuestionId = parentQuestionId
        )
    }
}
