/*
 * Draws a light gray band filled with slanted darker stripes and centers any content on top of it.
 * The Canvas fills the Box, so the band takes whatever size the caller's modifier gives. The Row
 * uses matchParentSize to lay the content over the same area. The previews show it as a 24dp-high
 * strip with white text.
 */
package com.raldeza.me.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

@Composable
fun StripeRow(modifier: Modifier = Modifier, content : @Composable () -> Unit) {
    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFDBDBDB))
        ) {
            // All stripe sizes come from stripeWidth: a gap of 4 widths gives a period of 5
            // widths, which is 50dp converted to pixels.
            val stripeWidth = 10.dp.toPx()
            val spaceBetweenStripes = stripeWidth * 4
            val stripePeriod = stripeWidth + spaceBetweenStripes
            var startX = -stripePeriod
            val stripePath = Path()

            // Each stripe is a parallelogram 2 widths wide whose bottom edge is shifted right by
            // one period, which gives the slant. Starting one period left of 0 and stopping one
            // period past the width covers the slanted corners at both ends; for a 100dp-wide
            // band, startX runs -50, 0, 50 and 100 dp, drawing four stripes.
            while (startX < size.width + stripePeriod) {
                stripePath.moveTo(startX, 0f)
                stripePath.lineTo(startX + 2 * stripeWidth, 0f)
                stripePath.lineTo(startX + stripePeriod, size.height)
                stripePath.lineTo(startX + stripePeriod - 2 * stripeWidth, size.height)
                stripePath.close()

                drawPath(stripePath, Color(0xFFD2D2D2))
                // reset clears the reused Path so that each drawPath draws only the current
                // stripe.
                stripePath.reset()
                startX += stripePeriod
            }
        }
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

@Preview
@Composable
fun ExampleWithDiagonalStripes() {

    StripeRow(modifier = Modifier.height(24.dp)) {
        Text("We redesigned the theme in Compose", color = Color.White)
    }
}

@Preview
@Composable
fun PreviewPattern() {
    ExampleWithDiagonalStripes()
}

@Composable
@Preview(name = "PatternView")
private fun DebugCharts() {
    Text(text = "Сигнальная лента под 45 градусов", modifier = Modifier.fillMaxSize())
}
