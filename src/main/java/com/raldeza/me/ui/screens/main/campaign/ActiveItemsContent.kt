/*
 * Draws one row of a lazy list of campaign activities. invoke looks up the Activity at the given
 * index, turns its fields into display strings for ActiveItem, sends InstructionsClick for that
 * item to the shared handler, and adds an 8 dp gap after the row.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.extensions.toShortDate
import com.raldeza.me.ui.components.Space

internal class ActiveItemsContent(val items: List<Activity>, val handleEvents: (CampaignsContract.Event) -> Unit) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // If both names are null this throws. For example, earned 12 of 40 with 900 of 1200 views
        // shows "$12/$40" and "900 / 1200 Views".
        ActiveItem(Modifier.padding(start= 20.dp, end= 20.dp), requireNotNull(item.songName ?: item.campaignName), item.songArtist ?: "", "\$" + item.earnedAmountText + "/$" + item.estimatedAmountText, item.videoViews.toString() + " / " + item.averageVideoViews.toString() + " Views", item.deadline?.toShortDate() ?: "N\\A", item.boostStatus, {  }) { handleEvents(
            CampaignsContract.Event.InstructionsClick(item)) };
        Space(8.dp) }
}
