/*
 * Supplies two TopAppBar variants that share the same backward icon button, whose click calls the
 * caller's onBackPressed. EmptyToolbar leaves the title slot empty and uses a fixed white
 * extColors background with black content. ToolbarWithBackButton shows the given text and takes
 * theme surface and text colors. The previews wrap each bar in SoundMeTheme so these theme colors
 * come from the app theme.
 */
package com.raldeza.me.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors

@Composable
fun EmptyToolbar(
    onBackPressed: () -> Unit
) {
    // Takes no modifier, so callers cannot add padding or size, and its colors stay fixed instead
    // of following the theme surface.
    TopAppBar(
        title = {

        },
        modifier = Modifier.shadow(
            elevation = 0.dp
        ),
        navigationIcon = {
            IconButton(
                onClick = { onBackPressed() }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_backward),
                    contentDescription = "Action icon"
                )
            }
        },
        backgroundColor = MaterialTheme.extColors.white,
        contentColor = Color.Black,
        elevation = 0.dp
    )
}

@Composable
fun ToolbarWithBackButton(
    modifier: Modifier = Modifier,
    text: String,
    onBackPressed: () -> Unit
) {
    // The shadow is chained onto the caller's modifier, so any padding or size passed in still
    // applies.
    TopAppBar(
        title = {
            Text(text)
        },
        modifier = modifier.shadow(
            elevation = 0.dp
        ),
        navigationIcon = {
            IconButton(
                onClick = { onBackPressed() }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_backward),
                    contentDescription = "Action icon"
                )
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.extColors.text,
        elevation = 0.dp
    )
}

@Preview
@Composable
fun PreviewToolbarWithButton() {
    SoundMeTheme {
        ToolbarWithBackButton(
            text = "Title",
            onBackPressed = {}
        )
    }
}

@Preview
@Composable
fun EmptyToolbarPreview() {
    SoundMeTheme {
        EmptyToolbar(
            onBackPressed = {}
        )
    }
}
