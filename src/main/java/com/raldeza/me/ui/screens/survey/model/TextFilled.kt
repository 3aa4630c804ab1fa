package com.raldeza.me.ui.screens.survey.model

/**
 * Exposes the raw text a text question holds, which may be null.
 */
interface TextFilled {
    fun getFilledText() : String?
}
