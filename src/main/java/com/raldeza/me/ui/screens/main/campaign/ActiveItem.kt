/*
 * Draws campaign video cards in Compose for two states, in progress and completed, and sends both
 * through one shared layout. The two wrappers differ only in what they pass to it: background,
 * border, whether the video icon may appear, and which strings fill the figure and caption rows.
 * The shared layout uses the boost status to pick the top-right slot and to decide whether the
 * whole card is clickable. It also swaps the figure rows for a decline label and link when a
 * decline reason is given, and the preview functions render each combination inside SoundMeTheme.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.domain.model.campaigns.BoostStatus
import com.raldeza.me.extensions.conditional
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.label.DeclineLabel
import com.raldeza.me.ui.components.label.boost.BoostLabel
import com.raldeza.me.ui.compose.modifiers.clickableIf
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors

/**
 * Card for an in-progress campaign on a white, bordered background. Views become the left caption
 * under the price, and the deadline date sits over the fixed "Deadline" caption. In the first
 * preview this reads "$45.00 | 11.11.2022" above "2,386,172 | Deadline".
 */
@Composable
fun ActiveItem(
    modifier: Modifier = Modifier,
    videoName: String,
    userName: String,
    price: String,
    views: String,
    deadlineDate: String,
    boostStatus: BoostStatus,
    onVideoClick: () -> Unit,
    onItemClick: () -> Unit,
) {
    Active(
        modifier = modifier,
        videoName = videoName,
        userName = userName,
        price = price,
        deadlineDate = deadlineDate,
        backgroundColor = MaterialTheme.extColors.white,
        showIcon = true,
        leftText = views,
        rightText = "Deadline",
        onVideoClick = onVideoClick,
        boostStatus = boostStatus,
        onItemClick = onItemClick,
    )
}

@Composable
fun CompletedItem(
    modifier: Modifier = Modifier,
    videoName: String,
    userName: String,
    price: String,
    views: String,
    boostStatus: BoostStatus? = null,
    declineReason: String?,
    onSeeReasonClicked: (String) -> Unit = {},
    onItemClick: () -> Unit = {},
) {
    // Views are passed in as deadlineDate, so the figure row reads price and views above the
    // captions "Your earnings" and "Views", for example "$45.00 | 2,386,172". Because showIcon is
    // false, the video icon never shows and onVideoClick keeps its no-op default.
    Active(
        modifier = modifier,
        videoName = videoName,
        userName = userName,
        price = price,
        deadlineDate = views,
        backgroundColor = MaterialTheme.extColors.text.copy(alpha = 0.08f),
        showIcon = false,
        showBorder = false,
        leftText = "Your earnings",
        rightText = "Views",
        boostStatus = boostStatus,
        onItemClick = onItemClick,
        declineReason = declineReason,
        onSeeReasonClicked = onSeeReasonClicked,
    )
}

/**
 * Shared card body. price and deadlineDate fill the upper figure row, and leftText and rightText
 * are the smaller captions beneath them.
 */
