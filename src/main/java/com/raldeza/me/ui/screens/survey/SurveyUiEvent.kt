/*
 * Maps survey input callbacks to SurveyContract events, each tagged with a question id.
 * radioFlexChipClick and radioSingleTabSelect both produce OnSingleRadioSelect, while both
 * checkbox helpers produce OnRadioFlexSelect. Both text helpers produce OnTextChanged, and
 * dropdownLock produces OnDropdownClick.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.ui.text.input.TextFieldValue
import com.raldeza.me.domain.model.survey.SurveyAnswer
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

/**
 * The events the survey rows send. Each helper builds the event for one kind of answer: single
 * choices go to OnSingleRadioSelect, checkbox chips toggle through OnRadioFlexSelect.
 */
typealias SurveyUiEvent = SurveyContract.Event

/**
 * The chip helpers take the question id from the chip's own questionId; the tab, text and dropdown
 * helpers take it from the question item.
 */
internal fun radioFlexChipClick(chip: SurveyAnswer): SurveyUiEvent =
    SurveyContract.Event.OnSingleRadioSelect(chip.questionId, chip.id)

internal fun radioSingleTabSelect(question: SurveyRenderItem, answerId: Int): SurveyUiEvent =
    SurveyContract.Event.OnSingleRadioSelect(question.id, answerId)

internal fun checkboxListChipClick(chip: SurveyAnswer): SurveyUiEvent =
    SurveyContract.Event.OnRadioFlexSelect(chip.questionId, chip.id)

internal fun checkboxFlexChipClick(chip: SurveyAnswer): SurveyUiEvent =
    SurveyContract.Event.OnRadioFlexSelect(chip.questionId, chip.id)

/**
 * Only the text of the TextFieldValue is passed on, so selection and composition are dropped.
 */
internal fun textAreaChange(question: SurveyRenderItem, text: TextFieldValue): SurveyUiEvent =
    SurveyContract.Event.OnTextChanged(question.id, text.text)

internal fun textChange(question: SurveyRenderItem, text: TextFieldValue): SurveyUiEvent =
    SurveyContract.Event.OnTextChanged(question.id, text.text)

internal fun dropdownLock(question: SurveyRenderItem): SurveyUiEvent =
    SurveyContract.Event.OnDropdownClick(question.id)
