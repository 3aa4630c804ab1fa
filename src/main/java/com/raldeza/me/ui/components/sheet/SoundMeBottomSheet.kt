/*
 * Lays out a rounded white sheet body as one centered column: an image, a title, an optional
 * subtitle, a primary button and an optional secondary text link. Each optional piece appears only
 * when its string is non-null.
 */
package com.raldeza.me.ui.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.theme.errorColor
import com.raldeza.me.ui.theme.extColors

/**
 * Both click handlers default to no-op lambdas, and trailingImage goes straight to the button as
 * its icon.
 */
@Composable
fun SheetImageAndButtons(
    painter: Painter,
    trailingImage: ImageVector? = null,
    title: String,
    subtitle: String? = null,
    actionButtonText: String,
    secondaryButtonText: String? = null,
    onActionButtonClick : () -> Unit = {},
    onSecondaryClick : () -> Unit = {},

) {
    // Clipping before the background keeps the white fill inside the 20dp corners, and the sheet
    // is at least 300dp wide.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .clip(shape = RoundedCornerShape(20.dp))
            .background(MaterialTheme.extColors.white)
            .defaultMinSize(minWidth = 300.dp)

    ) {
        Space(32.dp)
        Image(
            painter = painter,
            modifier = Modifier.size(80.dp)
        )
        Space(8.dp)
        Text(
            text = title,
            style = MaterialTheme.typography.h3
        )
        // apply runs only for a non-null subtitle, so its 8dp gap disappears along with it.
        subtitle?.apply {
            Space(8.dp)
            Text(
                text = this,
                style = MaterialTheme.typography.body2
            )
        }
        Space(30.dp)
        // At the 300dp minimum width, the 20dp padding on each side leaves the button 260dp wide.
        SmButtonImage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            icon = trailingImage,
            text = actionButtonText,
            onClick = { onActionButtonClick() }
        )
        // With a null string, the link and its 24dp gap are left out, so onSecondaryClick can
        // never fire.
        secondaryButtonText?.apply {
            Space(24.dp)
            Text(
                text = this,
                modifier = Modifier
                    .clickable { onSecondaryClick() },
                color = errorColor,
                style = MaterialTheme.typography.subtitle2
            )
        }
        // Together these two spaces leave 80dp below the last element.
        Space(56.dp)
        Space(24.dp)
    }
}
