package com.raldeza.me.ui.screens.main.campaign_details

import androidx.compose.runtime.Composable
import com.raldeza.me.ui.theme.SoundMeTheme

/**
 * Every preview wraps the screen in SoundMeTheme and passes a no-op click handler.
 */
@Composable
fun PreviewCampaignDetailsScreen(){
    SoundMeTheme() {
        // Unlike the other previews, readStrings comes from actualListOfStrings rather than a
        // literal list.
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = false, readStrings = actualListOfStrings)
    }
}

@Composable
fun PreviewCampaignNoSoundDetailsScreen(){
    SoundMeTheme() {
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = true, readStrings = listOf("some user"))
    }
}

@Composable
fun PreviewCampaignDetailsErrorScreen(){
    SoundMeTheme() {
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = false, readStrings = listOf("some user"))
    }
}

@Composable
fun PreviewCampaignDraft(){
    SoundMeTheme() {
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = true, readStrings = listOf("some user", "somer user 2"))
    }
}

@Composable
fun PreviewCampaignDraftRejected(){
    SoundMeTheme() {
        // The only preview here that passes isRejected; its two flags match the two readStrings
        // entries.
        CampaignDetailsScreenView(onButtonClick = {}, soundName = "Sound Name", isDraft = false, isRejected = listOf(true, false), readStrings = listOf("some user", "somer user 2"))
    }
}
