/*
 * Shows empty-state placeholders for campaign lists. CampaignsStub stacks an image, a centered
 * title and a description in a top-aligned column, and three wrappers pass it fixed texts for the
 * active, accepted and inbox cases.
 */
package com.raldeza.me.ui.screens.main.stubs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.theme.SoundMeTheme

@Composable
fun CampaignsStub(
    title: String,
    description: String
) {
    Column(
        modifier  = Modifier.fillMaxWidth(),
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every variant shows the same inbox drawable, so only the two texts tell the cases apart.
        Image(painter = painterResource(R.drawable.img_inbox))
        Space(height = 8.dp)
        Text(text = title, textAlign = TextAlign.Center, style = MaterialTheme.typography.h3)
        Space(height = 8.dp)
        // Unlike the title, this sets no textAlign. The column centers the Text as a whole, but
        // wrapped lines align to the start.
        Text(text = description, style = MaterialTheme.typography.body2)
    }
}

@Composable
fun CampaignActiveStub() {
    CampaignsStub(
        title = "find new campaigns...",
        description = "You don't have any active campaigns yet"
    )
}

@Composable
fun CampaignAcceptedStub() {
    CampaignsStub(
        title = "ok, check inbox...",
        description = "You don’t have any approved campaigns"
    )
}

@Composable
fun CampaignInboxStub() {
    CampaignsStub(
        title = "a little patience...",
        description = "We are looking for suitable campaigns for you"
    )
}

/**
 * The preview repeats the active-case strings instead of calling CampaignActiveStub, so editing
 * one leaves the other unchanged.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCampaignStub() {
    SoundMeTheme {
        MainBackground {
            CampaignsStub(
                title = "find new campaigns...",
                description = "You don't have any active campaigns yet"
            )
        }
    }
}
