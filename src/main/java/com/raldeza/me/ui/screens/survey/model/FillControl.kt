/*
 * Reports whether a question's answer state counts as filled in.
 */
package com.raldeza.me.ui.screens.survey.model

interface FillControl {
    fun isFilled(): Boolean
}
