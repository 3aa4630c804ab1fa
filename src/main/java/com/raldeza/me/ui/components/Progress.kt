/*
 * Draws a small indeterminate spinner centred across the available width, plus a preview that
 * renders it alone.
 */
package com.raldeza.me.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun Loading() {
    // Filling the width lets Alignment.Center centre the spinner horizontally, while the box
    // height stays that of the 20 dp indicator.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 1.dp,
        )
    }
}

@Preview
@Composable
fun PreviewLoading() {
    Loading()
}
