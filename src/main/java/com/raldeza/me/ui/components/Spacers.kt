/*
 * Provides a fixed-size spacer composable, deprecated in favor of Space().
 */
package com.raldeza.me.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@Deprecated(
    "User another space extension",
    ReplaceWith("Space()")
)
fun Space(height: Dp = 0.dp, width: Dp = 0.dp) {
    // An axis left at 0.dp collapses, so Space(height = 8.dp) gives 8.dp by 0.dp.
    Spacer(modifier = Modifier.height(height).width(width))
}
