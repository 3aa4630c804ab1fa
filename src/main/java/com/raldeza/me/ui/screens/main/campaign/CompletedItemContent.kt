/*
 * Draws one completed-campaign row for a lazy list index, followed by an 8 dp spacer. It maps the
 * Activity at that index to CompletedItem's display strings. A decline reason is sent to
 * SnackbarBridge as an error inside the given coroutine scope. Taps become InstructionsClick
 * events unless the boost status is None.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.BoostStatus
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.snackbar.SnackbarBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CompletedItemContent(
    private val items: List<Activity>,
    private val scope: CoroutineScope,
    private val handleEvents: (CampaignsContract.Event) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // The title uses songName when it is set. Otherwise campaignName must be non-null, or
        // requireNotNull throws. With earned text 12 and estimated text 40, the price reads
        // $12/$40.
        CompletedItem(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            videoName = item.songName ?: requireNotNull(item.campaignName),
            userName = item.songArtist.orEmpty(),
            price = "$${item.earnedAmountText}/$${item.estimatedAmountText}",
            views = "${item.videoViews} / ${item.averageVideoViews} Views",
            boostStatus = item.boostStatus,
            declineReason = item.reason,
            onSeeReasonClicked = {
                scope.launch {
                    SnackbarBridge.send(
                        snackBarType = SnackbarBridge.SnackBarType.Error(it)
                    )
                }
            },
            onItemClick = {
                when (item.boostStatus) {
                    is BoostStatus.None -> {}
                    else -> handleEvents(CampaignsContract.Event.InstructionsClick(item))
                }
            },
        )
        Space(8.dp)
    }
}
