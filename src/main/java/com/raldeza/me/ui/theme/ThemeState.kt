/*
 * A single flag that SoundMeTheme reads to pick dark or light colors.
 */
package com.raldeza.me.ui.theme

data class ThemeState(val isDarkModeEnabled: Boolean)
