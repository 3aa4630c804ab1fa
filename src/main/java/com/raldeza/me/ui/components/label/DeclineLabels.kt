/*
 * Draws a compact "Declined" tag in white text on the theme's error color, with rounded corners,
 * plus a preview that renders it inside SoundMeTheme.
 */
package com.raldeza.me.ui.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors

@Composable
fun DeclineLabel(modifier: Modifier = Modifier) {
    // Clipping comes before the background so the fill stays inside the 4dp rounded corners;
    // swapping the two would paint square corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = MaterialTheme.extColors.error),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Space(4.dp)
        // The 2dp start padding follows the leading Space(4.dp) call, while the 6dp end padding
        // alone sets the trailing gap.
        Text(
            text = "Declined",
            modifier = Modifier.padding(start = 2.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
            color = MaterialTheme.extColors.white,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDeclineLabel() {
    // The preview wraps the label in SoundMeTheme because its colors and typography are read from
    // MaterialTheme.
    SoundMeTheme {
        DeclineLabel()
    }
}
