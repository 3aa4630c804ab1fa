/*
 * Provides the small primary button family. SmButton and SmButtonArrow both delegate to
 * SmButtonImage, which adds an enabled state, a custom shape and an optional trailing icon.
 * FlatSmButton draws the same 50dp, white-on-primary look with its shadow removed. Every variant
 * uses the theme's small shape unless SmButtonImage is given another one.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.raldeza.me.ui.theme.extColors

/**
 * This is the plain label version: it passes no icon, so SmButtonImage draws the text alone.
 */
@Composable
fun SmButton(modifier: Modifier = Modifier, enabled: Boolean = true, text: String, onClick: () -> Unit) {
    SmButtonImage(modifier = modifier, enabled = enabled, text = text, onClick = onClick)
}

/**
 * SmButton with a forward arrow after the text.
 */
@Composable
fun SmButtonArrow(modifier: Modifier = Modifier, enabled: Boolean = true, text: String, onClick: () -> Unit) {
    SmButtonImage(modifier = modifier, enabled = enabled, text = text, icon = Icons.Filled.ArrowForward, onClick = onClick)
}

/**
 * The primary-colored 50dp button; a non-null icon is drawn after the text.
 */
@Composable
fun SmButtonImage(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    icon: ImageVector? = null,
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit,
) {
    // When enabled is false, the surface falls back to extColors.background. The disabled content
    // color is left to the ButtonDefaults default.
    Button(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = Color.White,
            disabledBackgroundColor = MaterialTheme.extColors.background
        )
    ) {
        // The text is drawn first so that the icon trails it, which is the reverse of MainButton.
        Text(text = text, color = LocalContentColor.current, style = MaterialTheme.typography.subtitle2)
        // A null icon also skips the spacer, so a text-only button gets no empty 8dp gap after the
        // label.
        icon?.let {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(imageVector = it, contentDescription = null)
        }
    }
}

/**
 * SmButton without elevation.
 */
@Composable
fun FlatSmButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // The three zero values are the default, pressed and disabled elevations, so the button casts
    // no shadow in any of those states.
    Button(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        shape = MaterialTheme.shapes.small,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary, contentColor = Color.White)
    ) {
        Text(text = text, color = LocalContentColor.current, style = MaterialTheme.typography.subtitle2)
    }
}
