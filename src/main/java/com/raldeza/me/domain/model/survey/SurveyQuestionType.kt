/*
 * Enumerates the question kinds a SurveyItem's questionType field can take.
 */
package com.raldeza.me.domain.model.survey

enum class SurveyQuestionType {
    TEXT,
    RADIO_STYLED,
    CHECKBOX_STYLED,
    CHECKBOX,
    RADIO,
    AREA,
    DROPDOWN,
    UNKNOWN,
}
