/*
 * Defines a private function value that takes a settings Effect and returns Unit.
 */
package com.raldeza.me.ui.screens.settings

private val SettingsScreenEffectHandler: (SettingsContract.Effect) -> Unit = {}
