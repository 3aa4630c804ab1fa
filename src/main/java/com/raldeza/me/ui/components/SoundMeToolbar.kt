/*
 * Builds Compose top bars for screens. SoundMeToolbar passes its title and back callback into
 * TopBar, which builds a TopAppBar with a back button on the left and an optional action slot on
 * the right. SimpleToolbar and TopBarSimple show only a centered title: the first as a plain 56 dp
 * Box, the second as a TopAppBar. None of them hold state, and the back callback runs on each tap.
 */
package com.raldeza.me.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.raldeza.me.ui.theme.extColors

@Composable
fun SoundMeToolbar(
    modifier: Modifier = Modifier,
    text : String, onBackPressed : () -> Unit,
) {
    Box(modifier = modifier) {
        // The empty actions lambda still fills the right slot with a 70 by 50 dp box, which keeps
        // the title centered.
        TopBar(title = text, actions = { }, popOnClick = onBackPressed)
    }
}

@Composable
fun SimpleToolbar(
    modifier: Modifier = Modifier,
    title : String
) {
    // The caller's modifier comes first, and the fixed width, height and background are chained
    // after it, so a caller cannot drop them.
    Box(
        modifier =
        modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(MaterialTheme.extColors.white),
        contentAlignment = Alignment.Center
    ) {
        Text(text = title,
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle2)
    }
}

@Composable
fun TopBarSimple(title: String) {
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 14.sp,
                style = MaterialTheme.typography.subtitle2,
                textAlign = TextAlign.Center
            )
        },
        modifier = Modifier.shadow(0.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    )
}

@Composable
fun TopBar(
    title: String,
    actions: (@Composable () -> Unit)? = null,
    popOnClick : () -> Unit,
) {
    // Both side slots use this one size. Equal widths on the left and right keep the full-width,
    // center-aligned title in the middle of the bar.
    val modifier = Modifier.size(70.dp, 50.dp)
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        },
        modifier = Modifier.shadow(0.dp),
        navigationIcon = {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = {
                        popOnClick()
                    },
                    content = { SoundMeIcons.icBack() }
                )
            }
        },
        actions = {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                // When actions is null, nothing is drawn here, but the sized Box still reserves
                // its space.
                actions?.invoke()
            }
        },
        backgroundColor = MaterialTheme.extColors.white,
        elevation = 0.dp
    )
}


@Composable
@Preview
fun Preview() {
    SoundMeToolbar(text = "Campaign", onBackPressed = { })
}

@Composable
@Preview
fun PreviewSimple() {
    SimpleToolbar(title = "Campaign")
}
