/*
 * Draws a small rounded chip that shows a campaign boost status, picking its background colour
 * from the status and adding a rocket icon only for a requested boost. The two previews render the
 * Received and Requested variants inside the app theme, so both colour paths can be checked in the
 * IDE.
 */
package com.raldeza.me.ui.components.label.boost

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.domain.model.campaigns.BoostStatus
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors

@Composable
fun BoostLabel(modifier: Modifier = Modifier, boostStatus: BoostStatus) {
    // The background colour comes from the status, so Received and Requested chips differ only in
    // colour, icon and text.
    val color = when (boostStatus) {
        // A None status throws while composing, so callers must show this label only for a boost
        // that was received or requested.
        BoostStatus.None -> throw IllegalStateException("Wrong boost status")
        BoostStatus.Received -> MaterialTheme.extColors.success
        BoostStatus.Requested -> MaterialTheme.extColors.link
    }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Space(4.dp)

        // Only the Requested state gets the rocket icon.
        if (boostStatus is BoostStatus.Requested) {
            Image(
                painter = painterResource(R.drawable.img_rocket),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .padding(start = 2.dp, end = 2.dp)
            )
        }

        // The label text comes from the status itself.
        Text(
            text = boostStatus.text,
            modifier = Modifier.padding(start = 2.dp, end = 6.dp, top = 2.dp, bottom = 2.dp),
            color = MaterialTheme.extColors.white,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

@Preview
@Composable
fun PreviewBoosted() {
    SoundMeTheme {
        BoostLabel(boostStatus = BoostStatus.Received)
    }
}

@Preview
@Composable
fun PreviewBoost() {
    SoundMeTheme {
        BoostLabel(boostStatus = BoostStatus.Requested)
    }
}
