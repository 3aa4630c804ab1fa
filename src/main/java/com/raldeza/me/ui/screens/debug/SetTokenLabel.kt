/*
 * Draws fixed white "Set token" text, callable only where a RowScope receiver is in scope, such as
 * inside a Row.
 */
package com.raldeza.me.ui.screens.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.SetTokenLabel() {
    Text(text = "Set token", color = Color.White)
}
