/*
 * Draws one announcement row. The Announcement at index gives header and text to an
 * AnnouncementItem, followed by a 12.dp gap through the item scope. The item-click handler is kept
 * in the composer's remembered slot inside a replaceable group and rebuilt only when needed. The
 * arrow handler, built from the item and rootNavController, is new on every run.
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
import androidx.navigation.NavController

import com.raldeza.me.domain.model.announcement.Announcement
import com.raldeza.me.extensions.Space as SpaceScoped
import com.raldeza.me.ui.screens.main.campaign.items.AnnouncementItem

class `CampaignScreenKt$CampaignScreen$3$4$2$invoke$lambda$5$$inlined$items$default$4`(
    private val items: List<Any?>,
    private val handleEvents: (CampaignsContract.Event) -> Unit,
    private val rootNavController: NavController
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        var dirty: Int = changed
        if (changed and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 0b0100 else 0b0010
        }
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
            // Only itemScope's bits from 0b1110 survive here, and every later test on scopeFlags
            // starts from this value.
            val scopeFlags = dirty and 0b1110
            val item = items[index] as Announcement
            val modifier = Modifier.padding(start = 20.dp, end = 20.dp)
            val header = item.header
            val subHeader = item.text
            // Reuse the remembered click handler unless the announcement or the event handler changed
            composer.startReplaceableGroup(-545508849)
            // changedInstance compares by identity. It runs before changed(item), and this order
            // must stay the same on every composition, since each call reads the next slot in
            // turn.
            val handlerChanged = composer.changedInstance(handleEvents)
            // scopeFlags has no bits above 0b1110, so the first test is (0 xor 48) > 32, always
            // true, and reduces to composer.changed(item). The second is 0 == 32, always false. So
            // invalid is changed(item) or handlerChanged.
            val invalid = ((scopeFlags and 0b0111_0000 xor 0b0011_0000) > 32 && composer.changed(item) ||
                    scopeFlags and 0b0011_0000 == 32) || handlerChanged
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on the first composition, so a
            // handler is built even when nothing changed.
            if (invalid || remembered == Composer.Empty) {
                remembered = `CampaignScreenKt$CampaignScreen$3$4$2$3$2$1$1`(handleEvents, item)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = remembered as () -> Unit
            // Closes the group opened above before AnnouncementItem composes.
            composer.endReplaceableGroup()
            AnnouncementItem(
                modifier = modifier,
                header = header,
                subHeader = subHeader,
                onItemClick = onItemClick,
                onArrowClick = `CampaignScreenKt$CampaignScreen$3$4$2$3$2$2`(item, rootNavController),
                composer = composer,
                changed = 0b0110,
                mask0 = 0
            )
            // scopeFlags and 0b1110 equals scopeFlags, so this sends the scope bits plus
            // 0b0011_0000.
            itemScope.SpaceScoped(12.dp, composer, scopeFlags and 0b1110 or 0b0011_0000)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
