/*
 * Draws one campaign row. It reads the Activity at index and fills a CampaignItem from that
 * activity and the screen state, then leaves an 8.dp gap. Change bits for itemScope and index are
 * filled in from the composer before it decides whether to skip. Each click callback is a fresh
 * object holding handleEvents and the item.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.extensions.toShortDate
import com.raldeza.me.ui.components.Space

class `CampaignScreenKt$CampaignScreen$3$4$2$invoke$$inlined$items$default$4`(
    private val items: List<Any?>,
    private val state: CampaignsContract.State,
    private val handleEvents: (CampaignsContract.Event) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        var dirty: Int = changed
        // Bits 0b1110 track itemScope. If the caller left them zero, the composer decides: 0b0100
        // when it differs, 0b0010 when it matches.
        if (changed and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 0b0100 else 0b0010
        }
        // Bits 0b0111_0000 track index the same way: 0b0010_0000 when it differs, 0b0001_0000 when
        // it matches.
        if (changed and 0b01110000 == 0) {
            dirty = dirty or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
        }
        // Skip when neither the scope nor the index changed
        if (dirty and 0b01011011011 == 0b10010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // Throws if index is outside items or the element is not an Activity.
            val item = items[index] as Activity
            // header uses songName, else campaignName, and throws when both are null. isPlaying
            // needs a non-null playingSoundId that equals this campaignId.
            CampaignItem(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                header = requireNotNull(item.songName ?: item.campaignName),
                subHeader = item.songArtist,
                info = item.estimatedAmountText,
                deadline = item.deadline?.toShortDate() ?: "N\\A",
                onPlayClick = `CampaignScreenKt$CampaignScreen$3$4$2$4$1`(handleEvents, item),
                onAcceptClick = `CampaignScreenKt$CampaignScreen$3$4$2$4$2`(handleEvents, item),
                onDeclineClick = `CampaignScreenKt$CampaignScreen$3$4$2$4$3`(handleEvents, item),
                onDownloadClick = `CampaignScreenKt$CampaignScreen$3$4$2$4$4`(item, handleEvents),
                isPlaying = state.playingSoundId != null && item.campaignId == state.playingSoundId,
                isClickable = item.songUrl != null,
                status = item.isDraftVideoCampaign,
                composer = composer,
                changed = 0b0110,
                mask = 0, mask0 = 0
            )
            Space(8.dp, composer, 0b0110, 0b0010)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
