/*
 * Declares top-level Compose colours as 32-bit ARGB literals, where the first byte is alpha, and
 * the JvmName annotation fixes the Java class that holds them.
 */
@file:JvmName("ColorsKt")

package com.raldeza.me.ui.theme

import androidx.compose.ui.graphics.Color

val card = Color(0xFF000000)

val cardDark = Color(0xFFFFFFFF)

val background = Color(0xFF252525)

val primary = Color(0xFFFE2C55)

val text = Color(0xFF000000)

val textDark = Color(0xFFFFFFFF)

val accentColor = Color(0xFF1F1F1F)

val textMainColor = Color(0xFF1D1D1D)

val textMainColorDark = Color(0xFFFFFFFF)

/**
 * Alpha 0x66 is 102 of 255, so this is black at about 40% opacity.
 */
val captionTextColor = Color(0x66000000)

val linkColor = Color(0xFF3D5AFE)

val successColor = Color(0xFF00E894)

val warningColor = Color(0xFFF4B000)

val errorColor = Color(0xFFF0574D)

val bg8 = Color(0xFFDCDCDC)

/**
 * Alpha 0x3D is 61 of 255, giving roughly 24% opacity.
 */
val secondary = Color(0x3D545769)

val textFieldColor = Color(0xFFEDEDED)

val textFieldColorSelected = Color(0xFF9E9E9E)
