/*
 * Builds the campaign screen's lazy list from State in a fixed order: trending sounds, then
 * announcements, then the inbox. Each section passes its list to LazyListScope.items together with
 * per-index key and content-type mappers. Each section also gets a composable wrapper around its
 * row content class. Fixed items from the singletons class frame the first two sections.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController

internal class CampaignLazyListContent(
    val state: CampaignsContract.State,
    val rootNavController: NavController,
    val handleEvents: (CampaignsContract.Event) -> Unit
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(type: LazyListScope): Unit {

        // An empty trending list becomes null, so neither the header item nor any sound rows are
        // added.
        val sounds = state.trendingSounds?.takeIf { it.isNotEmpty() }
        val announcements = state.announcements
        val inbox = state.inboxList

        sounds?.let {
            type.item(content = `ComposableSingletons$CampaignScreenKt`.`lambda-4`)
            type.items(
                it.size,
                TrendingSoundKeyMapper(TrendingSoundKey, it),
                TrendingSoundContentTypeMapper(TrendingSoundContentType, it),
                composableLambdaInstance(
                    -632812321,
                    true,
                    TrendingSoundContent(it, rootNavController)
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
        }

        // Null announcements skip both the rows and the trailing item, but an empty non-null list
        // still adds the trailing item after zero rows.
        announcements?.let { announcement ->
            type.items(
                announcement.size,
                AnnouncementKeyMapper(AnnouncementKey, announcement),
                AnnouncementContentTypeMapper(AnnouncementContentType, announcement),
                composableLambdaInstance(
                    -632812321,
                    true,
                    AnnouncementContent(announcement, handleEvents, rootNavController)
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )

            type.item(
                content = `ComposableSingletons$CampaignScreenKt`.`lambda-5`
            )
        }

        // Inbox rows are always emitted and get a null key, so Compose identifies them by
        // position.
        type.items(
            inbox.size,
            null,
            InboxContentTypeMapper(InboxContentType, inbox),
            composableLambdaInstance(
                -632812321,
                true,
                InboxContent(inbox, state, handleEvents)
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
