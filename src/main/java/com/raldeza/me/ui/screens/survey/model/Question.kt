/*
 * Models the answer state of each survey question kind as an immutable sealed hierarchy. Every
 * variant answers isFilled; choice-based variants also implement Selectable, and text variants
 * implement TextFilled. All properties are val, so a new selection or text means building a new
 * instance, for example with the data class copy. Single-choice variants hold a nullable
 * selection, multi-choice variants hold a list, and sub-question visibility is derived from the
 * subQuestionIds of the chosen answers.
 */
package com.raldeza.me.ui.screens.survey.model

import com.raldeza.me.domain.model.survey.SurveyAnswer

sealed class Question : FillControl {

    data class RadioSingle(
        val items: List<SurveyAnswer>,
        val selected: SurveyAnswer? = null
    ) : Question(), Selectable {
        override fun isFilled(): Boolean = selected != null
        /**
         * True only when the chosen answer lists this id; with no selection the elvis gives false.
         * For example, subQuestionIds [5, 7] with idForShow 7 gives true.
         */
        override fun showSubQuestions(idForShow: Int): Boolean = selected?.subQuestionIds?.contains(idForShow) ?: false
        /**
         * Wraps the single choice into a one-element list, or an empty list when nothing is
         * chosen, so callers can treat every Selectable alike.
         */
        override fun getSelectedItems(): List<SurveyAnswer> = selected?.let { listOf(it) } ?: emptyList()
    }

    data class RadioFlex(
        val items: List<SurveyAnswer>,
        val selected: SurveyAnswer? = null
    ) : Question(), Selectable {
        override fun isFilled(): Boolean = selected != null
        override fun showSubQuestions(idForShow: Int): Boolean = selected?.subQuestionIds?.contains(idForShow) ?: false
        override fun getSelectedItems(): List<SurveyAnswer> = selected?.let { listOf(it) } ?: emptyList()
    }

    data class CheckboxList(
        val items: List<SurveyAnswer>,
        val selected: List<SurveyAnswer> = emptyList()
    ) : Question(), Selectable {
        override fun isFilled(): Boolean = selected.isNotEmpty()
        /**
         * Shows the sub-question if any selected answer lists the id, so one box ticked out of
         * several is enough; an empty selection gives false.
         */
        override fun showSubQuestions(idForShow: Int): Boolean = selected.any { answ -> answ.subQuestionIds.contains(idForShow) }
        override fun getSelectedItems(): List<SurveyAnswer> = selected
    }

    data class CheckboxFlex(
        val items: List<SurveyAnswer>,
        val selected: List<SurveyAnswer> = emptyList()
    ) : Question(), Selectable {
        override fun isFilled(): Boolean = selected.isNotEmpty()
        override fun showSubQuestions(idForShow: Int): Boolean = selected.any { answ -> answ.subQuestionIds.contains(idForShow) }
        override fun getSelectedItems(): List<SurveyAnswer> = selected
    }

    data class Dropdown(
        val answers: List<SurveyAnswer>,
        val selected: SurveyAnswer? = null
    ) : Question(), Selectable {
        override fun isFilled(): Boolean = selected != null
        override fun showSubQuestions(idForShow: Int): Boolean = selected?.subQuestionIds?.contains(idForShow) ?: false
        override fun getSelectedItems(): List<SurveyAnswer> = selected?.let { listOf(it) } ?: emptyList()
    }

    data class Text(val text: String? = null
    ) : Question(), TextFilled {
        /**
         * Whitespace-only input counts as unfilled, so "  " gives false, just like null.
         */
        override fun isFilled(): Boolean = !text.isNullOrBlank()
        override fun getFilledText(): String? = text
    }

    data class TextArea(
        val text: String? = null
    ) : Question(), TextFilled {
        override fun isFilled(): Boolean = !text.isNullOrBlank()
        override fun getFilledText(): String? = text
    }
}
