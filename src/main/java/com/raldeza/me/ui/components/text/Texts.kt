/*
 * Provides text helpers. TextH3 applies the theme's h3 style. LinkifyText finds web addresses with
 * Android's Patterns.WEB_URL, colors them in the link color and opens the tapped one through the
 * Compose URI handler.
 */
package com.raldeza.me.ui.components.text

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.raldeza.me.ui.theme.extColors

@Composable
fun TextH3(modifier: Modifier = Modifier, text: String) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.h3)
}

/**
 * Shows text with its web addresses in the link color; tapping one opens it.
 */
@Composable
fun LinkifyText(text: String, modifier: Modifier = Modifier) {
    val uriHandler = LocalUriHandler.current
    val linkColor = MaterialTheme.extColors.link
    // Each match gets a color span and a "URL" annotation over the same start and end. The tap
    // handler can then find the address from the tapped character offset.
    val annotated = buildAnnotatedString {
        append(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            addStyle(SpanStyle(color = linkColor), matcher.start(), matcher.end())
            addStringAnnotation(tag = "URL", annotation = matcher.group(), start = matcher.start(), end = matcher.end())
        }
    }
    ClickableText(text = annotated, modifier = modifier, style = MaterialTheme.typography.body2) { offset ->
        annotated.getStringAnnotations(tag = "URL", start = offset, end = offset).firstOrNull()?.let {
            uriHandler.openUri(if (it.item.contains("://")) it.item else "https://${it.item}")
        }
    }
}
