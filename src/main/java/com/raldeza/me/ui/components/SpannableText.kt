/*
 * Shows one Text whose content joins two caller strings with a single space and draws only the
 * second string in linkColor; the preview renders it inside SoundMeTheme.
 */
package com.raldeza.me.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.linkColor

@Composable
fun SpannableText(
    modifier: Modifier = Modifier,
    firstPart: String,
    secondPart: String
) {
    Text(
        text = buildAnnotatedString {
            append(firstPart)
            // The space keeps the styled span apart from the first part: with the preview strings,
            // the link color starts at index 15, just after "The first part " (14 characters plus
            // the space).
            append(" ")
            withStyle(style = SpanStyle(color = linkColor)) {
                append(secondPart)
            }
        },
        modifier = modifier
    )
}

@Preview
@Composable
fun SpannableTextPreview() {
    SoundMeTheme {
        SpannableText(
            firstPart = "The first part",
            secondPart = "the second part"
        )
    }
}