@Composable
fun Active(
    modifier: Modifier = Modifier,
    videoName: String,
    userName: String,
    price: String,
    deadlineDate: String,
    backgroundColor: Color = MaterialTheme.extColors.white,
    showIcon: Boolean = true,
    showBorder: Boolean = true,
    leftText: String,
    rightText: String,
    onVideoClick: () -> Unit = {},
    boostStatus: BoostStatus? = null,
    declineReason: String? = null,
    onItemClick: () -> Unit = {},
    onSeeReasonClicked: (String) -> Unit = {},
) {
    // Read in composable scope so the border block below can use the theme color.
    val markColor: Color = MaterialTheme.colors.secondary
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .background(backgroundColor)
            .conditional(showBorder) {
                border(
                    border = BorderStroke(1.dp, markColor),
                    shape = RoundedCornerShape(8.dp)
                )
            }
            .clickableIf(
                predicate = boostStatus != null && boostStatus !is BoostStatus.None,
                action = { onItemClick() },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // This column is the only weighted child in the Row, so it takes all the width the
            // icon or label leaves. The 0.3 value would only matter against other weighted
            // siblings.
            Column(modifier = Modifier.weight(0.3f)) {
                // A long video name is cut to one line with an ellipsis and does not push the
                // right slot away.
                Text(
                    text = videoName,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2,
                )
                // userName has no line limit, so a long handle wraps and makes the header taller.
                Text(
                    text = userName,
                    modifier = Modifier
                        .padding(start = 16.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.caption,
                )
            }

            // The top-right slot has three outcomes. With showIcon true and a null or None status,
            // the icon appears. With a non-null, non-None status, BoostLabel appears whatever
            // showIcon is. Otherwise the slot is empty, as in CompletedItem with a null status.
            if (showIcon && (boostStatus == null || boostStatus is BoostStatus.None)) {
                // Computed here because the Canvas draw lambda is not composable and cannot read
                // MaterialTheme.
                val circleColor = MaterialTheme.extColors.text.copy(alpha = 0.08f)
                Box(
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clickable {
                            onVideoClick()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Canvas(
                        modifier = Modifier
                            .size(40.dp)
                    ) {
                        drawCircle(
                            color = circleColor
                        )
                    }
                    Image(
                        painter = painterResource(R.drawable.ic_tiktok),
                        colorFilter = ColorFilter.tint(MaterialTheme.extColors.text)
                    )
                }
            } else if (boostStatus != null && boostStatus !is BoostStatus.None) {
                BoostLabel(
                    boostStatus = boostStatus,
                    modifier = Modifier.padding(end = 12.dp)
                )
            }
        }
        Space(8.dp)
        // A non-empty declineReason replaces both price rows with the decline label and link.
        // Null or an empty string shows the figures.
        if (declineReason.isNullOrEmpty()) {
            // Upper figure row, with price on the left and deadlineDate on the right, spread apart
            // by SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = price,
                    style = MaterialTheme.typography.body1,
                )
                Text(
                    text = deadlineDate,
                    style = MaterialTheme.typography.body1,
                )
            }
            Space(4.dp)
            // Caption row aligned under the figures, using the same 16dp side padding so the
            // columns line up.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = leftText,
                    style = MaterialTheme.typography.caption,
                )
                Text(
                    text = rightText,
                    style = MaterialTheme.typography.caption,
                )
            }
        } else {
            // The extra 8dp top padding makes up some of the height of the two figure rows this
            // row replaces.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                DeclineLabel()
                Text(
                    modifier = Modifier
                        .clickable {
                            // Inside this branch, isNullOrEmpty has ruled out null, so
                            // declineReason is smart-cast to String and can be passed straight to
                            // the callback.
                            onSeeReasonClicked(declineReason)
                        },
                    text = "See the reason",
                    color = MaterialTheme.extColors.link,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
        }

        // Bottom spacing, shared by both branches.
        Space(16.dp)
    }
}

/**
 * With a None status, the TikTok icon shows and the card body is not clickable.
 */
@Preview(showBackground = true)
@Composable
fun PreviewActiveItem() = SoundMeTheme {
    ActiveItem(
        videoName = "Rocket League Montage",
        userName = "@sample_user",
        price = "$45.00",
        views = "2,386,172",
        onVideoClick = {},
        boostStatus = BoostStatus.None,
        onItemClick = { },
        deadlineDate = "11.11.2022"
    )
}

/**
 * With a Requested status, BoostLabel takes the icon's place and the card becomes clickable.
 */
@Preview(showBackground = true)
@Composable
fun PreviewActiveBoostItem() = SoundMeTheme {
    ActiveItem(
        videoName = "Rocket League Montage",
        userName = "@sample_user",
        price = "$45.00",
        views = "2,386,172",
        onVideoClick = {},
        boostStatus = BoostStatus.Requested,
        onItemClick = { },
        deadlineDate = "11.11.2022"
    )
}

/**
 * With a Received status, the card also shows BoostLabel and is clickable.
 */
@Preview(showBackground = true)
@Composable
fun PreviewActiveBoostedItem() = SoundMeTheme {
    ActiveItem(
        videoName = "Rocket League Montage",
        userName = "@sample_user",
        price = "$45.00",
        views = "2,386,172",
        onVideoClick = {},
        boostStatus = BoostStatus.Received,
        onItemClick = { },
        deadlineDate = "11.11.2022"
    )
}

/**
 * An empty declineReason counts like null here, so the figure and caption rows render.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCompleteItem() = SoundMeTheme {
    CompletedItem(
        videoName = "Rocket League Montage",
        userName = "@sample_user",
        price = "$45.00",
        views = "2,386,172",
        boostStatus = null,
        declineReason = "",
    )
}

/**
 * A non-empty reason replaces the figures with DeclineLabel and the "See the reason" link.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCompleteDeclineItem() = SoundMeTheme {
    CompletedItem(
        videoName = "Rocket League Montage",
        userName = "@sample_user",
        price = "$45.00",
        views = "2,386,172",
        boostStatus = null,
        declineReason = "Some text",
    )
}

/**
 * Same arguments as PreviewCompleteItem, so it renders the figure rows with no border or icon.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCompleteItemDark() = SoundMeTheme {
    CompletedItem(
        videoName = "Rocket League Montage",
        userName = "@sample_user",
        price = "$45.00",
        views = "2,386,172",
        boostStatus = null,
        declineReason = "",
    )
}
