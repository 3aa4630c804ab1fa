package com.raldeza.me.ui.screens.survey.model

import com.raldeza.me.domain.model.survey.SurveyAnswer

/**
 * Exposes the chosen answers and decides which sub-question ids get shown.
 */
interface Selectable {
    fun getSelectedItems(): List<SurveyAnswer>

    fun showSubQuestions(idForShow: Int): Boolean
}
