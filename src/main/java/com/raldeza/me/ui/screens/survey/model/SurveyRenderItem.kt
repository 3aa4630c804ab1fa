package com.raldeza.me.ui.screens.survey.model

/**
 * One survey row: a question id, hint, optional parent id and answer state.
 */
data class SurveyRenderItem(
    val id: Int,
    val hint : String,
    val parentQuestionId: Int? = null,
    val questionData: Question
)
