/*
 * Draws one trending-sound row. The TrendingSound at index supplies header, text and image to a
 * TrendingSoundItem, followed by a 12.dp gap placed through the item scope. Change bits for
 * itemScope and index are completed from the composer. The body is skipped only when the masked
 * dirty bits equal 0b10010010 and the composer is skipping. The click handler is rebuilt on every
 * run from rootNavController and the item.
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

import com.raldeza.me.domain.model.announcement.TrendingSound
import com.raldeza.me.extensions.Space as SpaceScoped
import com.raldeza.me.ui.screens.main.campaign.items.TrendingSoundItem

class `CampaignScreenKt$CampaignScreen$3$4$2$invoke$lambda$2$$inlined$items$default$4`(
    private val items: List<Any?>,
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
        // The composer is asked only about bits the caller left at zero; bits already set are kept
        // as given.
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
            // An index outside items, or an element of another type, throws here.
            val item = items[index] as TrendingSound
            TrendingSoundItem(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                header = item.header,
                subHeader = item.text,
                cardImage = item.image,
                onItemClick = `CampaignScreenKt$CampaignScreen$3$4$2$2$2$1`(rootNavController, item),
                composer = composer,
                changed = 0b0110,
                mask0 = 0
            )
            // Passes on itemScope's own change bits and sets 0b0011_0000. With dirty 0b0001_0100
            // (scope changed, index same), this sends 0b0011_0100.
            itemScope.SpaceScoped(12.dp, composer, dirty and 0b1110 or 0b0011_0000)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
