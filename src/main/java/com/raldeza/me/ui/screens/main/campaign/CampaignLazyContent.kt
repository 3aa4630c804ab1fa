/*
 * Builds the campaign screen's lazy list from state in a fixed order: an optional trending sounds
 * section headed by a banner, then optional announcements followed by a "coming soon" item, then a
 * closing item. Tapping a sound or an announcement navigates through the root NavController to a
 * sheet built from that entry's fields. Closing an announcement only sends a ClosePopup event with
 * its id to handleEvents, leaving any list change to whoever handles that event.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raldeza.me.extensions.Space
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.navigation.Sheets
import com.raldeza.me.ui.screens.main.campaign.items.AnnouncementItem
import com.raldeza.me.ui.screens.main.campaign.items.TrendingSoundItem
import androidx.compose.foundation.lazy.items

/**
 * Implementing the function type lets an instance be passed directly wherever a LazyListScope
 * content lambda is expected, such as a LazyColumn's content parameter.
 */
internal class CampaignLazyContent(
    private val state: CampaignsContract.State,
    private val rootNavController: NavController,
    private val handleEvents: (CampaignsContract.Event) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * with(lazyListScope) makes item and items resolve against the passed scope, so each call
     * below appends to that list in the order written.
     */
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        // A null list and an empty list both skip the section, so the banner never shows without
        // sounds beneath it.
        if (state.trendingSounds?.isNotEmpty() == true) {
            item { PlayableBanner() }
            // Lazy list keys must be unique across the whole list, so each section prefixes its
            // ids and a sound id equal to an announcement id no longer clashes.
            items(
                items = state.trendingSounds,
                key = { "trending_sound_${it.id}" },
            ) { sound ->
                TrendingSoundItem(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    headerText = sound.header,
                    titleText = sound.text,
                    image = sound.image,
                    onClick = {
                        rootNavController.navigateToScreen(
                            Sheets.TrendingSoundSheet(
                                artist = sound.header,
                                songName = sound.name,
                                link = sound.linkToTheSound,
                                linkName = sound.linkName,
                                description = sound.text,
                                onCloseClick = {},
                            )
                        )
                    },
                )
                // The spacer sits inside each item's own content, so every sound, including the
                // last, is followed by a 12 dp gap.
                Space(12.dp)
            }
        }
        // Only null is checked here, so an empty announcement list still emits the
        // AllCampaignsSoonItem below.
        if (state.announcements != null) {
            items(
                items = state.announcements,
                key = { "announcement_${it.id}" },
            ) { announcement ->
                AnnouncementItem(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    headerText = announcement.header,
                    titleText = announcement.text,
                    onCloseClick = { handleEvents(CampaignsContract.Event.ClosePopup(announcement.id)) },
                    onClick = {
                        rootNavController.navigateToScreen(
                            // header, description, banner, button title, cancel title, button link
                            Sheets.AnnouncementSheet(
                                announcement.header,
                                announcement.text,
                                announcement.image,
                                announcement.buttonText,
                                "Cancel",
                                announcement.buttonLink,
                            )
                        )
                    }
                )
                Space(12.dp)
            }
            item {
                AllCampaignsSoonItem()
            }
        }
        // Added unconditionally, so the list is never empty even when both sections are missing.
        item {
            TheTimeIsNowItem()
        }
    }
}
