/*
 * Builds three tooltip-style popups with one shared layout: a rounded card on textMainColor, then
 * a header row with a white title and a 24dp close icon, then white body text. YouReadyPopup also
 * ends with a bold clickable link. YouReadyPopup has fixed texts, TextPopup takes the header and
 * body from the caller, and TextPopupWithLink adds caller-supplied link text. Each popup applies
 * the caller's modifier before its own clip, background and padding, so the caller controls outer
 * size and placement.
 */
package com.raldeza.me.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldeza.me.R
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.theme.linkColor
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.textMainColor
import com.raldeza.me.ui.theme.extColors

@Composable
fun YouReadyPopup(modifier: Modifier = Modifier) {
    // Order matters here: clip comes before background so the fill gets rounded corners, and
    // padding comes after so the 16dp side insets sit inside the colored card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = textMainColor)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the close icon at the right edge whatever the title's length; this
        // 12dp top padding is the card's only top inset.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "You’re almost ready!",
                color = Color.White,
                style = MaterialTheme.typography.subtitle2
            )
            // The icon is clipped before clickable, so its press ripple stays inside the rounded
            // 24dp shape.
            Image(
                painter = painterResource(id = R.drawable.ic_close_circle),
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(90.dp))
                    .clickable { }
            )
        }
        Space(size = 4.dp)
        Text(
            text = "Now waiting for new incoming\ncampaigns",
            color = Color.White,
            style = MaterialTheme.typography.body2
        )
        Space(size = 4.dp)
        // clickable comes before the vertical padding, so the 8dp above and below the text belong
        // to the tap area; the clip keeps the ripple inside rounded corners.
        Text(
            text = "Check Help Center",
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { }
                .padding(top = 8.dp, bottom = 8.dp),
            color = MaterialTheme.extColors.link,
            fontSize = 14.sp,
            fontWeight = FontWeight.W700
        )
        Space(size = 12.dp)
    }
}

/**
 * The same card as YouReadyPopup without the link row, so the body text is followed directly by
 * Space(size = 12.dp).
 */
@Composable
fun TextPopup(modifier: Modifier = Modifier, headerText: String, titleText: String) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = textMainColor)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = headerText,
                color = Color.White,
                style = MaterialTheme.typography.subtitle2
            )
            Image(
                painter = painterResource(id = R.drawable.ic_close_circle),
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(90.dp))
                    .clickable { }
            )
        }
        Space(size = 4.dp)
        Text(
            text = titleText,
            color = Color.White,
            style = MaterialTheme.typography.body2
        )
        Space(size = 12.dp)
    }
}

/**
 * The same card as YouReadyPopup, but the header, body and link texts all come from the caller.
 */
@Composable
fun TextPopupWithLink(
    modifier: Modifier = Modifier,
    headerText: String,
    titleText: String,
    linkText: String
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = textMainColor)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = headerText,
                color = Color.White,
                style = MaterialTheme.typography.subtitle2
            )
            Image(
                painter = painterResource(id = R.drawable.ic_close_circle),
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(90.dp))
                    .clickable { }
            )
        }
        Space(size = 4.dp)
        Text(
            text = titleText,
            color = Color.White,
            style = MaterialTheme.typography.body2
        )
        Space(size = 4.dp)
        // The link color here is the fixed linkColor, while YouReadyPopup takes its link color
        // from MaterialTheme.extColors.
        Text(
            text = linkText,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { }
                .padding(top = 8.dp, bottom = 8.dp),
            color = linkColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W700
        )
        Space(size = 12.dp)
    }
}

/**
 * showSystemUi renders these two previews inside a device frame with system bars, themed by
 * SoundMeTheme.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewTextPopup() {
    SoundMeTheme {
        TextPopup(
            headerText = "Header",
            titleText = "Just a Plain text here.\nPlease use wisely."
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun PreviewTextLinkPopup() {
    SoundMeTheme {
        TextPopupWithLink(
            headerText = "You have unread notifications",
            titleText = "Check your Notifications in Profile",
            linkText = "Open Profile"
        )
    }
}

/**
 * These three previews place the popups on MainBackground instead of inside SoundMeTheme.
 */
@Preview(showBackground = true, name = "Tooltip")
@Composable
fun PreviewYouReady() {
    MainBackground {
        YouReadyPopup()
    }
}

@Preview(showBackground = true, name = "Tooltip.2nd")
@Composable
fun PreviewYouReady2() {
    MainBackground {
        TextPopup(modifier = Modifier, headerText = "Earn money...", titleText = "Your videos and views are collected here.")
    }
}

@Preview(showBackground = true, name = "Tooltip.3rd")
@Composable
fun PreviewYouReady22() {
    MainBackground {
        TextPopupWithLink(
            modifier = Modifier,
            headerText = "You are cool!",
            titleText = "Here are your completed campaigns.",
            linkText = "Check Your Balance"
        )
    }
}
