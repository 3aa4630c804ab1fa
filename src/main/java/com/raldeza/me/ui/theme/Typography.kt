/*
 * Defines the Manrope font family and builds the app's Material Typography from it. Every text
 * style takes its color from MaterialTheme.extColors, so typography() and body1Bold are composable
 * and pick up the colors of the theme around the call. SoundMeTheme calls typography() when it
 * sets up MaterialTheme.
 */
package com.raldeza.me.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.raldeza.me.R

/**
 * Each Font links one resource to a weight. The regular file has no weight argument, so it uses
 * Font's default of Normal (400). Requested weights resolve against this list; for example, W600
 * matches SemiBold and W700 matches Bold.
 */
val Manrope = FontFamily(
    Font(R.font.manrope_regular),
    Font(R.font.manrope_bold, FontWeight.Bold),
    Font(R.font.manrope_extra_bold, FontWeight.ExtraBold),
    Font(R.font.manrope_light, FontWeight.Light),
    Font(R.font.manrope_extra_light, FontWeight.ExtraLight),
    Font(R.font.manrope_medium, FontWeight.Medium),
    Font(R.font.manrope_semi_bold, FontWeight.SemiBold)
)

/**
 * R has no Archivo font, so this is the app's font family.
 */
val ArchivoFontFamily: FontFamily = Manrope

/**
 * Builds a new Typography on every call. Sizes don't shrink in heading order: h4 is 30sp, larger
 * than h2 at 24sp and h3 at 20sp. Only caption uses the gray color; all other styles use text.
 * body2 sets no fontWeight, and button adds 4sp of letter spacing.
 */
@Composable
fun typography(): Typography {
    return Typography(
        h1 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W600,
            fontSize = 56.sp,
            color = MaterialTheme.extColors.text
        ),
        h2 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W700,
            fontSize = 24.sp,
            color = MaterialTheme.extColors.text
        ),
        h3 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W700,
            fontSize = 20.sp,
            color = MaterialTheme.extColors.text
        ),
        h4 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W600,
            fontSize = 30.sp,
            color = MaterialTheme.extColors.text
        ),
        h5 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W400,
            fontSize = 24.sp,
            color = MaterialTheme.extColors.text
        ),
        h6 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W600,
            fontSize = 20.sp,
            color = MaterialTheme.extColors.text
        ),
        subtitle1 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = MaterialTheme.extColors.text
        ),
        subtitle2 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W700,
            fontSize = 14.sp,
            color = MaterialTheme.extColors.text
        ),
        body1 = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = MaterialTheme.extColors.text
        ),
        body2 = TextStyle(
            fontFamily = Manrope,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            color = MaterialTheme.extColors.text
        ),
        button = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W500,
            fontSize = 14.sp,
            letterSpacing = 4.sp,
            color = MaterialTheme.extColors.text
        ),
        caption = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W400,
            fontSize = 12.sp,
            color = MaterialTheme.extColors.gray
        ),
        overline = TextStyle(
            fontFamily = Manrope,
            fontWeight = FontWeight.W500,
            fontSize = 12.sp,
            color = MaterialTheme.extColors.text
        ),
    )
}

/**
 * Matches body1 except for weight W700. Because it is a getter, each read builds a new TextStyle
 * using the caller's current extColors.text.
 */
val Typography.body1Bold
    @Composable get() = TextStyle(
    fontFamily = Manrope,
    fontWeight = FontWeight.W700,
    fontSize = 16.sp,
    lineHeight = 24.sp,
    color = MaterialTheme.extColors.text
)
