/*
 * Bundles a Material Colors palette with extra named colours, so both travel together as one
 * value.
 */
package com.raldeza.me.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

data class ExtendedColors(
    val material: Colors,
    val link: Color,
    val success: Color,
    val warning: Color,
    val text: Color,
    val error: Color,
    val gray: Color,
    val white: Color,
    val background: Color,
    val white50: Color
)
