/*
 * Turns rendered survey items into upload questions and sends them through the survey repository
 * on the IO dispatcher, returning whether the send succeeded. Each item becomes exactly one
 * question keyed by its id, in the same order.
 */
package com.raldeza.me.data.interactor.survey

import com.raldeza.me.data.model.remote.survey.AnswerForUpload
import com.raldeza.me.data.model.remote.survey.QuestionForUpload
import com.raldeza.me.data.repository.survey.SurveyRepository
import com.raldeza.me.ui.screens.survey.model.Selectable
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem
import com.raldeza.me.ui.screens.survey.model.TextFilled
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class SurveyInteractor @Inject constructor(
    val surveyRepository: SurveyRepository
) {

    suspend fun sendSurvey(surveyItems: List<SurveyRenderItem>): Boolean {
        return withContext(Dispatchers.IO) {
            val questions = surveyItems.map { question ->
                val questiontData = question.questionData
                // Selectable items give one answer per selected option with its id and text, text
                // items give one answer with a null id, and any other item gives an empty list.
                val answers = if (questiontData is Selectable) {
                    questiontData.getSelectedItems().map { answer ->
                        AnswerForUpload(answer.id, answer.answerText)
                    }
                } else if (questiontData is TextFilled) {
                    listOf(AnswerForUpload(null, questiontData.getFilledText()))
                } else {
                    listOf()
                }
                QuestionForUpload(question.id, answers)
            }
            val response = surveyRepository.sendSurvey(questions)
            // A failed response becomes false rather than an exception.
            response.isSuccess
        }
    }
}
