/*
 * Carries the help screen's loading flag, cleared after the fetch ends.
 */
package com.raldeza.me.ui.screens.help

data class HelpViewState(
    val isLoading: Boolean
)
