/*
 * Provides buttons for the sound screens. SoundButton forwards unchanged to SmButton.
 * SoundButtonWithTrailingIcon draws a 50dp button with the text, an 8dp gap and an icon that is
 * always present; its colors can be overridden by the caller.
 */
package com.raldeza.me.ui.components.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * This takes no enabled flag, so the SmButton it builds is always enabled.
 */
@Composable
fun SoundButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    SmButton(modifier = modifier, text = text, onClick = onClick)
}

/**
 * A 50dp button with the text followed by icon; colors default to the primary button colors.
 */
@Composable
fun SoundButtonWithTrailingIcon(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(contentColor = Color.White),
    icon: ImageVector = Icons.Filled.ArrowForward,
    onClick: () -> Unit,
) {
    // Unlike SmButtonImage, this button's icon is not optional; it defaults to the filled forward
    // arrow.
    Button(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = colors
    ) {
        // Both the text and the icon tint follow LocalContentColor, so a caller that passes other
        // colors also recolors the content.
        Text(text = text, color = LocalContentColor.current, style = MaterialTheme.typography.subtitle2)
        Spacer(modifier = Modifier.width(8.dp))
        Icon(imageVector = icon, contentDescription = null)
    }
}
