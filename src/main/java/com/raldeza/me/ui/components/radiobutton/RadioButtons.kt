/*
 * Renders a themed radio button and its bold label side by side in one vertically centered row,
 * plus a design-time preview inside the app theme. The composable keeps no selection state: the
 * caller passes isChecked and must change it in onClick for the button to flip.
 */
package com.raldeza.me.ui.components.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.body1Bold
import com.raldeza.me.ui.theme.extColors

@Composable
fun SmRadioButton(
    text: String,
    isChecked: Boolean = false,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selected uses the theme's primary color; unselected uses the extended text color.
        val colors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.primary,
            unselectedColor = MaterialTheme.extColors.text
        )

        // Only the circle takes clicks; neither the Row nor the Text has a click handler, so
        // tapping the label does nothing.
        RadioButton(
            selected = isChecked,
            onClick = onClick,
            modifier = Modifier.padding(start = 8.dp),
            colors = colors
        )

        // This 18 dp gap follows the circle's own 8 dp start inset.
        Text(
            text = text,
            modifier = Modifier.padding(start = 18.dp),
            style = MaterialTheme.typography.body1Bold,
        )
    }
}

@Preview
@Composable
fun PreviewSmRadioButton() {
    SoundMeTheme {
        // Shows the unchecked state with a no-op click handler.
        SmRadioButton(text = "This is sample text", isChecked = false, onClick = {})
    }
}
