/*
 * Draws a left-aligned header with an image from a drawable resource above a line of text, both
 * indented 20dp, and gives it a themed preview.
 */
package com.raldeza.me.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.raldeza.me.R
import com.raldeza.me.ui.theme.SoundMeTheme

/**
 * The image argument must be a drawable resource id, since painterResource loads it during
 * composition.
 */
@Composable
fun TopHeader(text: String, image: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image component from this package, not the foundation one
        Image(
            painterResource(id = image),
            Modifier.padding(start = 20.dp, top = 8.dp)
        )
        // The text takes the h2 style of whichever MaterialTheme encloses the call, which is why
        // the preview wraps it in SoundMeTheme.
        Text(
            text = text,
            modifier = Modifier.padding(start = 20.dp, top = 16.dp),
            style = MaterialTheme.typography.h2
        )
    }
}

@Preview
@Composable
fun TopHeaderPreview() {
    SoundMeTheme {
        // R.drawable.back supplies a real drawable id so the preview can render.
        TopHeader(text = "Sample Header", image = R.drawable.back)
    }
}
