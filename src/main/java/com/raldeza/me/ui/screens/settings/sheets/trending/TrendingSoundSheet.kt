/*
 * Renders a rounded white sheet that presents one featured sound: a large artwork image, a
 * headline row, the artist, song name and description, a tappable link row, and a Cancel action.
 * All content comes from the caller's string parameters. The only outputs are two taps: the link
 * row hands link to clickToOpenCustomTabsOrApp, and Cancel calls onCloseClick. No state is kept,
 * so the sheet redraws purely from its arguments, and the preview shows it with sample text inside
 * SoundMeTheme.
 */
package com.raldeza.me.ui.screens.settings.sheets.trending

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.compose.modifiers.clickToOpenCustomTabsOrApp
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.body1Bold
import com.raldeza.me.ui.theme.extColors
import com.raldeza.me.ui.theme.linkColor

/**
 * onCloseClick defaults to an empty lambda, so a caller that omits it gets a Cancel label that
 * does nothing when tapped, as in the preview below.
 */
@Composable
fun TrendingSoundSheet(
    artist: String,
    songName: String,
    description: String,
    link: String,
    linkName: String,
    onCloseClick: () -> Unit = {},
) {
    // Clip comes before background so the white fill takes the 20dp rounded corners.
    // systemBarsPadding is applied after background, so the inset space stays inside the white
    // area rather than outside it. The column has no width modifier, so its width comes from its
    // content and the caller's constraints.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.extColors.white)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Space(32.dp)
        Image(painter = painterResource(R.drawable.img_note_80), modifier = Modifier.size(80.dp))
        Space(20.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp, 0.dp, 20.dp, 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Image(painter = painterResource(R.drawable.img_fire_20))
            Space(4.dp)
            Text(
                "Featured Sound of the Week",
                color = MaterialTheme.extColors.warning,
                style = MaterialTheme.typography.subtitle2,
            )
        }
        Space(8.dp)
        Text(artist, color = MaterialTheme.extColors.text, style = MaterialTheme.typography.h2)
        Space(8.dp)
        Text(songName, color = MaterialTheme.extColors.text, style = MaterialTheme.typography.body1Bold)
        Space(8.dp)
        // Center alignment matters for descriptions that wrap onto several lines, since the
        // column's horizontal centring only places the text block, not each wrapped line.
        Text(description, color = MaterialTheme.extColors.gray, style = MaterialTheme.typography.caption, textAlign = TextAlign.Center)
        Space(20.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp, 0.dp, 20.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only this inner row carries the click modifier, so taps on the arrow icon at the
            // row's far end do not open the link. Its own 20dp side padding adds to the outer
            // row's 20dp, putting the logo 40dp from the sheet edge.
            Row(
                modifier = Modifier
                    .padding(20.dp, 0.dp, 20.dp, 0.dp)
                    .clickToOpenCustomTabsOrApp(link),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painter = painterResource(R.drawable.ic_logo_tt), contentDescription = "", tint = MaterialTheme.extColors.text, modifier = Modifier.padding(end = 8.dp))
                Text(linkName, color = linkColor, style = MaterialTheme.typography.subtitle2)
            }
            Icon(Icons.Default.ArrowForward, contentDescription = "", tint = linkColor)
        }
        Space(98.dp)
        // The clickable modifier covers only the text's own bounds, so the tap target is just the
        // Cancel word, not the full sheet width.
        Text("Cancel", modifier = Modifier.clickable { onCloseClick.invoke() }, color = MaterialTheme.extColors.error, style = MaterialTheme.typography.subtitle2)
        Space(24.dp)
    }
}

@Preview
@Composable
fun Preview() {
    SoundMeTheme {
        TrendingSoundSheet(
            artist = "Sample Artist",
            songName = "Living in Technicolor Dreams",
            description = "New band > Sound Me Indie Rock n Roll. And you be the first to own it",
            link = "https://creator.example/video/1",
            linkName = "Sample creator",
        )
    }
}
