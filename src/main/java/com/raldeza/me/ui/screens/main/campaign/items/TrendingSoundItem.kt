/*
 * Draws a clickable card for a trending sound: a rounded box with a fixed height of 100dp, its
 * image cropped across the full width, and white header and title text stacked over the image at
 * the bottom-left. The image is loaded from the given string with Coil, and textMainColor shows
 * wherever the image does not cover the box. A preview stacks two sample cards inside the app
 * theme.
 */
package com.raldeza.me.ui.screens.main.campaign.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.textMainColor

@Composable
fun TrendingSoundItem(
    modifier: Modifier = Modifier,
    headerText: String,
    titleText: String,
    image: String,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so width and placement come from the call site. Clip
    // comes before background and clickable, so the fill and the touch area both keep the 8dp
    // rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .height(100.dp)
            .background(textMainColor)
            .clickable { onClick() },
        contentAlignment = Alignment.BottomStart,
    ) {
        // A null content description keeps the image decorative for accessibility. Crop fills the
        // width and cuts off the overflow instead of leaving bars.
        AsyncImage(
            model = image,
            contentDescription = null,
            Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        Space(52.dp)
        // With the Box's BottomStart alignment, this column sits at the bottom-left over the
        // image. It is padded on the top and sides only, with no bottom padding.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = headerText,
                color = Color.White,
                style = MaterialTheme.typography.subtitle2,
            )

            // The title uses the bold, smaller caption style, so it reads as secondary to the
            // subtitle2 header above it.
            Text(
                text = titleText,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption,
            )
            Space(8.dp)
        }
    }
}

@Preview
@Composable
fun PreviewTrendingSoundItem() {
    SoundMeTheme {
        // Two cards fixed at 200dp show how the card looks when repeated in a column.
        Column(
            Modifier.padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            TrendingSoundItem(
                modifier = Modifier.size(200.dp),
                headerText = "Sample trending sound title",
                titleText = "Caption text",
                image = "https://images.example/trending-sound.jpg",
                onClick = {}
            )

            Space(8.dp)

            TrendingSoundItem(
                modifier = Modifier.size(200.dp),
                headerText = "Sample trending sound title",
                titleText = "Caption text",
                image = "https://images.example/trending-sound.jpg",
                onClick = {}
            )
        }
    }
}
