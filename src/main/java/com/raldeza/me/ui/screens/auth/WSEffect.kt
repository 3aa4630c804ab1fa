/*
 * Closed set of effects: show or hide progress, or navigate to main or onboarding.
 */
package com.raldeza.me.ui.screens.auth

sealed class WSEffect {
    data class SetProgress(val show: Boolean) : WSEffect()
    object NavToMain : WSEffect()
    object NavToOnboarding : WSEffect()
}
