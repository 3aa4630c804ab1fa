/*
 * Enumerates the three theme modes the app can choose between: Light, Dark and Auto.
 */
package com.raldeza.me.ui.theme

enum class AppTheme {
    Light,
    Dark,
    Auto
}
