/*
 * Builds the light and dark ExtendedColors sets from private colour constants and exposes the
 * active set to composables through a composition local. Each builder pairs a Material palette
 * from lightColors or darkColors with the extra colours. Whichever set is provided for LocalColors
 * is what composables read through MaterialTheme.extColors.
 */
@file:JvmName("ExtendedColorsKt")

package com.raldeza.me.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The lambda builds the default lazily, and it is used only where no provider supplies a value, so
 * composables outside a provider get the light set.
 */
val LocalColors = compositionLocalOf { lightExtColors() }

private val colorLightPrimary = Color(0xFFFE2C55)
private val colorDarkPrimary = Color(0xFFFE2C55)

private val colorLightSecondary = Color(0x3D545769)
private val colorDarkSecondary = Color(0x3DFFFFFF)

private val colorLightLink = Color(0xFF3D5AFE)
private val colorDarkLink = Color(0xFF3D5AFE)

private val colorLightSuccess = Color(0xFF00E894)
private val colorDarkSuccess = Color(0xFF00E894)

private val colorLightWarning = Color(0xFFF4B000)
private val colorDarkWarning = Color(0xFFF4B000)

private val colorLightError = Color(0xFFF0574D)
private val colorDarkError = Color(0xFFF0574D)

private val colorLightText = Color(0xFF1D1D1D)
private val colorDarkText = Color(0xFFFFFFFF)

private val colorLightGray = Color(0x66000000)
private val colorDarkGray = Color(0x80FFFFFF)

private val colorLightWhite = Color(0xFFFFFFFF)
private val colorDarkWhite = Color(0xFF0E091D)

private val colorLightBackground = Color(0x141D1D1D)
private val colorDarkBackground = Color(0x3D545769)

private val colorLightWhite50 = Color(0x80FFFFFF)
private val colorDarkWhite50 = Color(0x80FFFFFF)

private val colorLightUnknown = Color(0xFFFFFFFF)
private val colorDarkUnknown = Color(0xFF1D1D1D)

fun lightExtColors() = ExtendedColors(
    material = lightPalette,
    link = colorLightLink,
    success = colorLightSuccess,
    warning = colorLightWarning,
    text = colorLightText,
    error = colorLightError,
    gray = colorLightGray,
    white = colorLightWhite,
    background = colorLightBackground,
    white50 = colorLightWhite50
)

fun darkExtColors() = ExtendedColors(
    material = darkPalette,
    link = colorDarkLink,
    success = colorDarkSuccess,
    warning = colorDarkWarning,
    text = colorDarkText,
    error = colorDarkError,
    gray = colorDarkGray,
    white = colorDarkWhite,
    background = colorDarkBackground,
    white50 = colorDarkWhite50
)

val MaterialTheme.extColors: ExtendedColors
    @Composable
    get() = LocalColors.current


/**
 * Slots not named here keep the lightColors defaults, so surface is the library's light default.
 */
private val lightPalette = lightColors(
    primary = colorLightPrimary,
    primaryVariant = colorLightText,
    secondary = colorLightSecondary,
    background = colorLightGray,
    onBackground = colorLightWhite,
    onSurface = colorLightWhite
)

/**
 * Here surface takes the primary colour and background the half-opacity white (alpha 0x80, 128 of
 * 255); the other slots keep the darkColors defaults.
 */
private val darkPalette = darkColors(
    primary = colorDarkPrimary,
    primaryVariant = colorDarkText,
    secondary = colorDarkSecondary,
    background = colorDarkGray,
    surface = colorDarkPrimary,
    onBackground = colorDarkWhite
)
