/*
 * Defines a private no-argument function value with an empty body that returns Unit.
 */
package com.raldeza.me.ui.screens.settings

private val SettingsItemNoOp = {}
