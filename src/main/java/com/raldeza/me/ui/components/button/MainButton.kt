/*
 * Draws the main 50dp button in the theme's primary color with white content, and an optional icon
 * placed before the label. Callers supply the label, the click handler and a modifier.
 */
package com.raldeza.me.ui.components.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A 50dp primary button; a non-null icon is drawn before the text.
 */
@Composable
fun MainButton(modifier: Modifier = Modifier, text: String, icon: Painter? = null, onClick: () -> Unit) {
    // Both the text and the icon below take LocalContentColor, which Button sets from the white
    // contentColor given here.
    Button(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary, contentColor = Color.White)
    ) {
        // With a null icon neither the icon nor the 8dp gap is drawn, so the label sits alone in
        // the button.
        icon?.let {
            // A null contentDescription keeps the icon out of accessibility text, because the
            // label beside it already names the action.
            Icon(painter = it, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Inside the Button's content slot, LocalContentColor.current is the white content color
        // passed in colors above.
        Text(text = text, color = LocalContentColor.current, style = MaterialTheme.typography.subtitle2)
    }
}
