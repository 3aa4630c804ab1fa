/*
 * Renders a dismissible announcement card: a rounded, filled column that calls onClick when
 * tapped, with a header row holding the header text and a close icon wired to onCloseClick, then
 * the title text below. A preview shows the card with sample strings inside SoundMeTheme.
 */
package com.raldeza.me.ui.screens.main.campaign.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.textMainColor

@Composable
fun AnnouncementItem(
    modifier: Modifier = Modifier,
    headerText: String,
    titleText: String,
    onCloseClick: () -> Unit,
    onClick: () -> Unit
) {
    // Clip comes before background so the fill gets the rounded corners. Clickable comes after the
    // side padding, so the tap area and its ripple cover only the region inside the 16dp start and
    // end insets.
    Column(
        modifier = modifier.clip(RoundedCornerShape(8.dp))
            .background(textMainColor)
            .padding(
                start = 16.dp,
                end = 16.dp
            )
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column pads only start and end, so the card's top inset comes from this Row's 12dp
        // padding. SpaceBetween puts the header at the start and the icon at the end.
        Row(
            Modifier.padding(top = 12.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = headerText,
                color = Color.White,
                style = MaterialTheme.typography.subtitle2
            )
            // This nested clickable handles taps on the icon itself, so they call onCloseClick
            // rather than the card's onClick. A 90dp corner on a 24dp box is scaled down to a full
            // circle.
            Image(
                painter = painterResource(id = R.drawable.ic_close_circle),
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(90.dp))
                    .clickable(onClick = onCloseClick)
            )
        }
        Space(4.dp)
        Text(
            text = titleText,
            color = Color.White,
            style = MaterialTheme.typography.body2
        )
        Space(12.dp)
    }
}

/**
 * The preview passes empty callbacks, so taps do nothing there.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewAnnouncementItem() = SoundMeTheme {
    AnnouncementItem(
        headerText = "Вебинар",
        titleText = "На следующей недели пройдет вебинар на тему \"Начало работы с приложением\"",
        onCloseClick = { },
        onClick = { }
    )
}
